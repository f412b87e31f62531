/*
 * Screen where the user fills in a code, name, sex, birthday and an optional identity number, then
 * confirms. Tapping the confirm area runs a chain of checks in onViewClicked. Only if every check
 * passes does it build parameterMap and send it through BindAddUserImpl.reisgterStepM. On success,
 * bindAddUserView forwards the incoming "result" extra to BindingExplainActivity and closes this
 * screen. The sex and date pickers write their choices straight into TextViews, and the checks
 * read those TextViews back, so the displayed text is the only state holding those values. Tapping
 * the agreement link fetches the agreement through GetAgreementImpl, and getRsAgreement then opens
 * it in AgreementWebActivity.
 */
package com.lordevia.careplan.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseAgreement;
import com.lordevia.careplan.bean.ResponseGoods_addUser;
import com.lordevia.careplan.presenter.impl.BindAddUserImpl;
import com.lordevia.careplan.presenter.impl.BindUsertImpl;
import com.lordevia.careplan.presenter.impl.GetAgreementImpl;
import com.lordevia.careplan.ui.mine.personaldata.dialog.DialogDatePicker;
import com.lordevia.careplan.ui.mine.personaldata.dialog.DialogSexPickerFragment;
import com.lordevia.careplan.ui.view.BindAddUserView;
import com.lordevia.careplan.ui.view.BindUsertView;
import com.lordevia.careplan.ui.view.GetAgreementView;
import com.lordevia.careplan.ui.web.AgreementWebActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.RegularUtils;
import com.lordevia.careplan.utils.TimeUtil;
import com.lordevia.careplan.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindingAddUserActivity extends BaseActivity implements BindAddUserView, BindUsertView, GetAgreementView {
    private static final String TAG = BindingAddUserActivity.class.getSimpleName();
    @BindView(R.id.mNewUser_sex_relative)
    RelativeLayout mNewUserSexRelative;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    private BindAddUserImpl bindAddUserImpl;
    private BindUsertImpl bindUsert;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.mNewUser_code_Edt)
    PowerfulEditText mNewUserCodeEdt;
    @BindView(R.id.mNewUser_name_Edt)
    PowerfulEditText mNewUserNameEdt;
    @BindView(R.id.mNewUser_sex_Tv)
    TextView mNewUserSexTv;
    @BindView(R.id.mNewUser_date_Tv)
    TextView mNewUserDateTv;
    @BindView(R.id.mNewUser_Cbx)
    CheckBox mNewUserCbx;
    @BindView(R.id.mNewUser_DNA)
    TextView mNewUserDNA;
    @BindView(R.id.mNewUser_sex_time)
    RelativeLayout mNewUserSexTime;
    @BindView(R.id.mNewUser_number_Edt)
    PowerfulEditText mNewUserNumberEdt;
    /**
     * Value of the "result" intent extra, possibly null. It pre-fills the code field and is passed
     * on unchanged to BindingExplainActivity, which decides its navigation by whether it is null.
     */
    private String result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingnewuser);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        result = getIntent().getStringExtra("result");
        // The field is left untouched when the extra is null or empty, so the user must type the
        // code.
        if (!TextUtils.isEmpty(result)) {
            mNewUserCodeEdt.setText(result);
        }
        // Starts checked, so the agreement check on confirm passes unless the user unticks the
        // box.
        mNewUserCbx.setChecked(true);
        mTitle.setText(R.string.binding_add);
        mBaoCunLin.setVisibility(View.VISIBLE);
        tvRightOperation.setText(R.string.queding);
        bindUsert = new BindUsertImpl(this);
        bindAddUserImpl = new BindAddUserImpl(this);
    }

    /**
     * True only when the whole string is one ASCII letter followed by exactly 11 digits, 12
     * characters in all, because matches() anchors the full input. For example, "A12345678901"
     * passes, while "A1234" or "12345678901A" fail.
     */
    private boolean getZhengZe(String code) {
        String regEx = "^[a-zA-Z][0-9]{11}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(code);
        boolean b = matcher.matches();
        return b;
    }

    /**
     * Single handler for the five clickable views bound by the view binding. It dispatches on the
     * id of the view that was clicked.
     */
    @OnClick({R.id.mNewUser_sex_relative, R.id.mNewUser_sex_time, R.id.mGoback_Lin, R.id.mBaoCun_Lin, R.id.mNewUser_DNA})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mNewUser_sex_relative:
                DialogSexPickerFragment sexDialog = DialogSexPickerFragment.getInstance(1, 0);
                sexDialog.setChoseNumber(new DialogSexPickerFragment.ChoseNumber() {
                    @Override
                    public void onChoseNumber(String number) {
                        // The chosen text is stored as displayed. parameterMap later turns only
                        // "男" into "1" and "女" into "0".
                        mNewUserSexTv.setText(number);
                    }
                });
                sexDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.mNewUser_sex_time:
                DialogDatePicker dialogStartDate = DialogDatePicker.getInstance(1990, 5);
                dialogStartDate.show(getSupportFragmentManager(), null);
                dialogStartDate.setChoseNumber(new DialogDatePicker.ChoseNumber() {
                    @Override
                    public void onChoseNumber(int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        // Years after the current year are rejected here. A later month or day
                        // within the current year is rejected once the date is parsed.
                        if (year > calendar.get(Calendar.YEAR)) {
                            ToastUtil.customMsgToastShort(BindingAddUserActivity.this, "格式不正确");
                        } else {
                            String format1;
                            try {
                                // Builds an unpadded string such as "2024-3-7". SimpleDateFormat
                                // still parses it with the "yyyy-MM-dd" pattern, because numeric
                                // fields accept fewer digits.
                                format1 = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day);
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                Date dated = format.parse(format1);
                                // The parsed date is at midnight, so picking today is not after
                                // the current time and is accepted.
                                if (dated.after(calendar.getTime())) {
                                    ToastUtil.customMsgToastShort(BindingAddUserActivity.this, "格式不正确");
                                    return;
                                }
                                // The parsed date is re-rendered with the same pattern before
                                // display. The checks and parameterMap then send this displayed
                                // text as the birthday.
                                String date = TimeUtil.convertToTime("yyyy-MM-dd", dated);
                                mNewUserDateTv.setText(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                break;
            case R.id.mNewUser_DNA:
                // The request carries only paramAgreeMap; the reply arrives in getRsAgreement.
                GetAgreementImpl getAgreement = new GetAgreementImpl(this);
                getAgreement.reisgterStepM(paramAgreeMap());
                break;
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBaoCun_Lin:
                // Checks run in this order: agreement ticked, code and name non-empty, sex chosen,
                // date chosen, code pattern, and finally the optional identity number. Each
                // failure shows a toast and breaks out, so no request is sent.
                if (mNewUserCbx.isChecked() == true) {
                    if (!TextUtils.isEmpty(mNewUserCodeEdt.getText().toString().trim()) && !TextUtils.isEmpty(mNewUserNameEdt.getText().toString().trim())) {
                        // Compares against the literal text "请选择" to tell that nothing has been
                        // picked yet.
                        if (mNewUserSexTv.getText().toString().equals("请选择")) {
                            ToastUtil.customMsgToastShort(this, getString(R.string.binding_xuanze_xingbie));
                            break;
                        }
                        if (mNewUserDateTv.getText().toString().trim().equals("请选择")) {
                            ToastUtil.customMsgToastShort(this, getString(R.string.binding_xuanze_ripi));
                            break;
                        }
                        // The code field must pass getZhengZe, for example "A12345678901", before
                        // anything is sent.
                        if (getZhengZe(mNewUserCodeEdt.getText().toString().trim())) {
                            // The identity number is optional and is validated only when the user
                            // has typed something.
                            if (!TextUtils.isEmpty(mNewUserNumberEdt.getText().toString().trim())) {
                                try {
                                    // An invalid number opens showDialog instead of sending. If
                                    // the validator throws ParseException, the trace is printed
                                    // and the request is also skipped.
                                    if (!RegularUtils.IDCardValidate(mNewUserNumberEdt.getText().toString().trim())) {
                                        showDialog();
                                        break;
                                    }
                                    bindAddUserImpl.reisgterStepM(parameterMap());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                bindAddUserImpl.reisgterStepM(parameterMap());
                            }
                            break;
                        } else {
                            ToastUtil.customMsgToastShort(this, getString(R.string.binding_xuanze_erro));
                            break;
                        }

                    } else {
                        ToastUtil.customMsgToastShort(this, getString(R.string.binding_xuanze_neirong));
                        break;
                    }
                } else {
                    ToastUtil.customMsgToastShort(this, getString(R.string.binding_tongyi_dna));
                    break;
                }

        }
    }


    /**
     * Request fields for the add call. u_id and m_id both take the stored user id, and token is
     * read from the same preferences. The name has every whitespace character removed, so "Li
     * Ming " becomes "LiMing". sex is added only for the two exact strings and omitted for any
     * other text. identity_num is included only when non-empty. birthday is the date text exactly
     * as displayed.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        String trim = mNewUserNameEdt.getText().toString().trim();
        params.put("code", mNewUserCodeEdt.getText().toString().trim());
        params.put("name", trim.replaceAll("\\s", ""));
        if (mNewUserSexTv.getText().toString().equals("男")) {
            params.put("sex", "1");
        } else if (mNewUserSexTv.getText().toString().equals("女")) {
            params.put("sex", "0");
        }
        params.put("birthday", mNewUserDateTv.getText().toString().trim());
        if (!TextUtils.isEmpty(mNewUserNumberEdt.getText().toString().trim())) {
            params.put("identity_num", mNewUserNumberEdt.getText().toString().trim());
        }
        return params;
    }


    /**
     * The agreement request always asks for id "2".
     */
    public Map<String, String> paramAgreeMap() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "2");
        return params;
    }

    public Map<String, String> paramUserMap(String userid) {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("code", mNewUserCodeEdt.getText().toString().trim());
        params.put("user_id", userid);
        return params;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors reported by the presenters are shown as a short toast.
     */
    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(this, errMsg);
    }


    /**
     * The response body is not read. Finishing after starting the next screen means back
     * navigation skips this form.
     */
    @Override
    public void bindAddUserView(ResponseGoods_addUser responseGoodsAddUser) {
        Intent intent = new Intent(BindingAddUserActivity.this, BindingExplainActivity.class);
        intent.putExtra("result", result);
        startActivity(intent);
        finish();
    }

    /**
     * The agreement's content field is handed to the web screen under the "url" key, tagged with
     * type "agreement".
     */
    @Override
    public void getRsAgreement(ResponseAgreement responseAgreement) {
        Intent intent = new Intent(this, AgreementWebActivity.class);
        intent.putExtra("type", "agreement");
        intent.putExtra("url", responseAgreement.getContent());
        startActivity(intent);
    }

    /**
     * Completion of the other bind call simply closes the screen.
     */
    @Override
    public void bindUsertView() {
        finish();
    }

    /**
     * Shown when the identity number fails validation. The positive button returns focus to the
     * number field so it can be corrected, and the negative button only dismisses. Neither button
     * sends the request.
     */
    private void showDialog() {
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater inflater;
        inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.binding_dialog, null);
        builder.setContentView(layout);
        Window dialogWindow = builder.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 90% of the display width truncated to int, for example 1080 px becomes 972 px.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        LinearLayout viewBymDialogPosLinId = layout.findViewById(R.id.mDialog_pos_Lin);
        LinearLayout mDialogNegLin = layout.findViewById(R.id.mDialog_neg_Lin);
        viewBymDialogPosLinId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNewUserNumberEdt.setFocusableInTouchMode(true);
                mNewUserNumberEdt.requestFocus();
                builder.dismiss();
            }
        });
        mDialogNegLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();

    }
}
