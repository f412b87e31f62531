/*
 * Serves two flows from one form, chosen by the login intent extra. With forget it resets the
 * password through GetForgetImpl; otherwise it binds a third-party account, carried in the token,
 * type and nickname extras, to a phone number through GetThirdBindImpl. The send text view
 * requests an SMS code through RegisterPhoneImpl and starts a one-second Handler countdown that
 * disables it until handleMessage counts past zero. A text watcher on the phone and password
 * fields updates the submit button. Replies return through forget, which opens LoginActivity, and
 * getRsBindInfo, which stores the account and opens MainActivity.
 */
package com.lordevia.careplan.ui.login;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.lordevia.careplan.bean.ResponseThirdBind;
import com.lordevia.careplan.presenter.impl.GetForgetImpl;
import com.lordevia.careplan.presenter.impl.GetThirdBindImpl;
import com.lordevia.careplan.presenter.impl.RegisterPhoneImpl;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.view.ForgetView;
import com.lordevia.careplan.ui.view.GetThirdBindView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.ButtonChange;
import com.lordevia.careplan.utils.EditTextUtils;
import com.lordevia.careplan.utils.LoadingDialogUtil;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.RegularUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.EditTextNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetActivity extends BaseActivity implements ForgetView, GetThirdBindView, Handler.Callback, RegisterView, TextWatcher {
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mLogin_number_Img)
    ImageView mLoginNumberImg;
    @BindView(R.id.mLogin_number_Et)
    EditText mLoginNumberEt;
    @BindView(R.id.mLogin_Lin1)
    LinearLayout mLoginLin1;
    @BindView(R.id.mLogin_passwrod_Img)
    ImageView mLoginPasswrodImg;
    @BindView(R.id.mLogin_passwrod_Et)
    EditText mLoginPasswrodEt;
    @BindView(R.id.mLogin_hide_Img)
    CheckBox mLoginHideImg;
    @BindView(R.id.mLogin_hide_Lin)
    LinearLayout mLoginHideLin;
    @BindView(R.id.mLogin_Lin2)
    LinearLayout mLoginLin2;
    @BindView(R.id.mLogin_verify_Img)
    ImageView mLoginVerifyImg;
    @BindView(R.id.mLogin_verify_Et)
    EditText mLoginVerifyEt;
    @BindView(R.id.mLogin_send_Tv)
    TextView mLoginSendTv;
    @BindView(R.id.mLogin_Lin3)
    LinearLayout mLoginLin3;
    @BindView(R.id.mforget_Rel)
    Button mforgetRel;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;

    private String login;
    private GetForgetImpl registerForget;
    private RegisterPhoneImpl registerPhone;
    private GetThirdBindImpl thirdBind;
    private Dialog dialog;
    /**
     * Seconds left on the resend countdown. It is reset to 59 on each send and decremented once
     * per JISHI message.
     */
    int time = 59;
    private Handler handler = new Handler(this);
    /**
     * Message what value used for every countdown tick, so that onDestroy and handleMessage can
     * remove pending ticks by it.
     */
    private int JISHI = 10;
    private boolean flag = true;
    private String phone;
    /**
     * Fields checked by EditTextNotEmpty.haveEmpty to drive the submit button. The verification
     * code field is not among them.
     */
    private ArrayList<EditText> editTexts;
    //UMeng
    private String token;
    private String type;
    private String nickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed first so that no queued tick reaches handleMessage after the
        // screen is gone.
        handler.removeMessages(JISHI);
        super.onDestroy();
    }

    private void initView() {
        login = getIntent().getStringExtra("login");
        if ("forget".equals(login)) {
            mTitle.setText(R.string.wangjimima);
        } else {
            // Any value other than forget, including a missing extra, is treated as the bind flow
            // and reads the third-party extras.
            token = getIntent().getStringExtra("token");
            type = getIntent().getStringExtra("type");
            nickname = getIntent().getStringExtra("nickname");
            mTitle.setText(R.string.bangding);
            mforgetRel.setText("绑定");
        }
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mLoginHideImg.setBackgroundResource(R.drawable.password_hide);
        mLoginNumberImg.setImageResource(R.mipmap.login_number);
        mLoginNumberEt.setHintTextColor(getResources().getColor(R.color.mine_tv));
        mLoginPasswrodImg.setImageResource(R.mipmap.login_passwrod);
        mLoginPasswrodEt.setHintTextColor(getResources().getColor(R.color.mine_tv));
        mLoginPasswrodEt.setTextColor(getResources().getColor(R.color.mine_tv));
        mLoginVerifyImg.setImageResource(R.mipmap.login_verify);
        mLoginVerifyEt.setHintTextColor(getResources().getColor(R.color.mine_tv));
        mLoginVerifyEt.setTextColor(getResources().getColor(R.color.mine_tv));
        mLoginSendTv.setTextColor(getResources().getColor(R.color.mine_tv));
        mLoginLin1.setBackgroundResource(R.color.white);
        mLoginLin2.setBackgroundResource(R.color.white);
        mLoginLin3.setBackgroundResource(R.color.white);

        EditTextUtils.hidePassword(mLoginHideImg, mLoginPasswrodEt);
        editTexts = new ArrayList<>();
        editTexts.add(mLoginNumberEt);
        editTexts.add(mLoginPasswrodEt);
        // Both listeners are this activity, so afterTextChanged runs for edits in either field.
        mLoginNumberEt.addTextChangedListener(this);
        mLoginPasswrodEt.addTextChangedListener(this);
        registerForget = new GetForgetImpl(this);
        registerPhone = new RegisterPhoneImpl(this);
        //三方绑定
        thirdBind = new GetThirdBindImpl(this);
    }

    /**
     * Reads phone from the field that the last click set, not from the edit text, so onClick must
     * assign phone first. The code is sent untrimmed here, while umegnMap trims it.
     */
    public Map<String, String> forgetMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);//手机号
        params.put("password", mLoginPasswrodEt.getText().toString().trim());//密码
        params.put("code", mLoginVerifyEt.getText().toString());//验证码
        return params;
    }

    public Map<String, String> umegnMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);//手机号
        params.put("password", mLoginPasswrodEt.getText().toString().trim());//密码
        params.put("code", mLoginVerifyEt.getText().toString().trim());//验证码
        params.put("token", token);//uumeng的token
        params.put("type", type);//平台类型
        params.put("nickname", nickname);//昵称
        return params;
    }

    /**
     * Payload for the SMS code request. Its type is always the fixed value 0.
     */
    public Map<String, String> paramsMap() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);//手机号
        params.put("type", "0");//验证码类型
        return params;
    }


    @OnClick({R.id.mGoback_Lin, R.id.mLogin_send_Tv, R.id.mforget_Rel, R.id.mLogin_Lin3})
    public void onClick(View view) {
        // mLogin_Lin3 is bound but has no case here, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mLogin_send_Tv:
                // An empty or non-mobile number stops here with a toast, and no request is sent.
                phone = mLoginNumberEt.getText().toString();
                if (!RegularUtils.isMobile(phone) || "".equals(phone)) {
                    ToastUtil.customMsgToastShort(ForgetActivity.this, "请输入正确手机号");
                    break;
                }else{
                    if (mLoginNumberEt.getText().toString().length() == 0) {
                        mLoginNumberEt.getText().toString();
                        registerPhone.reisgterStepM(paramsMap());
                        handler.sendEmptyMessageDelayed(JISHI, 1000);
                        break;
                    } else {
                        //禁止重复点击
                        mLoginSendTv.setClickable(false);
                        mLoginSendTv.setFocusable(false);
                        // The countdown restarts at 59 before the request goes out. handleMessage
                        // re-enables the send view after the last tick.
                        time = 59;
                        handler.sendEmptyMessageDelayed(JISHI, 1000);
                        mLoginNumberEt.getText().toString();
                        registerPhone.reisgterStepM(paramsMap());
                        break;
                    }
                }

            // The submit button reads the number afresh and validates all three fields before
            // either request.
            case R.id.mforget_Rel:
                phone = mLoginNumberEt.getText().toString();
                if ("forget".equals(login)) {
                    //当手机号、密码或验证码为空时
                    if ("".equals(phone) || "".equals(mLoginPasswrodEt.getText().toString()) || "".equals(mLoginVerifyEt.getText().toString())) {
                        ToastUtil.customMsgToastShort(ForgetActivity.this, "信息不完成整");
                    } else {
                        // Emptiness is tested on the raw text but length on the trimmed text. A
                        // password of three spaces passes the first check, trims to length 0 and
                        // is rejected here. abc1234, with 7 characters, passes.
                        if (mLoginPasswrodEt.getText().toString().trim().length() < 6 || mLoginPasswrodEt.getText().toString().trim().length() > 16) {
                            ToastUtil.customMsgToastShort(ForgetActivity.this, "密码为6-16位");
                        } else {
                            registerForget.reisgterStepM(forgetMap());
                        }
                    }

                } else {
                    //当手机号、密码或验证码为空时
                    if ("".equals(phone) || "".equals(mLoginPasswrodEt.getText().toString()) || "".equals(mLoginVerifyEt.getText().toString())) {
                        ToastUtil.customMsgToastShort(ForgetActivity.this, "信息不完成整");
                    } else {
                        //umeng的参数
                        if (mLoginPasswrodEt.getText().toString().trim().length() < 6 || mLoginPasswrodEt.getText().toString().trim().length() > 16) {
                            ToastUtil.customMsgToastShort(ForgetActivity.this, "密码为6-16位");
                        } else {
                            // The bind request sends the same fields plus the third-party token,
                            // type and nickname read in initView.
                            thirdBind.reisgterStepM(umegnMap());
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is kept in a field because hideLoading, showError and forget all use this
        // instance. hideLoading and forget expect showLoading to have run first.
        dialog = LoadingDialogUtil.showLogin(ForgetActivity.this, R.string.loadinganimation);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showError(String errMsg) {
        Log.e(TAG, "showError: " + errMsg);
        // Unlike hideLoading, this checks for a dialog first, because an error may arrive before
        // any loading was shown.
        if (dialog != null) dialog.dismiss();
        ToastUtil.customMsgToastShort(ForgetActivity.this, errMsg);
    }

    /**
     * Each tick shows the current count and queues the next tick one second later. The first tick,
     * a second after sending, shows 59s, and the sixtieth shows 0s. The next one finds time at -1,
     * shows the resend text and re-enables the send view. Returning false lets the Handler run its
     * own handleMessage as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (time>=0) {
            mLoginSendTv.setText(time + "s");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mLoginSendTv.setText(getString(R.string.resend));
            mLoginSendTv.setFocusable(true);
            mLoginSendTv.setClickable(true);
        }
        return false;
    }

    @Override
    public void register() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps the cursor at the end of the password text after any edit in either watched field.
        mLoginPasswrodEt.setSelection(mLoginPasswrodEt.getText().length());
        // Passes ButtonChange the submit button and whether any watched field is empty.
        ButtonChange.buttonChange(mforgetRel, EditTextNotEmpty.haveEmpty(editTexts), this);

    }

    @Override
    public void forget() {
        // Passes the number and the new password on to LoginActivity, which is started right away
        // below.
        Intent intent = new Intent(ForgetActivity.this, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", mLoginPasswrodEt.getText().toString());
        // While the loading dialog is still up, a Timer also opens MainActivity 500 ms later,
        // finishes this screen and dismisses the dialog. This runs on the timer's thread.
        if (dialog.isShowing()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startActivity(new Intent(ForgetActivity.this, MainActivity.class));
                    finish();
                    dialog.dismiss();
                }
            }, 500);
        }
        startActivity(intent);
    }

    //三方登录绑定
    @Override
    public void getRsBindInfo(ResponseThirdBind responseThirdBind) {
        ToastUtil.customMsgToastShort(ForgetActivity.this, "绑定成功");
        // Stores the returned staff id, user id, token, phone and nickname, plus the whole
        // response, before opening MainActivity. This screen is not finished.
        MySharePreference.setRid(ForgetActivity.this, responseThirdBind.getR_id()+"");//设置员工的ID
        MySharePreference.setUserId(ForgetActivity.this, responseThirdBind.getId());//设置userId
        MySharePreference.setToken(ForgetActivity.this, responseThirdBind.getToken());//设置token
        MySharePreference.setPhone(ForgetActivity.this, responseThirdBind.getUsername()+"");//电话
        MySharePreference.saveUserInfo(ForgetActivity.this,responseThirdBind);//保存用户信息
        MySharePreference.setName(this,responseThirdBind.getNickname());
        startActivity(new Intent(ForgetActivity.this, MainActivity.class));
    }
}
