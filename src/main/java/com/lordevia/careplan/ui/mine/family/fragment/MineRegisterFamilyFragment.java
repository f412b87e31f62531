/*
 * Registers a new account by phone and verification code, then logs it in and opens
 * MineRoleActivity for it. Tapping the send label checks the phone, requests a code through
 * RegisterPhoneImpl and starts a countdown driven by the Handler. Tapping the button checks the
 * two passwords and the nickname before RegisterZhuCeImpl submits registerMap. The ZhuCe callback
 * then logs in with loginMap, and loginSuccess passes the new user's id, type 1 and the rid
 * argument on. Five edit texts share this fragment as TextWatcher, so the button's state follows
 * whether any of them is empty.
 */
package com.lordevia.careplan.ui.mine.family.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.bean.ResponseVerification;
import com.lordevia.careplan.presenter.impl.CareLoginPresenterImpl;
import com.lordevia.careplan.presenter.impl.RegisterPhoneImpl;
import com.lordevia.careplan.presenter.impl.RegisterZhuCeImpl;
import com.lordevia.careplan.ui.mine.family.MineRoleActivity;
import com.lordevia.careplan.ui.view.LoginView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.ui.view.RegisterZhuCeView;
import com.lordevia.careplan.utils.ButtonChange;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.RegularUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.EditTextNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册家人账号界面：获取验证码、注册并登录
 */

public class MineRegisterFamilyFragment extends BaseFragment implements Handler.Callback, RegisterView,TextWatcher,RegisterZhuCeView,LoginView {


    @BindView(R.id.mRegister_Lin)
    LinearLayout mRegisterLin;
    //输入手机号
    @BindView(R.id.mRegister_phone_Edt)
    EditText mRegisterPhoneEdt;
    //发送验证码按钮
    @BindView(R.id.mRegister_fasong_Tv)
    TextView mRegisterFasongTv;
    //输入验证码
    @BindView(R.id.mRegister_Code_Edt)
    EditText mRegisterCodeEdt;
    //输入昵称
    @BindView(R.id.mRegister_nickname_Edt)
    EditText mRegisterNicknameEdt;
    //输入密码
    @BindView(R.id.mRegister_Password_Edt)
    EditText mRegisterPasswordEdt;
    //确定密码
    @BindView(R.id.mRegister_Password_Yes_Edt)
    EditText mRegisterPasswordYesEdt;
    //按钮
    @BindView(R.id.mRegister_But)
    Button mRegisterBut;
    /**
     * The five input fields, checked together after every text change.
     */
    private ArrayList<EditText> editTexts;
    private RegisterZhuCeImpl registerZhuCe;
    private CareLoginPresenterImpl loginPresenter;

    private String TAG = MineRegisterFamilyFragment.class.getSimpleName();

    private String phone;

    private String rid;

