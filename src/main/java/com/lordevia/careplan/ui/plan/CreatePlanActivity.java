/*
 * Shows one care plan held in ConfigInstance: in create mode its title, dates, members,
 * description and public state can be edited, and a visitor can add, follow, comment on or report
 * on it. A caller picks the visible controls through the extras set by the navigationTo overloads.
 * onCreate reads those extras, binds views, starts the member request and calls initial, which
 * sets visibility and wires listeners; setupPublicState runs last because it reads tvGenfeng's
 * visibility. Network calls run as RxJava observables on the io scheduler and deliver on the main
 * thread, or go through presenters that report back through the LoginView, GetUpdateInfoView and
 * GetFollowView callbacks. Each resume redraws from the shared plan object, and onDestroy may
 * delete the plan or post an event.
 */
package com.lordevia.careplan.ui.plan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.EventPlan;
import com.lordevia.careplan.bean.MessagePlanState;
import com.lordevia.careplan.bean.PlanGoods;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.bean.ResponseFollow;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.bean.ResponsePlanDelete;
import com.lordevia.careplan.bean.ResponseUpdateInfo;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.impl.CareLoginPresenterImpl;
import com.lordevia.careplan.presenter.impl.GetFollowImpl;
import com.lordevia.careplan.presenter.impl.GetUpdateInfoImpl;
import com.lordevia.careplan.ui.comment.CommentListActivity;
import com.lordevia.careplan.ui.find.FindPageFragment;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.plan.bean.EventAddPlanSuccess;
import com.lordevia.careplan.ui.view.GetFollowView;
import com.lordevia.careplan.ui.view.GetUpdateInfoView;
import com.lordevia.careplan.ui.view.LoginView;
import com.lordevia.careplan.utils.AlertDialog;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.PlanUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The CompoundButton listener serves only the reminder switch (mPushTixingBut); the three view
 * interfaces receive presenter results for the report login, the reminder update and the plan
 * follow.
 */
