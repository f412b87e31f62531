/*
 * Shows shop pages and other web pages in a YouzanBrowser, and intiView picks the page and the
 * title from the urlType intent extra. When the browser raises an auth event, the user id and
 * token from MySharePreference go to GetYouZanImpl. The reply comes back through getRsYouZan,
 * which builds a YouzanToken and syncs it into the browser. Back navigation, from the header or
 * the back key, steps through the browser history first and only closes the screen when none is
 * left. onActivityResult hands login results and file picks back to the browser.
 */
package com.lordevia.careplan.ui.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseYouZanInfo;
import com.lordevia.careplan.presenter.impl.GetYouZanImpl;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.view.GetYouZanView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.utils.YouZantHttp;
import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsAuthEvent;
import com.youzan.sdk.web.plugin.YouzanBrowser;
import com.youzan.sdk.web.plugin.YouzanClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 描    述：有赞商城
 */

public class YouzanActivity extends BaseActivity implements GetYouZanView {
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mQr_relative)
    RelativeLayout mQrRelative;
    /**
     * Looked up by hand in onCreate after ButterKnife.bind, not bound by annotation.
     */
    YouzanBrowser mView;

    /**
     * Kept from the intent so that both back handlers can tell whether this page was opened from a
     * banner.
     */
    private String urlType;
    private GetYouZanImpl getYouZan;
    /**
     * Last token built by getRsYouZan. It stays null until that callback has run, and
     * onActivityResult re-syncs it after a login request.
     */
    private YouzanToken token;
    /**
     * Request code that onActivityResult matches to tell a login result from a file chooser
     * result.
     */
    private static final int CODE_REQUEST_LOGIN = 0x101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youzan);
        ButterKnife.bind(this);
        mView = (YouzanBrowser) findViewById(R.id.youzan);
        intiView();
    }

    private void intiView() {

        getYouZan = new GetYouZanImpl(this);
        // Subscribes to auth events before any URL below is loaded, using the presenter created
        // just above.
        setupYouzanView(mView);

        urlType = getIntent().getStringExtra("urlType");

        // With an empty or missing urlType the browser loads nothing.
        if (!TextUtils.isEmpty(urlType)) {
            if ("YouZanTypeHome".equals(urlType)) {
                mView.loadUrl(YouZantHttp.SHOP_URL);
                mTitle.setText(getString(R.string.youzan_type_home));
            } else if ("YouZanTypeAllGoods".equals(urlType)) {
                mView.loadUrl(YouZantHttp.ALL_SHOP_URL);
                mTitle.setText(getString(R.string.youzan_type_allgoods));

            } else if ("YouZanTypeShopingCart".equals(urlType)) {
                mView.loadUrl(YouZantHttp.SHOP_CART_URL);
                mTitle.setText(getString(R.string.youzan_type_cart));

            } else if ("YouZanTypeCoupons".equals(urlType)) {
                mView.loadUrl(YouZantHttp.SHOP_DISCOUNT_URL);
                mTitle.setText(getString(R.string.youzan_type_coupons));
            } else if ("YouZanTypeMyOrder".equals(urlType)) {
                mView.loadUrl(YouZantHttp.SHOP_ORDER_URL);
                mTitle.setText(getString(R.string.youzan_type_order));
            } else if ("qrCode".equals(urlType)) {
                // The scan outcome arrives in the type, result_type and result_string extras. A
                // successful text scan with result_type 1 is opened only when its host belongs to
                // one of the two accepted domains. Otherwise the invalid-code panel mQrRelative is
                // shown in place of the browser.
                mTitle.setVisibility(View.GONE);
                if (getIntent().getStringExtra("type").equals("success")) {
                    mView.setVisibility(View.VISIBLE);
                    mQrRelative.setVisibility(View.GONE);
                    if (getIntent().getIntExtra("result_type", 0) == 1) {


                        String result = getIntent().getStringExtra("result_string");
                        if (isHostOf(result, "youzan.com")) {
                            mView.loadUrl(result);
                        } else if (isHostOf(result, "care666.com")) {
                            mView.loadUrl(result);
                            // Pages from this domain set the screen title from the page title as
                            // it arrives.
                            mView.setWebChromeClient(new WebChromeClient() {
                                @Override
                                public void onReceivedTitle(WebView view, String title) {
                                    super.onReceivedTitle(view, title);
                                    mTitle.setText("" + title);
                                }
                            });
                        } else {
                            mTitle.setText("二维码无效");
                            mQrRelative.setVisibility(View.VISIBLE);
                            mView.setVisibility(View.GONE);
                        }

                    } else if (getIntent().getIntExtra("result_type", 0) == 2) {
                        // result_type 2 shows the invalid-code panel, and so does a scan whose
                        // type is not success.
                        mQrRelative.setVisibility(View.VISIBLE);
                        mView.setVisibility(View.GONE);
                    }
                } else {
                    mQrRelative.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.GONE);
                }

            } else if ("YouZanTypeCar".equals(urlType)) {
                mView.loadUrl(YouZantHttp.SHOP_MYCARD_URL);
                mTitle.setText("购物卡");
            } else if ("square".equals(urlType)) {
                // The square, surveyresult, banner and homeBanner types all load the url extra.
                // The last three also take the title from the page and fall back to a fixed text
                // when the page title is empty.
                String url = getIntent().getStringExtra("url");
                mView.loadUrl(url);
            } else if ("surveyresult".equals(urlType)) {
                String url = getIntent().getStringExtra("url");
                mView.loadUrl(url);
                mView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (TextUtils.isEmpty(title)) {
                            mTitle.setText("详情");
                        } else
                            mTitle.setText("" + title);// 根据页面标题设置活动标题
                    }
                });
            } else if ("banner".equals(urlType)) {
                String url = getIntent().getStringExtra("url");
                mView.loadUrl(url);
                mView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (TextUtils.isEmpty(title)) {
                            mTitle.setText("广告详情");
                        } else
                            mTitle.setText("" + title);// 根据页面标题设置活动标题
                    }
                });
            } else if ("homeBanner".equals(urlType)) {
                String url = getIntent().getStringExtra("url");
                mView.loadUrl(url);
                mView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (TextUtils.isEmpty(title)) {
                            mTitle.setText("广告详情");
                        } else
                            mTitle.setText("" + title);// 根据页面标题设置活动标题
                    }
                });
            } else {
                // Any other non-empty urlType is itself loaded as the URL, shown as a product
                // detail page.
                mView.loadUrl(urlType);
                mTitle.setText("商品详情");
            }
        }
    }

    private static boolean isHostOf(String url, String domain) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(domain) || host.endsWith("." + domain);
    }

    //登录时候走接口，把参数从接口拿到了
    public Map<String, String> loginMap() {
        // u_id and m_id both take the stored user id. The map is sent to GetYouZanImpl from the
        // auth event callback.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));//用户id
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));//员工id

        return params;
    }

    @OnClick({R.id.mGoback_Lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                // Walks back through the browser history first. Only with no history left does the
                // screen close, and banner pages reopen MainActivity before finishing.
                // onBackPressed repeats the same steps.
                if (mView.canGoBack()) {
                    mView.goBack();
                } else {
                    if ("banner".equals(urlType)) {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }

                break;
        }
    }

    //未登录时候免登录授权
    private void setupYouzanView(YouzanClient view) {

        //订阅授权事件。
        view.subscribe(new AbsAuthEvent() {
            @Override
            public void call(View view, boolean b) {
                // Each auth request from the browser sends a fresh request with the currently
                // stored credentials, and the reply arrives in getRsYouZan.
                getYouZan.reisgterStepM(loginMap());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            //如果是选择文件或者需要登录 都交给youzanbrowser处理
            if (CODE_REQUEST_LOGIN == requestCode) {
                mView.sync(token);
            } else {
                // Any other request code is treated as a file chooser result for the browser.
                mView.receiveFile(requestCode, data);
            }
        }
    }

    @Override
    public void getRsYouZan(ResponseYouZanInfo responseYouZanInfo) {


        String access_token = responseYouZanInfo.getAccess_token();
        String cookie_key = responseYouZanInfo.getCookie_key();
        String cookie_value = responseYouZanInfo.getCookie_value();

        // A new token replaces any earlier one, so a later login result in onActivityResult syncs
        // these values.
        token = new YouzanToken();
        token.setAccessToken(access_token);
        token.setCookieKey(cookie_key);
        token.setCookieValue(cookie_value);

        //同步登录信息
        mView.sync(token);

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errMsg) {
        // showLoading and hideLoading do nothing here, so errors are the only visible sign of
        // presenter calls.
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    @Override
    public void onBackPressed() {
        // 支持后退页面
        if (mView.canGoBack()) {
            mView.goBack();
        } else {
            if ("banner".equals(urlType)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // 退出
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
