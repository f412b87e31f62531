/*
 * Adapts the banner library's ImageLoader to Glide: the path object is passed as given to Glide's
 * load for the target ImageView.
 */
package com.lordevia.careplan.ui.main;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载：用 Glide 把图片地址加载到轮播的 ImageView
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