public class CreatePlanActivity extends BaseActivity implements LoginView, GetUpdateInfoView, GetFollowView,CompoundButton.OnCheckedChangeListener {
    public static final String TAG = FindPageFragment.class.getName();

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTitle2)
    TextView mTitle2;
    @BindView(R.id.ib_public)
    ImageButton ibPublic;
    @BindView(R.id.tv_plan_date)
    TextView tvPlanDate;
    @BindView(R.id.tv_plan_desc)
    TextView tvPlanDesc;

    @BindView(R.id.iv_author_avatar)
    CircleImageView ivAuthorAvatar;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.ll_author_info)
    LinearLayout llAuthorInfo;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;

    @BindView(R.id.btn_add)
    Button btnAdd;
    //评论

    @BindView(R.id.tv_comment)
    TextView tvComment;

    private CreatePlanInformationFragment createPlanInformationFragment;
    /**
     * Taken from the showMembers extra; when true, member avatars replace the follow count, and in
     * setupPublicState the open-plan button can appear for the "complete" share mode.
     */
    private boolean showMembers;
    private boolean navigationToYouZan;
    @BindView(R.id.plan_member_count)
    TextView planMemberCount;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ll_plan_members)
    LinearLayout llPlanMembers;
    @BindView(R.id.iv_desc_more)
    ImageView ivDescMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;


    @BindView(R.id.btn_report)
    TextView btnReport;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.frameBar)
    FrameLayout frameBar;

    @BindView(R.id.mPush_tixing_But)
    SwitchButton mPushTixingBut;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mComplete_open_plan)
    FrameLayout mCompleteOpenPlan;

    private int id;

    private boolean editable;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_add_my_plan)
    LinearLayout llAddMyPlan;
    @BindView(R.id.ll_dummy)
    View llDummy;
    @BindView(R.id.ll_add_my_youzan)
    TextView llAddMyYouzan;

    @BindView(R.id.ll_comment_and_add_play)
    LinearLayout llCommentAndAddPlay;
    @BindView(R.id.ll_member_container)
    LinearLayout llMemberContainer;

    @BindView(R.id.ll_plan_description)
    LinearLayout llPlanDescription;
    /**
     * Plan object taken from ConfigInstance in onCreate; handlers read and change it directly
     * (is_share, attention flag, selected members), so it must be non-null for the whole life of
     * the screen.
     */
    PlanListBean plan;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    /**
     * When true, setupPublicState treats the plan as the user's own: it shows the public/private
     * icon and hides the complete and open-plan buttons.
     */
    private boolean forceShowPublic;
    @BindView(R.id.tv_genfeng)
    TextView tvGenfeng;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * When false, initial hides the add-to-my-plan control and its spacer.
     */
    private boolean showAddToMyPlan;
    /**
     * When true, initial shows the author's name, avatar and follow button and hides the member
     * row.
     */
    private boolean showAuthorInfo;
    private GetFollowImpl getFollow;


    /**
     * Every overload puts the four core booleans, so onCreate's getExtras() has a bundle to read;
     * any extra an overload leaves out reads back as false, or null for strings.
     */
    public static void navigationTo(Context context, boolean showAddToMyPlan, boolean forceShowPublic, boolean showMembers, boolean navigationToYouZan) {
        Intent intent = new Intent(context, CreatePlanActivity.class);
        intent.putExtra("showAddToMyPlan", showAddToMyPlan);
        intent.putExtra("showMembers", showMembers);
        intent.putExtra("forceShowPublic", forceShowPublic);
        intent.putExtra("navigationToYouZan", navigationToYouZan);
        context.startActivity(intent);
    }

    /**
     * share selects layout variants: "share" and "establish" hide the open-plan button, "myPlan"
     * shows the reminder switch, "complete" lets the open-plan button show when members are shown,
     * and "daren" hides the report button.
     */
    public static void navigationTo(Context context, boolean showAddToMyPlan, boolean forceShowPublic, boolean showMembers, boolean navigationToYouZan,String share) {
        Intent intent = new Intent(context, CreatePlanActivity.class);
        intent.putExtra("showAddToMyPlan", showAddToMyPlan);
        intent.putExtra("showMembers", showMembers);
        intent.putExtra("forceShowPublic", forceShowPublic);
        intent.putExtra("navigationToYouZan", navigationToYouZan);
        intent.putExtra("share", share);
        context.startActivity(intent);
    }

    public static void navigationTo(Context context, boolean showAddToMyPlan, boolean forceShowPublic, boolean showMembers, boolean navigationToYouZan, boolean showAuthorInfo) {
        Intent intent = new Intent(context, CreatePlanActivity.class);
        intent.putExtra("showAddToMyPlan", showAddToMyPlan);
        intent.putExtra("showMembers", showMembers);
        intent.putExtra("forceShowPublic", forceShowPublic);
        intent.putExtra("navigationToYouZan", navigationToYouZan);
        intent.putExtra("showAuthorInfo", showAuthorInfo);
        context.startActivity(intent);
    }

    /**
     * A daRen value of "daren" hides the report button in initial; any other value has no effect
     * in this class.
     */
    public static void navigationTo(Context context, boolean showAddToMyPlan, boolean forceShowPublic, boolean showMembers, boolean navigationToYouZan, boolean showAuthorInfo,String daRen) {
        Intent intent = new Intent(context, CreatePlanActivity.class);
        intent.putExtra("showAddToMyPlan", showAddToMyPlan);
        intent.putExtra("showMembers", showMembers);
        intent.putExtra("forceShowPublic", forceShowPublic);
        intent.putExtra("navigationToYouZan", navigationToYouZan);
        intent.putExtra("showAuthorInfo", showAuthorInfo);
        intent.putExtra("daRen", daRen);
        context.startActivity(intent);
    }

    /**
     * needDelete true makes onDestroy delete the plan on the server, unless the complete button
     * has cleared it first.
     */
    public static void navigationTo(Context context, boolean showAddToMyPlan, boolean forceShowPublic, boolean showMembers, boolean navigationToYouZan, boolean showAuthorInfo, boolean needDelete,String share) {
        Intent intent = new Intent(context, CreatePlanActivity.class);
        intent.putExtra("showAddToMyPlan", showAddToMyPlan);
        intent.putExtra("showMembers", showMembers);
        intent.putExtra("forceShowPublic", forceShowPublic);
        intent.putExtra("navigationToYouZan", navigationToYouZan);
        intent.putExtra("showAuthorInfo", showAuthorInfo);
        intent.putExtra("needDelete", needDelete);
        intent.putExtra("share",share);
        context.startActivity(intent);
    }

    /**
     * Deletion flag read in onDestroy; the complete button sets it to false before finishing so
     * that path keeps the plan.
     */
    private boolean needDelete;
    private String share;
    private String daRen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ConfigInstance must already hold the plan: it is dereferenced at once for the background
        // image, the member request and the reminder state.
        plan = ConfigInstance.getInstance().getPlan();
        showAddToMyPlan = getIntent().getExtras().getBoolean("showAddToMyPlan");
        forceShowPublic = getIntent().getExtras().getBoolean("forceShowPublic");
        showMembers = getIntent().getExtras().getBoolean("showMembers");
        navigationToYouZan = getIntent().getExtras().getBoolean("navigationToYouZan");
        showAuthorInfo = getIntent().getExtras().getBoolean("showAuthorInfo");
        needDelete = getIntent().getExtras().getBoolean("needDelete");
        share = getIntent().getStringExtra("share");
        daRen = getIntent().getStringExtra("daRen");
        // Views must be bound before any field annotated with BindView is touched below.
        setContentView(R.layout.activity_create_plan);
        ButterKnife.bind(this);
        getFollow = new GetFollowImpl(this);
        getUpdateInfo = new GetUpdateInfoImpl(this);
        createPlanInformationFragment = new CreatePlanInformationFragment();
        // commitAllowingStateLoss lets the transaction go through even if state was already saved;
        // the fragment is replaced on each onCreate, so a recreated screen gets a fresh instance.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.container, createPlanInformationFragment).
                commitAllowingStateLoss();

        // A missing or failed picture falls back to the default care background.
        Glide.with(this).load(plan.getPic()).error(R.drawable.default_care_bg).into(ivBg);
        // Asynchronous; the avatars appear when the request returns, after initial has already
        // run.
        getMembers();
        // "share" and "myPlan" adjust the layout before initial; setupPublicState inside initial
        // may change the open-plan button again.
        if(!TextUtils.isEmpty(share)){
            if("share".equals(share)){
                mCompleteOpenPlan.setVisibility(View.GONE);
            }else if("myPlan".equals(share)){
                mPushTixingBut.setVisibility(View.VISIBLE);
            }
        }

        initial();
        /**
         * 设置提醒开关与显示
         */
        if (plan.getIs_remind() == 1) {
            mPushTixingBut.setChecked(true);
        } else {
            mPushTixingBut.setChecked(false);

        }

        // The switch state is set above before the listener is attached, so the starting value
        // does not open the confirm dialog.
        mPushTixingBut.setOnCheckedChangeListener(this);

        // The open-plan button asks for confirmation and then sends the follow request through
        // getFollow, whose result arrives in getFollow().
        mCompleteOpenPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFollowDialog(plan.getId());
            }
        });
        // Paid plans (is_charge 1) relabel the add control; showAddToMyPlanDialog then opens the
        // store screen instead of following.
        if(plan.getIs_charge()==1){
            llAddMyYouzan.setText("购检测享私人定制计划");
        }
    }

    /**
     * Builds the reminder update request; showPlanDialog passes 1 to turn reminders on and 2 to
     * turn them off, and u_id and m_id both carry the stored user id.
     */
    private Map<String, String> updatePlan(int pId, int flagOpen) {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("p_id", "" + pId);
        params.put("is_remind", "" + flagOpen);
        return params;
    }

    /**
     * Created in onCreate; its result comes back through getUpdateInfo().
     */
    private GetUpdateInfoImpl getUpdateInfo;


    /**
     * 页面初始化
     */
    private void initial() {
        // Runs from onCreate and again after a successful public-state change, so every visibility
        // it sets is recomputed from the current plan; re-registering listeners replaces the old
        // ones.
        if (plan.editableForPublicState()) {
            ivMore.setVisibility(View.GONE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
        }

        if (ConfigInstance.getInstance().isCreate()) {
            btnComplete.setVisibility(View.VISIBLE);
        } else {
            btnComplete.setVisibility(View.GONE);
        }

        // Fades the top bar and the second title in over the first 150 px of scroll: scrollY 75
        // gives alpha 0.5, and 150 or more stays at 1.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d(TAG, "y=" + scrollY);
                float alpha = (float) scrollY / 150f;
                if (alpha > 1f) {
                    alpha = 1f;
                }
                frameBar.setAlpha(alpha);
                mTitle2.setAlpha(alpha);
            }
        });
        /**
         * 计划是否有评测
         */
        if (plan.getIs_test() == 1&&plan.getPdf_num() > 0&&!"daren".equals(daRen)&&!"daren".equals(share)) {
            // Appears only when the plan has tests and at least one PDF and neither daRen nor
            // share is "daren"; a tap asks for the password before the PDF screen opens.
            btnReport.setVisibility(View.VISIBLE);
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputPasswordDialog();
                }
            });
        }

        // Read-only mode: outside create mode, or when editableForPublicState is true, title and
        // date stop accepting taps and lose their icons. Later blocks can show the member row
        // again (showMembers) or hide it (showAuthorInfo), so their order decides the final state.
        if (!ConfigInstance.getInstance().isCreate() || plan.editableForPublicState()) {
            mTitle.setEnabled(false);
            mTitle.setCompoundDrawables(null, null, null, null);
            ivDescMore.setVisibility(View.GONE);
            tvPlanDate.setEnabled(false);
            tvPlanDate.setCompoundDrawables(null, null, null, null);
            llPlanMembers.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }
        // With members hidden, the follow count shows instead and the open-plan button is hidden;
        // setupPublicState later reads tvGenfeng's visibility to tell the two cases apart.
        if (showMembers) {
            tvGenfeng.setVisibility(View.GONE);
            llPlanMembers.setVisibility(View.VISIBLE);
        } else {
            tvGenfeng.setVisibility(View.VISIBLE);
            mCompleteOpenPlan.setVisibility(View.GONE);
        }
        if (ConfigInstance.getInstance().isShowComment()) {
            llCommentAndAddPlay.setVisibility(View.VISIBLE);
        } else {
            llCommentAndAddPlay.setVisibility(View.GONE);
        }


        // Follow count shown as a number followed by a fixed suffix, for example 12 followers
        // gives "12人 跟风".
        tvGenfeng.setText(plan.getFollow_num() + "人 跟风");
        // Must come after the showMembers block, since it reads tvGenfeng's visibility that was
        // just set.
        setupPublicState();
        if (!showAddToMyPlan) {
            llDummy.setVisibility(View.GONE);
            llAddMyPlan.setVisibility(View.GONE);
        }
        // plan.getMember() must be non-null on this path; the avatar opens the author's page with
        // the member id as a string extra.
        if (showAuthorInfo) {
            llAuthorInfo.setVisibility(View.VISIBLE);
            llPlanMembers.setVisibility(View.GONE);
            tvAuthorName.setText(plan.getMember().getNickname());
            ivAuthorAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CreatePlanActivity.this, PersonalActivity.class)
                            .putExtra("mid", String.valueOf(plan.getMember().getId())));
                }
            });
            Glide.with(this)
                    .load(plan.getMember().getHead_pic()).placeholder(R.drawable.ic_default_avatar)
                    .into(ivAuthorAvatar);

            setupAttentionInfo();
            // The handler picks unfollow or follow from the current flag, which both calls then
            // flip optimistically.
            llFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (plan.getMember().getIs_attention() == 1) {
                        escAttention(plan.getMember());
                    } else {
                        attention(plan.getMember());
                    }
                }
            });

        }
    }

    private CareLoginPresenterImpl loginPresenter;

    /**
     * Re-authenticates with the stored phone number and a typed password before the report opens.
     * Input that is non-empty after trimming and 6 to 16 characters long goes to loginPresenter,
     * whose success callback loginSuccess opens PlanPdfActivity; otherwise a toast explains the
     * rule. The dialog closes after any tap on confirm, valid or not.
     */
    public void showInputPasswordDialog() {
        loginPresenter = new CareLoginPresenterImpl(CreatePlanActivity.this);
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View layout = (LayoutInflater.from(this).inflate(R.layout.view_passworddialog, null));
        builder.setContentView(layout);
        final EditText mDialogEdt = (EditText) layout.findViewById(R.id.mDialog_Edt);

        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);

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
                        loginPresenter.reisgterStepM(loginMap(mDialogEdt.getText().toString()));
                    } else {
                        ToastUtil.customMsgToastShort(CreatePlanActivity.this, "密码为6-16位");
                    }
                } else {
                    ToastUtil.customMsgToastShort(CreatePlanActivity.this, "密码不能为空");
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The password goes in as typed, while the length checks above used the trimmed text.
     */
    public Map<String, String> loginMap(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("username", MySharePreference.getPhone(this));
        params.put("password", password);
        return params;
    }

    /**
     * Redraws the follow button from the author's is_attention flag: 1 gives the gray unfollow
     * style, anything else the green follow style with its icon.
     */
    private void setupAttentionInfo() {

        if (plan.getMember().getIs_attention() == 1) {
            ivFollow.setVisibility(View.GONE);
            llFollow.setBackgroundResource(R.drawable.border_gray_invite);
            tvFollow.setTextColor(getResources().getColor(R.color.split_line_gray));
            tvFollow.setText("取消关注");
        } else {
            ivFollow.setVisibility(View.VISIBLE);
            llFollow.setBackgroundResource(R.drawable.border_green_invite);
            tvFollow.setTextColor(getResources().getColor(R.color.care));
            tvFollow.setText("关注");
        }
    }

    /**
     * Optimistic follow: the flag flips and the button redraws before the request, and onError
     * flips it back. onNext ignores the response code, so only a failed call rolls back.
     */
    private void attention(final PlanListBean.MemberBean bean) {
        bean.setIs_attention(bean.getIs_attention() == 1 ? 0 : 1);
        setupAttentionInfo();
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("target_id", String.valueOf(bean.getId()));

        new ISignBaseModelImpl().attention(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        bean.setIs_attention(bean.getIs_attention() == 1 ? 0 : 1);
                        setupAttentionInfo();
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                    }
                });
    }

    /**
     * Same optimistic flip and rollback as attention, against the unfollow endpoint; the flip is a
     * toggle, so it relies on the caller having checked that the flag is 1.
     */
    private void escAttention(final PlanListBean.MemberBean bean) {
        bean.setIs_attention(bean.getIs_attention() == 1 ? 0 : 1);
        setupAttentionInfo();
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("target_id", String.valueOf(bean.getId()));
        new ISignBaseModelImpl().escAttention(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        bean.setIs_attention(bean.getIs_attention() == 1 ? 0 : 1);
                        setupAttentionInfo();
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                    }
                });
    }

    /**
     * Own plan, or forceShowPublic: the lock icon shows for is_share 0 and the eye icon otherwise.
     * Anyone else's plan: the public icon is hidden, and the open-plan button shows only for share
     * "complete" with tvGenfeng GONE, meaning showMembers was true.
     */
    private void setupPublicState() {
        if (plan.isMine() || forceShowPublic) {//自己的计划
            btnComplete.setVisibility(View.GONE);
            mCompleteOpenPlan.setVisibility(View.GONE);
            if (plan.getIs_share() == 0) {
                ibPublic.setImageResource(R.mipmap.plan_lock);
            } else {
                ibPublic.setImageResource(R.mipmap.plan_eye);
            }
        } else {//商城的计划
           // tvGenfeng was set by initial just before this call: GONE means showMembers was true.
           int visibility = tvGenfeng.getVisibility();
            if("share".equals(share)){
                mCompleteOpenPlan.setVisibility(View.GONE);
            }
            else if("establish".equals(share)){
                mCompleteOpenPlan.setVisibility(View.GONE);
            }else if("complete".equals(share)) {
            if(visibility==View.GONE){
                mCompleteOpenPlan.setVisibility(View.VISIBLE);
            }else {
                mCompleteOpenPlan.setVisibility(View.GONE);
            }
        }else {
                mCompleteOpenPlan.setVisibility(View.GONE);
            }
            ibPublic.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws description, titles, dates and members from the plan on each return to the screen,
     * so changes other screens make to the same object show up; an empty description keeps the
     * text already shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(plan.getDesc())) {
            tvPlanDesc.setText(plan.getDesc());
        }

        mTitle.setText(plan.getTitle());
        mTitle2.setText(plan.getTitle());
        setDate();
        // Members picked in another screen and stored on the plan are drawn here without a new
        // request.
        if (!CollectionUtils.isEmpty(plan.getSelectedFamilyList())) {
            renderPlanMember(plan.getSelectedFamilyList());
        }
        // This local plan shadows the field and is fetched again from ConfigInstance; only the
        // comment count uses it, and the null check covers only this copy.
        PlanListBean plan = ConfigInstance.getInstance().getPlan();
        if (plan != null) {
            tvComment.setText(String.valueOf(plan.getComment_num()));
        }
    }

    /**
     * Closing the screen has side effects. With needDelete set, the plan is deleted on the server,
     * unless the screen is only being recreated for a configuration change. Otherwise, when
     * comments are hidden, EventAddPlanSuccess is posted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!ConfigInstance.getInstance().isShowComment() && !needDelete) {
            EventBus.getDefault().post(new EventAddPlanSuccess());
        }
        if (needDelete && !isChangingConfigurations()) {
            deletePlan();
        }
    }

    /**
     * Fire-and-forget delete called from onDestroy: results and errors are ignored, since the
     * screen is already going away.
     */
    private void deletePlan() {
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("p_id", String.valueOf(plan.getId()));

        new ISignBaseModelImpl().planDelete(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponsePlanDelete>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBase<ResponsePlanDelete> responsePlanDeleteResponseBase) {
                    }
                });
    }

    private void setDate() {
      // PlanUtils turns the begin and end dates into the display text.
      tvPlanDate.setText(PlanUtils.getBeginEndDays(plan.getBegin_date(),plan.getEnd_date()));
    }


    /**
     * Single click handler for the views bound above; edit actions are guarded by create mode or
     * editableForPublicState only where the case checks it, otherwise by the view being disabled
     * or hidden in initial.
     */
    @OnClick({R.id.mTitle, R.id.tv_plan_date, R.id.ll_plan_members, R.id.ll_plan_description, R.id.btn_add, R.id.ll_comment, R.id.ll_add_my_plan, R.id.btn_complete, R.id.ib_public,R.id.mGoback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTitle://修改名称
                PlanEditActivity.invoke(this, true);
                break;
            case R.id.tv_plan_date://修改日期
                SetStartEndDateActivity.navigationTo(this);
                break;
            case R.id.ll_plan_members://修改成员
                // Member editing opens only while editableForPublicState is false, the same
                // condition that shows the more icon.
                if (!plan.editableForPublicState()) {
                    InviteFamilyActivity.navigationTo(this, false, false);
                }
                break;
            case R.id.ll_plan_description://修改描述
                // Outside create mode the description switches between 2 lines and unlimited
                // lines; in create mode the editor opens instead.
                if (!ConfigInstance.getInstance().isCreate()) {
                    if (tvPlanDesc.getMaxLines() == 2) {
                        tvPlanDesc.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        tvPlanDesc.setMaxLines(2);
                    }
                    tvPlanDesc.invalidate();
                } else {
                    PlanEditActivity.invoke(this, false);
                }
                break;
            case R.id.btn_add://添加计划内容
                if (plan == null) {
                    ToastUtil.customMsgToastShort(this, "获取计划异常");
                    return;
                }
                // The content screen reads a fresh item from ConfigInstance, seeded with reminders
                // on, so it must be saved before navigation.
                ResponsePlanContent responsePlanContent = new ResponsePlanContent();
                responsePlanContent.setIs_remind(1);
                ConfigInstance.getInstance().savePlanContent(responsePlanContent);
                CreatePlanContentActivity.navigationTo(this, true);
                break;
            case R.id.ll_comment:
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("type", "6");
                // type "6" and the plan id tell the comment list which thread to load.
                intent.putExtra("theme_id", plan.getId());
                startActivity(intent);
                break;
            case R.id.ll_add_my_plan:
                //加入我的计划
                showAddToMyPlanDialog();
                break;
            case R.id.btn_complete:
                // Clearing needDelete first keeps onDestroy from deleting the plan the user just
                // completed.
                needDelete = false;
                finish();
                break;
            case R.id.ib_public:
                // is_share 0 is private: the dialog offers to publish; otherwise it offers to make
                // the plan private.
                if (plan.getIs_share() == 0) {//private
                    showPublicYesDialog();
                } else {
                    showPublicNoDialog();
                }
                break;
            case R.id.mGoback_Lin:
                // Back arrow: finishing this way leaves needDelete as the extras set it, so
                // onDestroy may still delete the plan.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * type "open" asks about turning reminders on; any other value asks about turning them off.
     * The dialog cannot be cancelled by back or outside taps, so the switch, already toggled, is
     * either confirmed or reverted through the buttons.
     */
    private void showPlanDialog(final String type) {
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View layout = (LayoutInflater.from(this).inflate(R.layout.view_memberdialog, null));
        builder.setContentView(layout);
        builder.setCancelable(false);
        TextView mDialog_Edt = (TextView) layout.findViewById(R.id.mDialog_Edt);
        LinearLayout mDialogNegLin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialogPoLin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        if (type.equals("open")) {
            mDialog_Edt.setText("您确定要开启此计划的提醒吗?");
        } else {
            mDialog_Edt.setText("您确定要关闭此计划的提醒吗?");
        }
        mDialogPoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("open")) {
                    // Confirm sends is_remind 1 or 2; getUpdateInfo() then broadcasts the switch
                    // state.
                    getUpdateInfo.reisgterStepM( updatePlan(plan.getId(), 1));
                } else {
                    getUpdateInfo.reisgterStepM( updatePlan(plan.getId(), 2));
                }
                builder.dismiss();
            }
        });
        mDialogNegLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel puts the switch back with the listener detached, so the revert does not
                // reopen this dialog; the listener is reattached afterwards.
                mPushTixingBut.setOnCheckedChangeListener(null);
                if (mPushTixingBut.isChecked()) {
                    mPushTixingBut.setChecked(false);
                    builder.dismiss();
                } else {
                    mPushTixingBut.setChecked(true);
                    builder.dismiss();
                }
                builder.dismiss();
                mPushTixingBut.setOnCheckedChangeListener(CreatePlanActivity.this);
            }
        });
        builder.show();
    }

    /**
     * Presenter success callback: posts MessagePlanState with the plan id and whether the reminder
     * switch is on, so other screens can update.
     */
    @Override
    public void getUpdateInfo() {
        if (mPushTixingBut.isChecked()) {
            EventBus.getDefault().post(new MessagePlanState(plan.getId(), true));
        } else {
            EventBus.getDefault().post(new MessagePlanState(plan.getId(), false));
        }
    }

    /**
     * Confirming publishes the plan with is_share 1; the plan's state changes only after the
     * server answers in updatePublicState.
     */
    private void showPublicYesDialog() {
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View layout = (LayoutInflater.from(this).inflate(R.layout.view_plandialog, null));
        builder.setContentView(layout);
        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);

        TextView mDialogTitle = (TextView) layout.findViewById(R.id.mDialog_TitleEdt);
        TextView mDialogEdt = (TextView) layout.findViewById(R.id.mDialog_Edt);

        mDialogTitle.setText("是否将该计划公开?");
        mDialogEdt.setText("公开后无法修改计划，修改计划请把计划设为私密");

        TextView mDialogQuxiao = (TextView) layout.findViewById(R.id.mDialog_quxiao);
        TextView mDialogSure = (TextView) layout.findViewById(R.id.mDialog_sure);

        mDialogQuxiao.setText("否");
        mDialogSure.setText("是");

        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePublicState(1);
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * In this layout the left (negative) control carries the confirming label and performs the
     * unpublish with is_share 0, while the right control only closes the dialog; the colors are
     * set to match those roles.
     */
    private void showPublicNoDialog() {
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View layout = (LayoutInflater.from(this).inflate(R.layout.view_plandialog_quxiao, null));
        builder.setContentView(layout);
        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);

        TextView mDialogTitle = (TextView) layout.findViewById(R.id.mDialog_TitleEdt);

        mDialogTitle.setText("是否取消公开该计划?");

        TextView mDialogQuxiao = (TextView) layout.findViewById(R.id.mDialog_quxiao);
        TextView mDialogSure = (TextView) layout.findViewById(R.id.mDialog_sure);

        mDialogQuxiao.setText("是");
        mDialogSure.setText("否");
        mDialogSure.setTextColor(Color.parseColor("#999999"));
        mDialogQuxiao.setTextColor(Color.parseColor("#19ad17"));

        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePublicState(0);
                builder.dismiss();
            }
        });

        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * On response code 0 the local is_share is updated and both setupPublicState and initial rerun
     * so icons and edit controls follow the new state. Other codes and errors change nothing, so
     * the UI keeps showing the old state.
     */
    private void updatePublicState(final int yesOrNo) {
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("p_id", String.valueOf(plan.getId()));
        map.put("is_share", String.valueOf(yesOrNo));

        new ISignBaseModelImpl().updateInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseUpdateInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseUpdateInfo> responseUpdateInfoResponseBase) {
                        if (responseUpdateInfoResponseBase.getCode() == 0) {
                            plan.setIs_share(yesOrNo);
                            setupPublicState();
                            initial();
                        }
                    }
                });
    }

    /**
     * Paid plans open the store screen: with goods attached it passes the first item's goods_code
     * as urlType, with a null or empty list a fixed all-goods value. Free plans ask for
     * confirmation and send the follow request.
     */
    private void showAddToMyPlanDialog() {
        if(plan.getIs_charge()==1){
            List<PlanGoods> planGoodsList = plan.getPlanGoodsList();
            if(planGoodsList==null||planGoodsList.size()==0){
                startActivity(new Intent(this,YouzanActivity.class).putExtra("urlType","YouZanTypeAllGoods"));
            }else {
                String goods_code = planGoodsList.get(0).getGoods_code();
                startActivity(new Intent(this,YouzanActivity.class).putExtra("urlType",goods_code));
            }
        }else {
            new AlertDialog(this).builderDialog()
                    .setMsg("是否加入到我的计划中？")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loading indicator is closed in onCompleted or onError, so each
                            // request path closes it once.
                            showDialogLoading();
                            Map<String, String> map = MyApplication.getInstance().generateBasicMap();
                            map.put("p_id", String.valueOf(plan.getId()));
                            new ISignBaseModelImpl().follow(map)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<ResponseBase<ResponseFollow>>() {
                                        @Override
                                        public void onCompleted() {
                                            dismissDialogLoading();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            dismissDialogLoading();
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onNext(ResponseBase<ResponseFollow> responseFollowResponseBase) {
                                            // Code 0 posts EventAddPlanSuccess and finishes; other
                                            // codes show the server's message and keep the screen
                                            // open.
                                            if (responseFollowResponseBase.getCode() == 0) {
                                                EventBus.getDefault().post(new EventAddPlanSuccess());
                                                finish();
                                            } else {
                                                ToastUtil.customMsgToastShort(getApplicationContext(),
                                                        responseFollowResponseBase.getMsg());
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Joins ids with commas and drops the trailing one: ids 3 and 7 give "3,7". The list must be
     * non-empty; with no items deleteCharAt(-1) throws.
     */
    private String getIds(List<ResponsePlanContent> selected) {
        StringBuilder sb = new StringBuilder();
        for (ResponsePlanContent planContent : selected) {
            sb.append(planContent.getId()).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Loads the plan's members; on code 0 they are drawn and stored on the plan, other codes show
     * the server message, and transport errors are ignored.
     */
    private void getMembers() {
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("p_id", String.valueOf(plan.getId()));

        new ISignBaseModelImpl().planMemberList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseFamilyMemberItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseFamilyMemberItem> planMemberResponseBaseT) {
                        if (planMemberResponseBaseT.getCode() == 0) {
                            renderPlanMember(planMemberResponseBaseT.getRs());
                            plan.setSelectedFamilyList(planMemberResponseBaseT.getRs());
                        } else {
                            ToastUtil.customMsgToastShort(getApplicationContext(),
                                    planMemberResponseBaseT.getMsg());
                        }

                    }
                });
    }

    /**
     * Rebuilds the overlapping avatar row and the member count; a null or empty list leaves the
     * previous row and count as they are. Only indices 0 to 5 are added, with index 5 showing the
     * more icon, so 8 members show "8人", five photos and the icon.
     */
    private void renderPlanMember(List<ResponseFamilyMemberItem> memberItems) {
        if (!CollectionUtils.isEmpty(memberItems)) {
            planMemberCount.setText(memberItems.size() + "人");
            llMemberContainer.removeAllViews();
            plan.setSelectedFamilyList(memberItems);
            for (int i = 0; i < memberItems.size(); i++) {
                ResponseFamilyMemberItem planMember = memberItems.get(i);
                CircleImageView imageView = new CircleImageView(this);
                imageView.setBorderColor(getResources().getColor(R.color.avatar_border));
                imageView.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.avatar_border));
                int size = getResources().getDimensionPixelSize(R.dimen.avatar_small);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                // Each avatar shifts 20 px further left than the one before, for overlap: index 3
                // moves -60 px.
                imageView.setTranslationX(i > 0 ? (-20) * i : 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Earlier avatars get a higher elevation, so the first one draws on top: with
                    // 4 members the z values are 4, 3, 2, 1.
                    imageView.setZ(memberItems.size() - i);
                }
                if (i == 5) {
                    imageView.setImageResource(R.drawable.icon_people_more);
                } else {
                    Glide.with(this)
                            .load(planMember.getHead_pic())
                            .placeholder(R.drawable.ic_default_avatar)
                            .into(imageView);
                }
                if (i <= 5) {
                    llMemberContainer.addView(imageView);
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter errors from login, reminder update or follow are shown as a short toast.
     */
    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    /**
     * Stores the returned user fields in preferences, then opens the PDF report for this plan,
     * passing its id as a string.
     */
    @Override
    public void loginSuccess(ResponseUserInfo responseUserInfo) {
        MySharePreference.setRid(this, "" + responseUserInfo.getR_id());
        MySharePreference.setUserId(this, responseUserInfo.getId());
        MySharePreference.setToken(this, responseUserInfo.getToken());
        MySharePreference.setName(this, responseUserInfo.getNickname());
        MySharePreference.setPhone(this, "" + responseUserInfo.getUsername());
        Intent intent = new Intent(this, PlanPdfActivity.class);
        intent.putExtra("planId", "" + plan.getId());
        startActivity(intent);
    }

    /**
     * Confirming sends the follow request for the given plan id through getFollow; cancelling only
     * closes the dialog.
     */
    private void showFollowDialog(final int id) {
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View layout = (LayoutInflater.from(this).inflate(R.layout.view_memberdialog, null));
        builder.setContentView(layout);
        TextView mDialog_Edt = (TextView) layout.findViewById(R.id.mDialog_Edt);
        mDialog_Edt.setText("开启计划，细节时间点有所变动请根据自身情况自行调整");

        LinearLayout mDialogNegLin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialogPoLin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);

        mDialogPoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFollow.reisgterStepM(followMap(id));
                builder.dismiss();
            }
        });
        mDialogNegLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Follow success: shows a short toast and posts EventPlan so other screens can refresh.
     */
    @Override
    public void getFollow() {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "已开启计划");
        EventBus.getDefault().post(new EventPlan());

    }

    /**
     * Same user fields as updatePlan, without is_remind; u_id and m_id both carry the stored user
     * id.
     */
    private Map<String, String> followMap(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("p_id", "" + id);
        return params;
    }

    //开关点击事件处理
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Fires on user toggles; onCreate and the cancel path in showPlanDialog set the switch
        // while no listener is attached, so those changes do not reach here.
        if (b) {
            showPlanDialog("open");
        } else {
            showPlanDialog("off");
        }
    }
}
