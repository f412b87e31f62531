/*
 * Hosts a web page that shows a member's dynamic feed inside a WebView created in code, and links
 * that page to native screens. onCreate builds the URL from the Intent extras and registers nine
 * JavaScript bridge objects. The page calls them to read the stored uid and token, open detail,
 * profile, plan and posting screens, report errors and start sharing. Traffic in the other
 * direction goes through EventBus: like and delete events are pushed into the page as javascript:
 * URLs. Sharing runs from the page's goShare through openShareDialog and share to the share SDK,
 * gated by installClient's flags and the device model.
 */
package com.lordevia.careplan.ui.web;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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
import com.lordevia.careplan.bean.MessagZanEvent;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.presenter.impl.GetDynamicPlanImpl;
import com.lordevia.careplan.ui.dynamic.HairDynamicActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.share.ShareDialog;
import com.lordevia.careplan.ui.view.GetDynamicPlanView;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ConstantValues;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;
import com.lordevia.careplan.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserWebViewActivity extends BaseActivity implements GetDynamicPlanView {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mWeb_Fly)
    LinearLayout mWebFly;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    /**
     * Created in onCreate with the application instance as its Context and added to mWebFly rather
     * than inflated from the layout; every bridge and event handler below goes through it.
     */
    private WebView webView;
    private String url;
    //分享
    private boolean isPackageQQ;
    /**
     * Set by installClient when "com.tencent.mm" is installed; isPackageQQ does the same for
     * "com.tencent.mobileqq". Both are read only in the share dialog callback.
     */
    private boolean isPackageWei;
    /**
     * Build.MODEL, matched by the substring "HUAWEI" in openShareDialog to send options 1 to 4 to
     * SHARE_MEDIA.WEIXIN.
     */
    private String deviceModel;
    /**
     * Read only in getPlan, where 0 maps to false and any other value to true for
     * CreatePlanActivity.navigationTo.
     */
    private int planType;
    /**
     * Presenter built in intiView with this activity as its GetDynamicPlanView; goPlan sends it
     * the paramsMap request.
     */
    private GetDynamicPlanImpl dynamicPlan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userwebview);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        intiView();
        // The view must exist before configWebView and the addJavascriptInterface calls below, and
        // the bridges are added before loadUrl so the page can reach them when it first runs.
        webView = new WebView( MyApplication.getInstance());
        mWebFly.addView(webView);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebViewUtils.configWebView(webView, this, this);
        //个人动态
        if (getIntent().getStringExtra("type").equals("dynamicmine")) {
            //个人动态的url
            String mid = getIntent().getStringExtra("mid");
            // The launching Intent must carry a "type" extra. Only "dynamicmine" sets url, built
            // from the "mid" extra, so any other value leaves url null and no page is loaded.
            url = ConstantValues.dynamicmineUrl(mid);
            mTitle.setText("个人动态");
            mXiaoXiLin.setVisibility(View.GONE);
            mSouSuoLin.setVisibility(View.GONE);
            // Each object is exposed to page script as a global under the second argument, e.g.
            // window.android_uid.GetUid(). Only methods marked @JavascriptInterface are callable,
            // and they run on the WebView's bridge thread, not the UI thread.
            webView.addJavascriptInterface(new TheJavascriptInterfaceaId(this), "android_uid");
            webView.addJavascriptInterface(new TheJavascriptInterfaceaToken(this), "android_token");
            webView.addJavascriptInterface(new TheJavascriptInterfaceShare(this), "share");
            webView.addJavascriptInterface(new TheJavascriptInterfaceaPlan(this), "android_pid");
            webView.addJavascriptInterface(new TheJavascriptInterfaceaDynamicId(this), "android_dynamicId");
            webView.addJavascriptInterface(new TheJavascriptInterfaceaHeadPortrait(this), "android_portrait");
            webView.addJavascriptInterface(new TheJavascriptInterfaceaError(this), "android_error");
            webView.addJavascriptInterface(new TheJavascriptInterfaceaComment(this), "android_comment");
            webView.addJavascriptInterface(new TheJavascriptInterfaceaAddDynamic(this), "android_add_dynamic");
        }
        if (url != null) {
            webView.loadUrl(url);
        }
    }


    /**
     * Runs before the WebView exists: it scans installed packages, caches the device model and
     * creates the presenter, so the share and plan paths already have their state when the page
     * calls them.
     */
    private void intiView() {
        installClient();
        deviceModel = android.os.Build.MODEL;
        dynamicPlan = new GetDynamicPlanImpl(this);
    }

    //修改点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanMoonEvent(MessagZanEvent messageEvent) {
        // Delivered on the main thread (ThreadMode.MAIN), which WebView calls require.
        // likeStatusReflash gets 1 or 0 for liked, then the dynamic id and the count; e.g. liked,
        // d_id 42 and cnt 7 give javascript:likeStatusReflash(1,42,7).
        int d_id = messageEvent.getD_id();
        int cnt = messageEvent.getCnt();
        if (messageEvent.is_like()) {
            webView.loadUrl("javascript:likeStatusReflash(" + 1 + "," + d_id + "," + cnt + ")");
        } else {
            webView.loadUrl("javascript:likeStatusReflash(" + 0 + "," + d_id + "," + cnt + ")");
        }
    }

    //删除动态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMoonEvent(MessagZanEvent.MessagDeleteEvent messageEvent) {
        // Tells the page to drop the deleted dynamic; e.g. id 9 runs
        // javascript:deleteDetailReflash(9).
        int id = messageEvent.getId();
        webView.loadUrl("javascript:deleteDetailReflash(" + id + ")");
    }


    /**
     * Exposed as android_uid; reads MySharePreference on each call, so the page gets the user id
     * stored at the moment it asks.
     */
    public class TheJavascriptInterfaceaId {

        Context mContext;

        TheJavascriptInterfaceaId(Context c) {
        }

        //获取uid
        @JavascriptInterface
        public String GetUid() {
            String userId = MySharePreference.getUserId(MyApplication.getInstance());
            return userId;
        }
    }


    /**
     * Exposed as android_token; works like the uid bridge, reading the stored token on each call.
     */
    public class TheJavascriptInterfaceaToken {

        Context mContext;

        TheJavascriptInterfaceaToken(Context c) {
        }

        //获取Token
        @JavascriptInterface
        public String GetToken() {
            String token = MySharePreference.getToken(MyApplication.getInstance());
            return token;
        }
    }

    public class TheJavascriptInterfaceShare {

        Context mContext;

        TheJavascriptInterfaceShare(Context c) {
        }

        //share  分享
        @JavascriptInterface
        public void goShare(final int id, int is_public, String nickNmae) {
            // Bridge methods run off the UI thread, so building and showing the dialog is posted
            // to it; id becomes the id in the share URL.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openShareDialog("我在Care中分享了自己的动态", id);
                }
            });
        }
    }

    public class TheJavascriptInterfaceaPlan {

        Context mContext;

        TheJavascriptInterfaceaPlan(Context c) {
        }

        //动态的p_id
        @JavascriptInterface
        public void goPlan(int p_id) {
            // Sends the plan request with p_id plus the stored u_id and token; getPlan is this
            // activity's GetDynamicPlanView callback that opens the plan screen.
            dynamicPlan.reisgterStepM(paramsMap(p_id));
        }
    }

    public class TheJavascriptInterfaceaDynamicId {

        Context mContext;

        TheJavascriptInterfaceaDynamicId(Context c) {
        }

        //打开动态详情
        @JavascriptInterface
        public void godynamicId(int dynamicId) {
            // Opens WebActivity in its detail mode: type "1" with the dynamic id as an int extra.
            Intent intent = new Intent(UserWebViewActivity.this, WebActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("id", dynamicId);
            startActivity(intent);
        }
    }

    public class TheJavascriptInterfaceaHeadPortrait {

        Context mContext;

        TheJavascriptInterfaceaHeadPortrait(Context c) {
        }

        //点击头像打开个人主页
        @JavascriptInterface
        public void getPortraitId(int mid) {
            // The profile screen receives mid as a String, so the int is converted; e.g. 305
            // becomes "305".
            Intent intentPersonal = new Intent(UserWebViewActivity.this, PersonalActivity.class)
                    .putExtra("mid", mid + "");
            startActivity(intentPersonal);
        }
    }

    public class TheJavascriptInterfaceaError {

        Context mContext;

        public TheJavascriptInterfaceaError(Context c) {
        }

        @JavascriptInterface
        public void showError(int code, String msg) {
            // Shows the page's message first, then hands the code to NetErrorHandler.
            ToastUtil.customMsgToastShort(UserWebViewActivity.this, msg);
            NetErrorHandler.processCodeLogicError(code);
        }

    }

    public class TheJavascriptInterfaceaComment {

        Context mContext;

        TheJavascriptInterfaceaComment(Context c) {
        }

        @JavascriptInterface
        public void getComment(int d_id) {
            Intent intent = new Intent(UserWebViewActivity.this, WebActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("id", d_id);
            // Same detail screen as godynamicId, with an extra "flag" set to false.
            intent.putExtra("flag", false);
            startActivity(intent);
        }
    }

    public class TheJavascriptInterfaceaAddDynamic {
        Context mContext;

        TheJavascriptInterfaceaAddDynamic(Context c) {
        }

        @JavascriptInterface
        public void addDynamic(String dynamic_type) {
            // Request code 0 is what onActivityResult checks before reloading the feed after a
            // post.
            startActivityForResult(new Intent(UserWebViewActivity.this, HairDynamicActivity.class), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops like and delete events from reaching a destroyed WebView; any
        // exception thrown while tearing the WebView down is caught and ends the method.
        EventBus.getDefault().unregister(this);
        try {
            webView.destroy();
            webView.removeAllViews();
            super.onDestroy();
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the feed only when the request came from addDynamic (code 0), the result carries
        // data and resultCode is 0; any other combination leaves the page as it is.
        if (requestCode == 0) {
            if (null != data) {
                if (resultCode == 0) {
                    webView.loadUrl(url);
                }
            }
        }
    }

    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                // Back steps through the WebView's own history first and closes the activity only
                // when there is no earlier page.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();// 返回上一页面
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void getPlan(PlanListBean planListBean) {
        // Stores the plan and two flags in the ConfigInstance singleton, then opens
        // CreatePlanActivity, which is passed only booleans here.
        ConfigInstance.getInstance().setShowComment(true);
        ConfigInstance.getInstance().setCreate(false);
        ConfigInstance.getInstance().savePlan(planListBean);
        CreatePlanActivity.navigationTo(this, planType == 0 ? false : true, false, false, true);
    }

    private void showDialog(String msg) {
        Dialog builde = new Dialog(this, R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(this).inflate(R.layout.view_memberdialog, null);
        builde.setContentView(layout);
        TextView mDialogTv = (TextView) layout.findViewById(R.id.mDialog_Edt);
        mDialogTv.setText(msg);
        mDialogTv.setTextColor(Color.parseColor("#565656"));
        LinearLayout memberLiner = (LinearLayout) layout.findViewById(R.id.memberLiner);
        TextView memberLineTv = (TextView) layout.findViewById(R.id.memberLineTv);
        memberLiner.setVisibility(View.GONE);
        memberLineTv.setVisibility(View.GONE);
        builde.show();
    }

    /**
     * Builds the plan request: u_id and token from MySharePreference, and p_id as text; e.g. id 15
     * gives p_id "15".
     */
    public Map<String, String> paramsMap(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("p_id", id + "");
        return params;
    }


//-------------------分享---------------------------

    private void openShareDialog(final String title, final int userId) {
        //分享的方法
        ShareDialog shareDialog = new ShareDialog(UserWebViewActivity.this, new ShareDialog.onClickback() {
            // ShareDialog reports the chosen option as 1 to 5: 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4
            // QZONE, 5 SINA. Any other id does nothing.
            @Override
            public void onShare(int id) {
                switch (id) {
                    case 1:
                        // On a model whose name contains "HUAWEI", options 1 to 4 all go to
                        // SHARE_MEDIA.WEIXIN with no install check. On other models the matching
                        // package flag must be set, or a toast asks the user to download the
                        // client.
                        if (deviceModel.contains("HUAWEI")) {
                            share(SHARE_MEDIA.WEIXIN, title, userId);
                        } else {
                            if (isPackageWei) {
                                share(SHARE_MEDIA.WEIXIN, title, userId);
                            } else {
                                ToastUtil.customMsgToastShort(UserWebViewActivity.this, "请下载客户端");
                            }
                            break;
                        }
                        break;
                    case 2:
                        if (deviceModel.contains("HUAWEI")) {
                            share(SHARE_MEDIA.WEIXIN, title, userId);
                        } else {
                            if (isPackageWei) {
                                share(SHARE_MEDIA.WEIXIN_CIRCLE, title, userId);
                            } else {
                                ToastUtil.customMsgToastShort(UserWebViewActivity.this, "请下载客户端");

                            }
                            break;
                        }
                        break;
                    case 3:
                        if (deviceModel.contains("HUAWEI")) {
                            share(SHARE_MEDIA.WEIXIN, title, userId);
                        } else {
                            if (isPackageQQ) {
                                share(SHARE_MEDIA.QQ, title, userId);
                            } else {
                                ToastUtil.customMsgToastShort(UserWebViewActivity.this, "请下载客户端");

                            }
                            break;
                        }
                        break;
                    case 4:
                        if (deviceModel.contains("HUAWEI")) {
                            share(SHARE_MEDIA.WEIXIN, title, userId);
                        } else {
                            if (isPackageQQ) {
                                share(SHARE_MEDIA.QZONE, title, userId);
                            } else {
                                ToastUtil.customMsgToastShort(UserWebViewActivity.this, "请下载客户端");
                            }
                            break;
                        }
                        break;
                    // SINA is shared with no package or model check.
                    case 5:
                        share(SHARE_MEDIA.SINA, title, userId);
                        break;
                }
            }
        });
        shareDialog.show();
    }

    /**
     * The userId passed to openShareDialog arrives here as id and picks the shared page through
     * ConstantValues.shareUrl; the title and the app logo thumbnail complete the card.
     */
    private void share(SHARE_MEDIA platform, String title, int id) {
        UMWeb web = new UMWeb(ConstantValues.shareUrl(id));
        Log.i("TAG", "share: 2" + ConstantValues.shareUrl(id));
        web.setTitle(title);//标题
        web.setThumb(new UMImage(UserWebViewActivity.this, R.mipmap.logo));  //缩略图

        new ShareAction(UserWebViewActivity.this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * Used by every share call; onStart does nothing, and each of the other three callbacks shows
     * one toast, for success, failure or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtil.customMsgToastShort(UserWebViewActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.customMsgToastShort(UserWebViewActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(UserWebViewActivity.this, "分享取消");
        }
    };

    /**
     * Walks the whole installed-package list once, from intiView. The flags are only ever set to
     * true, so they reflect what was installed when the activity was created.
     */
    private void installClient() {
        List<PackageInfo> pinfo = MyApplication.getInstance().getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    isPackageQQ = true;
                }
                if (pn.equals("com.tencent.mm")) {
                    isPackageWei = true;
                }
            }
        }
    }

}
