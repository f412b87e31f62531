/*
 * Gives every WebView the same setup: JavaScript on, and every link opened inside the same
 * WebView.
 */
package com.lordevia.careplan.ui.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordevia.careplan.base.BaseActivity;

/**
 * 网页控件的统一设置：开启js，链接在本控件内打开
 */
public class WebViewUtils {

    public static void configWebView(WebView webView, Context context, BaseActivity activity) {
        // The pages call the app through the js interfaces the callers add.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