    /**
     * Seconds shown by the countdown; handleMessage decrements it, and each resend sets it back to
     * 59.
     */
    int time = 59;
    private Handler handler = new Handler(this);
    /**
     * The message code used for every countdown tick, so removeMessages can cancel all pending
     * ticks at once.
     */
    private int JISHI = 10;
    private RegisterPhoneImpl registerPhone;
    /**
     * Stays true until the first code request; later requests take the branch that resets time.
     */
    private boolean flag = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registerfamily, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //控件初始化
        initView();
    }

    /**
     * 控件初始化，监听等
     */
    private void initView() {
        // rid comes from getRegisterFragment and is passed unchanged to MineRoleActivity after
        // login.
        rid = getArguments().getString("rid");

        editTexts = new ArrayList<>();
        editTexts.add(mRegisterPhoneEdt);
        editTexts.add(mRegisterCodeEdt);
        editTexts.add(mRegisterNicknameEdt);
        editTexts.add(mRegisterPasswordEdt);
        editTexts.add(mRegisterPasswordYesEdt);
        // The fragment itself is the watcher, and afterTextChanged updates the register button.
        mRegisterPhoneEdt.addTextChangedListener(this);
        mRegisterCodeEdt.addTextChangedListener(this);
        mRegisterNicknameEdt.addTextChangedListener(this);
        mRegisterPasswordEdt.addTextChangedListener(this);
        mRegisterPasswordYesEdt.addTextChangedListener(this);

        registerPhone = new RegisterPhoneImpl(this);

        //  让其无法进行点击状态
        mRegisterBut.setClickable(false);
        mRegisterBut.setFocusable(false);

        // This second watcher on the phone field only recolors the send label: #75CEC7 when the
        // trimmed text has 11 characters, #D9D9D9 otherwise. It does not change whether the label
        // is clickable.
        mRegisterPhoneEdt.addTextChangedListener(new TextWatcher() {   //监听  已输入是否是11位正确
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (mRegisterPhoneEdt.getText().toString().trim().length() == 11) {
                    mRegisterFasongTv.setTextColor(Color.parseColor("#75CEC7"));
                } else if (!(mRegisterPhoneEdt.getText().toString().trim().length() == 11)) {
                    mRegisterFasongTv.setTextColor(Color.parseColor("#D9D9D9"));
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 发送code的参数
     *
     * @return
     */
    public Map<String, String> paramsMap() {
        // phone must already be set by the send-code click. m_id is the user id stored in
        // MySharePreference, and type is fixed at 1.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");
        params.put("m_id",MySharePreference.getUserId(MyApplication.getInstance()));
        return params;
    }


    public static MineRegisterFamilyFragment getRegisterFragment(String rid) {
        MineRegisterFamilyFragment registerFragment = new MineRegisterFamilyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rid", rid);
        registerFragment.setArguments(bundle);
        return registerFragment;
    }


    /**
     * 控件的点击事件
     *
     * @param view
     */
    @OnClick({R.id.mRegister_fasong_Tv, R.id.mRegister_But})
    public void onClick(View view) {
        switch (view.getId()) {
            //发送验证码, 以及按钮的倒计时
            case R.id.mRegister_fasong_Tv:

                phone = mRegisterPhoneEdt.getText().toString().trim();
                //手机号合法
                if (RegularUtils.isMobile(phone) && !"".equals(phone)) {
                    mRegisterFasongTv.setTextColor(Color.parseColor("#D9D9D9"));
                    // On the first request time still holds its initial 59; later requests reset
                    // it to 59 first. In both branches the label stays non-clickable until
                    // handleMessage ends the countdown.
                    if (flag) {
                        mRegisterFasongTv.setClickable(false);
                        mRegisterFasongTv.setFocusable(false);
                        registerPhone.reisgterStepM(paramsMap());
                        handler.sendEmptyMessageDelayed(JISHI, 1000);
                        flag = false;
                    } else {
                        mRegisterFasongTv.setClickable(false);
                        mRegisterFasongTv.setFocusable(false);
                        time = 59;
                        handler.sendEmptyMessageDelayed(JISHI, 1000);
                        registerPhone.reisgterStepM(paramsMap());
                    }
                } else {
                    ToastUtil.customMsgToastShort(getActivity(), "请输入正确手机号");
                }

                break;
            //注册按钮的点击事件
            case R.id.mRegister_But:

                // The nickname must be 2 to 15 characters from the listed CJK ranges or \w, so
                // "ab" passes, "a" fails, and "a b" fails because the inner space is not matched.
                String regex = "^[\\u4E00-\\u9FA5\\uF900-\\uFA2D\\w]{2,15}$"; //只能是汉字英文数字下划线
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(mRegisterNicknameEdt.getText().toString().trim());
                String stringPws = mRegisterPasswordEdt.getText().toString().trim();
                String stringPww  = mRegisterPasswordYesEdt.getText().toString().trim();

                // Both passwords are trimmed before the comparison, so " abc" and "abc" count as
                // equal; the nickname is checked only when they match.
                if (stringPws.equals(stringPww)) {

                    if (!m.matches()) {
                        ToastUtil.customMsgToastShort(getActivity(), "请输入2-15个字符的昵称");
                    } else {
                        // A new presenter is created on each valid tap.
                        registerZhuCe = new RegisterZhuCeImpl(this);
                        registerZhuCe.reisgterStepM(registerMap());
                    }
                } else {
                    ToastUtil.customMsgToastShort(getActivity(), "密码不相同，请重新输入。");
                }

                break;
        }
    }

    /**
     * 注册接口参数
     * @return
     */
    public Map<String,String> registerMap(){
        Map<String, String> params = new HashMap<>();
        params.put("username",mRegisterPhoneEdt.getText().toString().trim());
        params.put("password",mRegisterPasswordEdt.getText().toString().trim());
        params.put("code",mRegisterCodeEdt.getText().toString());
        // Every whitespace character is removed from the nickname, not only the ones at its ends.
        params.put("nickname",mRegisterNicknameEdt.getText().toString().trim().replaceAll("\\s",""));
        return params;
    }

    /**
     * 登录接口需要的参数
     * @return
     */
    public Map<String, String> loginMap() {
        // Sends the same phone and password that registration sent, so the login can follow
        // directly from ZhuCe.
        Map<String, String> params = new HashMap<>();
        params.put("username", mRegisterPhoneEdt.getText().toString().trim());
        params.put("password", mRegisterPasswordEdt.getText().toString().trim());
        return params;
    }

    /**
     * Countdown倒计时方法
     *
     * @param msg
     * @return
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Each tick shows time, decrements it and reposts after 1000 ms: 59s, 58s and so on down
        // to 0s. On the tick after 0s, time is -1, so the label shows the resend text and becomes
        // clickable again, about 61 seconds after the tap. Returning false lets the Handler's own
        // handleMessage run as well.
        if (time >= 0) {
            mRegisterFasongTv.setText(time + "s");
            time--;
            handler.sendEmptyMessageDelayed(JISHI, 1000);
        } else {
            handler.removeMessages(JISHI);
            mRegisterFasongTv.setText(getString(R.string.resend));
            mRegisterFasongTv.setFocusable(true);
            mRegisterFasongTv.setClickable(true);
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are dropped first, so handleMessage never touches the label after the view
        // is destroyed.
        handler.removeMessages(JISHI);
        super.onDestroyView();
    }

    @Override
    public void register() {
        // Only creates a RegisterZhuCeImpl; the registration request itself is sent from onClick.
        registerZhuCe = new RegisterZhuCeImpl(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        Log.e(TAG, "showError: " + errMsg);

        ToastUtil.customMsgToastShort(getActivity(), errMsg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after a change to any of the five fields; EditTextNotEmpty.haveEmpty over the whole
        // list decides what ButtonChange does to the button.
        ButtonChange.buttonChange(mRegisterBut, EditTextNotEmpty.haveEmpty(editTexts), getActivity());
    }


    @Override
    public void ZhuCe(ResponseVerification responseVerification) {
        // The registration response is not inspected; the login request goes out at once with
        // loginMap.
        loginPresenter = new CareLoginPresenterImpl(this);
        loginPresenter.reisgterStepM(loginMap());
    }


    @Override
    public void loginSuccess(ResponseUserInfo responseUserInfo) {
        // The new user's id becomes target_id for MineRoleActivity, together with type 1 and this
        // fragment's rid.
        int target_id = responseUserInfo.getId();

        String r_id = responseUserInfo.getR_id();

        Intent intent = new Intent(getActivity(), MineRoleActivity.class);
        intent.putExtra("target_id",target_id);
        intent.putExtra("type",1);
        intent.putExtra("rid",rid);
        startActivity(intent);
    }

}
