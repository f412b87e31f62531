/*
 * Shows five message tabs (notices, mentions, likes, comments and invites) in a ViewPager tied to
 * a SlidingTabLayout, with dots on tabs that have unread items. initView installs MyPagerAdapter
 * and reads the AliveTargetMessage from the "message" extra. It puts a dot on each tab whose
 * counter is above zero and clears a tab's marker when that tab is selected. The adapter keeps one
 * fragment per tab in the activity's fields and returns the same instance on later getItem calls.
 */
package com.lordevia.careplan.ui.message;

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
import com.lordevia.careplan.bean.AliveTargetMessage;
import com.lordevia.careplan.ui.message.fragment.ConcernFragment;
import com.lordevia.careplan.ui.message.fragment.EvaluateFragment;
import com.lordevia.careplan.ui.message.fragment.InviteFragment;
import com.lordevia.careplan.ui.message.fragment.LikeFragment;
import com.lordevia.careplan.ui.message.fragment.NoticeFragment;
import com.flyco.tablayout.SlidingTabLayout;

public class MessageActivity extends BaseActivity {


    @BindView(R.id.mMessage_tablayout)
    SlidingTabLayout mMessageTablayout;
    @BindView(R.id.mMessage_pager)
    ViewPager mMessagePager;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    /**
     * These five fields are filled lazily by MyPagerAdapter.getItem, with one instance per tab.
     */
    private ConcernFragment concernFragment;

    private EvaluateFragment evaluateFragment;

    private LikeFragment likeFragment;

    private NoticeFragment noticeFragment;

    private InviteFragment inviteFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMessagePager.setOffscreenPageLimit(0);
        mMessagePager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The tab strip builds its tabs from the adapter's page titles, so the adapter must be set
        // before this call.
        mMessageTablayout.setViewPager(mMessagePager);
        mTitle.setText(R.string.xiaoxi);
        mGobackImg.setImageResource(R.mipmap.minegoback);
        //获取消息对象
        AliveTargetMessage message = (AliveTargetMessage) getIntent().getSerializableExtra("message");
        // Counters map to tab indices: message to 1 (@我), like to 2, comment to 3 and family to 4
        // (邀请). For example, message=3 with the other counters at 0 puts a dot on tab 1 only.
        if (message.getMessage() > 0) {
            //设置显示小圆点
            mMessageTablayout.showDot(1);
            // Places the dot beside the tab title; the same offsets are used for every tab.
            mMessageTablayout.setMsgMargin(1, 12.0f, 6.0f);
        }
        if (message.getComment() > 0) {
            //设置显示小圆点
            mMessageTablayout.showDot(3);
            mMessageTablayout.setMsgMargin(3, 12.0f, 6.0f);
        }
        if (message.getFamily() > 0) {
            //设置显示小圆点
            mMessageTablayout.showDot(4);
            mMessageTablayout.setMsgMargin(4, 12.0f, 6.0f);
        }
        if (message.getLike() > 0) {
            //设置显示小圆点
            mMessageTablayout.showDot(2);
            mMessageTablayout.setMsgMargin(2, 12.0f, 6.0f);
        }
        // Tab 0 starts selected and never gets a dot here, so its marker is hidden from the start.
        mMessageTablayout.hideMsg(0);
        mMessagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab clears its dot, so a dot stays only until the user first opens
                // that tab.
                mMessageTablayout.hideMsg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order must match both the getItem positions and the showDot indices used in
         * initView.
         */
        private final String[] titles = {"通知", "@我", "点赞", "评论", "邀请"};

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
            // Stays null only for positions outside 0 to 4, which getCount never allows.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // FragmentPagerAdapter calls getItem only when its fragment manager has no
                    // fragment for a position; the cached instance is returned then.
                    if (noticeFragment == null) {
                        noticeFragment = new NoticeFragment();
                    }
                    fragment = noticeFragment;
                    break;
                case 1:
                    if (concernFragment == null) {
                        concernFragment = new ConcernFragment();
                    }
                    fragment = concernFragment;
                    break;
                case 2:
                    if (likeFragment == null) {
                        likeFragment = new LikeFragment();
                    }
                    fragment = likeFragment;
                    break;
                case 3:
                    if (evaluateFragment == null) {
                        evaluateFragment = new EvaluateFragment();
                    }
                    fragment = evaluateFragment;
                    break;
                case 4:
                    if (inviteFragment == null) {
                        inviteFragment = new InviteFragment();
                    }
                    fragment = inviteFragment;
                    break;
            }
            return fragment;
        }

    }


    /**
     * Back button: closes the message screen.
     */
    @OnClick(R.id.mGoback_Lin)
    public void onClick() {
        finish();
    }
}
