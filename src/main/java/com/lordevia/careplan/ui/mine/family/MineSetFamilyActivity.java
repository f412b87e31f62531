/*
 * A two-tab screen for adding family members: one tab registers a new member and the other invites
 * an existing one. initView chooses the relation id r_id, and both tab fragments are created from
 * it when the pager first asks for them. The sliding tab strip is linked to the ViewPager, so tab
 * titles and count come from MyPagerAdapter.
 */
package com.lordevia.careplan.ui.mine.family;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.ui.mine.family.fragment.MineInvitationfamilyFragment;
import com.lordevia.careplan.ui.mine.family.fragment.MineRegisterFamilyFragment;
import com.lordevia.careplan.utils.MySharePreference;
import com.flyco.tablayout.SlidingTabLayout;

public class MineSetFamilyActivity extends BaseActivity{

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mFamily_tablayout)
    SlidingTabLayout mFamilyTablayout;
    @BindView(R.id.mFamily_pager)
    ViewPager mFamilyPager;
    private String r_id;
    private MineRegisterFamilyFragment registerFamily;
    private MineInvitationfamilyFragment invitationfamilyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setfamily);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String establish=getIntent().getStringExtra("key");
        // With key "establish" the id comes from the signed-in user's stored preferences; with any
        // other key or none, it comes from the "rid" extra, which may be null.
        if (establish!=null&&"establish".equals(establish)){
            r_id= MySharePreference.getRid(this);
        }else {
            r_id = getIntent().getStringExtra("rid");
        }
        // ViewPager treats a limit below 1 as 1, so with two pages both fragments stay alive while
        // switching tabs.
        mFamilyPager.setOffscreenPageLimit(0);
        mFamilyPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The tab layout reads the pager's adapter for its titles and count, so the adapter must
        // be set before this call.
        mFamilyTablayout.setViewPager(mFamilyPager);
        mTitle.setText(R.string.chuangjianchengyuan);
        mGobackImg.setImageResource(R.mipmap.minegoback);
    }


    @OnClick(R.id.mGoback_Lin)
    public void onClick() {
        finish();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length fixes the page count at two, and getPageTitle indexes it directly.
         */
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

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached in activity fields, so later getItem calls for the same
            // position return the instance built with the r_id from first creation.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (registerFamily==null){
                        registerFamily=MineRegisterFamilyFragment.getRegisterFragment(r_id);
                    }
                    fragment =registerFamily;
                    break;
                case 1:
                    if (invitationfamilyFragment==null){
                        invitationfamilyFragment=MineInvitationfamilyFragment.getFragment(r_id);
                    }
                    fragment =invitationfamilyFragment;
                    break;
            }
            // Positions other than 0 and 1 would return null, but getCount keeps the pager within
            // that range.
            return fragment;
        }
    }



}
