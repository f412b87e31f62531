/*
 * Shows a screen whose recycler view holds an image banner header above a paged news list, both
 * fed by GetNewsListImpl, which calls back into newsListView or showError. The first response
 * fills only the banner, and a follow-up request with recommend 0 then fills page 1 of the list.
 * Pull-to-refresh restarts at page 1, and load more appends the next page. The flags isFirst,
 * isNew, isFirst1 and flag are shared by newsListMap, the loading callbacks and the response
 * handler, so the order in which they are set decides which request is built and how its response
 * is shown. EventBus events update the like and setShoucang state of single rows.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.MessageEvent;
import com.lordevia.careplan.bean.MessageShouCang;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.presenter.impl.GetNewsListImpl;
import com.lordevia.careplan.ui.find.FindNewsActivity;
import com.lordevia.careplan.ui.find.FindSearchActivity;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.main.GlideImageLoader;
import com.lordevia.careplan.ui.main.adapter.NewsListAdapter;
import com.lordevia.careplan.ui.view.NewsListView;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页->发现界面
 */
public class FindFragment extends BaseFragment implements XRecyclerView.LoadingListener, NewsListView {
    public static final String TAG = FindFragment.class.getName();
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    @BindView(R.id.mFind_News_Lin)
    LinearLayout mFindNewsLin;
    @BindView(R.id.mFind_Mall_Lin)
    LinearLayout mFindMallLin;
    @BindView(R.id.mFind_XRecyclerView)
    XRecyclerView mFindXRv;
    @BindView(R.id.mCarelogo_Img)
    ImageView mCarelogoImg;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    /**
     * Page number sent as pageNum. It is reset to 1 on refresh, raised by load more, and lowered
     * again when a load-more request fails.
     */
    private int index = 1;
    /**
     * When true, newsListMap asks for a list page (recommend 0) and newsListView puts the response
     * into the adapter; when false, a response is not shown in the list.
     */
    private boolean isNew = false;
    /**
     * True until the first response arrives. While it is true, onResume sends a request, and that
     * response becomes the banner data.
     */
    private boolean isFirst = true;
    Unbinder unbinder;
    private NewsListAdapter newsListAdapter;
    private GetNewsListImpl getNewsList;
    /**
     * Page count from the most recent response, used by onLoadMore to stop after the last page.
     */
    private int totalPage;
    private List<ResponseNewsList.ListBean> listBeen; //轮播使用数据
    private Banner banner;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_find, container, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The header is inflated unattached and given full-width, wrap-content params before
        // XRecyclerView adds it above the news rows.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.find_recyclerview_header, (ViewGroup) view.findViewById(android.R.id.content), false);
        header.setLayoutParams(lp);
        // Binding has to come before addHeaderView, since mFindXRv stays null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        mFindXRv.addHeaderView(header);
        banner = (Banner) header.findViewById(R.id.mFind_banner);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy; the subscriber methods below use
        // newsListAdapter, which initView creates right after this.
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        mCarelogoImg.setVisibility(View.VISIBLE);
        mCarelogoImg.setImageResource(R.mipmap.carelogo);
        tvRightOperation.setVisibility(View.GONE);
        mGobackLin.setVisibility(View.GONE);
        mSouSuoLin.setVisibility(View.VISIBLE);
        mFindXRv.setArrowImageView(R.drawable.login_57);
        mFindXRv.setLoadingMoreProgressStyle(4);
        mFindXRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsListAdapter = new NewsListAdapter(getActivity(), null);
        mFindXRv.setAdapter(newsListAdapter);
        mFindXRv.setLoadingMoreEnabled(true);
        mFindXRv.setLoadingListener(this);
        // GetNewsListImpl reports results back through this fragment's NewsListView methods.
        getNewsList = new GetNewsListImpl(this);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "3");
                intent.putExtra("type", "3");
                // Banner positions match listBeen because the banner images are built from that
                // same list, in the same order.
                intent.putExtra("id", listBeen.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume requests data. Later resumes just clear isNew, so a refresh built
        // before any load more sends neither recommend nor paging keys.
        if (isFirst) {
            getNewsList.reisgterStepM(newsListMap());
        }
        isNew = false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        newsListAdapter.setLikeNum(messageEvent.getMessage(), messageEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouEvent(MessageShouCang messageEvent) {
        newsListAdapter.setShoucang(messageEvent.getMessage(), messageEvent.getPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the request params. Example: isNew true and index 2 gives recommend 0, pageSize 15,
     * pageNum 2; isNew false with isFirst true gives recommend 1 and no paging; both false gives
     * only u_id and token.
     */
    public Map<String, String> newsListMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        if (isNew) {
            params.put("recommend", "0");
            params.put("pageSize", "15");
            params.put("pageNum", "" + index);
        } else if (isFirst) {
            params.put("recommend", "1");
        }

        return params;
    }

    /**
     * When true, newsListView sends one follow-up request after handling a response and then
     * clears it; onRefresh sets it again.
     */
    private boolean isFirst1 = true;

    /**
     * The search row and the two entry rows each open their own activity; the third also passes a
     * urlType extra.
     */
    @OnClick({R.id.mSouSuo_lin, R.id.mFind_News_Lin, R.id.mFind_Mall_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSouSuo_lin:
                startActivity(new Intent(getActivity(), FindSearchActivity.class));
                break;
            case R.id.mFind_News_Lin:
                startActivity(new Intent(getActivity(), FindNewsActivity.class));
                break;
            case R.id.mFind_Mall_Lin:
                Intent intent = new Intent(getActivity(), YouzanActivity.class);
                intent.putExtra("urlType", "YouZanTypeHome");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the delayed runnables and newsListView
        // check mFindXRv for null.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        Log.e(TAG, "showError: " + errMsg);
        ToastUtil.customMsgToastShort(getActivity(), errMsg);
        // A failed load more rolls index back. For example, a failed request for page 3 returns
        // index to 2, so the next load more asks for page 3 again; refresh failures leave index at
        // 1.
        if (!flag) {
            index--;
        }
        // Both completions are called because the error may come from either a refresh or a load
        // more.
        if (mFindXRv != null) {
            mFindXRv.refreshComplete();
            mFindXRv.loadMoreComplete();
        }
    }

    @Override
    public void newsListView(ResponseNewsList responseNewsList) {
        Log.i("TAG", "" + responseNewsList.getList().size());
        if (mFindXRv == null) {
            return;
        }
        totalPage = responseNewsList.getTotalPage();
        if (isFirst) {//首次加载banner
            listBeen = responseNewsList.getList();
            List<String> data = new ArrayList<>();
            for (int i = 0; i < responseNewsList.getList().size(); i++) {
                data.add(listBeen.get(i).getPic());
            }
            banner.setImages(data).setImageLoader(new GlideImageLoader()).start();
            mFindXRv.refreshComplete();
        }
        // The list is only updated when isNew was already set before this response. flag separates
        // refresh (replace rows) from load more (append rows).
        if (isNew) {
            if (flag) {
                newsListAdapter.upRes(responseNewsList.getList());
                mFindXRv.refreshComplete();
                // With fewer than 10 rows in total, load more is switched off right after the
                // refresh.
                if (responseNewsList.getTotalRow() < 10) {
                    mFindXRv.noMoreLoading();
                }
            } else {
                newsListAdapter.addRes(responseNewsList.getList());
                mFindXRv.loadMoreComplete();
            }
        }
        // Setting isNew here makes the follow-up request below a page request. On start-up, the
        // banner response leads to a recommend 0, pageNum index request, and its response fills
        // the list.
        isNew = true;
        isFirst = false;
        if (isFirst1) {
            getNewsList.reisgterStepM(newsListMap());
            isFirst1 = false;
        }
    }


    /**
     * 滚动RecyclerView到指定位置
     */
    public void smoothMoveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取的第一项和最后一项的Position
        int firstItem = mFindXRv.getChildLayoutPosition(mFindXRv.getChildAt(0));
        int lastItem = mFindXRv.getChildLayoutPosition(mFindXRv.getChildAt(mFindXRv.getChildCount() - 1));
        //然后区分情况
        if (n < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mFindXRv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int movePosition = n - firstItem;
            // Example: first visible 5, last 12 and n 8 gives child 3. Scrolling by that child's
            // top moves the row to the top of the list, instead of only bringing it into view.
            if (movePosition >= 0 && movePosition < mFindXRv.getChildCount()) {
                int top = mFindXRv.getChildAt(movePosition).getTop();
                mFindXRv.smoothScrollBy(0, top);
            }
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mFindXRv.smoothScrollToPosition(n);
        }
    }

    /**
     * True for refresh requests and false for load-more ones; read by newsListView and showError.
     */
    private boolean flag = true;

    @Override
    public void onRefresh() {
        // Runs after 500 ms, by which time the view may have been unbound, hence the null check.
        mFindXRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFindXRv == null) {
                    return;
                }
                flag = true;
                isFirst1 = true;
                index = 1;
                // isNew is cleared after the request is sent, so a response handled after this
                // point is not put into the list. Instead, isFirst1 makes that response trigger a
                // second page-1 request, whose response replaces the rows.
                getNewsList.reisgterStepM(newsListMap());
                isNew = false;
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mFindXRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFindXRv == null) {
                    return;
                }
                flag = false;
                // index is raised before the check and stays raised. For example, totalPage 3 and
                // index 3 becomes 4, so loading stops.
                index++;
                if (index > totalPage) {
                    mFindXRv.noMoreLoading();
                } else {
                    // isNew must be true before newsListMap runs, so that the paging keys are
                    // sent.
                    isNew = true;
                    isFirst = false;
                    getNewsList.reisgterStepM(newsListMap());
                }
            }
        }, 500);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始自动轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay is stopped while the fragment is not visible and restarted in onStart.
        banner.stopAutoPlay();
    }
}
