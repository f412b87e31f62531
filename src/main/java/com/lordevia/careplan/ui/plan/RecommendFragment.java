/*
 * Builds the home-page recommendation screen, which has three lists: recommended and boutique
 * plans shown horizontally, and an expert list shown vertically. One GetPlanListImpl request with
 * the user id and token returns all three lists, and planList hands each one to its own adapter.
 * Pull-to-refresh repeats the same request. Tapping a section header opens PlanListActivity with
 * that section's type code.
 */
package com.lordevia.careplan.ui.plan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponsePlanList;
import com.lordevia.careplan.presenter.impl.GetPlanListImpl;
import com.lordevia.careplan.ui.plan.adapter.BoutiqueRecycleViewAdapter;
import com.lordevia.careplan.ui.plan.adapter.MasterRecycleViewAdapter;
import com.lordevia.careplan.ui.plan.adapter.RecommendRecycleViewAdapter;
import com.lordevia.careplan.ui.view.PlanListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页推荐方案
 */
public class RecommendFragment extends BaseFragment implements PlanListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Header row of the recommended section; tapping it opens the full list with type 1.
     */
    @BindView(R.id.mRecommend_tuijian_Rtl)
    RelativeLayout mRecommendTuijianRtl;// 推荐方案
    @BindView(R.id.mRecommend_tuijian_Rcv)
    RecyclerView recyclerViewRecommendPlan;// 推荐方案列表
    /**
     * Header row of the boutique section; tapping it opens the full list with type 2.
     */
    @BindView(R.id.mRecommend_jingpin_Rtl)
    RelativeLayout mRecommendJingpinRtl;// 精品方案
    @BindView(R.id.mRecommend_jingpin_Rcv)
    RecyclerView recyclerViewChosenPlan;// 精品方案列表
    /**
     * Header row of the expert section; tapping it opens the full list with type 3.
     */
    @BindView(R.id.mRecommend_daren_Rtl)
    RelativeLayout mRecommendDarenRtl;// 达人方案
    @BindView(R.id.mRecommend_daren_Lv)
    RecyclerView mRecommendDarenLv;// 达人方案列表
    /**
     * Wraps the whole screen; onRefresh hides its spinner.
     */
    @BindView(R.id.mRecommend_SwipeRefres)
    SwipeRefreshLayout mRecommendSwipeRefres;// 刷新控件

    public RecommendRecycleViewAdapter recommendAdapter;// 推荐方案适配器
    public BoutiqueRecycleViewAdapter boutiqueAdapter; // 精品方案适配

    private String TAG = RecommendFragment.class.getSimpleName();
    private int idnex = 1;
    private MasterRecycleViewAdapter masterAdapter;// 达人方案适配器
    /**
     * Presenter that sends the plan-list request and returns the result through planList or
     * showError.
     */
    public GetPlanListImpl getPlanList;// 计划列表

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView sends the request before initAdapter creates the three adapters that planList
        // fills.
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, view);
        initView();
        initAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置不滑动，解决ScrollView嵌套RecyclerView或ListView引起的首页自动滚动到当前RecyclerView或ListView的问题
        recyclerViewRecommendPlan.setNestedScrollingEnabled(false);
        recyclerViewChosenPlan.setNestedScrollingEnabled(false);
        mRecommendDarenLv.setNestedScrollingEnabled(false);

    }

    @OnClick({R.id.mRecommend_tuijian_Rtl, R.id.mRecommend_jingpin_Rtl, R.id.mRecommend_daren_Rtl})
    public void onClick(View view) {
        // Each header id maps to a fixed type code passed to PlanListActivity.intentTo:
        // recommended 1, boutique 2, expert 3.
        switch (view.getId()) {
            case R.id.mRecommend_tuijian_Rtl:// 点击更多推荐方案
                PlanListActivity.intentTo(getContext(), 1);
                break;
            case R.id.mRecommend_jingpin_Rtl:// 点击更多精品方案
                PlanListActivity.intentTo(getContext(), 2);
                break;
            case R.id.mRecommend_daren_Rtl:// 点击更多达人排行
                PlanListActivity.intentTo(getContext(), 3);
                break;
        }
    }

    /**
     * 请求方案列表参数配置
     *
     * @return 参数结果
     */
    public Map<String, String> parameterMap() {
        // Only the user id and token are sent; the request has no paging, and one response carries
        // all three lists.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));/// 会员id
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        return params;
    }

    /**
     * 初始化方案列表请求
     */
    private void initView() {
        getPlanList = new GetPlanListImpl(this);///请求方案列表
        getPlanList.reisgterStepM(parameterMap());
    }

    /***
     * 初始化适配器
     */
    private void initAdapter() {

        //精品方案列表
        LinearLayoutManager linearLayoutManagerChosen = new LinearLayoutManager(getActivity());
        // The recommended and boutique lists scroll horizontally, while the expert list below uses
        // the default vertical layout with a divider.
        linearLayoutManagerChosen.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewChosenPlan.setLayoutManager(linearLayoutManagerChosen);
        //推荐方案列表
        LinearLayoutManager linearLayoutManagerRecommend = new LinearLayoutManager(getActivity());
        linearLayoutManagerRecommend.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewRecommendPlan.setLayoutManager(linearLayoutManagerRecommend);
        //达人列表
        mRecommendDarenLv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider orientation given here is HORIZONTAL, even though the list itself scrolls
        // vertically.
        mRecommendDarenLv.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        // 设置刷新控件的颜色值
        mRecommendSwipeRefres.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        // 推荐方案适配器实例化
        recommendAdapter = new RecommendRecycleViewAdapter(getContext());
        // 推荐方案列表填充数据
        recyclerViewRecommendPlan.setAdapter(recommendAdapter);
        // 精品方案适配器实例化
        boutiqueAdapter = new BoutiqueRecycleViewAdapter(getContext());
        // 精品方案列表填充数据
        recyclerViewChosenPlan.setAdapter(boutiqueAdapter);
        // 达人列表
        masterAdapter = new MasterRecycleViewAdapter(getContext());
        mRecommendDarenLv.setAdapter(masterAdapter);
        // setOnRefreshListener事件
        mRecommendSwipeRefres.setOnRefreshListener(this);
    }

    /*** 获取推荐页推荐方案列表的数据
     * @return 数据
     * @param responsePlanList
     */
    private List<PlanListBean> getRecommendPlan(ResponsePlanList responsePlanList) {
        List<PlanListBean> list = new ArrayList<PlanListBean>();
        return list;
    }

    /*** 获取精品方案列表的数据
     * @param responsePlanList
     * @return 数据
     */

    private List<PlanListBean> getBoutiquePlan(ResponsePlanList responsePlanList) {
        List<PlanListBean> list = new ArrayList<PlanListBean>();
        return list;
    }

    /***
     * @param responsePlanList
     * @return 达人方案列表的数据
     */
    private List<PlanListBean> getMemberPlan(ResponsePlanList responsePlanList) {
        List<PlanListBean> list = new ArrayList<PlanListBean>();
        return list;
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errMsg) {
        // Each failure is logged and then shown to the user as a short toast.
        Log.e(TAG, "showError: " + errMsg);
        ToastUtil.customMsgToastShort(getContext(), errMsg);
    }


    /**
     * 下拉刷新监听事件
     */
    @Override
    public void onRefresh() {
        // After a 500 ms delay the request is sent again and the spinner is cleared straight away,
        // without waiting for the response to arrive.
        mRecommendDarenLv.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPlanList.reisgterStepM(parameterMap());
                mRecommendSwipeRefres.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void planList(ResponsePlanList responsePlanList) {
        // Logs the size of each list; this reads each list, so a null list in the response throws
        // here.
        Log.e(TAG, responsePlanList.getMaster_list().size() + "");
        Log.e(TAG, responsePlanList.getBoutique_list().size() + "");
        Log.e(TAG, responsePlanList.getRecommend_list().size() + "");
        // 刷新各列表数据
        recommendAdapter.uplist(responsePlanList.getRecommend_list());
        boutiqueAdapter.uplist(responsePlanList.getBoutique_list());
        masterAdapter.uplist(responsePlanList.getMaster_list());
    }
}
