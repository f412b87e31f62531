package com.lordevia.careplan.ui.plan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;

/**
 *  添加家庭成员的两种方式：注册新成员，或邀请已在使用软件的家人。两者都把成员交给宿主选择关系
 */
public class RegisterFamilyMemberMainFragment extends BaseFragment {

    @BindView(R.id.mFamily_tablayout)
    SlidingTabLayout mFamilyTablayout;
    @BindView(R.id.mFamily_pager)
    ViewPager mFamilyPager;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_family_member_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The view is made again each time the host swaps back from the relationship grid. The tabs
     * live in the child fragment manager, so the pager finds the fragments it made before.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFamilyPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mFamilyTablayout.setViewPager(mFamilyPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"注册家庭成员", "邀请家庭成员"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /** Called only for a page the child fragment manager does not hold yet. */
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new RegisterFamilyMemberFragment() : new InviteFamilyMemberFragment();
        }
    }
}
