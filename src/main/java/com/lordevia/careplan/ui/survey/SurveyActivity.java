/*
 * Shows a paged list of surveys of the type named by the surveyId extra, with pull-to-refresh and
 * load-more on an XRecyclerView. Refresh and load-more each post a request 500 ms later through
 * GetSurveylistImpl, built by parameterMap from the current pageNum. The reply returns through
 * surveylistView or showError. Both read flag to tell a refresh, which replaces the rows, from a
 * load-more, which appends them. EventBus messages of type "listType" update the state of one row
 * by survey id.
 */
package com.lordevia.careplan.ui.survey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.MessageSurverFinsh;
import com.lordevia.careplan.bean.ResponseSurveyList;
import com.lordevia.careplan.presenter.impl.GetSurveylistImpl;
import com.lordevia.careplan.ui.survey.adapter.SurveyListAdapter;
import com.lordevia.careplan.ui.view.SurveylistView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyActivity extends BaseActivity implements SurveylistView, XRecyclerView.LoadingListener {


    private  static final String TAG = SurveyActivity.class.getSimpleName();
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.mEvaluation_Rv)
    XRecyclerView mEvaluationRv;

    private SurveyListAdapter evaluationListAdapter;
    private GetSurveylistImpl getSurveylist;
    private String surveyId;
    /**
     * 1-based page for the next request. totalPage comes from the latest response and is 0 until
     * one arrives.
     */
    private int pageNum = 1;
    private int totalPage;
    /**
     * True for the first load and refreshes, false for load-more. It is set inside the delayed
     * runnables, so it always describes the most recent request.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initAdapter();
    }

    private void initView() {

        surveyId = getIntent().getStringExtra("surveyId");
        String name = getIntent().getStringExtra("name");
        mTitle.setText(name);
        mBaoCunLin.setVisibility(View.GONE);
        mSouSuoLin.setVisibility(View.GONE);

        mGobackImg.setImageResource(R.mipmap.minegoback);

        getSurveylist = new GetSurveylistImpl(this);
        // First load uses page 1 while flag is still true, so its response replaces the adapter's
        // empty list.
        getSurveylist.reisgterStepM(parameterMap(surveyId));


    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly. Messages of any other
     * type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouEvent(MessageSurverFinsh messageEvent) {
        if ("listType".equals(messageEvent.getType())){
            evaluationListAdapter.refreshState(messageEvent.getSurveyId());
        }

    }
    private void initAdapter() {

        mEvaluationRv.setArrowImageView(R.drawable.login_57);
        mEvaluationRv.setLoadingMoreProgressStyle(4);
        mEvaluationRv.setLayoutManager(new LinearLayoutManager(this));
        mEvaluationRv.addItemDecoration(new RecycleViewDivider(this, 0));
        // Starts with no data; upList and addList fill it later.
        evaluationListAdapter = new SurveyListAdapter(this, null);
        mEvaluationRv.setAdapter(evaluationListAdapter);
        mEvaluationRv.setLoadingListener(this);
        mEvaluationRv.setLoadingMoreEnabled(true);

    }

    /**
     * Page size is fixed at 15. u_id and m_id both carry the stored user id, and survey_type
     * carries surveyId.
     */
    public Map<String, String> parameterMap(String surveyId) {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "15");
        params.put("m_id",MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("survey_type", surveyId + "");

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
        Log.e(TAG, "showError: " + errMsg);
        ToastUtil.customMsgToastShort(this, errMsg);
        // A failed refresh only stops the spinner. A failed load-more also rolls pageNum back, so
        // the next load-more asks for the same page again. Example: page 3 fails, pageNum returns
        // to 2, and the next load-more requests 3.
        if (flag) {
            mEvaluationRv.refreshComplete();
        } else {
            mEvaluationRv.loadMoreComplete();
            pageNum -= 1;
        }
    }

    // 调用接口后执行的方法
    @Override
    public void surveylistView(ResponseSurveyList responseSurveyList) {
        Log.e(TAG, responseSurveyList.getList()+ "");
        // Updated on every response so the load-more check compares against the latest page count.
        totalPage = responseSurveyList.getTotalPage();
        List<ResponseSurveyList.ListBean> list = responseSurveyList.getList();
        if (flag){
            evaluationListAdapter.upList(list);
            mEvaluationRv.refreshComplete();
            if (responseSurveyList.getTotalRow()<10){
            }
        }else {
            evaluationListAdapter.addList(list);
            mEvaluationRv.loadMoreComplete();
        }

    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick() {
        finish();

    }

    @Override
    public void onRefresh() {
        // After 500 ms, resets to page 1 and clears the end-of-list state so load-more works
        // again.
        mEvaluationRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                pageNum =1 ;
                mEvaluationRv.setNoMore(false);
                getSurveylist.reisgterStepM(parameterMap(surveyId));
            }
        },500);
    }

    @Override
    public void onLoadMore() {
        mEvaluationRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false ;
                pageNum += 1 ;
                // Example: with totalPage 3 and page 3 shown, pageNum becomes 4, which is above 3,
                // so no request is sent and the list shows its end. pageNum stays 4 until a
                // refresh resets it.
                if (pageNum > totalPage ){
                    mEvaluationRv.setNoMore(true);
                }else {
                    getSurveylist.reisgterStepM(parameterMap(surveyId));
                }

            }
        },500);
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
