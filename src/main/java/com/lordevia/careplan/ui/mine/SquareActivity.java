/*
 * Shows a paged list fetched through GetSquareImpl, ten items per page, in an XRecyclerView with
 * pull-to-refresh and load-more. When the response has no rows it falls back to the mConcernFltl
 * placeholder. index is the 1-based page sent as pageNum, and flag marks whether the outstanding
 * request refreshes (replace) or loads more (append). Responses land in getSquareBean and failures
 * in showError, which also undoes a failed load-more's page step. totalPage from each response
 * caps load-more, and the back row finishes the activity.
 */
package com.lordevia.careplan.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseSquateBean;
import com.lordevia.careplan.presenter.impl.GetSquareImpl;
import com.lordevia.careplan.ui.view.GetSquareView;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareActivity extends BaseActivity implements XRecyclerView.LoadingListener, GetSquareView {

    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mPdf_title)
    LinearLayout mPdfTitle;
    @BindView(R.id.mConcern_Flt)
    FrameLayout mConcernFltl;
    @BindView(R.id.mSquare_recycler)
    XRecyclerView mSquareRecycler;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    private GetSquareImpl getSquare;
    private SquareAdapter squareAdapter;
    /**
     * True for a refresh request and false for a load-more; both response callbacks read it.
     */
    private boolean flag = true;
    /**
     * The next page to request: onRefresh sets it to 1, onLoadMore adds 1, and a failed load-more
     * takes 1 back.
     */
    private int index = 1;
    /**
     * The page count from the latest response. It is 0 until one arrives, so a load-more before
     * then finds index above it and stops.
     */
    private int totalPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {

        getSquare = new GetSquareImpl(this);
        // The first request runs with index 1 and flag true, so its response replaces the adapter
        // data.
        getSquare.reisgterStepM(squareMap());
        mSquareRecycler.setArrowImageView(R.drawable.login_57);
        mSquareRecycler.setLoadingMoreProgressStyle(4);
        mSquareRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSquareRecycler.setLoadingListener(this);
        mSquareRecycler.setLoadingMoreEnabled(true);
        squareAdapter = new SquareAdapter(this, null);
        mSquareRecycler.setAdapter(squareAdapter);

    }

    /**
     * Only paging parameters are sent: pageNum taken from index when the map is built, and a fixed
     * pageSize of 10.
     */
    private Map<String, String> squareMap() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + index);
        params.put("pageSize", "10");
        return params;
    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        // The switch has a single case because only mGoback_Lin is bound to this handler.
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // After a 500 ms delay on the recycler's handler, paging resets to page 1 in replace mode.
        mSquareRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                index = 1;
                getSquare.reisgterStepM(squareMap());
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mSquareRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false;
                index = index + 1;
                // With totalPage 2 and index 2, load-more makes index 3, which exceeds 2, so
                // nothing is sent and the no-more footer shows.
                if (index > totalPage) {
                    mSquareRecycler.setNoMore(true);
                } else {
                    getSquare.reisgterStepM(squareMap());
                }
            }
        }, 500);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        // The message is shown as a toast in both modes.
        ToastUtil.customMsgToastShort(this, errMsg);
        if (flag) {
            mSquareRecycler.refreshComplete();
        } else {
            // Undoes the increment from onLoadMore, for example 3 back to 2, so the next load-more
            // retries page 3.
            index = index - 1;
            mSquareRecycler.loadMoreComplete();
        }
    }

    @Override
    public void getSquareBean(ResponseSquateBean squateBean) {
        List<ResponseSquateBean.ListBean> list = squateBean.getList();
        totalPage = squateBean.getTotalPage();
        // The placeholder shows only when this page is empty and totalRow is 0.
        if (list.size() == 0 && squateBean.getTotalRow() == 0) {
            mConcernFltl.setVisibility(View.VISIBLE);
            mSquareRecycler.setVisibility(View.GONE);
        } else {
            mConcernFltl.setVisibility(View.GONE);
            mSquareRecycler.setVisibility(View.VISIBLE);
        }
        // A refresh replaces the adapter data with upRes and a load-more appends with addRes; each
        // then closes the matching loading animation.
        if (flag) {
            squareAdapter.upRes(list);
            mSquareRecycler.refreshComplete();
        } else {
            squareAdapter.addRes(list);
            mSquareRecycler.loadMoreComplete();
        }
    }
}
