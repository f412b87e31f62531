/*
 * Shows a paged, pull-to-refresh list of family plans and hands the plan the user picks back to
 * the calling activity. initView sets up the XRecyclerView and adapter and loads page 1. onRefresh
 * and onLoadMore each wait 500 ms, then reset or advance the page field before calling loadPlans.
 * loadPlans requests 15 plans per page off the main thread and, back on it, either shows an empty
 * view or replaces or appends rows depending on page. Picking a row sets result code 0 with pid
 * and title extras and closes the screen.
 */
package com.lordevia.careplan.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.test.InstrumentationRegistry;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseFamilyPlanList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.ui.dynamic.adapter.AddFamilyPlanAdapter;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFamilyPlanActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mAddFamilyplan_rv)
    XRecyclerView mAddFamilyplanRv;
    @BindView(R.id.mAddFamilyplan_Img)
    ImageView mAddFamilyplanImg;
    @BindView(R.id.mAddFamilyplan_rela)
    RelativeLayout rela;
    private AddFamilyPlanAdapter planAdapter;
    /**
     * Page last requested, starting at 1; onNext reads this field, not the request's pageNum, to
     * choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Page count from the last successful response, 0 until one arrives.
     */
    private int totalPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_addfamilyplan);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mTitle.setText("关联计划");
        // The adapter starts with no rows, and loadPlans fills it.
        planAdapter = new AddFamilyPlanAdapter(this, null);
        mAddFamilyplanRv.setArrowImageView(R.drawable.login_57);
        mAddFamilyplanRv.setAdapter(planAdapter);
        mAddFamilyplanRv.setRefreshProgressStyle(22);
        mAddFamilyplanRv.setLayoutManager(new LinearLayoutManager(this));
        mAddFamilyplanRv.addItemDecoration(new RecycleViewDivider(
                this, 0));
        mAddFamilyplanRv.setLoadingMoreEnabled(true);
        // The first load starts before the loading listener is attached, so the listener only
        // serves the user's pulls and scrolls.
        loadPlans(page);
        planAdapter.setOnClick(new AddFamilyPlanAdapter.OnClick() {
            @Override
            public void onClickDeleteItem(int position, int pid,String title) {
                Intent intent = new Intent(AddFamilyPlanActivity.this,HairDynamicActivity.class);
                intent.putExtra("pid",pid);
                intent.putExtra("title",title);
                setResult(0,intent);
                finish();
            }
        });

        mAddFamilyplanRv.setLoadingListener(this);
    }

    private void loadPlans(int pageNum) {
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("publish_state", "0");
        map.put("pageSize", "15");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("is_charge", "0");
        map.put("is_share", "0");
        map.put("type", "2");
        map.put("publish_state", "0");
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks below may touch views.
        new ISignBaseModelImpl().planFamilyList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseFamilyPlanList>>() {
                    @Override
                    public void onCompleted() {
                        // Both the completion and the error path end the refresh and load-more
                        // indicators, so the list is never left showing them.
                        mAddFamilyplanRv.loadMoreComplete();
                        mAddFamilyplanRv.refreshComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mAddFamilyplanRv.loadMoreComplete();
                        mAddFamilyplanRv.refreshComplete();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseFamilyPlanList> responseFamilyListResponseBase) {
                        // Only code 0 is handled; any other code leaves the list as it was.
                        if (responseFamilyListResponseBase.getCode() == 0) {
                            totalPage = responseFamilyListResponseBase.getRs().getTotalPage();
                            int totalrow = responseFamilyListResponseBase.getRs().getTotalRow();
                            // A total of 0 rows swaps the list for the empty layout rela.
                            if (totalrow == 0){
                                rela.setVisibility(View.VISIBLE);
                                mAddFamilyplanRv.setVisibility(View.GONE);
                            }else if (totalrow>0){
                                rela.setVisibility(View.GONE);
                                mAddFamilyplanRv.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    planAdapter.setList(responseFamilyListResponseBase.getRs().getList());
                                } else {
                                    planAdapter.addList(responseFamilyListResponseBase.getRs().getList());
                                }
                            } else{
                                ToastUtil.customMsgToastShort(InstrumentationRegistry.getContext(),responseFamilyListResponseBase.getMsg());
                            }
                            // Below 10 rows in total, load-more is switched off; for example 7
                            // rows all arrive in the first page of 15 and no further page is asked
                            // for.
                            if (totalrow < 10){
                                mAddFamilyplanRv.noMoreLoading();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.mGoback_Lin)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onRefresh() {
        mAddFamilyplanRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reset to 1 makes onNext replace the rows instead of appending.
                page = 1;
                loadPlans(page);
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mAddFamilyplanRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with totalPage 3 and page 3, page becomes 4, which exceeds 3, so no
                // request is sent and load-more stops.
                page += 1;
                if (page > totalPage) {
                    mAddFamilyplanRv.noMoreLoading();
                } else {
                    loadPlans(page);
                }
            }
        }, 500);
    }
}
