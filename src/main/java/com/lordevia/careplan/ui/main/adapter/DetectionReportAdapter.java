/*
 * Supplies the pages of a report pager. FragmentPagerAdapter asks getItem for a fragment the first
 * time each position is shown, and both the page count and the tab labels come from the titles
 * array passed in.
 */
package com.lordevia.careplan.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lordevia.careplan.ui.main.InspectActivity;
import com.lordevia.careplan.ui.main.fragment.QuickFragment;

/**
 * 检测报告的两页：用户送检（InspectActivity）和快速检测（QuickFragment）
 */
public class DetectionReportAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public DetectionReportAdapter(FragmentManager fm, Context context, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gets InspectActivity; every other position, including any past 1 when
        // titles is longer, gets a new QuickFragment.
        if (position == 0) {
            return new InspectActivity();
        }
        return new QuickFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
