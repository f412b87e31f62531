/*
 * Lists survey categories in a three-column XRecyclerView, fetched 15 per page through the
 * GetSurveyTypeImpl presenter. onCreate registers on EventBus and sends the first page request;
 * pull-to-refresh and load-more change the shared index and flag fields and resend the request,
 * and getSurveyTypeList or showError read flag to decide whether rows are replaced or appended and
 * which completion to signal. MessageSurverFinsh events of type "type" update one adapter row by
 * survey id, and onDestroy unregisters from the bus.
 */
package com.lordevia.careplan.ui.survey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.MessageSurverFinsh;
import com.lordevia.careplan.bean.ResponseSurveyType;
import com.lordevia.careplan.presenter.impl.GetSurveyTypeImpl;
import com.lordevia.careplan.ui.survey.adapter.SurveyTypeAdapter;
import com.lordevia.careplan.ui.view.GetSurveyTypeView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SurveyTypeActivity extends BaseActivity implements GetSurveyTypeView, XRecyclerView.LoadingListener {
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCarelogo_Img)
    ImageView mCarelogoImg;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mCheck_Tv)
    TextView mCheckTv;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.surveyRecycler)
    XRecyclerView surveyRecycler;
    @BindView(R.id.mNews_nodata_Image)
    ImageView mNewsNodataImage;
    @BindView(R.id.mNews_nodata_Tv)
    TextView mNewsNodataTv;

    private GetSurveyTypeImpl getSurveyType;
    private SurveyTypeAdapter evaluationListAdapter;

    /**
     * index is the 1-based page number sent as pageNum; flag records whether the request in flight
     * is a refresh or a load-more, so the reply and error handlers know whether to replace or
     * append and which completion call to make.
     */
    private int index = 1;
    private boolean flag = true;//下拉刷新 true  上拉加载 false
    private int totalPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_type);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        intiView();
        initAdapter();
    }

    private void intiView() {
        mTitle.setText(getString(R.string.zaixianceping));
        mBaoCunLin.setVisibility(View.GONE);
        mSouSuoLin.setVisibility(View.GONE);
        mGobackImg.setImageResource(R.mipmap.minegoback);

        getSurveyType = new GetSurveyTypeImpl(this);
        getSurveyType.reisgterStepM(surveyTypeMap());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouEvent(MessageSurverFinsh messageEvent){
        // Only events whose type is "type" reach the adapter; events with any other type are
        // ignored here.
        if("type".equals(messageEvent.getType())){
            evaluationListAdapter.refreshList(messageEvent.getSurveyId());
        }
    }


    private void initAdapter() {
        surveyRecycler.setArrowImageView(R.drawable.login_57);
        surveyRecycler.setLoadingMoreProgressStyle(4);
        //Recycler的manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        surveyRecycler.setLayoutManager(gridLayoutManager);
        surveyRecycler.setLoadingListener(this);
        /**
         * adapter配置
         */
        evaluationListAdapter = new SurveyTypeAdapter(this,null);
        surveyRecycler.setAdapter(evaluationListAdapter);
    }


    //测评列表请求参数
    private Map<String,String> surveyTypeMap(){
        // Rebuilt for each request so pageNum reflects index at that moment, e.g. index 2 after
        // one load-more sends "2"; u_id and m_id both carry the stored user id.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("pageSize","15");
        params.put("pageNum",index+"");
        String m_id = MySharePreference.getUserId(MyApplication.getInstance());
        params.put("m_id",m_id);
        return params;
    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(),errMsg);
        // A failed load-more rolls index back so the next load-more asks for the same page again;
        // a failed refresh only ends the refresh animation.
        if (flag) {
            surveyRecycler.refreshComplete();
        } else {
            index--;
            surveyRecycler.loadMoreComplete();
        }
    }

    @Override
    public void getSurveyTypeList(ResponseSurveyType surveyType) {
        totalPage = surveyType.getTotalPage();
        // The empty placeholder shows only when this page has no rows and the server reports zero
        // rows in total.
        if(surveyType.getList().size() == 0&& surveyType.getTotalRow() == 0){
            mNewsNodataTv.setVisibility(View.VISIBLE);
            mNewsNodataImage.setVisibility(View.VISIBLE);
            surveyRecycler.setVisibility(View.GONE);
        }else {
            mNewsNodataTv.setVisibility(View.GONE);
            mNewsNodataImage.setVisibility(View.GONE);
            surveyRecycler.setVisibility(View.VISIBLE);

        }
        if(flag){
            evaluationListAdapter.upList(surveyType.getList());
            surveyRecycler.refreshComplete();
            // After a refresh, a total under 10 rows turns load-more off at once, e.g. totalRow 8
            // means the first page already holds everything.
            if(surveyType.getTotalRow()<10){
                surveyRecycler.noMoreLoading();
            }
        }else {
            evaluationListAdapter.addList(surveyType.getList());
            surveyRecycler.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // The delayed runnable runs on the main thread, so flag and index change only at the
        // moment the request is actually sent.
        surveyRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                index = 1;
                getSurveyType.reisgterStepM(surveyTypeMap());
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        surveyRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false;
                index++;
                // index stays past totalPage when the limit is hit, e.g. totalPage 3 leaves index
                // at 4, so later load-mores only repeat noMoreLoading until onRefresh resets it to
                // 1.
                if(index > totalPage){
                    surveyRecycler.noMoreLoading();
                }else {
                    getSurveyType.reisgterStepM(surveyTypeMap());
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops delivering events to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
