/*
 * Lets the user pick family members in one of three modes set by two intent flags: reminder
 * members, completion members, or members added to the current plan. onCreate first shows the
 * existing selection from ConfigInstance with every entry checked. It then asks FetchFamilyMember
 * for the user's full family list, and onFetchFamilyMember checks each entry whose id matches the
 * stored selection. On confirm, the two flag modes write the selection straight into the shared
 * plan content. The plan mode instead sends it to the server in addPlanMember and stores it on the
 * plan only after a code 0 reply. An EventCloseInvite posted on EventBus closes the screen.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.lordevia.careplan.bean.EventCloseInvite;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseAddPlanMember;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.impl.FetchFamilyMemberImpl;
import com.lordevia.careplan.presenter.interfacedo.FetchFamilyMember;
import com.lordevia.careplan.ui.plan.adapter.FamilyMemberAdapter;
import com.lordevia.careplan.ui.view.FamilyMemberListView;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 邀请成员
 */
public class InviteFamilyActivity extends BaseActivity implements FamilyMemberListView {
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;

    private FamilyMemberAdapter adapter;
    private FetchFamilyMember presenter;
    /**
     * When both flags are true, the list setup, the pre-checking and the save all take the
     * completion-member branch first.
     */
    private boolean choseRemindPeople;
    private boolean choseCompletePeople;
    /**
     * The plan object shared through ConfigInstance. The plan mode reads its selected list and,
     * after a successful save, replaces that list.
     */
    private PlanListBean plan;
    /**
     * Kept so that onDestroy can cancel a request still in flight.
     */
    private Subscription addMemberSubscription;

    /**
     * Passing false for both flags opens the plan-member mode, which needs ConfigInstance to hold
     * a plan.
     */
    public static void navigationTo(Context context, boolean choseRemindPeople, boolean choseCompletePeople) {
        Intent intent = new Intent(context, InviteFamilyActivity.class);
        intent.putExtra("choseRemindPeople", choseRemindPeople);
        intent.putExtra("choseCompletePeople", choseCompletePeople);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventCloseInvite; onDestroy unregisters.
        EventBus.getDefault().register(this);
        choseRemindPeople = getIntent().getExtras().getBoolean("choseRemindPeople");
        choseCompletePeople = getIntent().getExtras().getBoolean("choseCompletePeople");
        plan = ConfigInstance.getInstance().getPlan();
        setContentView(R.layout.activity_invite_family);
        ButterKnife.bind(this);
        // The default title is replaced when either flag is set, and the reminder flag is checked
        // first.
        mTitle.setText("选择成员");
        if (choseRemindPeople) {
            mTitle.setText("执行人");
        } else if (choseCompletePeople) {
            mTitle.setText("监督人");
        }

        tvRightOperation.setText("确定");
        mGobackImg.setImageResource(R.mipmap.minegoback);
        adapter = new FamilyMemberAdapter();
        // Fills the grid with the stored selection before the fetch returns. setChecked changes
        // the shared objects in place, so the flags stay set on them.
        if (choseCompletePeople) {
            List<ResponseFamilyMemberItem> responseFamilyMemberItem = ConfigInstance.getInstance().getPlanContent().getComplete_member();
            if (!CollectionUtils.isEmpty(responseFamilyMemberItem)) {
                for (ResponseFamilyMemberItem familyMemberItem : responseFamilyMemberItem) {
                    familyMemberItem.setChecked(true);
                }
                adapter.setMemberList(responseFamilyMemberItem);
            }
        } else if (choseRemindPeople) {
            List<ResponseFamilyMemberItem> responseFamilyMemberItem = ConfigInstance.getInstance().getPlanContent().getRemind_member();
            if (!CollectionUtils.isEmpty(responseFamilyMemberItem)) {
                for (ResponseFamilyMemberItem familyMemberItem : responseFamilyMemberItem) {
                    familyMemberItem.setChecked(true);
                }

                adapter.setMemberList(responseFamilyMemberItem);
            }
        } else {
            if (!CollectionUtils.isEmpty(plan.getSelectedFamilyList())) {
                for (ResponseFamilyMemberItem responseFamilyMemberItem : plan.getSelectedFamilyList()) {
                    responseFamilyMemberItem.setChecked(true);
                }

                adapter.setMemberList(plan.getSelectedFamilyList());
            }

        }

        // Shows three members per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        mBaoCunLin.setVisibility(View.VISIBLE);
        presenter = new FetchFamilyMemberImpl(this);
        // The fetch result arrives later in onFetchFamilyMember, which adds its entries to this
        // adapter.
        presenter.fetch(MySharePreference.getUserId(MyApplication.getInstance()));

    }

    @OnClick({R.id.mBaoCun_Lin})
    void onClickRight() {
        // An empty selection only shows a toast and leaves the screen open, which also keeps
        // getMembers from seeing an empty list.
        List<ResponseFamilyMemberItem> familyLists = adapter.getSelectedMemberList();
        if (CollectionUtils.isEmpty(familyLists)) {
            ToastUtil.customMsgToastShort(this, "您还没有选择此计划的家人");
        } else {
            // The two flag modes save into the shared plan content and close without any network
            // call.
            if (choseCompletePeople) {
                ResponsePlanContent planContent = ConfigInstance.getInstance().getPlanContent();
                planContent.setComplete_member(familyLists);
                finish();
            } else if (choseRemindPeople) {
                ResponsePlanContent planContent = ConfigInstance.getInstance().getPlanContent();
                planContent.setRemind_member(familyLists);
                finish();
            } else {
                addPlanMember(familyLists);
            }
        }

    }

