/*
 * Shows a web page in a WebView built at runtime and wraps it with native controls chosen by the
 * "type" intent extra. For "3" it asks GetNewDetailImpl for a record by id; newDetailView then
 * loads the page and sets the collect and like toggles and counts. Presses go to the collect and
 * like presenters, whose success callbacks flip local state and post EventBus events picked by
 * "type_fragment" and "position". For "1" it loads a detail URL, registers JavaScript bridges that
 * open native screens, set a reply target or post events, and sends comments through
 * RegisterComment, reloading on success. For "Likelist" it loads a URL from the intent, and a
 * layout listener infers the soft keyboard from large shifts of the root view's bottom edge.
 */
package com.lordevia.careplan.ui.web;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.MessagZanEvent;
import com.lordevia.careplan.bean.MessageConsultationEvent;
import com.lordevia.careplan.bean.MessageConsultationShouCang;
import com.lordevia.careplan.bean.MessageEvent;
import com.lordevia.careplan.bean.MessageInfoEvent;
import com.lordevia.careplan.bean.MessageInfoShouCang;
import com.lordevia.careplan.bean.MessageMainCommentEvent;
import com.lordevia.careplan.bean.MessageMainEvent;
import com.lordevia.careplan.bean.MessageMianShouCang;
import com.lordevia.careplan.bean.MessageShouCang;
import com.lordevia.careplan.bean.MessageShouComment;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseNewDetail;
import com.lordevia.careplan.presenter.impl.CollectionOrEscCollectionImpl;
import com.lordevia.careplan.presenter.impl.GetDynamicPlanImpl;
import com.lordevia.careplan.presenter.impl.GetNewDetailImpl;
import com.lordevia.careplan.presenter.impl.LikeOrEscLikeImpl;
import com.lordevia.careplan.presenter.impl.RegisterComment;
import com.lordevia.careplan.ui.comment.CommentListActivity;
import com.lordevia.careplan.ui.dynamic.ReportActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.mine.PhotoViewActivity;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.share.ShareDialog;
import com.lordevia.careplan.ui.video.VideoDetailActivity;
import com.lordevia.careplan.ui.video.VideoDetailInfo;
import com.lordevia.careplan.ui.view.CollectionView;
import com.lordevia.careplan.ui.view.GetDynamicPlanView;
import com.lordevia.careplan.ui.view.LikeView;
import com.lordevia.careplan.ui.view.NewDetailView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ConstantValues;
import com.lordevia.careplan.utils.EditTextUtils;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;
import com.lordevia.careplan.utils.ToastUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class WebActivity extends BaseActivity implements View.OnLayoutChangeListener, NewDetailView, CollectionView, LikeView, RegisterView, GetDynamicPlanView {
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.tv_right_operation)
    TextView mBaoCunTv;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCheck_Tv)
    TextView mCheckTv;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mWeb_share_img)
    ImageView mWebShareImg;
    @BindView(R.id.mWeb_Fly)
    LinearLayout mWebFly;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.aircraft_image)
    ImageView mAircraft_image;
    @BindView(R.id.mWeb_aircraft)
    RelativeLayout mWeb_aircraft;
    @BindView(R.id.mWeb_Img)
    ImageView mWebImg;
    @BindView(R.id.mWeb_like_Cbx)
    CheckBox mWebLikeCbx;
    @BindView(R.id.mWeb_like_Tv)
    TextView mWebLikeTv;
    @BindView(R.id.mWeb_Lin)
    LinearLayout mWebLin;
    @BindView(R.id.mWeb_editText)
    EditText mWebEditText;
    @BindView(R.id.mWeb_Rel)
    RelativeLayout mWebRel;
    @BindView(R.id.mWeb_fabiao_Tv)
    TextView mWebFabiaoTv;
    private String TAG = WebActivity.class.getSimpleName();
    /**
     * Created in initView with the application context and added to mWebFly, not inflated from the
     * layout; every loading path and bridge goes through this one instance.
     */
    private WebView webView;
    private int screenHeight = 0;//屏幕高度  
    private int keyHeight = 0;//软件盘弹起后所占高度
    /**
     * Record id read from the "id" extra for types "3" and "1" (0 if the extra is absent); it is
     * the target of the detail, collect, like, comment, comment-list and report requests.
     */
    private int id;
    private String content;
    /**
     * Page currently shown. Type "1" builds it from id, type "3" sets it in newDetailView,
     * "Likelist" reads it from the intent; while it is null initView loads nothing and
     * isDetailHost returns false.
     */
    private String url;
    private String type;
    private String title;
    /**
     * List index from the opening screen, echoed back in every EventBus event so that screen can
     * update the matching row; defaults to 0.
     */
    private int position;
    /**
     * Chooses which event class collectionSuccess and likeSuccess post; null or an unmatched value
     * falls to the last branch of each chain.
     */
    private String typeFragment;


    /**
     * Inverted sense: true means the record is not collected yet, so the next press sends
     * Collection; false means the next press sends EscCollection.
     */
    private boolean isCollect;
    private CollectionOrEscCollectionImpl collectionOrEscCollection;
    private LikeOrEscLikeImpl likeOrEscLike;
    private GetNewDetailImpl getNewDetail;
    /**
     * Like count shown in mWebLikeTv; seeded by newDetailView and moved by one in likeSuccess.
     */
    private int likeNum;
    private int commentNum;
    private String model;
    /**
     * Set only by installClient and only ever set to true, so once a matching package is seen the
     * flag stays on for the life of this activity.
     */
    private boolean isPackageQQ;
    private boolean isPackageWei;
    /**
     * Gates the share button; written by the permission subscription in requestPermissionList.
     */
    private boolean isGrantedAll;
    private List<String> listImgSrc = new ArrayList<>();
    /**
     * Id of the comment being replied to. Above 0 it switches commentMap to reply mode and changes
     * the keyboard-driven layout; register resets it to 0 after a post.
     */
    private int target_id;
    private InputMethodManager manager;
    private RegisterComment registerComment;
    private GetDynamicPlanImpl dynamicPlan;
    /**
     * Read only in getPlan, where "not 0" becomes the first flag passed to CreatePlanActivity.
     */
    private int planType;
    private View activityRootView;
    private boolean is_Like;
    /**
     * Same inverted sense as isCollect: true means not liked yet, so the next press sends Like.
     */
    private boolean isLike;
    private boolean isJsCheck = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Fetched before initView so onTouchEvent can hide the keyboard from the first touch
        // onward.
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Binding has to come before initView, which reads and changes the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An Activity receives only the touches no child view consumed, so this hides the keyboard
        // when a press lands outside any view that handles touches.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null &&
                    this.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(
                        this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    private void initView() {
        // Also run in onResume, so a client installed while the activity was paused is still
        // picked up.
        installClient();
        model = Build.MODEL;
        mSouSuoLin.setVisibility(View.VISIBLE);
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mSouSuoImg.setImageResource(R.mipmap.news_check);
        mXiaoXiLin.setVisibility(View.VISIBLE);
        mXiaoXiImg.setImageResource(R.mipmap.news_collection);
        mCheckTv.setVisibility(View.VISIBLE);
        activityRootView = findViewById(R.id.mRel);
        //获取屏幕高度  
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 5;//一般键谱高度是屏幕高度的1/5
        // Asks for storage read and write; the share button checks the result and asks again if it
        // was refused.
        requestPermissionList(WebActivity.this);
        /**
         * 创建咨询详情获取数据分析对象请求服务器
         */
        getNewDetail = new GetNewDetailImpl(this);
        dynamicPlan = new GetDynamicPlanImpl(this);
        // Built in code with the application context rather than from the layout, then placed in
        // mWebFly and given full-size layout params.
        webView = new WebView(MyApplication.getInstance());
        mWebFly.addView(webView);
        WebViewUtils.configWebView(webView,this,this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        /**
         * 通过查看是新闻详情页面还是讨论详情页面或是讨论详情页面传递过来的标题，获取到id,来获取数据
         */
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        position = getIntent().getIntExtra("position", 0);
        typeFragment = getIntent().getStringExtra("type_fragment");

        // Single line, cut with an ellipsis at about seven ems, so long titles do not push the
        // header icons.
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setMaxEms(7);
        // The "type" extra must be present: a null here throws before any branch runs.
        if (type.equals("3")) {
            if (TextUtils.isEmpty(title)) {
                mTitle.setText(getString(R.string.xiangqing));
            } else {
                mTitle.setText(title);
            }

            // getInt gives 0 when the extra is missing, which would then be sent as the id in
            // every request.
            id = getIntent().getExtras().getInt("id");

            collectionOrEscCollection = new CollectionOrEscCollectionImpl(this);
            // Only the request is sent here; url stays null in this branch, so the page is loaded
            // later by newDetailView when the result arrives.
            getNewDetail.reisgterStepM(parameterMap());
            likeOrEscLike = new LikeOrEscLikeImpl(this);
            // Installs a link-following WebViewClient and a progress-bar WebChromeClient;
            // newDetailView later swaps in its own WebViewClient for this type.
            showProgressBar();
        } else if (type.equals("1")) {
            /**
             * type ==1 为讨论详情界面进入
             * 根据标题来显示相应的布局
             */
            mBaoCunLin.setVisibility(View.VISIBLE);
            mBaoCunTv.setText("举报");
            mTitle.setText(R.string.dynamic_detail);
            mXiaoXiLin.setVisibility(View.GONE);
            mSouSuoLin.setVisibility(View.GONE);
            mWebImg.setVisibility(View.GONE);
            mWebRel.setVisibility(View.GONE);
            mWebFabiaoTv.setVisibility(View.VISIBLE);
            mWebEditText.setHint("说点什么吧...");
            id = getIntent().getExtras().getInt("id");
            // Defaults to true; a caller that passes false gets the comment box focused with the
            // keyboard open on arrival.
            boolean flag = getIntent().getBooleanExtra("flag", true);
            if (!flag){
                EditTextUtils.openKeyboard(mWebEditText,WebActivity.this);
            }
            //进入动态详情参加方案
            url = ConstantValues.detailUrl(id);
            /**
             * js关联
             */
            //跳转分享弹窗
            webView.addJavascriptInterface(new TheJavascriptInterfaceShare(this), "share");
            //点击获取图片链接列表，跳转到放大界面
            webView.addJavascriptInterface(new TheJavascriptInterfaceaImgList(this), "android_imgList");
            //点赞评论
            webView.addJavascriptInterface(new TheJavascriptInterfaceaCommentid(this), "android_commentid");
            //跳转点赞点过列表
            webView.addJavascriptInterface(new TheJavascriptInterfaceaLikelist(this), "android_Likelist");

            // Lets the page report a changed like state and count, which is forwarded to list
            // screens through EventBus.
            webView.addJavascriptInterface(new TheJavascriptInterfaceaLikeNum(this), "android_LikeNum");
            // 删除动态
            webView.addJavascriptInterface(new TheJavascriptInterfaceaDeleteDynamic(this), "android_deleteDynamic");
            //跳转头像详情界面
            webView.addJavascriptInterface(new TheJavascriptInterfaceaHeadPortrait(this), "android_portrait");
            //播放视频
            webView.addJavascriptInterface(new TheJavascriptInterfaceaShowVideo(this), "android_showvideo");

            // The WebViewClient set here is replaced a few lines below by the host-checking one;
            // only the WebChromeClient from this call, which drives mProgressBar, stays in effect.
            showProgressBar();
            //跳转错误方法
            webView.addJavascriptInterface(new TheJavascriptInterfaceaError(this), "android_error");
          //监听js评论框

            webView.addJavascriptInterface(new TheJavascriptInterfaceaDetailsComment(this), "android_detailscomment");
                // Keeps same-host http(s) links inside the WebView and passes every other link to
                // the system, so the JavaScript bridges are not exposed to pages from other hosts.
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String target) {
                        // Returning false lets the WebView load the link itself.
                        if (isDetailHost(target)) {
                            return false;
                        }
                        try {
                            // Any other scheme or host, such as a mailto link or a page on another
                            // site, becomes an ACTION_VIEW intent; if no app can take it the error
                            // is logged and the WebView still loads nothing because true is
                            // returned.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
                        } catch (ActivityNotFoundException e) {
                            Log.e(TAG, "no activity for " + target);
                        }
                        return true;
                    }
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        mWeb_aircraft.setVisibility(View.VISIBLE);
                        // getDrawable is cast to AnimationDrawable, so this resource must be an
                        // animation-list; otherwise the cast throws.
                        mAircraft_image.setImageResource(R.drawable.lottery_animlist);
                        AnimationDrawable animationDrawable = (AnimationDrawable) mAircraft_image.getDrawable();
                        animationDrawable.start();
                    }
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Lets network images load once the page has finished.
                        view.getSettings().setBlockNetworkImage(false);
                        super.onPageFinished(view, url);
                        mWeb_aircraft.setVisibility(View.GONE);
                        mAircraft_image.setImageResource(R.drawable.lottery_animlist);
                           AnimationDrawable animationDrawable = (AnimationDrawable) mAircraft_image.getDrawable();
                           animationDrawable.stop();
                        /**
                         * 调用js方法传递头像值
                         */
                        String getpic = MySharePreference.getpic(WebActivity.this);
                        if (!TextUtils.isEmpty(getpic)){
                            view.loadUrl("javascript:getHeadPic('" + getpic + "')");
                        }else {
                            getpic="";
                            view.loadUrl("javascript:getHeadPic('" + getpic + "')");
                        }
                    }
                });
        } else if (type.equals("Likelist")) {
            /**
             * 进入点赞列表界面
             */
            url = getIntent().getStringExtra("url");
            mTitle.setText(R.string.dynamic_zanguo);
            mWebLin.setVisibility(View.GONE);
            mXiaoXiLin.setVisibility(View.GONE);
            mSouSuoLin.setVisibility(View.GONE);
        }
        // True here only for types "1" and "Likelist"; type "3" loads its page from newDetailView,
        // and an unknown type leaves the WebView blank.
        if (url != null) {
            Log.e(TAG, url);
            webView.loadUrl(url);
        }
    }

    /**
     * 判断链接是否与当前详情页同一主机
     */
    private boolean isDetailHost(String target) {
        // With no current page or no target there is nothing to compare, so the link is treated as
        // foreign and handed to the system.
        if (url == null || target == null) {
            return false;
        }
        // Only the hosts are compared, ignoring case, so paths, ports and queries do not matter; a
        // target with the same host name in a different case still stays inside.
        Uri base = Uri.parse(url);
        Uri dest = Uri.parse(target);
        String scheme = dest.getScheme();
        // Schemes other than http and https, such as javascript or intent, are never treated as
        // the same page, even when there is no host at all.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return base.getHost() != null && base.getHost().equalsIgnoreCase(dest.getHost());
    }

    @Override
    protected void onResume() {
        super.onResume();
        installClient();
        //添加layout大小发生改变监听器
        activityRootView.addOnLayoutChangeListener(this);

    }

    /**
     * 获取文章数据传递值
     *
     * @return
     */
    public Map<String, String> parameterMap() {
        // u_id and m_id both carry the signed-in user id; id is sent as text, so a missing extra
        // gives "0".
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("id", id + "");
        return params;
    }

    /**
     * 点赞或收藏传递值
     *
     * @return
     */
    public Map<String, String> collectionMap() {
        // Used by both like and collect requests: target_id is the record id and type is the
        // intent type as given, such as "3".
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("target_id", id + "");
        params.put("type", type);
        return params;
    }

    /**
     * 评论传递值
     *
     * @return
     */
    public Map<String, String> commentMap() {
        // Builds the comment body; theme_id and theme_type always name the page's record, whatever
        // is being replied to.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        /**
         * 传递评论给方案id，theme
         */
        params.put("theme_id", "" + id);
        params.put("theme_type", type);
        // Reply mode: with target_id 42 the body gets target_id "42" and type "2"; without a reply
        // target it points at the record itself with the page's own type.
        if (target_id > 0) {
            params.put("target_id", "" + target_id);
            params.put("type", "2");
        } else {
            params.put("target_id", id + "");
            params.put("type", type);
        }
        /**
         * 获取输入框文字，去除所有空格
         */
        params.put("content", mWebEditText.getText().toString().trim().replaceAll("\\s", ""));
        return params;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.mGoback_Lin, R.id.mSouSuo_lin, R.id.mWeb_like_Cbx, R.id.mWeb_share_img, R.id.mXiaoXi_lin, R.id.mWeb_fabiao_Tv, R.id.mBaoCun_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                // Back first walks the WebView's history and closes the activity only when no
                // earlier page is left.
                if(webView!=null && webView.canGoBack()){
                    webView.goBack();
                }else {
                    if (isJsCheck){
                    }
                    finish();

                }
                break;
            case R.id.mWeb_share_img:
                //分享
                if (isGrantedAll) {
                    // userId 0 with flag false makes share use the current url with "&share=1"
                    // instead of the shareUrl address.
                    openShareDialog(title, content, 0,false);
                } else {
                    requestPermissionList(WebActivity.this);
                }
                break;
            case R.id.mWeb_like_Cbx:
                /**
                 * 点赞或者取消点赞
                 * 放大动画
                 */
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mWebLikeCbx,"scaleX",1.0f, 1.2f, 1.0f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mWebLikeCbx,"scaleY",1.0f, 1.2f, 1.0f);
                AnimatorSet set = new AnimatorSet();
                set.play(scaleXAnimator).with(scaleYAnimator);
                set.setDuration(800);
                set.start();

                ObjectAnimator scaleXAnimato = ObjectAnimator.ofFloat(mWebLikeTv,"scaleX",1.0f, 1.2f, 1.0f);
                ObjectAnimator scaleYAnimato = ObjectAnimator.ofFloat(mWebLikeTv,"scaleY",1.0f, 1.2f, 1.0f);
                AnimatorSet setTv = new AnimatorSet();
                setTv.play(scaleXAnimato).with(scaleYAnimato);
                setTv.setDuration(800);
                setTv.start();
                // A CheckBox flips its checked state before click listeners run; likeSuccess
                // compares that new state with isLike to decide whether the count moves.
                if (isLike) {
                    likeOrEscLike.Like(collectionMap());
                } else {
                    likeOrEscLike.EscLike(collectionMap());

                }

                break;
            case R.id.mWeb_fabiao_Tv:
                //评论
                registerComment = new RegisterComment(this);
                registerComment.reisgterStepM(commentMap());
                // Hides the keyboard right after sending; the edit text is cleared only in
                // register, so text stays if the post fails.
                EditTextUtils.hideKeyboard(view.getWindowToken(),WebActivity.this);
                break;
            case R.id.mXiaoXi_lin:
                //收藏
                if (isCollect) {
                    collectionOrEscCollection.Collection(collectionMap());
                } else {
                    collectionOrEscCollection.EscCollection(collectionMap());
                }
                break;
            case R.id.mSouSuo_lin:
                //评论列表
                Intent intent = new Intent(WebActivity.this, CommentListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("theme_id", id);
                startActivity(intent);
                break;
            case R.id.mBaoCun_Lin:
                //举报
                Intent intentReport = new Intent(WebActivity.this, ReportActivity.class);
                intentReport.putExtra("d_id", id + "");
                startActivity(intentReport);
                break;
        }
    }

    /**
     * 打开分享弹窗
     *
     * @param userId
     */
    private void openShareDialog(String title, String content, int userId, boolean flag) {
        // The dialog returns an option number from 1 to 5. Options 1 to 4 need the matching client
        // flag from installClient, except when the device model contains the literal checked here;
        // option 5 shares with no check. For example, option 3 with no QQ flag and a non-matching
        // model only shows a toast.
        new ShareDialog(WebActivity.this, new ShareDialog.onClickback() {
            @Override
            public void onShare(int id) {
                switch (id) {
                    case 1:
                        if (model.contains("HUAWEI")){
                            share(SHARE_MEDIA.WEIXIN, title, content,userId,flag);
                        }else {
                            if (isPackageWei){
                                share(SHARE_MEDIA.WEIXIN, title, content,userId,flag);
                            }else {
                                ToastUtil.customMsgToastShort(WebActivity.this,"请下载客户端");
                            }
                        }

                        break;
                    case 2:
                        if (model.contains("HUAWEI")){
                            share(SHARE_MEDIA.WEIXIN, title, content,userId,flag);
                        }else {
                            if (isPackageWei){
                                share(SHARE_MEDIA.WEIXIN_CIRCLE, title, content,userId,flag);
                            }else {
                                ToastUtil.customMsgToastShort(WebActivity.this,"请下载客户端");
                            }
                        }
                        break;
                    case 3:
                        if (model.contains("HUAWEI")){
                            share(SHARE_MEDIA.WEIXIN, title, content,userId,flag);
                        }else {
                            if (isPackageQQ){
                                share(SHARE_MEDIA.QQ, title, content,userId,flag);
                            }else {
                                ToastUtil.customMsgToastShort(WebActivity.this,"请下载客户端");
                            }
                        }
                        break;
                    case 4:
                        if (model.contains("HUAWEI")){
                            share(SHARE_MEDIA.WEIXIN, title, content,userId,flag);
                        }else {
                            if (isPackageQQ){
                                share(SHARE_MEDIA.QZONE, title, content,userId,flag);
                            }else {
                                ToastUtil.customMsgToastShort(WebActivity.this,"请下载客户端");
                            }
                        }
                        break;
                    case 5:
                        share(SHARE_MEDIA.SINA, title, content,userId,flag);
                        break;
                }
            }
        }).show();
    }


    /**
     * 分享
     *
     * @param qq
     * @param title
     * @param content
     */
    private void share(SHARE_MEDIA qq, String title, String content, int id, boolean flag) {
         // flag true comes from the page's share bridge and shares the dynamic's own shareUrl(id);
         // flag false shares the current page with "&share=1" appended, which assumes url already
         // has a query string.
         UMWeb web;
         if (flag){
         web = new UMWeb(ConstantValues.shareUrl(id));
            Log.i("TAG", "share: 3"+ConstantValues.shareUrl(id) );
        }else {
             web = new UMWeb(url +"&share=1");
             Log.i("TAG", "share: 4"+ConstantValues.shareUrl(id) );
        }
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(new UMImage(this, R.mipmap.logo));
        // The outcome arrives in umShareListener; onActivityResult forwards results to UMShareAPI
        // so the share library can finish the flow.
        new ShareAction(this).setPlatform(qq).withMedia(web).setCallback(umShareListener).share();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtil.customMsgToastShort(WebActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.customMsgToastShort(WebActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.customMsgToastShort(WebActivity.this, "分享取消");
        }
    };

    /**
     * 检查QQ和微信客户端是否已安装
     */
    private void installClient() {
        // Scans every installed package and sets the flags for the two names matched below;
        // nothing here resets them to false.
        List<PackageInfo> pinfo = MyApplication.getInstance().getPackageManager().getInstalledPackages(0);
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

    /**
     * 键盘是否弹起，发布评论的显示
     * @param v
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.i("TAG", "onLayoutChange: "+"oldBottom "+oldBottom +"  bottom"+bottom);
        // keyHeight is a fifth of the screen, so on a 1920 px screen it is 384: a bottom edge
        // dropping from 1800 to 1000 (800 > 384) counts as the keyboard opening, and the reverse
        // rise as it closing. Zero bottoms, as on a first layout, are ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            // 软件盘弹起的事件  
            if (target_id > 0) {
                mWebImg.setVisibility(View.GONE);
                mWebRel.setVisibility(View.GONE);
                mWebFabiaoTv.setVisibility(View.VISIBLE);
            } else {
                mWebImg.setVisibility(View.GONE);
                mWebRel.setVisibility(View.GONE);
                mWebFabiaoTv.setVisibility(View.VISIBLE);
                mWebEditText.setHint(getString(R.string.fabiaopinglun));
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            // 软件盘下的评论回复事件  
            if (target_id > 0) {
                mWebImg.setVisibility(View.GONE);
                mWebRel.setVisibility(View.GONE);
                mWebFabiaoTv.setVisibility(View.VISIBLE);
                mWebEditText.setHint("说点什么吧...");
            } else {
                mWebImg.setVisibility(View.VISIBLE);
                // Compares the shown title with a literal, so this depends on the title resource
                // set for type "1" reading exactly the same.
                if ("动态详情".equals(mTitle.getText().toString())){
                    mWebRel.setVisibility(View.GONE);
                    mWebFabiaoTv.setVisibility(View.VISIBLE);
                }else {
                    mWebRel.setVisibility(View.VISIBLE);
                    mWebFabiaoTv.setVisibility(View.GONE);
                }
                mWebEditText.setHint(getString(R.string.pinglun));
            }
        }
    }

    @Override
    public void showLoading() {
       // Same overlay and animation that onPageStarted uses, here driven by the presenters.
       mWeb_aircraft.setVisibility(View.VISIBLE);
        mAircraft_image.setImageResource(R.drawable.lottery_animlist);
        AnimationDrawable animationDrawable = (AnimationDrawable) mAircraft_image.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void hideLoading() {
        mWeb_aircraft.setVisibility(View.GONE);
        mAircraft_image.setImageResource(R.drawable.lottery_animlist);
        AnimationDrawable animationDrawable = (AnimationDrawable) mAircraft_image.getDrawable();
        animationDrawable.stop();
    }

    @Override
    public void showError(String errMsg) {
        /**
         * 提示错误信息
         */
        ToastUtil.customMsgToastShort(this,errMsg);
    }


    @Override
    public void newDetailView(ResponseNewDetail responseNewDetail) {
        /**
         * 获取得到搜索新闻详情数据
         */

        int id = responseNewDetail.getId();
        url = ConstantValues.newsUrl(id+"");
        //加载需要显示的网页
            webView.loadUrl(url);
            // Replaces the client set by showProgressBar for this type, while the progress-bar
            // WebChromeClient stays.
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true without loading anything means links tapped inside this page
                    // go nowhere.
                    return true;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    ToastUtil.customMsgToastShort(WebActivity.this,"请检查您的网络设置");
                }
            });
        int is_collection = responseNewDetail.getIs_collection();
        // 0 means not collected, so isCollect becomes true and the next press collects; any other
        // value means collected.
        if (is_collection == 0) {
            mXiaoXiImg.setImageResource(R.mipmap.news_collection);
            isCollect = true;
        } else {
            mXiaoXiImg.setImageResource(R.mipmap.news_collection_yes);
            isCollect = false;
        }
        commentNum = responseNewDetail.getComment_num();
        mCheckTv.setText(commentNum + "");
        likeNum = responseNewDetail.getLike_num();
        mWebLikeTv.setText(likeNum + "");
        int is_Like = responseNewDetail.getIs_like();
        // Same rule as collection: 0 means not liked, so the checkbox starts unchecked and isLike
        // is true.
        if (is_Like == 0) {
            mWebLikeCbx.setChecked(false);
            mWebLikeTv.setTextColor(getResources().getColor(R.color.login_hint));
            isLike = true;
        } else {
            mWebLikeCbx.setChecked(true);
            mWebLikeTv.setTextColor(getResources().getColor(R.color.care));
            isLike = false;
        }
    }

    @Override
    public void collectionSuccess() {
        /**
         * 收藏或取消收藏之后的数字处理
         */

        int collectionNum = 0;
        if (isCollect) {
            ToastUtil.customMsgToastShort(WebActivity.this, "收藏成功");
            // typeFragment picks the event class, so only the opening screen that listens for that
            // class updates its row at position.
            if ("findFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageShouCang(collectionNum + 1, position,true));
            } else if ("mainFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageMianShouCang(collectionNum + 1, position));
            } else if ("findPageFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageInfoShouCang(collectionNum + 1, position));
            } else if ("MyCollectFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageConsultationShouCang(collectionNum + 1, position));
            } else {
                EventBus.getDefault().post(new MessageShouComment(collectionNum + 1, position));
            }
            // Flipping the flag after success keeps the next press doing the opposite request.
            mXiaoXiImg.setImageResource(R.mipmap.news_collection_yes);
            isCollect = false;
        } else {
            ToastUtil.customMsgToastShort(WebActivity.this, "取消收藏成功");
            //收藏传递数据到fragment界面处理
            if ("findFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageShouCang(collectionNum, position,true));
            } else if ("mainFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageMianShouCang(collectionNum, position));
            } else if ("findPageFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageInfoShouCang(collectionNum, position));
            } else if ("MyCollectFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                EventBus.getDefault().post(new MessageConsultationShouCang(collectionNum, position));
            } else {
                EventBus.getDefault().post(new MessageShouComment(collectionNum, position));
            }
            mXiaoXiImg.setImageResource(R.mipmap.news_collection);
            isCollect = true;
        }
    }

    @Override
    public void likeSuccess() {
        // The count moves only if the checkbox state agrees with the request. With likeNum 5,
        // isLike true and the box checked, 6 is shown and posted; if the box is unchecked, the
        // count stays but the UI is still forced to liked.
        if (isLike) {
            if (mWebLikeCbx.isChecked()) {

                mWebLikeTv.setText(++likeNum + "");
                if ("findFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageEvent(likeNum, position, false));

                } else if ("mainFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageMainEvent(likeNum, position));


                } else if ("findPageFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageInfoEvent(likeNum, position));
                } else if ("MyCollectFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageConsultationEvent(likeNum, position));
                } else {
                    EventBus.getDefault().post(new MessageMainCommentEvent(likeNum, position));

                }

            }
            mWebLikeCbx.setChecked(true);
            mWebLikeTv.setTextColor(getResources().getColor(R.color.care));
            isLike = false;
        } else {
            // Mirror of the like branch: with likeNum 6 and the box unchecked, 5 is shown and
            // posted, then isLike returns to true.
            if (!mWebLikeCbx.isChecked()) {

                mWebLikeTv.setText(--likeNum + "");
                if ("findFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageEvent(likeNum, position, false));
                } else if ("mainFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageMainEvent(likeNum, position));
                } else if ("findPageFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageInfoEvent(likeNum, position));
                } else if ("MyCollectFragment".equals(typeFragment) && !TextUtils.isEmpty(typeFragment)) {
                    EventBus.getDefault().post(new MessageConsultationEvent(likeNum, position));
                } else {
                    EventBus.getDefault().post(new MessageMainCommentEvent(likeNum, position));
                }
            }
            mWebLikeCbx.setChecked(false);
            mWebLikeTv.setTextColor(getResources().getColor(R.color.login_hint));
            isLike = true;
        }
    }

    /**
     * Reloading the url refreshes the comment list the page shows. The displayed count goes up by
     * one, and the next comment targets the page again rather than the comment just replied to.
     */
    @Override
    public void register() {
        /**
         * 提示评论成功
         * 发布评论后刷新webview和评论数量
         */
        webView.loadUrl(url);
        ToastUtil.customMsgToastShort(WebActivity.this, "评论成功");
        mWebEditText.setText("");
        mCheckTv.setText(++commentNum + "");
        target_id = 0;

    }


    @Override
    protected void onDestroy() {
        try {
            webView.destroy();
            webView.removeAllViews();
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * 点击返回上一页面而不是退出浏览器
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按下的是回退键且历史记录里确实还有页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled here in every case, walking WebView history before finishing; only
            // other keys reach the default handling.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
    /**
     * 显示加载progressBar
     */

    private void showProgressBar() {
        // Loads every link inside this same WebView; callers that need another policy set their
        // own client after this call.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and shown with the current value for anything lower, so
                // each new load makes it reappear.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * 弹出对话框
     *
     * @param msg
     */
    private void showErrorDialog(String msg) {
        // Reuses the member dialog layout, showing only the message and hiding memberLiner and
        // memberLineTv.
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
     * 动态执行方案使用字段
     *
     * @param id
     * @return
     */
    public Map<String, String> paramsMap(int id) {
        // Body for a plan request: the user's id and token plus the plan id as p_id.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("p_id", id + "");
        return params;
    }


    @Override
    public void getPlan(PlanListBean planListBean) {

        /**
         * 注意，我们点击之后其实还想要展示的是实施方案详情界面
         */
        ConfigInstance.getInstance().setShowComment(true);
        ConfigInstance.getInstance().setCreate(false);
        ConfigInstance.getInstance().savePlan(planListBean);
        /**
         * type : 是创建还是实施
         * ishealthy : 是否是健康计划
         * issave：是否是保存，处理
         * ishealthyType：健康计划是自己还是专业
         */
        CreatePlanActivity.navigationTo(this, planType != 0, false, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed so the share library receives results from the client apps it opens for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void requestPermissionList(WebActivity activity) {
        new RxPermissions(activity)
                .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // requestEach emits one result per permission, and each one overwrites the
                        // flag, so once both are answered it holds whichever result came last.
                        if (permission.granted) {
                            isGrantedAll = true;
                        } else {
                            isGrantedAll = false;
                        }
                    }
                });
    }

    /**
     * js方法内容
     */
    /**
     * 分享
     */
    public class TheJavascriptInterfaceShare {
        TheJavascriptInterfaceShare(Context c) {
            mContext = c;
        }

        Context mContext;

        /**
         * share JavaScrpt Interface Method
         */
        @JavascriptInterface
        public void goShare(final int id, int is_public, String nickNmae) {
         // JavaScript calls arrive on a WebView background thread, and the dialog has to be built
         // on the main thread.
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 // flag true makes share use shareUrl(id) for the dynamic id the page passed in.
                 openShareDialog("我在Care中分享了自己的动态","",id,true);
             }
         });
        }
    }

    /**
     * 传图片组对象
     */
    public class TheJavascriptInterfaceaImgList {
        TheJavascriptInterfaceaImgList(Context c) {
            mContext = c;
        }

        Context mContext;

        @JavascriptInterface
        public void goimglist(String[] string, int id) {
            // Each item is a JSON string holding "url" and "id"; a malformed item is skipped in
            // both lists at once, so the two stay index-aligned.
            List<String> list = new ArrayList<>(string.length);
            List<String> listId = new ArrayList<>(string.length);
            for (String item : string) {
                try {
                    JSONObject jsonObject = new JSONObject(item);
                    list.add(jsonObject.getString("url"));
                    listId.add(jsonObject.getString("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // 将图片id换成其在列表中的下标
            for (int i = 0; i < listId.size(); i++) {
                if ((id + "").equals(listId.get(i))) {
                    id = i;
                    break;
                }
            }
            Intent intent = new Intent(WebActivity.this, PhotoViewActivity.class);
            intent.putExtra("type", "imglist");
            intent.putExtra("index", id);
            // The cast holds because list was created as an ArrayList.
            intent.putStringArrayListExtra("list", (ArrayList<String>) list);
            startActivity(intent);
        }
    }

    /**
     * js回复评论内容
     */
    public class TheJavascriptInterfaceaCommentid {
        TheJavascriptInterfaceaCommentid(Context c) {
            mContext = c;
        }

        Context mContext;

        @JavascriptInterface
        public void goCommentid(final int id, final String name) {
            // WebView calls this on its own thread, so the work is done on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Puts the page into reply mode: the next send goes out as a reply to this
                    // comment id.
                    target_id = id;
                    getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Toggling shows the keyboard when it is hidden, ready for the reply.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    mWebEditText.setHint("回复 :" + name);
                }
            });
        }
    }

    /**
     * js点赞列表内容
     */
    public class TheJavascriptInterfaceaLikelist {
        TheJavascriptInterfaceaLikelist(Context c) {
            mContext = c;
        }

        Context mContext;

        @JavascriptInterface
        public void goLikelist(int m_id, int d_id) {
            /**
             * 传递点赞列表跳转界面
             */
            Intent intent = new Intent(WebActivity.this, WebActivity.class);
            intent.putExtra("url", ConstantValues.likeUrl(d_id));
            intent.putExtra("type", "Likelist");
            startActivity(intent);
        }
    }

    /**
     * 动态点赞数量显示到列表界面
     */
    public class TheJavascriptInterfaceaLikeNum {
        TheJavascriptInterfaceaLikeNum(Context c) {
            mContext = c;
        }

        Context mContext;

        @JavascriptInterface
        public void GetLikeNum(boolean is_like, int d_id, int cnt) {
            /**
             * 点赞数量
             */
            EventBus.getDefault().post(new MessagZanEvent(is_like, d_id, cnt));
        }
    }

    /**
     * js删除动态提醒
     */
    public class TheJavascriptInterfaceaDeleteDynamic {
        TheJavascriptInterfaceaDeleteDynamic(Context c) {
            mContext = c;
        }

        Context mContext;

        @JavascriptInterface
        public void deleteDynamic(int d_id) {
            // The event lets list screens drop the row; finish then closes this detail, since the
            // dynamic no longer exists.
            EventBus.getDefault().post(new MessagZanEvent.MessagDeleteEvent(d_id));
            finish();
        }
    }

    /**
     * webview转跳个人界面
     */
    public class TheJavascriptInterfaceaHeadPortrait {
        TheJavascriptInterfaceaHeadPortrait(Context c) {
            mContext = c;
        }

        Context mContext;

        @JavascriptInterface
        public void getPortraitId(int mid) {
            Intent intentPersonal = new Intent(WebActivity.this, PersonalActivity.class);
            // The profile screen gets the member id as a String extra.
            intentPersonal.putExtra("mid", mid+"");
            startActivity(intentPersonal);
        }
    }

    /**
     * WebView视频转跳播放界面
     */
    public class TheJavascriptInterfaceaShowVideo {
        TheJavascriptInterfaceaShowVideo(Context c) {
            mContext = c;
        }

        Context mContext;

        @JavascriptInterface
        public void getVideoUrl(String url) {
            Log.i("TAG", "getVideoUrl: "+url);
                VideoDetailInfo info = new VideoDetailInfo();
                // The page hands over a video address, which goes straight to the native player.
                info.setVideoPath(url);
                VideoDetailActivity.start(WebActivity.this,info);
        }
    }

    /**
     * 错误方法，提示错误并交给错误码处理
     */
    public class TheJavascriptInterfaceaError {
        Context mContext;

        public TheJavascriptInterfaceaError(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void showError(int code,String msg){
           /**
             * 显示错误信息
             */
            ToastUtil.customMsgToastShort(WebActivity.this,msg);
            // Shows the page's message, then passes the code to the app's shared error handling.
            NetErrorHandler.processCodeLogicError(code);

        }
    }
    /**
     * 监听js传值传评论框
     */
    public class TheJavascriptInterfaceaDetailsComment {
        Context mContext;

        public TheJavascriptInterfaceaDetailsComment(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void detailsComment(){
            // Same toggle as the reply bridge, but leaves target_id and the hint unchanged.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
