/*
 * Shows the outcome of a finished self-test in two network steps. initView reads the answers and
 * survey id from the launching intent and has the GetSurveyResultImpl presenter submit them;
 * surveyResultView gets back a result id, posts a MessageSurverFinsh event and asks the
 * GetResultImpl presenter for the details; getResultView fills both title views and renders the
 * returned HTML in a WebView that initView created and placed in the mSurvey_web container. Link
 * taps in that page open YouzanActivity, and onDestroy detaches and tears the WebView down.
 */
package com.lordevia.careplan.ui.survey;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponsegetResult;
import com.lordevia.careplan.presenter.impl.GetResultImpl;
import com.lordevia.careplan.presenter.impl.GetSurveyResultImpl;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.view.GetResultView;
import com.lordevia.careplan.ui.view.SurveyResultView;
import com.lordevia.careplan.ui.web.WebViewUtils;
import com.lordevia.careplan.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SurveyResultActivity extends BaseActivity implements SurveyResultView,GetResultView {
    private static final String TAG = GetSurveyResultImpl.class.getSimpleName();
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSurvey_result_title)
    TextView mSurveyResultTitle;
    @BindView(R.id.mSurvey_web)
    FrameLayout mSurveyWeb;
    @BindView(R.id.mSurvey_title)
    TextView mSurveyTitle;
    private GetSurveyResultImpl getSurveyResult;
    private GetResultImpl getResult;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveyresult);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Because the WebView is added in code rather than declared in the layout, onDestroy has
        // to detach it from mSurveyWeb itself before destroying it.
        webView = new WebView(MyApplication.getInstance());
        mSurveyWeb.addView(webView);
        intiWebView(webView);
        mTitle.setText("自测结果");
        mGobackImg.setImageResource(R.mipmap.survey_goout);
        //拿到传过来的answer值
        String answer = getIntent().getStringExtra("answer");
        //拿到传过来的s_id
        int s_id = getIntent().getExtras().getInt("s_id");
        // The launching intent must carry extras: getExtras() returns null when there are none, so
        // the s_id read above would throw, and a missing s_id key reads as 0.
        Log.i("TAG", "initView: "+s_id);
        //获取到自测结果的presenter
        getSurveyResult = new GetSurveyResultImpl(this);
        // The reply to this request arrives in surveyResultView, which calls getResult, so
        // getResult must be assigned before that callback runs.
        getSurveyResult.getSurveyResult(s_id, answer);

        //获取自测详情的presenter
        getResult = new GetResultImpl(this);
    }
    private void intiWebView(WebView webView) {
        WebViewUtils.configWebView(webView, this, this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(SurveyResultActivity.this,YouzanActivity.class);
                intent.putExtra("urlType","surveyresult");
                intent.putExtra("url",url);
                SurveyResultActivity.this.startActivity(intent);
                return true;
            }
        });
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(this,errMsg);
    }

    //拿到自测结果的result_id
    @Override
    public void surveyResultView(ResponseBase responseBase) {
        // getRs() is cast to Double, so a non-numeric rs throws here; intValue truncates, e.g.
        // 12.0 becomes result_id 12.
        double d = (Double) responseBase.getRs();
        int result_id = new Double(d).intValue();
        Log.e(TAG, "" + result_id);
        // EventBus传值: the survey counts as finished once the submit is accepted
        EventBus.getDefault().post(new MessageSurverFinsh("" + getIntent().getExtras().getInt("s_id"), "listType"));
        getResult.getSurvey(result_id);
    }

    @Override
    public void getResultView(ResponsegetResult responsegetResult) {
        // A null or empty description leaves mSurveyTitle with the text it already had.
        if(!TextUtils.isEmpty(responsegetResult.getResult_desc())){
            mSurveyTitle.setText(responsegetResult.getResult_desc());
        }
        mSurveyResultTitle.setText(responsegetResult.getResult_title());
        String result = responsegetResult.getResult();
        // The style rule scales each image down to the page width, and the two breaks add space
        // after the content; a null result becomes the text "null" here, which the emptiness check
        // below keeps from being loaded.
        String html = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + result + "</br></br>";
        String mime = "text/html";
        String encoding = "utf-8";
        webView.getSettings().setJavaScriptEnabled(true);
        if(!TextUtils.isEmpty(result)) {
            webView.loadDataWithBaseURL(null, html, mime, encoding, null);
        }
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/font.ttf");
        mSurveyResultTitle.setTypeface(tf);
        //字体
        mSurveyTitle.setTypeface(tf);
    }

    @OnClick(R.id.mGoback_Lin)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy(), then loading is stopped and its
        // history, content and child views are cleared.
        if(webView != null) {
            ViewParent parent = webView.getParent();
            if(parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch(Throwable ex) {
                // ignore failures while destroying the WebView
            }
        }
    }
}
