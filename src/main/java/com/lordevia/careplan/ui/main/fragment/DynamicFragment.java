/*
 * Hosts a web page of dynamics inside a DynamicWebView and bridges that page to native screens.
 * initView sets up the view, registers JavaScript bridge objects under the names the page calls,
 * loads the dynamics URL and slides a floating post button out and in as the page scrolls.
 * EventBus events from other screens push like and delete changes into the page by running its
 * JavaScript functions. Share requests from the page open a share dialog whose options depend on
 * package flags that installClient sets once. onDestroy tears the web view down and unregisters
 * from EventBus.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.MessagZanEvent;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.presenter.impl.GetDynamicPlanImpl;
import com.lordevia.careplan.ui.dynamic.AddFriendsActivity;
import com.lordevia.careplan.ui.dynamic.FixActivity;
import com.lordevia.careplan.ui.dynamic.HairDynamicActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.share.ShareDialog;
import com.lordevia.careplan.ui.view.GetDynamicPlanView;
import com.lordevia.careplan.ui.web.DynamicWebView;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.ui.web.WebViewUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ConstantValues;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;
import com.lordevia.careplan.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GetDynamicPlanView so that the presenter built in initView can hand a fetched plan
 * back through getPlan.
 */
public class DynamicFragment extends BaseFragment implements GetDynamicPlanView {
    public static final String TAG = DynamicFragment.class.getName();
    /**
     * hide and show share this one interpolator, so both 200 ms slides use the same easing curve.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    @BindView(R.id.webview)
    DynamicWebView webview;
    @BindView(R.id.mCarelogo_Img)
    ImageView mCarelogoImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mDynamic_btn)
    ImageView mDynamicBtn;
    private GetDynamicPlanImpl dynamicPlan;
    /**
     * Set once in initView and kept so that onActivityResult can reload the same address.
     */
    private String url;
    /**
     * Only getPlan reads this, and nothing in this class assigns it, so it keeps its default of 0
     * and getPlan passes false as the first navigation flag.
     */
    private int planType;
    /**
     * Holds the last value the page sent through addHidden; while it equals 1, the scroll callback
     * keeps the post button gone instead of animating it.
     */
    private int flag;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage changes the view on that thread even when the message is posted from
     * addHidden's Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mDynamicBtn.setVisibility(View.GONE);
            }
        }
    };
    /**
     * True while a hide or show slide is running, so the scroll callback does not start a second
     * animation on top of it.
     */
    private boolean isAnimate;

    /**
     * Set only by installClient and never reset to false; openShareDialog checks these flags
     * before share options 1 to 4.
     */
    private boolean isPackageQQ;
    private boolean isPackageWei;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView touches the bound views, so ButterKnife.bind must run first; the EventBus
        // registration here is matched by the unregister in onDestroy.
        View view = inflater.inflate(R.layout.fragment_dynam, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanMoonEvent(MessagZanEvent messageEvent) {
        // Passes the like state into the page. For example, is_like true with d_id 42 and cnt 7
        // runs javascript:likeStatusReflash(1,42,7), while false runs the same call with 0 as the
        // first argument. ThreadMode.MAIN keeps loadUrl on the UI thread.
        int d_id = messageEvent.getD_id();
        int cnt = messageEvent.getCnt();
        if (messageEvent.is_like()) {
            webview.loadUrl("javascript:likeStatusReflash(" + 1 + "," + d_id + "," + cnt + ")");
        } else {
            webview.loadUrl("javascript:likeStatusReflash(" + 0 + "," + d_id + "," + cnt + ")");
        }
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMoonEvent(MessagZanEvent.MessagDeleteEvent messageEvent) {
        int id = messageEvent.getId();
        // Tells the page to drop a removed item; for example, id 42 runs
        // javascript:deleteDetailReflash(42).
        webview.loadUrl("javascript:deleteDetailReflash(" + id + ")");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is detached and destroyed before the EventBus unregister.
        destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // Runs first so the share flags are set before the page can ask to share.
        installClient();
        // setPadding takes pixels, so this top offset is 13 px whatever the screen density.
        mSouSuoImg.setPadding(0, 13, 0, 0);
        mGobackLin.setVisibility(View.GONE);
        mCarelogoImg.setVisibility(View.VISIBLE);
        mCarelogoImg.setImageResource(R.mipmap.carelogo);
        mSouSuoImg.setImageResource(R.mipmap.dynamic_friend);
        mSouSuoLin.setVisibility(View.VISIBLE);
        url = ConstantValues.dynamicUrl();
        Log.i("TAG", "initView: " + url);
        dynamicPlan = new GetDynamicPlanImpl(this);
        // Every bridge object is added before loadUrl, so page script can reach it on the first
        // load, for example as share.goShare(...) or android_fix.getFix(...).
        WebViewUtils.configWebView(webview, getActivity(), (BaseActivity) getActivity());
        webview.addJavascriptInterface(new TheJavascriptInterfaceShare(getActivity()), "share");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaPlan(getActivity()), "android_pid");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaDynamicId(getActivity()), "android_dynamicId");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaError(getActivity()), "android_error");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaAddDynamic(getActivity()), "android_add_dynamic");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaShowImage(getActivity()), "android_addHidden");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaHeadPortrait(getActivity()), "android_portrait");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaComment(getActivity()), "android_comment");
        webview.addJavascriptInterface(new TheJavascriptInterfaceaFix(getActivity()), "android_fix");
        webview.loadUrl(url);

        webview.setOnScrollChangedCallback(new DynamicWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy,int oldDy) {
                // Read on every scroll event, so the threshold follows the current display.
                int screenHeight = getScreenHeight(getActivity());//屏幕的高度
                if (flag != 1) {
                    // The threshold is two screen heights. On a 1920 px screen, dy of 3840 or more
                    // hides a visible button, and scrolling back below 3840 shows a gone one. The
                    // visibility checks stop the same animation from firing again on each scroll
                    // event.
                    if (dy >= screenHeight*2 && !isAnimate && mDynamicBtn.getVisibility()==View.VISIBLE) {
                        hide(mDynamicBtn);
                    }else if (dy < screenHeight*2 && !isAnimate && mDynamicBtn.getVisibility()==View.GONE ){
                        show(mDynamicBtn);
                    }
                } else {
                    // A page request with value 1 keeps the button gone, whatever the scroll
                    // position.
                    mDynamicBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.mDynamic_btn, R.id.mSouSuo_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mDynamic_btn:
                // Request code 0 sends the result to onActivityResult, which may reload the page.
                Intent intent = new Intent(getActivity(), HairDynamicActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.mSouSuo_lin:
                startActivity(new Intent(getActivity(), AddFriendsActivity.class));
                break;
        }
    }

    /**
     * Reloads the address fresh from ConstantValues, not from the stored url field.
     */
    public void WebMoveTo() {
        webview.loadUrl(ConstantValues.dynamicUrl());
    }

    public class TheJavascriptInterfaceShare {
        Context mContext;

        TheJavascriptInterfaceShare(Context context) {
        }

        /**
         * The page calls JavascriptInterface methods on a background thread, so the dialog is
         * opened through runOnUiThread. Only id reaches openShareDialog.
         */
        @JavascriptInterface
        public void goShare(final int id, int is_public, String nickname) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openShareDialog(id);
                }
            });
        }
    }

    //javaScript与java交互
    public class TheJavascriptInterfaceaPlan {
        Context mContext;

        TheJavascriptInterfaceaPlan(Context context) {
        }

        @JavascriptInterface
        public void goPlan(int plan) {
            // Builds the request from the plan id; the presenter answers asynchronously through
            // getPlan.
            dynamicPlan.reisgterStepM(paramsMap(plan));
        }
    }

    @Override
    public void getPlan(PlanListBean planListBean) {
        // getPlan stores the plan and its flags in the ConfigInstance singleton before navigating,
        // so CreatePlanActivity must find them there.
        ConfigInstance.getInstance().setShowComment(true);
        ConfigInstance.getInstance().setCreate(planListBean.isMine());
        ConfigInstance.getInstance().savePlan(planListBean);
        CreatePlanActivity.navigationTo(getActivity(), planType != 0, false, false, false);
    }

    public Map<String, String> paramsMap(int id) {
        // The stored user id and token go with every request. For example, id 15 gives p_id "15".
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("p_id", "" + id);
        return params;
    }

    /**
     * Inflates the member dialog layout and shows only the message text; the member row and its
     * divider line are hidden.
     */
    private void showDialog(String msg) {
        final Dialog builde = new Dialog(getActivity(), R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.view_memberdialog, null);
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

    private void showBtn() {
    }

    //1.微信 2.朋友圈 3.QQ 4.空间 5.微博
    private void openShareDialog(final int userId) {
        new ShareDialog(getActivity(), new ShareDialog.onClickback() {
            @Override
            public void onShare(int tag) {
                switch (tag) {
                    case 1:
                        if (isPackageWei) {
                            share(SHARE_MEDIA.WEIXIN, userId);
                        } else {
                            ToastUtil.customMsgToastShort(getActivity(), "请下载客户端");
                        }
                        break;
                    case 2:
                        if (isPackageWei) {
                            share(SHARE_MEDIA.WEIXIN_CIRCLE, userId);
                        } else {
                            ToastUtil.customMsgToastShort(getActivity(), "请下载客户端");
                        }
                        break;
                    case 3:
                        if (isPackageQQ) {
                            share(SHARE_MEDIA.QQ, userId);
                        } else {
                            ToastUtil.customMsgToastShort(getActivity(), "请下载客户端");
                        }
                        break;
                    case 4:
                        if (isPackageQQ) {
                            share(SHARE_MEDIA.QZONE, userId);
                        } else {
                            ToastUtil.customMsgToastShort(getActivity(), "请下载客户端");
                        }
                        break;
                    case 5:
                        share(SHARE_MEDIA.SINA, userId);
                        break;
                }
            }
        }).show();
    }

    private void share(SHARE_MEDIA type, int userId) {
        // The link comes from ConstantValues.shareUrl(userId), while the title and thumbnail are
        // fixed. The outcome is reported through umShareListener.
        UMWeb web = new UMWeb(ConstantValues.shareUrl(userId));
        Log.i("TAG", "share: 动态" + ConstantValues.shareUrl(userId));
        web.setTitle("我在Care中分享了自己的动态");//标题
        web.setThumb(new UMImage(getActivity(), R.mipmap.logo));  //缩略图
        new ShareAction(getActivity()).setPlatform(type).withMedia(web).setCallback(umShareListener).share();
    }

    /**
     * Every share outcome except onStart shows a short toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(getActivity(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.customMsgToastShort(getActivity(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(getActivity(), "分享取消");
        }

    };

    private void installClient() {
        // Scans the installed-package list once; a match on either package name sets its flag.
        // Flags value 0 asks for no extra package details.
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    isPackageQQ = true;
                } else if (pn.equals("com.tencent.mm")) {
                    isPackageWei = true;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI so the share SDK can finish callbacks that return
        // through an activity result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes both from the post button and from getFix. A result code of 0 with
        // non-null data reloads the stored dynamics URL.
        if (requestCode == 0 && data != null) {
            if (resultCode == 0) {
                int tongZhi = data.getExtras().getInt("tongzhi");
                webview.loadUrl(url);
            }
        }
    }
    /**
     * Returns the stored token to page script.
     */
    public class TheJavascriptInterfaceaToken {
        Context mContext;

        TheJavascriptInterfaceaToken(Context context) {
        }

        @JavascriptInterface
        public String GetToken() {
            String token = MySharePreference.getToken(MyApplication.getInstance());
            return token;
        }
    }
    /**
     * Returns the stored user id to page script.
     */
    public class TheJavascriptInterfaceaId {
        Context mContext;

        TheJavascriptInterfaceaId(Context context) {
        }

        @JavascriptInterface
        public String GetUid() {
            String id = MySharePreference.getUserId(MyApplication.getInstance());
            return id;
        }
    }

    public class TheJavascriptInterfaceaDynamicId {
        Context mContext;

        TheJavascriptInterfaceaDynamicId(Context context) {
        }

        @JavascriptInterface
        public void godynamicId(int dynamicId) {
            // Opens WebActivity with type "1", the dynamic id and flag true; getComment opens the
            // same screen with flag false.
            Intent intent = new Intent(getActivity(), com.lordevia.careplan.ui.web.WebActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("id", dynamicId);
            intent.putExtra("flag", true);
            startActivity(intent);
        }
    }

    private void hide(View view) {
        // Slides the view 300 px down over 200 ms and sets it GONE at the end, which is the state
        // the scroll callback needs before it can show the view again. A cancelled hide calls
        // show.
        ViewPropertyAnimator animator = view.animate().translationY(300f).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isAnimate = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
                isAnimate = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                show(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private void show(View view) {
        ViewPropertyAnimator animator = view.animate().translationY(0f).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Made visible at the start so the upward slide can be seen; a cancelled show
                // calls hide.
                view.setVisibility(View.VISIBLE);
                isAnimate = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
               isAnimate = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                hide(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }
    public class TheJavascriptInterfaceaAddDynamic {
        Context mContext;

        TheJavascriptInterfaceaAddDynamic(Context context) {
        }

        @JavascriptInterface
        public void addDynamic(String dynamic_type) {
            // Opens the posting screen without a request code, so finishing it does not reload the
            // page.
            startActivity(new Intent(getActivity(), HairDynamicActivity.class));
        }
    }
    public class TheJavascriptInterfaceaError {
        Context mContext;

        public TheJavascriptInterfaceaError(Context context) {
        }

        @JavascriptInterface
        public void showError(int code, String msg) {
            // Shows the page's message as a toast and passes the code to NetErrorHandler.
            ToastUtil.customMsgToastShort(getActivity(), msg);
            NetErrorHandler.processCodeLogicError(code);
        }
    }

    /**
     * Detaches the web view from its parent, stops loading, turns off JavaScript, clears history
     * and child views, and only then destroys it. Any Throwable from destroy is swallowed so the
     * fragment teardown can continue.
     */
    public void destroy() {
        if (webview != null) {
            // destroy()方法是做原生的webview不当的销毁处理
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }

            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearView();
            webview.removeAllViews();

            try {
                webview.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    public class TheJavascriptInterfaceaShowImage {
        Context mContext;

        TheJavascriptInterfaceaShowImage(Context context) {
        }

        @JavascriptInterface
        public void addHidden(final int num) {
            // flag is updated at once, so the scroll callback stops animating right away. After 50
            // ms the timer posts message 0 to the handler only when num is 1, then cancels itself
            // so its thread ends. Any other value only changes flag.
            flag = num;
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (num == 1) {
                        handler.sendEmptyMessage(0);
                    }
                    timer.cancel();
                }
            };
            timer.schedule(timerTask, 50);

        }
    }

    public int getScreenHeight(Context context) {
        // Returns the full height of the default display in pixels from its DisplayMetrics.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    //点击头像跳转个人页
    public class TheJavascriptInterfaceaHeadPortrait {
        Context mContext;

        TheJavascriptInterfaceaHeadPortrait(Context context) {
        }

        @JavascriptInterface
        public void getPortraitId(int mid) {
            Intent intentPersonal = new Intent(getActivity(), PersonalActivity.class);
            // The member id is sent as a String extra, not as an int.
            intentPersonal.putExtra("mid", "" + mid);
            startActivity(intentPersonal);
        }

    }

    //根据动态id跳转到webview评论页
    public class TheJavascriptInterfaceaComment {
        Context mContext;

        TheJavascriptInterfaceaComment(Context context) {
        }

        @JavascriptInterface
        public void getComment(int dynamicId) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("id", dynamicId);
            intent.putExtra("flag", false);
            startActivity(intent);
        }
    }
    public class TheJavascriptInterfaceaFix {
        Context mContext;

        TheJavascriptInterfaceaFix(Context context) {
        }

        @JavascriptInterface
        public void getFix(String d_id, String c_id) {
            Intent intent = new Intent(getActivity(), FixActivity.class);
            // Both ids are passed unchanged as String extras. Request code 0 lets onActivityResult
            // reload the page when FixActivity returns result 0 with data.
            intent.putExtra("did", d_id);
            intent.putExtra("cid", c_id);
            startActivityForResult(intent, 0);
        }
    }
}
