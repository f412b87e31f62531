/*
 * Screen that edits one field of the plan held by ConfigInstance: its title or its description, as
 * chosen by the boolean passed to invoke. onCreate reads the plan, records the original title and
 * description, and then shows only the chosen field. The save button writes the edited text into
 * the plan object, and updatePlan sends it to the server on an IO thread, handling the reply on
 * the main thread. A success reply closes the screen; a failed request puts the recorded original
 * value back into the plan.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseUpdateInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.Locale;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlanEditActivity extends BaseActivity {

    /**
     * Intent extra key for the edit mode. onCreate reads it with false as the default, so a
     * missing extra opens the description editor.
     */
    private static final String EDIT_TITLE = "editTitle";
        @BindView(R.id.mGoback_Lin)
        LinearLayout mGobackLin;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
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
    @BindView(R.id.et_plan_title)
    EditText etPlanTitle;
    @BindView(R.id.et_plan_content)
    EditText etPlanContent;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;

    /**
     * 计划
     */
    PlanListBean plan;
    /**
     * 是否编辑title
     */
    private boolean editTitle;
    /**
     * Title and description as they were when the screen opened.
     */
    private String originalTitle;
    private String originalDesc;

    /**
     * The plan to edit must already be stored in ConfigInstance, since onCreate reads it from
     * there and calls its getters at once; only the edit mode travels in the intent.
     */
    public static void invoke(Context context, boolean editTitle) {
        Intent intent = new Intent(context, PlanEditActivity.class);
        intent.putExtra(EDIT_TITLE, editTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The originals are captured before any editing so that onError can restore the field
        // after a failed request.
        plan = ConfigInstance.getInstance().getPlan();
        originalTitle = plan.getTitle();
        originalDesc = plan.getDesc();
        editTitle = getIntent().getBooleanExtra(EDIT_TITLE, false);
        setContentView(R.layout.fragment_create_plan_introduction);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout; every view field is null before this call.
        ButterKnife.bind(PlanEditActivity.this);

        // The save button is shown, and the description box is enabled further down, only when
        // editableForPublicState() returns false, so both depend on the same condition.
        if (!plan.editableForPublicState()) {
            mBaoCunLin.setVisibility(View.VISIBLE);
        } else {
            mBaoCunLin.setVisibility(View.GONE);
        }
        if (editTitle) {
            mTitle.setText("计划标题");
        } else {
            mTitle.setText("计划介绍");
        }

        etPlanTitle.setText(plan.getTitle());
        etPlanContent.setText(plan.getDesc());

        if (editTitle) {
            etPlanTitle.setVisibility(View.VISIBLE);
            etPlanContent.setVisibility(View.GONE);
            tvWordCount.setVisibility(View.GONE);
        } else {
            etPlanContent.setVisibility(View.VISIBLE);
            etPlanTitle.setVisibility(View.GONE);
            tvWordCount.setVisibility(View.VISIBLE);

            // The counter starts from the stored description's length, or 0 when it is null, and
            // is shown as count/500; a 42-character description shows 42/500.
            if (plan.getDesc() == null) {
                tvWordCount.setText(String.format(Locale.getDefault(), "%d/500", 0));
            } else {
                tvWordCount.setText(String.format(Locale.getDefault(), "%d/500", plan.getDesc().length()));
            }

            etPlanContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Recounts on every change from the full length of the new text, so typing,
                    // deleting and pasting all update the counter.
                    tvWordCount.setText(String.format(Locale.getDefault(), "%d/500", s.length()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        etPlanContent.setEnabled(!plan.editableForPublicState());
    }

    @OnClick(R.id.mGoback_Lin)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.mBaoCun_Lin)
    void onClickSave() {
        // The edited text is written into plan before the request is sent. plan keeps it if the
        // server rejects the save; a failed request restores the value the screen opened with.
        if (editTitle) {
            plan.setTitle(etPlanTitle.getText().toString());
        } else {
            plan.setDesc(etPlanContent.getText().toString());
        }
        updatePlan();
    }

    public void updatePlan() {
        // The loading dialog shown here is dismissed in onCompleted or onError.
        showDialogLoading();
            // The request carries the app's basic parameters plus p_id and exactly one of title or
            // desc, matching the edit mode.
            Map<String, String> map = MyApplication.getInstance().generateBasicMap();
            map.put("p_id", String.valueOf(plan.getId()));
            if (editTitle) {
                map.put("title", plan.getTitle());
            } else {
                map.put("desc", plan.getDesc());
            }
            // Work runs on an IO scheduler and results arrive on the main thread, so the callbacks
            // can touch views and show toasts.
            new ISignBaseModelImpl().updateInfo(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBase<ResponseUpdateInfo>>() {
                        @Override
                        public void onCompleted() {
                            // Hides the loading dialog once the reply has been handled, whether
                            // the server accepted the change or not.
                            dismissDialogLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request hides the loading dialog, restores the edited field
                            // in plan and tells the user.
                            dismissDialogLoading();
                            e.printStackTrace();
                            if (editTitle) {
                                plan.setTitle(originalTitle);
                            } else {
                                plan.setDesc(originalDesc);
                            }
                            ToastUtil.customMsgToastShort(getApplicationContext(), "保存失败");
                        }

                        @Override
                        public void onNext(ResponseBase<ResponseUpdateInfo> responseUpdateInfoResponseBase) {
                            // Code 0 means the server accepted the change: confirm it and close.
                            // Any other code shows the server's own message and keeps the screen
                            // open.
                            if (responseUpdateInfoResponseBase.getCode() == 0) {
                                ToastUtil.customMsgToastShort(getApplicationContext(), "保存成功");
                                finish();
                            } else {
                                ToastUtil.customMsgToastShort(getApplicationContext(), responseUpdateInfoResponseBase.getMsg());
                            }
                        }
                    });
    }
}
