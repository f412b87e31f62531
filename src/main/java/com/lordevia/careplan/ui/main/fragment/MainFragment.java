/*
 * Drives the home screen: a pull-to-refresh news list whose header shows a time-of-day greeting,
 * plan and report counts and two tiles, plus search, QR-scan, message, profile and floating survey
 * entries. It implements several presenter view callbacks. It creates presenter objects with
 * parameter maps built from the stored user id and token, and the presenters answer through
 * recommendNews, getRsPlanPdf, aliveTargetMessage, getVersion, loginSuccess or showError. Startup
 * sends the news request, a version check and a storage-permission request, and each resume
 * reloads the counts and message state. An update dialog decides whether to reappear from a stored
 * timestamp and the derived field time, while EventBus events keep like and favorite states in the
 * list in step.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.AliveTargetMessage;
import com.lordevia.careplan.bean.MessageMainEvent;
import com.lordevia.careplan.bean.MessageMianShouCang;
import com.lordevia.careplan.bean.ResponeVersion;
import com.lordevia.careplan.bean.ResponsePlnPdfNum;
import com.lordevia.careplan.bean.ResponseRecommendNews;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.impl.AliveTargetMessageImpl;
import com.lordevia.careplan.presenter.impl.CareLoginPresenterImpl;
import com.lordevia.careplan.presenter.impl.GetNewsImpl;
import com.lordevia.careplan.presenter.impl.GetPlnPdfNumImpl;
import com.lordevia.careplan.presenter.impl.GetVersionImpl;
import com.lordevia.careplan.ui.find.FindSearchActivity;
import com.lordevia.careplan.ui.login.NickNameActivity;
import com.lordevia.careplan.ui.main.DetectionReportActivity;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.main.MineActivity;
import com.lordevia.careplan.ui.main.adapter.MainRecycleViewAdapter;
import com.lordevia.careplan.ui.main.qrcode.SecondActivity;
import com.lordevia.careplan.ui.message.MessageActivity;
import com.lordevia.careplan.ui.survey.SurveyTypeActivity;
import com.lordevia.careplan.ui.view.AliveTargetMessageView;
import com.lordevia.careplan.ui.view.GetPlanPdfNumView;
import com.lordevia.careplan.ui.view.GetVersionView;
import com.lordevia.careplan.ui.view.LoginView;
import com.lordevia.careplan.ui.view.RecommendNews;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.TimeUtil;
import com.lordevia.careplan.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The host must set IntentFragment and ShowBannerInterface before the family tile is tapped or a
 * version result arrives, since both callbacks are invoked without null checks.
 */
