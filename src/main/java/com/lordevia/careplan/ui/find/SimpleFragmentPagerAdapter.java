/*
 * Feeds a ViewPager one FindPageFragment per news category in data, using the category's name as
 * the tab title.
 */
package com.lordevia.careplan.ui.find;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lordevia.careplan.bean.ResponseNewTypes;

import java.util.ArrayList;

/**
 * 资讯分类的页面：每个分类一页 FindPageFragment，标题为分类名
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<ResponseNewTypes> data;

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<ResponseNewTypes> data) {
        super(fm);
        this.data = data;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position; existing
     * ones are reattached, so changing data later does not rebuild them.
     */
    @Override
    public Fragment getItem(int position) {
        // The category id is the page's new_type.
        return FindPageFragment.newInstance(data.get(position).getId(), data.get(position).getName());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }
}
