/*
 * Shows the result of a QR scan: a WebView page when the scanned text is an http or https link to
 * the allowed domain, otherwise the QR panel. onCreate binds the views and calls intiView, which
 * builds the WebView, adds it to mWebFly and reads the type, result_type and result_string extras.
 * It then toggles mWebFly and mQrRelative so that in every branch exactly one of them is visible.
 * onDestroy detaches and destroys the WebView that intiView created.
 */
package com.lordevia.careplan.ui.main.qrcode;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import java.util.Locale;

public class QrResultActivity extends BaseActivity {


    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.mRelative)
    RelativeLayout mRelative;
    @BindView(R.id.qr_img)
    ImageView qrImg;
    @BindView(R.id.mQr_relative)
    RelativeLayout mQrRelative;
    @BindView(R.id.mWeb_Fly)
    LinearLayout mWebFly;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_result);
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView(){

        // Built from the application context, not the activity, so onDestroy must still remove it
        // from mWebFly and destroy it.
        webView = new WebView(MyApplication.getInstance());
        mWebFly.addView(webView);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Configured before any loadUrl call so the settings apply to the first page.
        WebViewUtils.configWebView(webView,QrResultActivity.this, this);
        Bundle bundle = this.getIntent().getExtras();
        // Any type other than "success", such as "failed", shows only the QR panel. A success
        // whose result_type is neither 1 nor 2 leaves the WebView showing but loads nothing.
        if (bundle.getString("type").equals("success")) {
            mWebFly.setVisibility(View.VISIBLE);
            mQrRelative.setVisibility(View.GONE);
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Only text that passes isYouzanUrl is loaded; anything else, such as a plain
                    // code, switches back to the QR panel.
                    if (isYouzanUrl(result)) {
                        webView.loadUrl(result);
                    } else {
                        mQrRelative.setVisibility(View.VISIBLE);
                        mWebFly.setVisibility(View.GONE);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    mQrRelative.setVisibility(View.VISIBLE);
                    mWebFly.setVisibility(View.GONE);
                }


        } else {
            mQrRelative.setVisibility(View.VISIBLE);
            mWebFly.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts only http or https URLs whose lowercased host is the fixed domain itself or ends
     * with a dot followed by it. A subdomain host passes, but a host that merely ends with the
     * domain's letters with no dot before them fails.
     */
    private static boolean isYouzanUrl(String url) {
        if (url == null) {
            return false;
        }
        // Trimmed so surrounding whitespace from the scan cannot hide the scheme. Text without a
        // scheme or host, such as "abc", returns false.
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        // Locale.US keeps lowercasing independent of the device language, for example the Turkish
        // dotted i.
        host = host.toLowerCase(Locale.US);
        return host.equals("youzan.com") || host.endsWith(".youzan.com");
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent before destroy(), and the field is then nulled so a
        // repeated call skips this block.
        if (webView != null) {
            mWebFly.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Only the back container is routed here; it closes the screen.
     */
    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
                default:
                    break;
        }
    }
}
