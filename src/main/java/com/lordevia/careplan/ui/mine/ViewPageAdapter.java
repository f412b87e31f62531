/*
 * Feeds a ViewPager one ImageView per URL in the list, each loaded by Glide with a placeholder
 * until the picture arrives. Pages are built when the pager asks for them and removed when it
 * drops them.
 */
package com.lordevia.careplan.ui.mine;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;

import java.util.List;

/**
 * One page per picture URL for PhotoViewActivity's image gallery.
 */
public class ViewPageAdapter extends PagerAdapter {

    private Context context;
    private List<String> list;

    public ViewPageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh ImageView is made for each page; none is reused after destroyItem.
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(list.get(position)).placeholder(R.drawable.user_image).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
