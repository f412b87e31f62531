/*
 * Runs the phone sign-up screen: the send tap requests a verification code for the entered number
 * and starts a countdown on the send label, and the register tap submits number, password and
 * code. Presenters report back through the view interfaces implemented here. A successful
 * registration sends an event report when phone-state permission was granted, then logs in with
 * the same credentials; a successful login stores the user in preferences and opens
 * NickNameActivity. The phone field, set at the send tap, feeds both the code request and the
 * register check.
 */
package com.lordevia.careplan.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseAgreement;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.bean.ResponseVerification;
import com.lordevia.careplan.presenter.impl.CareLoginPresenterImpl;
import com.lordevia.careplan.presenter.impl.GetAgreementImpl;
import com.lordevia.careplan.presenter.impl.GetToutiaoMessageImpl;
import com.lordevia.careplan.presenter.impl.RegisterPhoneImpl;
import com.lordevia.careplan.presenter.impl.RegisterZhuCeImpl;
import com.lordevia.careplan.ui.view.GetAgreementView;
import com.lordevia.careplan.ui.view.LoginView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.ui.view.RegisterZhuCeView;
import com.lordevia.careplan.ui.view.ToutiaoMessageView;
import com.lordevia.careplan.ui.web.AgreementWebActivity;
import com.lordevia.careplan.utils.ButtonChange;
import com.lordevia.careplan.utils.Common;
import com.lordevia.careplan.utils.EditTextUtils;
import com.lordevia.careplan.utils.LoadingDialogUtil;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.RegularUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.EditTextNotEmpty;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class RegisterActivity extends BaseActivity implements RegisterView, Handler.Callback, RegisterZhuCeView, TextWatcher, LoginView, GetAgreementView, ToutiaoMessageView {
    @BindView(R.id.mLogin_number_Img)
    ImageView mLoginNumberImg;
    @BindView(R.id.mLogin_number_Et)
    EditText mLoginNumberEt;
    @BindView(R.id.mLogin_verify_Img)
    ImageView mLoginVerifyImg;
    @BindView(R.id.mLogin_verify_Et)
    EditText mLoginVerifyEt;
    @BindView(R.id.mLogin_send_Tv)
    TextView mLoginSendTv;
    @BindView(R.id.mLogin_passwrod_Img)
    ImageView mLoginPasswrodImg;
    @BindView(R.id.mLogin_passwrod_Et)
    EditText mLoginPasswrodEt;
    @BindView(R.id.mLogin_hide_Img)
    CheckBox mLoginHideImg;
    @BindView(R.id.mLogin_hide_Lin)
    LinearLayout mLoginHideLin;
    @BindView(R.id.mRegister_Rel)
    Button mRegisterRel;
    @BindView(R.id.mRegister_Login_Tv)
    TextView mRegisterLoginTv;
    @BindView(R.id.mRegister_Yes_Tv)
    TextView mRegisterYesTv;
    @BindView(R.id.mRegister_user_Tv)
    TextView mRegisterUserTv;

    private RegisterPhoneImpl registerPhone;
    private RegisterZhuCeImpl registerZhuCe;
    private String TAG = RegisterActivity.class.getSimpleName();                   //日志标识
    private boolean flag = true;
    /**
     * Number captured when the send label is tapped; register treats the form as incomplete until
     * this is set, even if the number field has text.
     */
    private String phone;
    private Dialog dialog;
    /**
     * Seconds left on the code countdown; reset to 59 on each valid send tap and decremented once
     * per JISHI message.
     */
    int time = 59;
    /**
     * Handler(this) routes every message to handleMessage on the thread that builds the activity,
     * which is the main thread.
     */
    private Handler handler = new Handler(this);
    private int JISHI = 10;                                              //Handle Id
    /**
     * Set asynchronously from the READ_PHONE_STATE request result; ZhuCe reads it to choose
     * between sending the event report and asking for the permission again.
     */
    private boolean isGrantedCamera; //  电话
    /**
     * Holds only the number and password fields, so the verification code plays no part in the
     * register button state.
     */
    private ArrayList<EditText> editTexts;
    private CareLoginPresenterImpl loginPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // The permission request starts before the views are set up; its result arrives later
        // through the subscriber and only updates isGrantedCamera.
        requestPermissionCamera(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //文字下划线
        mRegisterUserTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mRegisterUserTv.getPaint().setAntiAlias(true);//抗锯齿 
        registerPhone = new RegisterPhoneImpl(this);

        registerZhuCe = new RegisterZhuCeImpl(this);
        loginPresenter = new CareLoginPresenterImpl(this);
        mLoginHideImg.setBackgroundResource(R.drawable.password_hide1);
        EditTextUtils.hidePassword(mLoginHideImg, mLoginPasswrodEt);
        editTexts = new ArrayList<>();
        editTexts.add(mLoginNumberEt);
        editTexts.add(mLoginPasswrodEt);
        // Both fields share this activity as watcher, so afterTextChanged runs for edits to either
        // one.
        mLoginNumberEt.addTextChangedListener(this);
        mLoginPasswrodEt.addTextChangedListener(this);

    }


    /**
     * Body of the register request; values go out as typed, untrimmed, although the length check
     * in onClick trims the password.
     */
    public Map<String, String> registerMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", mLoginNumberEt.getText().toString());
        params.put("password", mLoginPasswrodEt.getText().toString());
        params.put("code", mLoginVerifyEt.getText().toString());
        return params;
    }

    /**
     * Same username and password as registerMap, reused to log in right after registration
     * succeeds.
     */
    public Map<String, String> loginMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", mLoginNumberEt.getText().toString());
        params.put("password", mLoginPasswrodEt.getText().toString());
        return params;
    }

    /**
     * Uses the phone field captured at the send tap, not the current text of the number field.
     */
    public Map<String, String> paramsMap() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "0");
        return params;
    }
    public Map<String, String> paramAgreeMap() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "1");
        return params;
    }
    @OnClick({R.id.mLogin_send_Tv, R.id.mRegister_Rel, R.id.mRegister_Login_Tv, R.id.mRegister_Yes_Tv, R.id.mRegister_user_Tv})
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; the confirm text view is also bound to this
        // method but has no case, so its taps fall through without effect.
        switch (v.getId()) {
            // 发送验证码
            case R.id.mLogin_send_Tv:
                phone = mLoginNumberEt.getText().toString();
                // phone is assigned before this check, so even a rejected number stays in the
                // field; a rejected tap sends no request and starts no countdown.
                if ((!RegularUtils.isMobile(phone)) || ("".equals(phone))) {
                    ToastUtil.customMsgToastShort(RegisterActivity.this, "请输入正确手机号");
                    return;
                }
                if (mLoginNumberEt.getText().toString().length() == 0) {
                    String phone = mLoginNumberEt.getText().toString();
                    registerPhone.reisgterStepM(paramsMap());
                    handler.sendEmptyMessageDelayed(JISHI, 1000);
                    break;
                }
                // The label stays unclickable until handleMessage re-enables it when the countdown
                // ends, so the code cannot be requested twice meanwhile.
                mLoginSendTv.setClickable(false);         //设置不可点击
                mLoginSendTv.setFocusable(false);
                time = 59;
                handler.sendEmptyMessageDelayed(JISHI, 1000);
                String phoneNumber = mLoginNumberEt.getText().toString();
                registerPhone.reisgterStepM(paramsMap());

                break;
            // 注册按钮
            case R.id.mRegister_Rel:
                // Complete means a captured phone plus a non-empty password and code; a password
                // of only spaces passes here and then fails the trimmed length check below.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(mLoginPasswrodEt.getText().toString()) || TextUtils.isEmpty(mLoginVerifyEt.getText().toString())) {
                    ToastUtil.customMsgToastShort(RegisterActivity.this, "信息不完成整");
                } else {
                    // Trimmed length must be 6 to 16 inclusive: 5 characters is rejected, 6 and 16
                    // both pass.
                    if (mLoginPasswrodEt.getText().toString().trim().length() < 6 || mLoginPasswrodEt.getText().toString().trim().length() > 16){
                        ToastUtil.customMsgToastShort(RegisterActivity.this, "密码为6-16位");
                    } else{
                        registerZhuCe.reisgterStepM(registerMap());

                    }
                }
                break;
            //  用户协议
            case R.id.mRegister_user_Tv:
                // A new presenter on each tap; its response arrives in getRsAgreement, which opens
                // the agreement page.
                GetAgreementImpl getAgreement = new GetAgreementImpl(this);
                getAgreement.reisgterStepM(paramAgreeMap());
                break;
            //  登录
            case R.id.mRegister_Login_Tv:
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is kept in a field so hideLoading, showError and the post-login timer can
        // dismiss it; each call replaces the previous reference.
        dialog = LoadingDialogUtil.showLogin(this, R.string.zhceanimation);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();

    }

    @Override
    public void showError(String errMsg) {
        // Guarded so an error reported while no dialog has been shown only shows the toast.
        if (dialog != null) dialog.dismiss();
        ToastUtil.customMsgToastShort(this, errMsg);

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick while time >= 0 shows time, decrements it and schedules the next tick one
        // second later. Starting from 59, the label runs from 59s down to 0s over 60 ticks, and
        // the following tick stops the loop and re-enables the label.
        if (time >= 0) {
            mLoginSendTv.setText(time + "s");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mLoginSendTv.setText(getString(R.string.resend));
            mLoginSendTv.setFocusable(true);
            mLoginSendTv.setClickable(true);
        }
        // Returning false lets Handler also call its own handleMessage, which the plain Handler
        // created above leaves empty.
        return false;
    }

    @Override
    public void register() {

    }

    @Override
    public void ZhuCe(ResponseVerification responseVerification) {
        // The event report is sent only when the phone-state permission was granted; otherwise the
        // permission is asked for again and no report is sent for this registration.
        if (isGrantedCamera) {
            GetToutiaoMessageImpl getToutiaoMessage=new GetToutiaoMessageImpl(this);
            getToutiaoMessage.reisgterStepM(toutiaoMessageMap());
        } else {
            requestPermissionCamera(this);
        }
        // Login runs whatever the permission outcome, using the credentials still in the fields;
        // its success arrives in loginSuccess.
        loginPresenter.reisgterStepM(loginMap());
    }

    private Map<String, String> toutiaoMessageMap() {
        Map<String, String> params = new HashMap<>();
        params.put("event_type", "1");
        params.put("equipment_type", "2");
        params.put("imei", Common.getDeviceIdIMEI(this));
        params.put("mac", Common.getMacAddress(this));
        return params;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs for both watched fields, so every edit to the number field also moves the
        // password cursor to its end.
        mLoginPasswrodEt.setSelection(mLoginPasswrodEt.getText().length());
        // Register button state depends only on whether the number or password field is empty.
        ButtonChange.buttonZhuCe(mRegisterRel, EditTextNotEmpty.haveEmpty(editTexts), this);

    }

    @Override
    public void loginSuccess(ResponseUserInfo userInfo) {
        MySharePreference.setUserId(this, userInfo.getId());//用户id
        MySharePreference.setToken(this, userInfo.getToken());//用户token
        MySharePreference.setName(this, userInfo.getNickname());//用户名称
        MySharePreference.setPhone(this, userInfo.getUsername() + "");//用户电话
        MySharePreference.saveUserInfo(this, userInfo);
        // After 800 ms the timer thread cancels its own timer, opens NickNameActivity and
        // dismisses the loading dialog; the toast below shows at once, before that.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();

                Intent intent = new Intent(RegisterActivity.this, NickNameActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        }, 800);
        ToastUtil.customMsgToastShort(this, "注册成功");

    }

    @Override
    public void getRsAgreement(ResponseAgreement responseAgreement) {
        Intent intent=new Intent(this, AgreementWebActivity.class);
        intent.putExtra("type","userAgreement");
        // The agreement content travels as the url extra, with type userAgreement, for
        // AgreementWebActivity to load.
        intent.putExtra("url",responseAgreement.getContent());
        startActivity(intent);
    }

    @Override
    public void getToutiaoMessage() {

    }

    /**
     * 请求电话信息
     *
     * @param activity Activity对象
     */
    private void requestPermissionCamera(Activity activity) {
        // requestEach emits a Permission result for READ_PHONE_STATE; the subscriber only updates
        // isGrantedCamera and triggers nothing else.
        new RxPermissions(activity).requestEach(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Permission>() {

            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    // 用户已经同意该权限
                    isGrantedCamera = true;
                } else {
                    isGrantedCamera = false;
                }
            }
        });
    }

}
