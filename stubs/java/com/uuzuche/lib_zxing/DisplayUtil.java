// Stand-in for the android-zxingLibrary (lib_zxing, not served here): a small working replacement with only the members this app calls.
package com.uuzuche.lib_zxing;

import android.content.Context;

/**
 * Converts sizes for the screen.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
