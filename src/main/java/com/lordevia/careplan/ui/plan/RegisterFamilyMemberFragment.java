/*
 * Registers a family member with a phone number and a verification code. Fetching a code checks
 * the number, then sends it through RegisterPhoneImpl; on success, register starts a one-second
 * countdown on the code button. The TimerTask runs on a background thread and posts to
 * TimerHandler, which calls decreaseTime to update the label. Submitting checks the fields in
 * order and sends them through RegisterZhuCeImpl; ZhuCe then passes the new member id to the host
 * activity.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseVerification;
import com.lordevia.careplan.presenter.impl.RegisterPhoneImpl;
import com.lordevia.careplan.presenter.impl.RegisterZhuCeImpl;
import com.lordevia.careplan.ui.view.ChoseRelationship;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.ui.view.RegisterZhuCeView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterFamilyMemberFragment extends BaseFragment implements RegisterView, RegisterZhuCeView {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_fetch_verify_code)
    TextView tvFetchVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_second)
    EditText etPasswordSecond;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_next)
    Button btnNext;
    Unbinder unbinder;

    private RegisterPhoneImpl registerPhone;
    private RegisterZhuCeImpl registerZhuCe;
    /**
     * Seconds left before a new code may be requested; decreaseTime shows the current value, then
     * decrements it.
     */
    private int time_to_retry = 60;

    /**
     * These initial instances are never scheduled; register cancels the timer and replaces both
     * before scheduling.
     */
    Timer timer = new Timer("timer");
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            timerHandler.sendEmptyMessage(0);
        }
    };

    private ChoseRelationship choseRelationship;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ZhuCe calls choseRelationship, which is set only when the host is a
        // CreateFamilyMemberActivity.
        if (context instanceof CreateFamilyMemberActivity) {
            choseRelationship = (ChoseRelationship) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are created in onCreate, so they exist before any click can reach them.
        registerPhone = new RegisterPhoneImpl(this);
        registerZhuCe = new RegisterZhuCeImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_family_member, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; decreaseTime uses the
        // cleared field to detect that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * @param phoneNumber 手机号
     * @return 参数结果
     */
    public Map<String, String> paramsMap(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        // The code request sends the phone number, a fixed type "1", and the current user's id as
        // "m_id".
        params.put("type", "1");
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        return params;
    }

    @OnClick(R.id.tv_fetch_verify_code)
    void onClickFetchVerifyCode() {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (verifyPhoneNumber(phoneNumber)) {
            registerPhone.reisgterStepM(paramsMap(phoneNumber));
        } else {
            ToastUtil.customToastLong(getContext(), "手机号不正确");
        }
    }

    @OnClick(R.id.btn_next)
    void onClickNext() {
        // Checks run in order, and only the first one that fails shows a toast; a password must be
        // at least 4 characters ("abc" is rejected) and a nickname 2 to 20.
        if (etVerifyCode.getText().length() == 0) {
            ToastUtil.customToastLong(getContext(), "请输入验证码");
        } else if (etPassword.getText().length() <= 3) {
            ToastUtil.customToastLong(getContext(), "请输入密码");
        } else if (!etPassword.getText().toString().equals(etPasswordSecond.getText().toString())) {
            ToastUtil.customToastLong(getContext(), "两次密码不一致");
        } else if (etNickname.getText().length() < 2 || etNickname.getText().length() > 20) {
            ToastUtil.customToastLong(getContext(), "昵称输入不正常");
        } else {
            Map<String, String> params = new HashMap<>(4);
            params.put("username", etPhoneNumber.getText().toString());
            params.put("password", etPassword.getText().toString());
            params.put("code", etVerifyCode.getText().toString());
            params.put("nickname", etNickname.getText().toString());
            registerZhuCe.reisgterStepM(params);
        }
    }

    private boolean verifyPhoneNumber(String phoneNumber) {
        // matches() requires the whole string to fit: "1" followed by exactly 10 digits, so
        // "13800000000" passes and "1380000000" (10 digits) fails.
        return phoneNumber.matches("[1][\\d]{10}");
    }

    /**
     * Static, holding only a weak reference, so pending messages do not keep a destroyed fragment
     * alive; once the fragment is collected, messages are ignored.
     */
    private static class TimerHandler extends Handler {

        private WeakReference<RegisterFamilyMemberFragment> mFragment;

        public TimerHandler(RegisterFamilyMemberFragment fragment) {
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterFamilyMemberFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.decreaseTime();
            }
        }
    }

    private TimerHandler timerHandler;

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
        ToastUtil.customToastLong(getContext(), errMsg);
    }

    /**
     * 验证码发送成功，开始倒计时
     */
    @Override
    public void register() {
        // 表明正在给手机发验证码
        timerHandler = new TimerHandler(this);
        // 已取消或已排期的计时器不能再次排期，每次发送都换用新的计时器
        timer.cancel();
        timer = new Timer("timer");
        timerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.sendEmptyMessage(0);
            }
        };
        time_to_retry = 60;
        // The first tick comes after one second, then one tick each second; starting from 60, the
        // label shows "60s" down to "1s" before it reverts on the 61st tick.
        timer.schedule(timerTask, 1000, 1000);
        etVerifyCode.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the background thread, which would otherwise keep posting ticks after the fragment
        // is gone.
        timer.cancel();
    }

    public void decreaseTime() {
        // A null view field means the views were unbound, so the countdown stops without touching
        // the UI.
        if (tvFetchVerifyCode == null) {
            timer.cancel();
            timerTask.cancel();
        } else if (time_to_retry == 0) {
            timerTask.cancel();
            timer.cancel();
            tvFetchVerifyCode.setText("获取验证码");
            time_to_retry = 60;
        } else {
            tvFetchVerifyCode.setText(String.format(Locale.getDefault(), "%ds", time_to_retry));
            time_to_retry--;
        }
    }

    @Override
    public void ZhuCe(ResponseVerification responseVerification) {
        // Passes the id of the created member to the host activity.
        choseRelationship.onRegisterSuccess(responseVerification.getRs().getId());
    }
}
