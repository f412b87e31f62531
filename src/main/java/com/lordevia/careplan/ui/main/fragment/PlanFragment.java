/*
 * Hosts a two-page ViewPager with a RecommendFragment at position 0 and a FamilyFragment at
 * position 1, plus a header button that opens ConfigUserInfoActivity. onCreateView inflates the
 * layout, puts the pager in the static field, binds the header views, then fills the pager through
 * MyPagerAdapter, which creates each child fragment once and keeps it in the public fields. The
 * two tab buttons, an EventAddPlanSuccess event from EventBus and a MyReceiver broadcast all move
 * the pager by index. The event and the broadcast only act while a pager view exists.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.ui.plan.ConfigUserInfoActivity;
import com.lordevia.careplan.ui.plan.FamilyFragment;
import com.lordevia.careplan.ui.plan.RecommendFragment;
import com.lordevia.careplan.ui.plan.bean.EventAddPlanSuccess;
import com.lordevia.careplan.utils.MySharePreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanFragment extends BaseFragment {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCarelogo_Img)
    ImageView mCarelogoImg;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mPlan_Create)
    RelativeLayout mPlanCreate;
    @BindView(R.id.mPlan_tuijian)
    LinearLayout mPlanTuijian;
    @BindView(R.id.mPlan_myplan)
    LinearLayout mPlanMyplan;

    /**
     * Static so the static MyReceiver can reach it. It holds the pager from the latest
     * onCreateView until that view is destroyed.
     */
    static ViewPager pager;
    /**
     * Filled by MyPagerAdapter.getItem only when null, so each page fragment is created at most
     * once per PlanFragment instance and stays set after the view is destroyed.
     */
    public RecommendFragment recommendFragment;
    public FamilyFragment familyFragment;
    private int screenWidth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        // Looked up before initView runs, since initView configures the pager through this static
        // field.
        pager = (ViewPager) view.findViewById(R.id.pager);
        // Bound before initView, which sets visibility and images on the bound header views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime rather than only while a view exists, so
        // onMessageEvent can run when pager is null or belongs to another instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Clears the shared field only if it still points at this fragment's own pager; a pager
        // set by a newer instance is left alone.
        if (getView() != null && pager == getView().findViewById(R.id.pager)) {
            pager = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private int currentIndex;

    private void initView() {
        mCarelogoImg.setVisibility(View.VISIBLE);
        mCarelogoImg.setImageResource(R.mipmap.carelogo);
        mGobackLin.setVisibility(View.GONE);
        mSouSuoLin.setVisibility(View.VISIBLE);
        mSouSuoImg.setImageResource(R.mipmap.planfound);

        pager.setOffscreenPageLimit(0);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
    }

    @OnClick(R.id.mSouSuo_lin)
    public void onClick() {
        // Nothing happens when no user info is stored. The flag passed on is true when weight or
        // height is still 0; a stored height of 170 with weight 0 gives true.
        ResponseUserInfo userInfo = MySharePreference.getUserInfo(getContext());
        if (userInfo != null) {
            if (userInfo.getWeight() == 0 || userInfo.getHeight() == 0) {
                ConfigUserInfoActivity.navigationTo(getContext(), true);
            } else {
                ConfigUserInfoActivity.navigationTo(getContext(), false);
            }
        }
    }

    /**
     * Delivered on the main thread, where the pager may be touched; moves to page 1 after a plan
     * is added and is skipped when no view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAddPlanSuccess planAddFragment) {
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }

    /**
     * Indexes 0 and 1 match the adapter positions; the clicks come from views bound in the same
     * onCreateView that set pager.
     */
    @OnClick({R.id.mPlan_tuijian, R.id.mPlan_myplan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mPlan_tuijian:
                pager.setCurrentItem(0);

                break;
            case R.id.mPlan_myplan:
                pager.setCurrentItem(1);

                break;
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"推荐计划", "我的计划"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed directly by position, so positions must stay at 0 or 1, the range
            // getCount reports.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // attached to the child manager; any position other than 0 or 1 returns null.
            BaseFragment f = null;
            switch (position) {
                case 0:
                    if (recommendFragment == null) {
                        recommendFragment = new RecommendFragment();
                    }
                    f = recommendFragment;
                    break;
                case 1:
                    if (familyFragment == null) {
                        familyFragment = new FamilyFragment();
                    }
                    f = familyFragment;
                    break;

            }
            return f;
        }
    }

    /**
     * Static, so the system can create it without a PlanFragment instance; it reaches the current
     * pager only through the static field and does nothing while no view exists.
     */
    public static class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pager != null) {
                pager.setCurrentItem(1);
            }
        }
    }
}
