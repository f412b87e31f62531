/*
 * Shows one plan content item either read-only or in an editable form and, from the editable form,
 * sends it to the server as a new item or as an update. onCreate reads the editable flag from the
 * launching intent and takes the current plan and content object from the ConfigInstance
 * singleton. setupView then picks the title, the toolbar buttons and the fragment placed in
 * R.id.container. A click on mSouSuoLin switches the screen into edit mode by re-running
 * setupView. A click on mBaoCunLin validates through the editable fragment, then calls
 * addPlanContent when the content id is 0 or updateContent otherwise; both build the same form map
 * from planContent and finish the activity when the server answers with code 0.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseAddContent;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.bean.ResponseUPdateContent;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.ui.plan.createContent.ContentEditableFragment;
import com.lordevia.careplan.ui.plan.createContent.ContentReadOnlyFragment;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建/编辑 计划内容
 */
public class CreatePlanContentActivity extends BaseActivity {
    /**
     * Set from the launch extra and later by the mSouSuoLin click; together with
     * ConfigInstance.isCreate() and plan.editableForPublicState() it decides which branch
     * setupView takes.
     */
    boolean editable;
    /**
     * Only assigned when setupView takes the editable branch; the save click calls it for
     * validation, which relies on mBaoCunLin being visible only in that same branch.
     */
    ContentEditableFragment editableFragment;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCarelogo_Img)
    ImageView mCarelogoImg;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mCheck_Tv)
    TextView mCheckTv;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    /**
     * Plan the content belongs to; its id is sent as p_id in both requests.
     */
    PlanListBean plan;
    /**
     * The content being shown or edited, read once in onCreate; add and update read its fields at
     * click time, so they send whatever the object holds at that moment.
     */
    ResponsePlanContent planContent;

    /**
     * getExtras() returns null for an intent without extras, and onCreate reads the bundle without
     * a check, so this screen expects to be started with the extra set as here.
     */
    public static void navigationTo(Context context, boolean editable) {
        Intent intent = new Intent(context, CreatePlanContentActivity.class);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        editable = bundle.getBoolean("editable");
        // The layout must be set before ButterKnife.bind so the bound ids exist, and plan and
        // planContent must be loaded before setupView, which dereferences both.
        setContentView(R.layout.activity_create_plan_content);
        ButterKnife.bind(this);
        planContent = ConfigInstance.getInstance().getPlanContent();
        plan = ConfigInstance.getInstance().getPlan();
        setupView();
    }

    /**
     * Runs at creation and again after each mSouSuoLin click; replace swaps out the fragment
     * already in R.id.container instead of stacking another, and commitAllowingStateLoss lets the
     * swap go through even after state has been saved.
     */
    private void setupView() {
        // read-only unless creating or switched into edit mode
        if (!ConfigInstance.getInstance().isCreate() && !editable || plan.editableForPublicState()) {
            mBaoCunLin.setVisibility(View.GONE);
            mTitle.setText(planContent.getTitle());
        } else {
            mBaoCunLin.setVisibility(View.VISIBLE);
            // In edit mode the mSouSuoLin button is hidden and the save area takes its place.
            mSouSuoLin.setVisibility(View.GONE);
            tvRightOperation.setText("保存");
            mTitle.setText("创建内容");
        }
        mGobackImg.setImageResource(R.mipmap.minegoback);
        // Same test as above, repeated so the fragment choice matches the toolbar state just set.
        if (!ConfigInstance.getInstance().isCreate() && !editable || plan.editableForPublicState()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new ContentReadOnlyFragment()).commitAllowingStateLoss();
        } else {
            editableFragment = new ContentEditableFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, editableFragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.mGoback_Lin, R.id.mBaoCun_Lin, R.id.mSouSuo_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            // Sets edit mode and rebuilds the screen; if plan.editableForPublicState() is true the
            // rebuild still lands in read-only mode.
            case R.id.mSouSuo_lin:
                editable = true;
                setupView();
                break;
            case R.id.mBaoCun_Lin:
                // Stops before any request when the editable form reports incomplete input,
                // showing a short toast instead.
                if (!this.editableFragment.verifyInput()) {
                    ToastUtil.customMsgToastShort(this, "请先完善信息");
                    return;
                }
                // An id of 0 marks content that has not been stored on the server yet.
                if (planContent.getId() == 0) {
                    addPlanContent();
                } else {
                    updateContent();
                }
                break;

        }
    }

    /**
     * Sends the edited content with its c_id to the update endpoint; the parameters match
     * addPlanContent except for that key.
     */
    private void updateContent() {
        List<ResponsePlanContent.TimeBean> timeBeanList = planContent.getTime();
        StringBuffer sbStartDate = new StringBuffer();
        StringBuffer sbEndDate = new StringBuffer();
        StringBuffer sbTimes = new StringBuffer();
        // Each list parameter becomes a JSON-like array of quoted strings: for two time entries
        // with times A and B, sbTimes ends as ["A","B"] once the trailing comma is removed. A null
        // or empty list leaves all three buffers empty, so times, begin_dates and end_dates are
        // sent as empty strings.
        if (timeBeanList != null && timeBeanList.size() > 0) {
            sbStartDate.append("[");
            sbEndDate.append("[");
            sbTimes.append("[");
            for (ResponsePlanContent.TimeBean timeBean : timeBeanList) {
                sbStartDate.append("\"");
                sbStartDate.append(timeBean.getBegin_date());
                sbStartDate.append("\"");
                sbStartDate.append(",");

                sbEndDate.append("\"");
                sbEndDate.append(timeBean.getEnd_date());
                sbEndDate.append("\"");
                sbEndDate.append(",");

                sbTimes.append("\"");
                sbTimes.append(timeBean.getTime());
                sbTimes.append("\"");
                sbTimes.append(",");
            }
            // The loop appends a comma after every entry, so the last one is dropped before the
            // closing bracket.
            sbStartDate.deleteCharAt(sbStartDate.length() - 1);
            sbEndDate.deleteCharAt(sbEndDate.length() - 1);
            sbTimes.deleteCharAt(sbTimes.length() - 1);

            sbStartDate.append("]");
            sbEndDate.append("]");
            sbTimes.append("]");
        }
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("times", sbTimes.toString());
        map.put("begin_dates", sbStartDate.toString());
        map.put("end_dates", sbEndDate.toString());
        // Member id keys are only added for non-empty lists, which also keeps getIds from ever
        // running on an empty list.
        if (!CollectionUtils.isEmpty(planContent.getComplete_member())) {
            map.put("complete_m_id", getIds(planContent.getComplete_member()));
        }
        if (!CollectionUtils.isEmpty(planContent.getRemind_member())) {
            map.put("remind_m_id", getIds(planContent.getRemind_member()));
        }
        map.put("title", planContent.getTitle());
        // A null or empty description is sent as an empty string.
        map.put("desc", TextUtils.isEmpty(planContent.getDesc()) ? "" : planContent.getDesc());
        map.put("is_remind", String.valueOf(planContent.getIs_remind()));
        map.put("p_id", String.valueOf(plan.getId()));
        map.put("c_id", String.valueOf(planContent.getId()));
        showDialogLoading();
        // subscribeOn moves the network call to the IO scheduler and observeOn delivers callbacks
        // on the main thread, so the toasts, dialog dismissal and finish all run on the UI thread.
        new ISignBaseModelImpl().updateContent(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseUPdateContent>>() {
            @Override
            public void onCompleted() {
                // Dismisses the loading dialog after a normal completion; onError does the same,
                // so either outcome closes it.
                dismissDialogLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialogLoading();
                e.printStackTrace();
                ToastUtil.customMsgToastShort(getApplicationContext(), "修改内容失败，请检查网络后重试");
            }

            @Override
            public void onNext(ResponseBase<ResponseUPdateContent> base) {
                // Code 0 means success and closes the screen; any other code keeps the user here
                // and shows the server's message.
                if (base.getCode() == 0) {
                    ToastUtil.customMsgToastShort(getApplicationContext(), "修改内容成功");
                    finish();
                } else {
                    ToastUtil.customMsgToastShort(getApplicationContext(), base.getMsg());
                }
            }
        });
    }

    /**
     * Joins member m_id values with commas, e.g. members with ids 3 and 7 give "3,7". On an empty
     * list deleteCharAt(-1) would throw StringIndexOutOfBoundsException, so callers check for
     * emptiness first.
     */
    private String getIds(List<ResponseFamilyMemberItem> item) {
        StringBuilder sb = new StringBuilder();
        for (ResponseFamilyMemberItem responseFamilyMemberItem : item) {
            sb.append(responseFamilyMemberItem.getM_id());
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Creates new content under the plan; builds the same parameters as updateContent but without
     * c_id and posts them to the add endpoint.
     */
    private void addPlanContent() {
        List<ResponsePlanContent.TimeBean> timeBeanList = planContent.getTime();
        StringBuffer sbStartDate = new StringBuffer();
        StringBuffer sbEndDate = new StringBuffer();
        StringBuffer sbTimes = new StringBuffer();
        if (timeBeanList != null && timeBeanList.size() > 0) {
            sbStartDate.append("[");
            sbEndDate.append("[");
            sbTimes.append("[");
            for (ResponsePlanContent.TimeBean timeBean : timeBeanList) {
                sbStartDate.append("\"");
                sbStartDate.append(timeBean.getBegin_date());
                sbStartDate.append("\"");
                sbStartDate.append(",");

                sbEndDate.append("\"");
                sbEndDate.append(timeBean.getEnd_date());
                sbEndDate.append("\"");
                sbEndDate.append(",");

                sbTimes.append("\"");
                sbTimes.append(timeBean.getTime());
                sbTimes.append("\"");
                sbTimes.append(",");
            }
            sbStartDate.deleteCharAt(sbStartDate.length() - 1);
            sbEndDate.deleteCharAt(sbEndDate.length() - 1);
            sbTimes.deleteCharAt(sbTimes.length() - 1);

            sbStartDate.append("]");
            sbEndDate.append("]");
            sbTimes.append("]");
        }
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("times", sbTimes.toString());
        map.put("begin_dates", sbStartDate.toString());
        map.put("end_dates", sbEndDate.toString());
        if (!CollectionUtils.isEmpty(planContent.getComplete_member())) {
            map.put("complete_m_id", getIds(planContent.getComplete_member()));
        }
        if (!CollectionUtils.isEmpty(planContent.getRemind_member())) {
            map.put("remind_m_id", getIds(planContent.getRemind_member()));
        }
        map.put("title", planContent.getTitle());
        map.put("desc", TextUtils.isEmpty(planContent.getDesc()) ? "" : planContent.getDesc());
        map.put("is_remind", String.valueOf(planContent.getIs_remind()));
        map.put("p_id", String.valueOf(plan.getId()));
        showDialogLoading();
        new ISignBaseModelImpl().addContent(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseAddContent>>() {
            @Override
            public void onCompleted() {
                dismissDialogLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialogLoading();
                e.printStackTrace();
                ToastUtil.customMsgToastShort(getApplicationContext(), "添加内容失败，请检查网络后重试");
            }

            @Override
            public void onNext(ResponseBase<ResponseAddContent> base) {
                // As in the update, code 0 closes the screen and any other code shows the server's
                // message.
                if (base.getCode() == 0) {
                    ToastUtil.customMsgToastShort(getApplicationContext(), "添加内容成功");
                    finish();
                } else {
                    ToastUtil.customMsgToastShort(getApplicationContext(), base.getMsg());
                }
            }
        });
    }
}
