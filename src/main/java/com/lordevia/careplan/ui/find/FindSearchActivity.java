/*
 * Searches news by keyword. On creation it loads hot-search terms into a tag layout; a search
 * comes from the keyboard's search action or from tapping a tag. Each search resets index to 1
 * with flag true and sends parameterMap to a GetNewsListImpl presenter. Replies land in
 * newsListView, which replaces the list for page 1 and appends the later pages requested by
 * onLoadMore. Three panels share the screen: the default hot-search panel, the result list, and
 * mFindFlt for no results; clearing the text returns to the default panel.
 */
package com.lordevia.careplan.ui.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseHotSearch;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.presenter.impl.GetHotSearchImpl;
import com.lordevia.careplan.presenter.impl.GetNewsListImpl;
import com.lordevia.careplan.ui.main.adapter.NewsListAdapter;
import com.lordevia.careplan.ui.view.HotSearchView;
import com.lordevia.careplan.ui.view.NewsListView;
import com.lordevia.careplan.utils.EditTextUtils;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindSearchActivity extends BaseActivity implements HotSearchView,NewsListView,XRecyclerView.LoadingListener,TextWatcher {

    private static final String  TAG = FindSearchActivity.class.getSimpleName();
    @BindView(R.id.mFind_Cancel_Tv)
    TextView mFindCancelTv;
    @BindView(R.id.mFind_Search_Edt)
    PowerfulEditText mFindSearchEdt;
    @BindView(R.id.mFind_Default_Lin)
    LinearLayout mFindDefaultLin;
    @BindView(R.id.mFind_FlowLayout)
    TagFlowLayout mFindFlowLayout;
    @BindView(R.id.mFind_Rv)
    XRecyclerView mFindRv;
    @BindView(R.id.mFind_Flt)
    FrameLayout mFindFlt;

    /**
     * Page number sent as pageNum. It is reset to 1 for every new search or refresh and raised by
     * onLoadMore.
     */
    private int index = 1;
    private int totalPage;
    /**
     * True when the next reply should replace the list (new search or refresh), false when it
     * should be appended.
     */
    private boolean flag = true;
    //热搜
    private GetHotSearchImpl getHotSearch;
    //新闻列表数据
    private GetNewsListImpl getNewsList;

    private NewsListAdapter newsListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_search);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        getHotSearch = new GetHotSearchImpl(this);
        // Hot terms are requested once, with only the user id and token.
        getHotSearch.reisgterStepM(hotSearchMap());

        //新闻搜索列表
        getNewsList = new GetNewsListImpl(this);

        //搜索监听
        mFindSearchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean done = false;
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    EditTextUtils.hideKeyboard(v.getWindowToken(), FindSearchActivity.this);

                    //请求数据
                    flag = true;
                    index = 1;
                    // parameterMap reads the edit text at this moment, so the keyword sent is
                    // whatever is typed when the search key is pressed.
                    getNewsList.reisgterStepM(parameterMap());

                    done = true;
                }
                // Returning true only for the search action marks it as consumed; other actions
                // keep their default handling.
                return done;
            }
        });

        //设置下拉刷新箭头图标
        mFindRv.setArrowImageView(R.drawable.login_57);
        //设置布局方向
        mFindRv.setLayoutManager(new LinearLayoutManager(this));
        mFindRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        //初始化新闻列表适配器
        newsListAdapter = new NewsListAdapter(this,null);
        //设置adapter
        mFindRv.setAdapter(newsListAdapter);

        //设置加载更多可用
        mFindRv.setLoadingMoreEnabled(true);
        // onRefresh and onLoadMore below drive paging for the result list.
        mFindRv.setLoadingListener(this);

        // The activity watches its own edit text; only afterTextChanged acts on the change.
        mFindSearchEdt.addTextChangedListener(this);
    }

    /**
     * 搜索列表参数
     * @return
     */
    public Map<String, String> parameterMap() {
        Map<String,String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));
        params.put("pageNum",""+index);
        params.put("pageSize","15");
        // All whitespace is removed, not just trimmed: " heart  rate " is sent as "heartrate".
        params.put("key",mFindSearchEdt.getText().toString().replaceAll("\\s",""));

        return params;
    }

    public Map<String, String> hotSearchMap() {
        Map<String,String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));

        return params;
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
        ToastUtil.customMsgToastShort(this,errMsg);
    }

    @Override
    public void hotSearchView(ResponseHotSearch responseHotSearch) {
        //获取到集合数据，集合不能为null
        final List<String> list = responseHotSearch.getRs();
        //使用布局页面的上下文
        final LayoutInflater mInflater = LayoutInflater.from(this);
        //创建TagAdapter来设置数据
        mFindFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                //加载TextView布局
                TextView tv = (TextView) mInflater.inflate(R.layout.find_search_tv, mFindFlowLayout ,false);
                // One-character terms are padded with three spaces on each side, so "a" shows as "
                // a   ", which widens its tag.
                if (o.length() == 1){
                    tv.setText("   "+o+"   ");
                }else {
                    tv.setText(""+o);
                }

                return tv;
            }
        });
        //设置点击监听
        mFindFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped term replaces the text and the cursor moves to its end.
                // afterTextChanged then sees non-empty text and leaves the panels as they are.
                mFindSearchEdt.setText(list.get(position));
                mFindSearchEdt.setSelection(list.get(position).length());

                flag = true;
                index = 1;
                // A tag search uses the same reset as the search key: page 1 with flag true.
                getNewsList.reisgterStepM(parameterMap());
                return true;
            }
        });
    }

    @Override
    public void newsListView(ResponseNewsList responseNewsList) {
        Log.e(TAG, ""+responseNewsList.getList().size() );
        // Any reply, even an empty one, hides the default hot-search panel.
        mFindDefaultLin.setVisibility(View.GONE);
        totalPage = responseNewsList.getTotalPage();

        int totalRow = responseNewsList.getTotalRow();

        // Zero rows overall switches from the list to mFindFlt; otherwise the list is shown.
        if (totalRow == 0){
            mFindRv.setVisibility(View.GONE);
            mFindFlt.setVisibility(View.VISIBLE);
        }else {
            mFindRv.setVisibility(View.VISIBLE);
            mFindFlt.setVisibility(View.GONE);
        }

        if (flag){
            newsListAdapter.upRes(responseNewsList.getList());
            mFindRv.refreshComplete();
            // With fewer than 10 rows in total, load-more is switched off after the first page.
            // For example, 12 rows keep it on, and the next pull finds index 2 within totalPage.
            if (totalRow < 10) {
                mFindRv.noMoreLoading();
            }
        }else {
            newsListAdapter.addRes(responseNewsList.getList());
            // Load-more replies are added after the current items.
            mFindRv.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        mFindRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                // After 500 ms the search is re-sent from page 1 with the current text, and the
                // reply replaces the list.
                index = 1;
                getNewsList.reisgterStepM(parameterMap());
            }
        },500);
    }

    @Override
    public void onLoadMore() {
        mFindRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false;
                index++;
                // Once index passes totalPage, no request is sent. With totalPage 2, the second
                // pull raises index to 3 and only shows the no-more state.
                if (index > totalPage){
                    mFindRv.noMoreLoading();
                }else {
                    getNewsList.reisgterStepM(parameterMap());
                }
            }
        },500);
    }

    @OnClick(R.id.mFind_Cancel_Tv)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text brings back the hot-search panel and hides both result views. The old results
        // stay in the adapter until the next search replaces them.
        if (mFindSearchEdt.getText().length() == 0){
            mFindRv.setVisibility(View.GONE);
            mFindFlt.setVisibility(View.GONE);
            mFindDefaultLin.setVisibility(View.VISIBLE);
        }
    }
}
