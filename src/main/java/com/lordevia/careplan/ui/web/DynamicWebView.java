/*
 * A WebView that reports every scroll change to an optional callback.
 */
package com.lordevia.careplan.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 动态页的网页控件，滚动时回调当前的横向、纵向偏移和上一次的纵向偏移
 */
public class DynamicWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public DynamicWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, scrolling behaves like a plain WebView.
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldt);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy, int oldDy);
    }
}
