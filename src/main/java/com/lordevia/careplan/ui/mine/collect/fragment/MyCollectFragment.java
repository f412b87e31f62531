/*
 * Shows the current user's collected news for one member id as a paged, pull-to-refresh list, and
 * posts an event toward the find page when the empty placeholder is tapped. onActivityCreated
 * reads mid, and initView creates the presenter, sends the first page request and sets up the
 * list. Refresh and load-more change index and flag inside delayed runnables, then request again
 * through parameterMap. newsListView and showError use flag to choose between replacing and
 * appending rows and which list indicator to end. EventBus events between onCreate and onDestroy
 * update like and collect state of single rows.
 */
package com.lordevia.careplan.ui.mine.collect.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.EventFind;
import com.lordevia.careplan.bean.MessageConsultationEvent;
import com.lordevia.careplan.bean.MessageConsultationShouCang;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.presenter.impl.GetMyRelationNewsImpl;
import com.lordevia.careplan.ui.mine.collect.adapter.NewsListConsultationAdapter;
import com.lordevia.careplan.ui.view.NewsListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectFragment extends BaseFragment implements NewsListView, XRecyclerView.LoadingListener {


    @BindView(R.id.mMyRelationNews_Rv)
    XRecyclerView mMyRelationNewsRv;
    @BindView(R.id.mMyRelationNews_zixun)
    TextView mMyRelationNewsZixun;
    @BindView(R.id.mMyRelationNews_line)
    LinearLayout mMyRelationNewsLine;
    @BindView(R.id.mMyRelationNews_TV)
    TextView mMyRelationNewsTV;
    @BindView(R.id.mMyRelationNews_noData)
    RelativeLayout mMyRelationNewsNoData;

    /**
     * Page number sent as pageNum, starting at 1: refresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private long index = 1;
    private String mid;
    private GetMyRelationNewsImpl myRelationNews;
    private NewsListConsultationAdapter newsListAdapter;
    /**
     * Page count from the latest response, 0 until one arrives; load-more stops requesting once
     * index passes it.
     */
    private int totalPage;
    /**
     * True while the pending request is a refresh; false for the first request from initView and
     * for load-more, so both of those take the append path.
     */
    private boolean flag;

    private static final String TAG = MyCollectFragment.class.getName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mycomment, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs arguments set by getCollectFragment; with none, getArguments() returns null and
        // this line throws.
        mid = getArguments().getString("mid");
        initView();
    }


    @OnClick(R.id.mMyRelationNews_noData)
    public void onClikc(View view) {
        switch (view.getId()) {
            case R.id.mMyRelationNews_noData:
                //点击无数据，进入发现页面
                EventBus.getDefault().post(new EventFind());

                break;
        }
    }

    private void initView() {
        // The fragment itself is the presenter's view, and page 1 is requested at once with flag
        // still false.
        myRelationNews = new GetMyRelationNewsImpl(this);
        myRelationNews.reisgterStepM(parameterMap());

        mMyRelationNewsRv.setArrowImageView(R.drawable.login_57);//设置刷新箭头
        mMyRelationNewsRv.setLoadingMoreProgressStyle(4);//设置加载更多方式
        mMyRelationNewsRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        newsListAdapter = new NewsListConsultationAdapter(getActivity(),null);
        mMyRelationNewsRv.setAdapter(newsListAdapter);

        mMyRelationNewsRv.setLoadingMoreEnabled(true);
        mMyRelationNewsRv.setLoadingListener(this);
    }

    /**
     * Runs on the main thread and changes only the adapter row at the event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultationEvent(MessageConsultationEvent messageEvent){
        //列表，点赞
        newsListAdapter.setLikeNum(messageEvent.getMessage(),messageEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultationShouEvent(MessageConsultationShouCang messageEvent){
        //加载关注收藏
        newsListAdapter.setShoucang(messageEvent.getMessage(),messageEvent.getPosition());
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores mid under the "mid" key that onActivityCreated reads back.
     */
    public static MyCollectFragment getCollectFragment(String mid){
        MyCollectFragment myCollectFragment = new MyCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        myCollectFragment.setArguments(bundle);
        return myCollectFragment;
    }

    /**
     * Built anew for each request, so it takes index and mid as they are at that moment, and
     * callers change index first. Only s_type differs from the comment list, which sends 0.
     */
    public Map<String, String> parameterMap(){
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("m_id",mid);
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("pageNum",String.valueOf(index));
        params.put("pageSize", String.valueOf(15));
        params.put("s_type", String.valueOf(1));
        return params;
    }

    @Override
    public void onRefresh() {
        // index and flag change only when this runs on the UI thread 500 ms later.
        mMyRelationNewsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                index = 1;
                myRelationNews.reisgterStepM(parameterMap());
            }
        },500);
    }

    @Override
    public void onLoadMore() {
        mMyRelationNewsRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false;
                index++;
                // Example: with totalPage 3, index 3 becomes 4, no request goes out and the list
                // shows no more data; index 2 becomes 3 and page 3 is requested.
                if (index > totalPage) {
                    mMyRelationNewsRv.noMoreLoading();
                }else {
                    myRelationNews.reisgterStepM(parameterMap());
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
        ToastUtil.customMsgToastShort(getActivity(), errMsg);
        // A failed load-more steps index back, so failing page 3 leaves index at 2 and the next
        // load-more asks for page 3 again.
        if (flag) {
            mMyRelationNewsRv.refreshComplete();
        } else {
            index--;
            mMyRelationNewsRv.loadMoreComplete();
        }
    }

    @Override
    public void newsListView(ResponseNewsList responseNewsList) {
        totalPage = responseNewsList.getTotalPage();
        // No rows at all: the list is hidden and the tappable empty view shown.
        if (responseNewsList.getTotalRow() == 0) {
            if (flag) {
                mMyRelationNewsRv.refreshComplete();
            }
            mMyRelationNewsTV.setVisibility(View.GONE);
            mMyRelationNewsNoData.setVisibility(View.VISIBLE);
            mMyRelationNewsRv.setVisibility(View.GONE);
        }else {
            mMyRelationNewsTV.setVisibility(View.GONE);
            mMyRelationNewsNoData.setVisibility(View.GONE);
            mMyRelationNewsRv.setVisibility(View.VISIBLE);
            if (flag) {
                newsListAdapter.upRes(responseNewsList.getList());
                mMyRelationNewsRv.refreshComplete();

                // After a refresh, a total under 10 rows turns loading off, so 7 stops it and 12
                // keeps it on.
                if (responseNewsList.getTotalRow()<10) {
                    mMyRelationNewsRv.noMoreLoading();
                }
            }else {
                // Also handles the first page from initView, because flag is false then.
                newsListAdapter.addRes(responseNewsList.getList());
                mMyRelationNewsRv.loadMoreComplete();
            }
        }

    }
}
