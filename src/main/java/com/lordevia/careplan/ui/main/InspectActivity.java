/*
 * Fragment listing a user's inspection PDFs in a paged list with pull-to-refresh. GetPdfImpl
 * requests the page described by parameterMap and delivers it to getRsPdf. index and flag record
 * which page was asked for and whether its rows replace the list or are appended. totalPage from
 * the last response bounds load-more.
 */
package com.lordevia.careplan.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponsePdf;
import com.lordevia.careplan.presenter.impl.GetPdfImpl;
import com.lordevia.careplan.ui.main.adapter.InspectAdapter;
import com.lordevia.careplan.ui.view.GetInspectPdf;
import com.lordevia.careplan.utils.MySharePreference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class InspectActivity extends BaseFragment implements XRecyclerView.LoadingListener, GetInspectPdf {


    @BindView(R.id.mInspect_Rv)
    XRecyclerView mInspectRv;
    private InspectAdapter inspectAdapter;
    /**
     * One-based page number sent as pageNum; reset to 1 on refresh and advanced by load-more.
     */
    private int index = 1;
    private GetPdfImpl getPdfList;
    /**
     * True while the pending request is a first load or a refresh, false for load-more; getRsPdf
     * reads it to choose between replacing and appending.
     */
    private boolean flag = true;
    @BindView(R.id.mInspect_Flt)
    FrameLayout mInspectFlt;
    /**
     * Page count from the latest response; zero until the first response arrives.
     */
    private int totalPage;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_inspect, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        intiView();
        initAdapter();
    }

    private void intiView() {
        // The presenter is built once here with this fragment as its callback, and every later
        // refresh and load-more reuses it.
        getPdfList = new GetPdfImpl(this);
        getPdfList.reisgterStepM(parameterMap());
    }


    private void initAdapter() {

        mInspectRv.setArrowImageView(R.drawable.login_57);
        mInspectRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        inspectAdapter = new InspectAdapter(getActivity(), null);
        mInspectRv.setAdapter(inspectAdapter);
        mInspectRv.setLoadingListener(this);
        mInspectRv.setLoadingMoreEnabled(true);
    }

    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        // The page size of 10 matches the threshold getRsPdf uses to stop load-more after a short
        // first page.
        params.put("pageSize", "10");
        params.put("pageNum", "" + index);
        return params;
    }

    @Override
    public void onRefresh() {
        mInspectRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                index = 1;
                getPdfList.reisgterStepM(parameterMap());
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mInspectRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after onDestroyView has unbound the views, so it stops
                // when the list is gone.
                if (mInspectRv == null) {
                    return;
                }
                flag = false;
                index++;
                // With totalPage 3, pages 2 and 3 are requested; the next load-more moves index to
                // 4 and only ends loading.
                if (index > totalPage) {
                    mInspectRv.noMoreLoading();
                } else {
                    getPdfList.reisgterStepM(parameterMap());
                }
            }
        }, 500);
    }

    @Override
    public void getRsPdf(ResponsePdf responsePdf) {
        if (mInspectRv == null) {
            return;
        }
        totalPage = responsePdf.getTotalPage();
        // The placeholder frame is shown only when this page is empty and the server reports zero
        // rows overall.
        if (responsePdf.getList().size() == 0 && responsePdf.getTotalRow() == 0) {
            mInspectRv.setVisibility(View.GONE);
            mInspectFlt.setVisibility(View.VISIBLE);
        } else {
            mInspectRv.setVisibility(View.VISIBLE);
            mInspectFlt.setVisibility(View.GONE);
        }
        if (flag) {
            inspectAdapter.upList(responsePdf.getList());
            mInspectRv.refreshComplete();
            // Fewer than 10 rows in total fit on this first page, so load-more is switched off.
            if (responsePdf.getTotalRow() < 10) {
                mInspectRv.noMoreLoading();
            }
        } else {
            inspectAdapter.addList(responsePdf.getList());
            mInspectRv.loadMoreComplete();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
