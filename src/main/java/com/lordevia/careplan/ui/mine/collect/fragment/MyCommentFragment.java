/*
 * Shows the current user's commented news for one member id as a paged, pull-to-refresh list.
 * onActivityCreated reads mid, and initView creates the presenter, requests page 1 and sets up the
 * list. Refresh and load-more update index and flag in delayed runnables and request again with
 * parameterMap. The NewsListView callbacks use flag to replace or append rows and to end the
 * matching indicator. EventBus events update like and collect state per row. It differs from the
 * collect list only in s_type 0 and in its empty state, which shows an icon text and has no click
 * action.
 */
package com.lordevia.careplan.ui.mine.collect.fragment;

import android.graphics.drawable.Drawable;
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

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.MessageMainCommentEvent;
import com.lordevia.careplan.bean.MessageShouComment;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.presenter.impl.GetMyRelationNewsImpl;
import com.lordevia.careplan.ui.mine.collect.adapter.NewsListCommentAdapter;
import com.lordevia.careplan.ui.view.NewsListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommentFragment extends BaseFragment implements XRecyclerView.LoadingListener, NewsListView {

    @BindView(R.id.mMyRelationNews_Rv)
    XRecyclerView mMyRelationNewsRv;
    @BindView(R.id.mMyRelationNews_noData)
    RelativeLayout mMyRelationNewsNoData;
    @BindView(R.id.mMyRelationNews_zixun)
    TextView mMyRelationNews_zixun;
    @BindView(R.id.mMyRelationNews_line)
    LinearLayout mMyRelationNews_line;
    @BindView(R.id.mMyRelationNews_TV)
    TextView mMyRelationNewsTV;

    /**
     * Page number for pageNum, starting at 1: refresh resets it, load-more raises it, and a failed
     * load-more steps it back.
     */
    private long index = 1;
    private String mid;
    private GetMyRelationNewsImpl myRelationNews;
    private NewsListCommentAdapter newsListAdapter;
    /**
     * Page count from the latest response, 0 before one arrives; bounds load-more.
     */
    private int totalPage;
    /**
     * True only while a refresh is pending; the first request and load-more both leave it false
     * and append rows.
     */
    private boolean flag;

    private static final String TAG = MyCommentFragment.class.getName();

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
        // Relies on getCommentFragment having stored the "mid" argument; otherwise getArguments()
        // is null and this throws.
        mid = getArguments().getString("mid");
        initView();
    }

    private void initView() {
        myRelationNews = new GetMyRelationNewsImpl(this);
        // The first request goes out before the adapter is attached, with index 1 and flag false.
        myRelationNews.reisgterStepM(parameterMap());
        mMyRelationNewsRv.setArrowImageView(R.drawable.login_57);//设置刷新箭头
        mMyRelationNewsRv.setLoadingMoreProgressStyle(4);//设置加载更多方式
        mMyRelationNewsRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        newsListAdapter = new NewsListCommentAdapter(getActivity(), null);
        mMyRelationNewsRv.setAdapter(newsListAdapter);

        mMyRelationNewsRv.setLoadingMoreEnabled(true);
        mMyRelationNewsRv.setLoadingListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainCommentEvent(MessageMainCommentEvent messageEvent){
        //列表，点赞
        newsListAdapter.setLikeNum(messageEvent.getMessage(),messageEvent.getPosition());
    }

    /**
     * Runs on the main thread and updates only the row at the event's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainShouCommentEvent(MessageShouComment messageEvent){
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
     * Read at call time, so index must already hold the wanted page; pageSize is 15 and s_type 0.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("m_id", mid);
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("pageNum", String.valueOf(index));
        params.put("pageSize", String.valueOf(15));
        params.put("s_type", String.valueOf(0));
        return params;
    }

    public static MyCommentFragment getCommentFragment(String mid) {
        MyCommentFragment myCommentFragment = new MyCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        myCommentFragment.setArguments(bundle);
        return myCommentFragment;
    }

    @Override
    public void onRefresh() {
        // flag and index are set only when the runnable runs 500 ms later on the UI thread.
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
                // Example: totalPage 2 and index 2 become 3 > 2, so no request is made and loading
                // is marked finished.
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
        if (flag) {
            mMyRelationNewsRv.refreshComplete();
        } else {
            // Rolling index back lets the next load-more retry the page that failed.
            index--;
            mMyRelationNewsRv.loadMoreComplete();
        }
    }

    @Override
    public void newsListView(ResponseNewsList responseNewsList) {
        totalPage = responseNewsList.getTotalPage();
        if (responseNewsList.getTotalRow() == 0) {
            if (flag) {
                mMyRelationNewsRv.refreshComplete();
            }
            // Empty result: the text view becomes visible with the comment icon drawn above its
            // text.
            mMyRelationNewsTV.setVisibility(View.VISIBLE);
            final Drawable drawable = getResources().getDrawable(R.mipmap.mine_pinglun);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mMyRelationNewsTV.setCompoundDrawables(null, drawable, null, null);

            // Both branches hide this header and line, so the list never shows them.
            mMyRelationNews_zixun.setVisibility(View.GONE);
            mMyRelationNews_line.setVisibility(View.GONE);
            mMyRelationNewsNoData.setVisibility(View.VISIBLE);
            mMyRelationNewsRv.setVisibility(View.GONE);
        }else {
            mMyRelationNews_zixun.setVisibility(View.GONE);
            mMyRelationNews_line.setVisibility(View.GONE);
            mMyRelationNewsNoData.setVisibility(View.GONE);
            mMyRelationNewsRv.setVisibility(View.VISIBLE);
            if (flag) {
                newsListAdapter.upRes(responseNewsList.getList());
                mMyRelationNewsRv.refreshComplete();

                // After a refresh, fewer than 10 total rows disables further loading, so 9 stops
                // it and 10 does not.
                if (responseNewsList.getTotalRow()<10) {
                    mMyRelationNewsRv.noMoreLoading();
                }
            }else {
                // Also the path for the first page, because flag starts false.
                newsListAdapter.addRes(responseNewsList.getList());
                mMyRelationNewsRv.loadMoreComplete();
            }
        }

    }
}
