// Stand-in for the youth Banner library (not served here): a small working replacement with only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one of the banner's images (whatever object the app gave, e.g. a URL) into the slide's ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
