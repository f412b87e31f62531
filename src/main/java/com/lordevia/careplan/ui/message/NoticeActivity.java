/*
 * Shows one notice: its message text and formatted time in the header, and the linked news or
 * circle page in a WebView below. intiView reads the "message", "url" and "time" extras and splits
 * url at the first '#' into an id and a type. It loads the news page when the type is "news" and
 * the square page otherwise. The WebView is built from the application context and added to
 * mWebFly there, and onDestroy removes and destroys it.
 */
package com.lordevia.careplan.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
import com.lordevia.careplan.ui.web.WebViewUtils;
import com.lordevia.careplan.utils.ConstantValues;
import com.lordevia.careplan.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class NoticeActivity extends BaseActivity {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.mNice_Pic_item_img)
    RoundedImageView mNicePicItemImg;
    @BindView(R.id.mNice_Name_item_tv)
    TextView mNiceNameItemTv;
    @BindView(R.id.mNice_type_item_tv)
    TextView mNiceTypeItemTv;
    @BindView(R.id.mNice_time_item_tv)
    TextView mNiceTimeItemTv;
    @BindView(R.id.mRelative)
    RelativeLayout mRelative;
    @BindView(R.id.mWeb_Fly)
    FrameLayout mWebFly;
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        intiView();
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy(), and the field is then nulled so a
        // repeated call does nothing.
        if (mWebView != null) {
            mWebFly.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private void intiView(){
        //接收通知内容数据
        String message = getIntent().getStringExtra("message");
        String url = getIntent().getStringExtra("url");
        String time = getIntent().getStringExtra("time");
        //判断url的类型是圈子还是资讯类型
        int star = url.indexOf("#");
        String url_id = url.substring(0,star);
        String url_type = url.substring(star +1,url.length());
        //通知类型
        mNiceTypeItemTv.setText(message);

        //通知时间
        String timeStr = TimeUtil.progressDate(time);
        mNiceTimeItemTv.setText(timeStr);
        //详情的初始化
        mWebView = new WebView(MyApplication.getInstance());
        mWebFly.addView(mWebView);
        //详情网站的初始化
        WebViewUtils.configWebView(mWebView,this,this);
        mTitle.setText("通知详情");
        //加载详情内容
        if ("news".equals(url_type)) {
            //加载资讯
            mWebView.loadUrl(ConstantValues.newsUrl(url_id));
        }else {
            //加载圈子
            mWebView.loadUrl(ConstantValues.squareUrl(url_id));
        }
    }

    @OnClick(R.id.mGoback_Lin)
    public void onCilck(View view){
        switch (view.getId()){
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }
}
