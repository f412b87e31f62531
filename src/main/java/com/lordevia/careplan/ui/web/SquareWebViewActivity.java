/*
 * Shows a square event page. The title comes from the "title" extra, and the address is built by
 * ConstantValues.squareUrl from the "id" extra. The WebView is built in code with the application
 * context, added to mWeb_Fly and configured by WebViewUtils before loading. The back button walks
 * the web history first and closes the page only when there is none.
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
import com.lordevia.careplan.utils.ConstantValues;

/**
 * 广场活动详情：extra "title" 为标题，"id"（String）为活动id
 */
public class SquareWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_plain);
        ((TextView) findViewById(R.id.mTitle)).setText(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.mGobackImg)).setImageResource(R.mipmap.minegoback);
        webView = new WebView(MyApplication.getInstance());
        LinearLayout mWebFly = (LinearLayout) findViewById(R.id.mWeb_Fly);
        mWebFly.addView(webView);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebViewUtils.configWebView(webView, this, this);
        // The id is read as a String, so an id put into the Intent as a number would not be found
        // here.
        webView.loadUrl(ConstantValues.squareUrl(getIntent().getStringExtra("id")));
        findViewById(R.id.mGoback_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on back goes one page back inside the WebView. The activity finishes
                // only once there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack();// 返回上一页面
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity is torn down.
        webView.destroy();
    }
}