public class MainFragment extends BaseFragment implements RecommendNews, AliveTargetMessageView, View.OnClickListener,
        XRecyclerView.LoadingListener, LoginView, GetPlanPdfNumView, GetVersionView, View.OnLayoutChangeListener {

    private String TAG = MainFragment.class.getSimpleName();
    @BindView(R.id.mMian_qr)
    LinearLayout mMianQr;
    private GetNewsImpl registerNews;
    @BindView(R.id.mMain_Rv)
    XRecyclerView mMainRv;
    private MainRecycleViewAdapter mainRecycleViewAdapter;
    private TextView mGood,  mFamily_Tv, mDetection_Tv;
    @BindView(R.id.mMain_message_lin)
    LinearLayout mMainMessageLin;
    /**
     * One interpolator shared by the FAB hide and show animations.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * True while a FAB hide or show animation runs; the scroll listener checks it so a new
     * animation is not started over a running one.
     */
    private boolean isAnimate;
    @BindView(R.id.mHome_fab)
    ImageView mHomeFab;
    private ImageView mTestingImg;

    private EditText mDialogEdt;
    /**
     * mDialog_neg_Lin and mDialog_pos_Lin are reassigned by both the update dialog and the
     * password dialog, so they point at the buttons of whichever dialog was built last.
     */
    private LinearLayout mDialog_neg_Lin;
    private LinearLayout mDialog_pos_Lin;
    private CareLoginPresenterImpl loginPresenter;
    /**
     * Installed version code, filled in getVersion from PackageManager.
     */
    private int versionCode;
    //    创建弹出框
    private Dialog builder;
    //    获取用户是否存在新消息
    private AliveTargetMessageImpl aliveTargetMessage;
    private GetPlnPdfNumImpl getPlnPdfNum;
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_IMAGE = 112;
    //    判断是否允许所有权限请求
    private boolean isGrantedAll;
    /**
     * Set only by the camera request callback; once true, the QR entry opens the scanner directly
     * instead of asking again.
     */
    private boolean isGrantedCamera;
    /**
     * Last message-state response; it stays null until the first aliveTargetMessage callback, and
     * the message entry does nothing while it is null.
     */
    private AliveTargetMessage aliveTargetMessage1;
    private MainActivity mainActivity = new MainActivity();

    //    时间差
    private long time = 0l;
    //    动态软键盘
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    /**
     * Raw display height, read once in initView; keyHeight is a fifth of it, e.g. 1920 gives 384.
     */
    private int screenHeight = 0;
    //    recycleview的容器
    private LinearLayoutManager layoutManager;
    private IntentFragment intentFragment;

    @BindView(R.id.mMain_Search_Edt)
    PowerfulEditText mMainSearchEdt;
    @BindView(R.id.mMain_qr_liner)
    LinearLayout mMainQrLiner;
    @BindView(R.id.mMian_qr_img)
    ImageView mMianQrImg;
    @BindView(R.id.mMain_meessage_yes)
    ImageView mMainMeessageYes;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mRel)
    FrameLayout mRel;

    private LinearLayout mFamily_Lin;
    private LinearLayout mDetection_lin;


    /**
     * Callback to the host, invoked when the family plan tile in the list header is tapped.
     */
    public static interface IntentFragment {

        void intentJump();

    }

    public void setIntentFragment(IntentFragment intentFragment) {
        this.intentFragment = intentFragment;
    }
    /**
     * The header is inflated on its own and added to the XRecyclerView after ButterKnife.bind has
     * run on the fragment layout, so its views are looked up with findViewById on the header
     * instead of being bound.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.main_recyclerview_header, (ViewGroup) view.findViewById(android.R.id.content), false);
        header.setLayoutParams(lp);
        ButterKnife.bind(this, view);
        mMainRv.addHeaderView(header);
        mGood = (TextView) header.findViewById(R.id.mGood);
        mFamily_Tv = (TextView) header.findViewById(R.id.mFamily_Tv);
        mDetection_Tv = (TextView) header.findViewById(R.id.mDetection_Tv);
        mFamily_Lin = (LinearLayout) header.findViewById(R.id.mFamily_Lin);
        mDetection_lin = (LinearLayout) header.findViewById(R.id.mDetection_lin);
        mTestingImg = (ImageView) header.findViewById(R.id.mTesting_img);
        return view;
    }

    /**
     * Registers for EventBus events, which onDestroy undoes, then sends the news request and
     * builds the views and the adapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        registerNews = new GetNewsImpl(this);
        registerNews.reisgterStepM(parameterMap());
        initView();
        initAdapter();
    }

    /**
     * Sends a fixed app_type parameter; the presenter replies through getVersion.
     */
    private void versionUpdate() {
        GetVersionImpl getVersion = new GetVersionImpl(this);
        getVersion.reisgterStepM(versionMap());
    }

    /**
     * On every resume the greeting is recomputed from the clock, and the plan/report counts and
     * unread-message state are requested again through new presenter instances.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshTime();
        mRel.addOnLayoutChangeListener(this);
        getPlnPdfNum = new GetPlnPdfNumImpl(this);
        getPlnPdfNum.reisgterStepM(paraPlanPdfMap());
        aliveTargetMessage = new AliveTargetMessageImpl(this);
        aliveTargetMessage.reisgterStepM(parameterMap());
    }

    /**
     * Derives time from the stored postpone timestamp and the current time, passing an empty first
     * argument when nothing is stored, then starts the version check whose reply reads time.
     */
    private void update() {
        String currentTimeSecond = TimeUtil.getCurrentTimeSecond();
        if (TextUtils.isEmpty(MySharePreference.getTime(getActivity()))) {
//            时间差
            long timeDifference = TimeUtil.getTimeDifference("", currentTimeSecond);
            time = timeDifference;
        } else {
            long timeDifference = TimeUtil.getTimeDifference(MySharePreference.getTime(getActivity()), currentTimeSecond);
            time = timeDifference;
        }
        versionUpdate();
    }

    /**
     * 点赞通知
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainMoonEvent(MessageMainEvent messageEvent) {
        mainRecycleViewAdapter.setLikeNum(messageEvent.getMessage(), messageEvent.getPosition());
    }

    /**
     * 收藏通知
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainShouEvent(MessageMianShouCang messageEvent) {
        mainRecycleViewAdapter.setShoucang(messageEvent.getMessage(), messageEvent.getPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter starts with a null list that recommendNews fills. Load-more is switched off and
     * noMoreLoading is set, so only pull-to-refresh fetches data and onLoadMore stays empty.
     */
    private void initAdapter() {
        mMainRv.setArrowImageView(R.drawable.login_57);
        layoutManager = new LinearLayoutManager(getActivity());
        mMainRv.setLayoutManager(layoutManager);
        mainRecycleViewAdapter = new MainRecycleViewAdapter(getActivity(), null);
        mMainRv.setAdapter(mainRecycleViewAdapter);
        mMainRv.setLoadingListener(this);
        mMainRv.setLoadingMoreEnabled(false);
        mMainRv.noMoreLoading();
    }

    /**
     * Runs the version check, the storage-permission request, the screen measurement and a
     * redirect to NickNameActivity when no name is stored. The detection tile opens a password
     * dialog; the report itself opens from loginSuccess.
     */
    private void initView() {
        update();
        requestPermissionList(getActivity());
//        获取屏幕原始的高度
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/5
        keyHeight = screenHeight / 5;
        mGobackImg.setImageResource(R.mipmap.mine);
        String name = MySharePreference.getName(getActivity());
        if (name == null || "".equals(name) || TextUtils.isEmpty(name)) {
            Intent intent = new Intent(getActivity(), NickNameActivity.class);
            startActivity(intent);
        }
        mFamily_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentFragment.intentJump();
            }
        });

        mDetection_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        registerNews = new GetNewsImpl(this);
        registerNews.reisgterStepM(parameterMap());
    }

    /**
     * Chooses the greeting from the local hour: hours 0–5 and 18–23 use the same string resource,
     * while 6–11 and 12–17 each have their own; e.g. 14:30 gives hour 14 and the xiawu string.
     */
    private void refreshTime() {
        Date d = new Date();
        if (d.getHours() < 6) {
            mGood.setText(R.string.wangshang);

        } else if (d.getHours() < 12) {
            mGood.setText(R.string.shangwu);
        } else if (d.getHours() < 18) {
            mGood.setText(R.string.xiawu);
        } else if (d.getHours() < 24) {
            mGood.setText(R.string.wangshang);
        }
    }

    /**
     * 用户请求参数
     *
     * @return
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        return params;
    }

    public Map<String, String> versionMap() {
        Map<String, String> params = new HashMap<>();
        params.put("app_type", "2");
        return params;
    }

    /**
     * Same keys and values as parameterMap, built as a separate map for the plan/report count
     * request.
     */
    public Map<String, String> paraPlanPdfMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        return params;
    }

    @OnClick({R.id.mGoback_Lin, R.id.mMain_Search_Edt, R.id.mMain_qr_liner, R.id.mMain_message_lin, R.id.mHome_fab})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
            case R.id.mMain_Search_Edt:
                startActivity(new Intent(getContext(), FindSearchActivity.class));
                break;
            case R.id.mMain_qr_liner:
                if (isGrantedCamera) {
                    Intent intent = new Intent(getActivity(), SecondActivity.class);
                    startActivity(intent);
                } else {
                    requestPermissionCamera(getActivity());
                }
                break;
            case R.id.mMain_message_lin:
                // Nothing happens on tap until the first message-state response has arrived; the
                // cached object travels as the Serializable extra "message".
                if (aliveTargetMessage1 != null) {

                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("message", aliveTargetMessage1);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
                break;

            case R.id.mHome_fab:
                startActivity(new Intent(getContext(), SurveyTypeActivity.class));
                break;
        }
    }


    /**
     * 移动至item
     *
     * @param position
     */
    public void smoothMoveToPosition(int position) {
        int firstItem = mMainRv.getChildLayoutPosition(mMainRv.getChildAt(0));
        int lastItem = mMainRv.getChildLayoutPosition(mMainRv.getChildAt(mMainRv.getChildCount() - 1));
        if (position < firstItem) { //如果跳转位置在第一个可见位置之前，就smoothScrollToPosition(因为，超过一个屏幕就瞬间跳过去了，不超过就是平滑的滑过去)
            mMainRv.smoothScrollToPosition(position);
        } else if (position <= lastItem) { //跳转位置在第一个可见项之后，最后一个可见项之前，我们就smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem; //movePosition是要移动的位置相对于屏幕的第一个可见项的偏移
            if (movePosition >= 0 && movePosition < mMainRv.getChildCount()) {
                int top = mMainRv.getChildAt(movePosition).getTop();
                mMainRv.smoothScrollBy(0, top);
            }
        } else {
            mMainRv.smoothScrollToPosition(position);
        }
    }

    /**
     * Hides the FAB when one scroll step has dy of at least 10 (content moving up) and shows it
     * again on any negative dy; isAnimate and the visibility checks stop a running animation from
     * being restarted.
     */
    private void isSlide() {
        mMainRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//                手指向上滑动的时候
                if (dy >= 10 && !isAnimate && mHomeFab.getVisibility() == View.VISIBLE) {
                    hide(mHomeFab);
                } else if (dy < 0 && !isAnimate && mHomeFab.getVisibility() == View.GONE) {
                    show(mHomeFab);
                }
            }
        });
    }

    /**
     * Slides the view 300 pixels down over 200 ms and marks it GONE at the end. A cancelled hide
     * starts show, and a cancelled show starts hide, so an interrupted animation reverses
     * direction.
     */
    private void hide(final View view) {
        ViewPropertyAnimator animator = view.animate().translationY(300).setInterpolator(INTERPOLATOR).setDuration(200);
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

    /**
     * Makes the view visible when the animation starts and slides it back to zero translation;
     * isAnimate is cleared at the end.
     */
    private void show(final View view) {
        ViewPropertyAnimator animator = view.animate().translationY(0).setInterpolator(INTERPOLATOR).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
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

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Ends both the refresh and load-more indicators when mMainRv is set, and shows the message as
     * a toast in every case.
     */
    @Override
    public void showError(String errMsg) {
        if (mMainRv != null) {
            mMainRv.refreshComplete();
            mMainRv.loadMoreComplete();
        }
        ToastUtil.customMsgToastShort(getActivity(), errMsg);
    }

    /**
     * Replaces the list content through the adapter and ends the pull-to-refresh indicator.
     */
    @Override
    public void recommendNews(List<ResponseRecommendNews> list) {
        mainRecycleViewAdapter.upRes(list);
        mMainRv.refreshComplete();
    }

    /**
     * Counts reload at once; the news request goes out 500 ms later, and its recommendNews reply
     * ends the refresh indicator.
     */
    @Override
    public void onRefresh() {
        getPlnPdfNum = new GetPlnPdfNumImpl(this);
        getPlnPdfNum.reisgterStepM(paraPlanPdfMap());
        mMainRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMainRv.noMoreLoading();
                registerNews.reisgterStepM(parameterMap());
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 返回的信息
     *
     * @param aliveTargetMessage
     */
    @Override
    public void aliveTargetMessage(AliveTargetMessage aliveTargetMessage) {
        aliveTargetMessage1 = aliveTargetMessage;
        if (aliveTargetMessage.getMessage() > 0) {
            mMainMeessageYes.setVisibility(View.VISIBLE);
        } else if (aliveTargetMessage.getComment() > 0) {
            mMainMeessageYes.setVisibility(View.VISIBLE);
        } else if (aliveTargetMessage.getFamily() > 0) {
            mMainMeessageYes.setVisibility(View.VISIBLE);
        } else if (aliveTargetMessage.getLike() > 0) {
            mMainMeessageYes.setVisibility(View.VISIBLE);
        } else if (aliveTargetMessage.getJpush_message() > 0) {
            mMainMeessageYes.setVisibility(View.VISIBLE);
        } else {
            mMainMeessageYes.setVisibility(View.GONE);
        }
    }

    /**
     * 登录成功后返回的用户信息
     *
     * @param responseUserInfo
     */
    @Override
    public void loginSuccess(ResponseUserInfo responseUserInfo) {
        MySharePreference.setRid(getActivity(), responseUserInfo.getR_id() + "");
        MySharePreference.setUserId(getActivity(), responseUserInfo.getId());
        MySharePreference.setToken(getActivity(), responseUserInfo.getToken());
        MySharePreference.setName(getActivity(), responseUserInfo.getNickname());
        MySharePreference.setPhone(getActivity(), responseUserInfo.getUsername() + "");
        startActivity(new Intent(getActivity(), DetectionReportActivity.class));
    }

    /**
     * 计划数和报告数
     *
     * @param responsePlnPdfNum
     */
    @Override
    public void getRsPlanPdf(ResponsePlnPdfNum responsePlnPdfNum) {
        if (responsePlnPdfNum.getRed_point() > 0) {
            mTestingImg.setVisibility(View.VISIBLE);
        } else {
            mTestingImg.setVisibility(View.INVISIBLE);
        }
        mFamily_Tv.setText(responsePlnPdfNum.getMy_plan() + "");
        mDetection_Tv.setText(responsePlnPdfNum.getMy_pdf() + "");
    }

    /**
     * 获取更新后的版本号
     *
     * @param version
     */
    @Override
    public void getVersion(final ResponeVersion version) {

        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = info.versionName;
            versionCode = info.versionCode;
            if (versionCode < Integer.parseInt(version.getVersion())) {

                showNotWifiDownloadDialog(version.getContent(), version.getUrl(), version.getConpel());

            } else {
                showBanner.showBanner(false, 1);
                MySharePreference.setTime(getActivity(), null);

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A conpel of 1 builds a dialog with a single download button that an outside touch or the
     * back key cannot close. Any other value offers dismiss and download buttons, and that dialog
     * shows only when time is below -72 or no postpone time is stored.
     */
    private void showNotWifiDownloadDialog(String str, final String url, int conpel) {
        final Dialog builder = new Dialog(getActivity(), R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.version_view_plandialog, null);
        builder.setContentView(layout);
        builder.setCanceledOnTouchOutside(false);
        TextView mTitle = (TextView) layout.findViewById(R.id.mDialog_TitleEdt);
        TextView mContext = (TextView) layout.findViewById(R.id.mDialog_Edt);
        mTitle.setText("更新提示！");
        mContext.setText(str);
        TextView view1 = (TextView) layout.findViewById(R.id.mDialog_quxiao_qiang);
        LinearLayout mDialog_neg_qiang = (LinearLayout) layout.findViewById(R.id.mDialog_neg_qiang);
        mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        View mDialog_pos_view = layout.findViewById(R.id.mDialog_pos_view);
        if (1 == conpel) {
            mDialog_neg_qiang.setVisibility(View.VISIBLE);
            mDialog_neg_Lin.setVisibility(View.GONE);
            mDialog_pos_Lin.setVisibility(View.GONE);
            mDialog_pos_view.setVisibility(View.GONE);
            mDialog_neg_qiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 打开下载地址
                    MySharePreference.setTime(getActivity(), "  ");
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    builder.dismiss();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Consumes back-key events with no repeat count so the forced dialog stays
                    // open; other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            });
            builder.show();
        } else {
            mDialog_neg_qiang.setVisibility(View.GONE);
            mDialog_neg_Lin.setVisibility(View.VISIBLE);
            mDialog_pos_Lin.setVisibility(View.VISIBLE);
            mDialog_pos_view.setVisibility(View.VISIBLE);
            // Worked case: time 0 becomes -72, and -72 > -72 is false, so the dialog shows only if
            // no time is stored; a time of -100 would show it even when a time is stored.
            if (time == 0) {
                time = -72l;
            }
            if (-72 > time || TextUtils.isEmpty(MySharePreference.getTime(getActivity()))) {
                mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When time is below -72 the stored time is cleared first, so the next
                        // check writes the current time; a dismiss therefore stores a fresh
                        // timestamp whenever none is kept.
                        if (-72 > time) {
                            MySharePreference.setTime(getActivity(), null);

                        }
                        if (TextUtils.isEmpty(MySharePreference.getTime(getActivity()))) {
                            String currentTimeSecond = TimeUtil.getCurrentTimeSecond();
                            MySharePreference.setTime(getActivity(), currentTimeSecond);
                        }
                        builder.dismiss();
                        showBanner.showBanner(false, 1);
                    }
                });
                mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MySharePreference.setTime(getActivity(), "  ");
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        builder.dismiss();
                    }
                });
                builder.show();
            }
        }


    }

    /**
     * Host callback; it is called with false and 1 when the app is current or when the optional
     * update is dismissed.
     */
    private ShowBannerInterface showBanner;

    public void setShowBanner(ShowBannerInterface showBanner) {
        this.showBanner = showBanner;
    }

    public interface ShowBannerInterface {
        void showBanner(boolean isShow, int i);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Builds a fresh password dialog and login presenter on each call. The confirm button checks
     * the trimmed input: empty input or a length outside 6–16 shows a toast, and any other input
     * sends the login request built by loginMap. The dialog closes after any confirm press.
     */
    public void showDialog() {
        loginPresenter = new CareLoginPresenterImpl(this);
        builder = new Dialog(getActivity(), R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.view_passworddialog, null);
        builder.setContentView(layout);
        mDialogEdt = (EditText) layout.findViewById(R.id.mDialog_Edt);
        mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogEdt.getText().toString().trim().length() != 0) {
                    if (mDialogEdt.getText().toString().trim().length() >= 6 && mDialogEdt.getText().toString().trim().length() <= 16) {

                        loginPresenter.reisgterStepM(loginMap());
                    }else {
                        ToastUtil.customMsgToastShort(getActivity(),"密码为6-16位");
                    }
                } else {
                    ToastUtil.customMsgToastShort(getActivity(), "密码不能为空");
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 验证密码的登录参数
     *
     * @return
     */
    public Map<String, String> loginMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", MySharePreference.getPhone(getActivity()));
        params.put("password", mDialogEdt.getText().toString());
        return params;
    }

    /**
     * 键盘的弹出与收回列表
     *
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
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            mHomeFab.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            mHomeFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * requestEach emits one result per permission, and each emission overwrites isGrantedAll.
     */
    private void requestPermissionList(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            isGrantedAll = true;
                        } else {
                            isGrantedAll = false;
                        }
                    }
                });
    }

    /**
     * On a grant the flag is set and the scanner opens at once, so the tap that asked for
     * permission still reaches the scanner.
     */
    private void requestPermissionCamera(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            isGrantedCamera = true;
                            Intent intent = new Intent(getActivity(), SecondActivity.class);
                            startActivity(intent);
                        } else {
                            isGrantedCamera = false;
                        }
                    }
                });
    }

}
