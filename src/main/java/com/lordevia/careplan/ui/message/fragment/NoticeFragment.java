/*
 * Shows a paged list of push notices for the stored user in an XRecyclerView with pull-to-refresh
 * and load-more, and falls back to the mConcernFlt placeholder when the server reports no rows.
 * index holds the page being requested. flag says whether the pending request is a refresh (true,
 * replace the adapter data) or a load-more (false, append). totalPage comes from each response and
 * stops load-more once index passes it. Every request goes through getJpushList, which replies via
 * getJpushList(JpushListBean) or showError.
 */
package com.lordevia.careplan.ui.message.fragment;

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
import com.lordevia.careplan.bean.JpushListBean;
import com.lordevia.careplan.presenter.impl.GetJpushListImpl;
import com.lordevia.careplan.ui.message.adapter.NoticeAdapter;
import com.lordevia.careplan.ui.view.GetJpushListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeFragment extends BaseFragment implements XRecyclerView.LoadingListener, GetJpushListView {
    Unbinder unbinder;
    @BindView(R.id.mNoticeRecycler)
    XRecyclerView mNoticeRecycler;
    @BindView(R.id.mConcern_Flt)
    FrameLayout mConcernFlt;
    private NoticeAdapter noticeAdapter;
    /**
     * True while the outstanding request is a refresh of page 1 and false during load-more; both
     * callbacks read it to choose between replace and append and to pick the completion call.
     */
    private boolean flag=true;
    /**
     * index is the 1-based page sent as pageNum; totalPage stays 0 until the first response
     * arrives.
     */
    private int index=1,totalPage ;
    private GetJpushListImpl getJpushList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
         unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set up here, after onCreateView has bound mNoticeRecycler.
        initAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches the first page on each visible transition, replacing the list.
        if (isVisibleToUser){
            index = 1;
            flag = true;
            intiView();
        }
    }

    private void intiView() {
        // A new presenter is created on each visible transition; onRefresh and onLoadMore reuse
        // the latest one.
        getJpushList = new GetJpushListImpl(this);
        getJpushList.reisgterStepM(infoMap());
    }

    private void initAdapter() {
        mNoticeRecycler.setArrowImageView(R.drawable.login_57);
        mNoticeRecycler.setLoadingMoreProgressStyle(4);
        mNoticeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; data arrives only through upRes and addRes.
        noticeAdapter = new NoticeAdapter(getActivity(), null);
        mNoticeRecycler.setAdapter(noticeAdapter);
        mNoticeRecycler.setLoadingMoreEnabled(true);
        mNoticeRecycler.setLoadingListener(this);

    }

    /**
     * pageNum is read from index when the map is built, so callers set index first; the page size
     * is fixed at 10.
     */
    private Map<String,String> infoMap(){
        Map<String,String> params = new HashMap<>();
        params.put("pageSize","10");
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id",MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("pageNum",index+"");
        return params;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why both presenter callbacks check
        // mNoticeRecycler before using it.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // After a 500 ms delay on the recycler's handler, paging resets to page 1 in replace mode.
        mNoticeRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    index = 1;
                    flag= true;
                    getJpushList.reisgterStepM(infoMap());
                }
            },500);

    }

    @Override
    public void onLoadMore() {
        mNoticeRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag=false;
                index = index+1;
                // With totalPage 3 and index 3, load-more raises index to 4, which exceeds 3, so
                // no request is sent and the footer shows that there is no more.
                if (index > totalPage) {
                    mNoticeRecycler.setNoMore(true);
                } else {
                    getJpushList.reisgterStepM(infoMap());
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
        // Returns early when the response arrives after onDestroyView has cleared the views.
        if (mNoticeRecycler == null) {
            return;
        }
        // A failed refresh only stops the header. A failed load-more also steps index back, for
        // example from 3 to 2, so the next load-more asks for page 3 again.
        if (flag) {
            mNoticeRecycler.refreshComplete();
        } else {
            index = index - 1;
            mNoticeRecycler.loadMoreComplete();
        }
    }

    @Override
    public void getJpushList(JpushListBean listBean) {
        if (mNoticeRecycler == null) {
            return;
        }
        List<JpushListBean.ListBean> list = listBean.getList();
        // totalPage is refreshed from every response, so later load-more checks use the latest
        // count.
        totalPage= listBean.getTotalPage();
        // The placeholder shows only when this page is empty and the total row count is 0.
        if (list.size() == 0&&listBean.getTotalRow()==0) {
            mConcernFlt.setVisibility(View.VISIBLE);
            mNoticeRecycler.setVisibility(View.GONE);
        } else {
            mConcernFlt.setVisibility(View.GONE);
            mNoticeRecycler.setVisibility(View.VISIBLE);

        }
        // A refresh replaces the adapter data with upRes and a load-more appends with addRes; each
        // then ends the matching XRecyclerView animation.
        if (flag) {
            noticeAdapter.upRes(list);
            mNoticeRecycler.refreshComplete();
        } else {
            noticeAdapter.addRes(list);
            mNoticeRecycler.loadMoreComplete();
        }
    }
}
