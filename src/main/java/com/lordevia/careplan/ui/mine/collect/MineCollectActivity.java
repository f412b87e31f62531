/*
 * Shows the user's collections in two tabs, each a fragment in a ViewPager linked to a
 * SlidingTabLayout. onCreate sets the layout, binds views with Butter Knife and then calls
 * initView. initView reads the mid extra from the launching intent before installing the pager
 * adapter that passes mid to the fragments. The pager adapter creates each fragment on first
 * request and keeps it in the activity's fields, so each page gets a single instance per activity.
 * Tapping the back container finishes the activity.
 */
package com.lordevia.careplan.ui.mine.collect;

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
import com.lordevia.careplan.ui.mine.collect.fragment.MyCollectFragment;
import com.lordevia.careplan.ui.mine.collect.fragment.MyCommentFragment;
import com.flyco.tablayout.SlidingTabLayout;

public class MineCollectActivity extends BaseActivity {

    private static final String TAG = MineCollectActivity.class.getName();
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCollect_tablayout)
    SlidingTabLayout mCollectTablayout;
    @BindView(R.id.mCollect_pager)
    ViewPager mCollectPager;

    private MyCollectFragment collectFragment;
    private MyCommentFragment commentFragment;

    private String mid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minecollect);
        // Must follow setContentView, because binding looks up views in the content just set.
        // initView then relies on the bound fields.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        // Null if the intent has no mid extra; the value is passed unchanged to both fragments.
        mid = getIntent().getStringExtra("mid");

        mCollectPager.setOffscreenPageLimit(0);
        mCollectPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Must come after setAdapter, because the tab layout builds one tab per page from the
        // adapter's titles.
        mCollectTablayout.setViewPager(mCollectPager);

        mTitle.setText(R.string.minecollect);
        mGobackImg.setImageResource(R.mipmap.minegoback);
    }

    @OnClick(R.id.mGoback_Lin)
    public void onViewClicked() {
        finish();
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The array length sets the page count and each index supplies its tab text, so adding a
         * title needs a matching case in getItem.
         */
        private final String[] titles = {"资讯", "评论的"};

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

        /**
         * Fragments are cached in the activity's fields rather than created on every call, so
         * repeated requests for a position return the same fragment. Any position other than 0 or
         * 1 yields null, which getCount keeps from being requested.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    if (collectFragment == null) {
                        collectFragment = MyCollectFragment.getCollectFragment(mid);
                    }
                    fragment = collectFragment;
                    break;
                case 1:
                    if (commentFragment == null) {
                        commentFragment=MyCommentFragment.getCommentFragment(mid);
                    }
                    fragment = commentFragment;
                    break;
            }
            return fragment;
        }
    }
}
