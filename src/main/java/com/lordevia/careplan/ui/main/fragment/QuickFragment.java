/*
 * Shows a paged list in an XRecyclerView, loaded through GetQuickImpl, which reports back through
 * the GetQuickView callbacks. The first request goes out in onActivityCreated. Pull-to-refresh
 * resets to page 1 and load-more asks for the next page, each after a 500 ms delay. index and flag
 * are shared between the requests and the callbacks: flag tells getQuickBean and showError whether
 * a response belongs to a refresh, which replaces the list, or a load-more, which appends. An
 * empty first result swaps the list for a no-data image and text.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseQuickBean;
import com.lordevia.careplan.bean.ResponseQuickDetail;
import com.lordevia.careplan.presenter.impl.GetQuickImpl;
import com.lordevia.careplan.ui.main.adapter.QuickAdapter;
import com.lordevia.careplan.ui.view.GetQuickView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class QuickFragment extends BaseFragment implements XRecyclerView.LoadingListener, GetQuickView {

    @BindView(R.id.mQuickRecy)
    XRecyclerView mQuickRecy;
    Unbinder unbinder;
    /**
     * 1-based page number sent as pageNum; the load-more path raises it before a request and
     * showError lowers it again on failure.
     */
    private int index = 1;
    private QuickAdapter inspectAdapter;
    private GetQuickImpl getQuick;
    /**
     * True for the first load and for refreshes, false for load-more; the callbacks read it to
     * choose between replacing and appending.
     */
    private boolean flag = true;

    @BindView(R.id.mNews_nodata_Image)
    ImageView mNewsNodataImage;
    @BindView(R.id.mNews_nodata_Tv)
    TextView mNewsNodataTv;

    /**
     * Set from each successful response and used by onLoadMore to stop at the last page.
     */
    private int totalPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_detection, container, false);
        // Kept so onDestroyView can clear the bound fields, which the null checks on mQuickRecy
        // rely on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        intiView();
    }

    private void intiView() {
        initAdapter();
        getQuick = new GetQuickImpl(this);
        // First request, with index 1 and flag true, so its result replaces the adapter's list.
        getQuick.quickList(getQuickMap());
    }

    private void initAdapter() {
        mQuickRecy.setArrowImageView(R.drawable.login_57);
        mQuickRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no list; data arrives later through upList or addList.
        inspectAdapter = new QuickAdapter(getActivity(), null);
        mQuickRecy.setAdapter(inspectAdapter);
        mQuickRecy.setLoadingListener(this);
    }

    private Map<String, String> getQuickMap() {
        Map<String, String> params = new HashMap<>();
        // Fixed page size of 10, the same count getQuickBean compares totalRow against.
        params.put("pageSize", "10");
        params.put("pageNum", index + "");
        params.put("username", MySharePreference.getPhone(getActivity()));

        return params;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        mQuickRecy.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting flag and index makes the result replace the list, starting again from
                // page 1.
                flag = true;
                index = 1;
                getQuick.quickList(getQuickMap());
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mQuickRecy.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed during the delay, leaving the bound field null.
                if (mQuickRecy == null) {
                    return;
                }
                flag = false;
                // Raised before the check. With totalPage 3 and index 3, index becomes 4, no
                // request is sent and the list shows no more data.
                index++;
                if (index > totalPage) {
                    mQuickRecy.noMoreLoading();
                } else {
                    getQuick.quickList(getQuickMap());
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
        // Uses the application context, so the toast still shows when the view is gone.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), errMsg);
        // Undoes the page step of a failed load-more. A failure at page 3 leaves index at 2, so
        // the next load-more asks for page 3 again.
        if (!flag) {
            index--;
        }
        if (mQuickRecy == null) {
            return;
        }
        if (flag) {
            mQuickRecy.refreshComplete();
        } else {
            mQuickRecy.loadMoreComplete();
        }
    }

    @Override
    public void getQuickBean(ResponseQuickBean quickBean) {
        if (mQuickRecy == null) {
            return;
        }
        quickBean.getList();
        totalPage = quickBean.getTotalPage();
        // The no-data state needs both an empty list and a total of 0 rows.
        if (quickBean.getList().size() == 0 && quickBean.getTotalRow() == 0) {
            mNewsNodataTv.setVisibility(View.VISIBLE);
            mNewsNodataImage.setVisibility(View.VISIBLE);
            mQuickRecy.setVisibility(View.GONE);
        } else {
            mNewsNodataTv.setVisibility(View.GONE);
            mNewsNodataImage.setVisibility(View.GONE);
            mQuickRecy.setVisibility(View.VISIBLE);
        }
        if (flag) {
            inspectAdapter.upList(quickBean.getList());
            mQuickRecy.refreshComplete();
            // Fewer than 10 rows in total fit on the first page, so load-more is turned off; 7
            // rows, for example, stops it at once.
            if (quickBean.getTotalRow() < 10) {
                mQuickRecy.noMoreLoading();
            }
        } else {
            // Load-more appends the new page below the rows already shown.
            inspectAdapter.addList(quickBean.getList());
            mQuickRecy.loadMoreComplete();
        }
    }

    @Override
    public void getQuickDetails(ResponseQuickDetail responseQuickDetail) {

    }

}
