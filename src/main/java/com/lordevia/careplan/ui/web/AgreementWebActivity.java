/*
 * Shows agreement text that arrives as HTML in the "url" extra. The title comes from the "type"
 * extra. A WebView is built in code with the application context, added to the mWeb_Fly container
 * and configured by WebViewUtils. The HTML string is then loaded directly. The back button
 * finishes the page, and onDestroy destroys the WebView.
 */
package com.lordevia.careplan.ui.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;

/**
 * 协议页面：extra "url" 是服务器返回的协议内容（html），"type" 决定标题
 */
public class AgreementWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_plain);
        TextView mTitle = (TextView) findViewById(R.id.mTitle);
        ((ImageView) findViewById(R.id.mGobackImg)).setImageResource(R.mipmap.minegoback);
        findViewById(R.id.mGoback_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the exact strings "userAgreement" and "agreement" get their own titles. A missing
        // or unknown type falls through to "规范".
        String type = getIntent().getStringExtra("type");
        if ("userAgreement".equals(type)) {
            //注册的用户协议
            mTitle.setText("用户协议");
        } else if ("agreement".equals(type)) {
            //绑定商品的检测协议
            mTitle.setText("检测协议");
        } else {
            //设置里的规范
            mTitle.setText("规范");
        }
        // The WebView is built with the application context, not this activity, and is added to
        // the container by hand instead of from the layout.
        webView = new WebView(MyApplication.getInstance());
        LinearLayout mWebFly = (LinearLayout) findViewById(R.id.mWeb_Fly);
        mWebFly.addView(webView);
        // Fills the container in both directions.
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebViewUtils.configWebView(webView, this, this);
        // The content is html text, not an address.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("url"), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView's resources after the activity itself is torn down.
        webView.destroy();
    }
}
