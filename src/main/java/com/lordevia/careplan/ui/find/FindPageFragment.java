/*
 * Shows one tab's paged news list with pull-to-refresh and load-more, fed by a GetNewsListImpl
 * presenter whose results come back through newsListView and showError. Two fields drive paging:
 * index is the page number sent with each request, and flag tells the callbacks whether the reply
 * starts the list afresh (true) or extends it (false). Requests go out when the page becomes
 * visible or starts while visible, and again on refresh or load more. EventBus events, registered
 * in onCreate until onDestroy, update like counts and setShoucang values in the adapter.
 */
package com.lordevia.careplan.ui.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.lordevia.careplan.bean.MessageInfoEvent;
import com.lordevia.careplan.bean.MessageInfoShouCang;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.presenter.impl.GetNewsListImpl;
import com.lordevia.careplan.ui.main.adapter.NewsListPageAdapter;
import com.lordevia.careplan.ui.view.NewsListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPageFragment extends BaseFragment implements NewsListView, XRecyclerView.LoadingListener {

    public static final String TAG  = FindPageFragment.class.getName();

    Unbinder unbinder;
    @BindView(R.id.mNews_Rv)
    XRecyclerView mNewsRv;
    @BindView(R.id.mNews_nodata_Tv)
    TextView mNewsNodataTv;
    @BindView(R.id.mNews_nodata_Image)
    ImageView mNewsNodataImage;

    /**
     * Bundle key under which newInstance stores the page number that is later sent as new_type.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    private int mPage;

    private NewsListPageAdapter newsListAdapter;
    private int index = 1;
    /**
     * Page count from the latest reply; onLoadMore stops sending requests once index passes it.
     */
    private int totalPage ;
    /**
     * True while the pending request is page 1 of a refresh, false for a load-more request;
     * showError and newsListView branch on it.
     */
    private boolean flag = true;
    private String type;

    ArrayList<String> data  = new ArrayList<>();

    // 获得Fragment的一个实例
    public static FindPageFragment newInstance(int page, String type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString("type",type);
        FindPageFragment pageFragment = new FindPageFragment();
        pageFragment.setArguments(args);

        return pageFragment;
    }


    //接口 获取新闻列表
    private GetNewsListImpl getNewsList;

    /**
     * Each time this page becomes the visible one, a new presenter is created and the first page
     * is requested again. The pager calls this before onCreate, so the type is read here too.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser){
            mPage = getArguments().getInt(ARG_PAGE);
            flag = true;
            index = 1;
            // A reply to this request can arrive before onCreateView has bound the list;
            // newsListView then returns early and that reply is dropped.
            getNewsList = new GetNewsListImpl(this);
            getNewsList.reisgterStepM(newsListMap());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPage = getArguments().getInt(ARG_PAGE);
        type = getArguments().getString("type");

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // When the page is already visible at start, this repeats the page-1 request that
        // setUserVisibleHint may also have sent, so two replies can arrive and each replaces the
        // list.
        if (getUserVisibleHint()) {
            flag = true;
            index = 1;
            getNewsList = new GetNewsListImpl(this);
            getNewsList.reisgterStepM(newsListMap());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView needs the bound mNewsRv, so it runs only after ButterKnife.bind.
        initView();

        return view;
    }

    private void initView() {
        //设置下拉刷新箭头图标
        mNewsRv.setArrowImageView(R.drawable.login_57);
        //设置底部加载样式
        mNewsRv.setLoadingMoreProgressStyle(4);
        //设置布局方向
        mNewsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置刷新事件
        mNewsRv.setLoadingListener(this);
        //设置加载更多可用
        mNewsRv.setLoadingMoreEnabled(true);

        //初始化新闻列表适配器
        newsListAdapter = new NewsListPageAdapter(getActivity(),null);
        // The adapter starts with null data; the first reply fills it through upRes.
        mNewsRv.setAdapter(newsListAdapter);
    }

    /**
     * 新闻列表请求参数
     * @return
     */
    public Map<String, String> newsListMap() {
        Map<String,String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));
        // new_type carries the page number from the arguments, not the type string. pageNum is the
        // current index, so the map must be built after index has been updated.
        params.put("new_type",""+mPage);
        params.put("pageSize","15");
        params.put("pageNum",""+index);

        return params;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonInfoEvent(MessageInfoEvent messageEvent) {
        // Runs on the main thread, so the adapter can be changed directly; position is the item
        // index carried by the event.
        newsListAdapter.setLikeNum(messageEvent.getMessage(),messageEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouInfoEvent(MessageInfoShouCang messageEvent) {
        newsListAdapter.setShoucang(messageEvent.getMessage(),messageEvent.getPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; later callbacks then see mNewsRv as null and return early.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The request goes out 500 ms later on the main thread. Resetting index to 1 with flag
        // true makes the reply replace the list.
        mNewsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                index = 1;
                getNewsList.reisgterStepM(newsListMap());
            }
        },500);
    }

    @Override
    public void onLoadMore() {
        mNewsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The views may have been unbound during the 500 ms delay.
                if (mNewsRv == null) {
                    return;
                }
                flag = false;
                index++;
                // With totalPage 3, the fourth pull raises index to 4 and only shows the no-more
                // state. index stays at 4 until a refresh sets it back to 1.
                if (index > totalPage){
                    mNewsRv.noMoreLoading();
                }else {
                    getNewsList.reisgterStepM(newsListMap());
                }
            }
        },500);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        Log.e(TAG, "showError: "+errMsg );
        ToastUtil.customMsgToastShort(getActivity(),errMsg);
        if (!flag) {
            // A failed load-more rolls back the page step: index 3 becomes 2 again, so the next
            // pull asks for page 3 once more. Refresh failures leave index at 1.
            index--;
        }
        if (mNewsRv != null) {
            // Both spinners are stopped because the failure may belong to either kind of request.
            mNewsRv.refreshComplete();
            mNewsRv.loadMoreComplete();
        }
    }

    @Override
    public void newsListView(ResponseNewsList responseNewsList) {
        if (mNewsRv == null) {
            return;
        }
        totalPage = responseNewsList.getTotalPage();
        // The empty view appears only when this page holds no items and the server reports zero
        // rows overall.
        if (responseNewsList.getList().size() == 0 && responseNewsList.getTotalRow()==0){
            mNewsNodataTv.setVisibility(View.VISIBLE);
            mNewsNodataImage.setVisibility(View.VISIBLE);
            mNewsRv.setVisibility(View.GONE);
        }else {
            mNewsNodataTv.setVisibility(View.GONE);
            mNewsNodataImage.setVisibility(View.GONE);
            mNewsRv.setVisibility(View.VISIBLE);
        }

        if (flag){
            newsListAdapter.upRes(responseNewsList.getList());
            mNewsRv.refreshComplete();
            // With fewer than 10 rows in total, loading more is switched off right after the first
            // page. Pages hold up to 15 items, so, for example, 7 rows all arrive on page 1.
            if (responseNewsList.getTotalRow() < 10) {
                mNewsRv.noMoreLoading();
            }
        }else {
            // Load-more replies are appended after the items already shown.
            newsListAdapter.addRes(responseNewsList.getList());
            mNewsRv.loadMoreComplete();
        }

    }
}