    /**
     * Joins ids with commas and then drops the trailing comma, so ids 3 and 7 give "3,7". The list
     * must not be empty: with an empty builder, deleteCharAt(-1) throws
     * StringIndexOutOfBoundsException.
     */
    private String getMembers(List<ResponseFamilyMemberItem> familyLists) {
        StringBuilder sb = new StringBuilder();
        for (ResponseFamilyMemberItem familyList : familyLists) {
            sb.append(familyList.getM_id()).append(",");
        }

        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Builds the same comma-joined form from names, so "Ann" and "Bo" give "Ann,Bo". The same
     * non-empty rule applies.
     */
    private String getMembersName(List<ResponseFamilyMemberItem> familyLists) {
        StringBuilder sb = new StringBuilder();
        for (ResponseFamilyMemberItem familyList : familyLists) {
            sb.append(familyList.getName()).append(",");
        }

        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Produces the same string as getMembers.
     */
    private String getMembersIds(List<ResponseFamilyMemberItem> familyLists) {
        StringBuilder sb = new StringBuilder();
        for (ResponseFamilyMemberItem familyList : familyLists) {
            sb.append(familyList.getM_id()).append(",");
        }

        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    /**
     * mGoback_Lin is the only view bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.mGoback_Lin})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }


    @Override
    public void showLoading() {
        showDialogLoading();
    }

    @Override
    public void hideLoading() {
        dismissDialogLoading();
    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.customToastLong(this, errMsg);
    }

    /**
     * Checks each fetched member whose id equals one in the current mode's stored selection, then
     * adds the whole fetched list to the adapter. For example, a stored selection {3} against
     * fetched ids {1,3,5} checks only id 3.
     */
    @Override
    public void onFetchFamilyMember(List<ResponseFamilyMemberItem> responseFamilyMemberItem) {
        if (choseCompletePeople) {
            if (!CollectionUtils.isEmpty(ConfigInstance.getInstance().getPlanContent().getComplete_member())) {
                for (ResponseFamilyMemberItem familyMemberItem : ConfigInstance.getInstance().getPlanContent().getComplete_member()) {
                    for (ResponseFamilyMemberItem memberItem : responseFamilyMemberItem) {
                        if (memberItem.getM_id() == familyMemberItem.getM_id()) {
                            memberItem.setChecked(true);
                        }
                    }
                }
            }

        } else if (choseRemindPeople) {
            if (!CollectionUtils.isEmpty(ConfigInstance.getInstance().getPlanContent().getRemind_member())) {
                for (ResponseFamilyMemberItem familyMemberItem : ConfigInstance.getInstance().getPlanContent().getRemind_member()) {
                    for (ResponseFamilyMemberItem memberItem : responseFamilyMemberItem) {
                        if (memberItem.getM_id() == familyMemberItem.getM_id()) {
                            memberItem.setChecked(true);
                        }
                    }
                }
            }
        } else {
            if (!CollectionUtils.isEmpty(plan.getSelectedFamilyList())) {
                for (ResponseFamilyMemberItem familyMemberItem : plan.getSelectedFamilyList()) {
                    for (ResponseFamilyMemberItem memberItem : responseFamilyMemberItem) {
                        if (memberItem.getM_id() == familyMemberItem.getM_id()) {
                            memberItem.setChecked(true);
                        }
                    }
                }
            }
        }
        adapter.addMemberList(responseFamilyMemberItem);
    }

    /**
     * Shows the loading dialog, then sends the basic request map plus m_ids (the comma-joined ids)
     * and p_id (the plan id). The dialog closes in onCompleted or onError.
     */
    private void addPlanMember(final List<ResponseFamilyMemberItem> familyLists) {
        showDialogLoading();
        ISignBaseModelImpl iSignBaseModel = new ISignBaseModelImpl();
        Map<String, String> params = MyApplication.getInstance().generateBasicMap();
        params.put("m_ids", getMembers(familyLists));
        params.put("p_id", String.valueOf(plan.getId()));
        Observable<ResponseBase<ResponseAddPlanMember>> observable = iSignBaseModel.addPlanMember(params);
        // The request runs on the io scheduler, and its results come back on the main thread, so
        // the callbacks can touch views and call finish.
        addMemberSubscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseAddPlanMember>>() {
                    @Override
                    public void onCompleted() {
                        dismissDialogLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and shown, and the screen stays open.
                        e.printStackTrace();
                        dismissDialogLoading();
                        showError("添加成员失败");
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseAddPlanMember> responseAddPlanMemberResponseBase) {
                        // Any code other than 0 leaves the screen open and shows a message.
                        if (responseAddPlanMemberResponseBase.getCode() == 0) {
                            // The plan's selection changes only after the server replies with code
                            // 0.
                            plan.setSelectedFamilyList(familyLists);
                            finish();
                        } else {
                            showError("添加成员失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribing stops the callbacks from running finish or showing a toast after the
        // activity is destroyed.
        if (addMemberSubscription != null) {
            addMemberSubscription.unsubscribe();
        }
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventCloseInvite event) {
        finish();
    }
}
