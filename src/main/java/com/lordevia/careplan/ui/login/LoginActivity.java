/*
 * Login screen offering phone-and-password login through CareLoginPresenterImpl, and QQ, WeChat or
 * Sina login through UMShareAPI followed by GetUmengLoginImpl. Tapping login validates the fields
 * and sends loginMap; loginSuccess stores the session and opens MainActivity. Third-party login
 * sets type and runs login(platform). umAuthListener.onComplete then stores the platform id in
 * temp and the name in name before sending loginUmengMap. getUmengInfo either opens MainActivity
 * or passes temp, type and name on to ForgetActivity. The fields type, temp, name and dialog carry
 * state between these callbacks, so whatever sets them must run first.
 */
package com.lordevia.careplan.ui.login;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseUmengLogin;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.impl.CareLoginPresenterImpl;
import com.lordevia.careplan.presenter.impl.GetUmengLoginImpl;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.view.GetUmengLoginView;
import com.lordevia.careplan.ui.view.LoginView;
import com.lordevia.careplan.utils.ButtonChange;
import com.lordevia.careplan.utils.LoadingDialogUtil;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.RegularUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.EditTextNotEmpty;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements LoginView, GetUmengLoginView, TextWatcher {


    /**
     * Built in initView with this activity as its view.
     */
    private CareLoginPresenterImpl loginPresenter;

    /**
     * The fields checked in afterTextChanged to enable or disable the login button.
     */
    private ArrayList<EditText> editTexts;

    private AnimationDrawable animationDrawable;

    /**
     * Assigned only in showLoading. hideLoading, showError and loginSuccess dereference it, so
     * they depend on showLoading having run first.
     */
    private Dialog dialog;

    /**
     * Set from the number field when login is tapped and read by loginMap; it is never trimmed.
     */
    private String phone;

    /**
     * installClient sets these to true when it finds the QQ or WeChat package; nothing here sets
     * them back to false.
     */
    private boolean isPackageQQ, isPackageWei;

    private LinearLayout mDialog_neg_Lin, mDialog_pos_Lin;

    private boolean isGrantedAll;

    private GetUmengLoginImpl getUmengLogin;

    /**
     * temp holds the platform user id from the last completed authorization. model holds
     * Build.MODEL, which is checked for HUAWEI.
     */
    private String temp,model;

    /**
     * Platform code: 1 for QQ, 2 for WeChat, 3 for Sina. It must be set before login starts,
     * because onComplete and loginUmengMap read it later.
     */
    private int type;

    /**
     * Display name from the last authorization, passed to ForgetActivity when getUmengInfo gets no
     * token.
     */
    private String name;



    @BindView(R.id.mLogin_number_Et)
    EditText mLoginNumberEt;
    @BindView(R.id.mLogin_passwrod_Et)
    EditText mLoginPasswrodEt;

    @BindView(R.id.mLogin)
    LinearLayout mLogin;
    @BindView(R.id.mLogin_qq)
    LinearLayout mLoginQq;
    @BindView(R.id.mLogin_weixin)
    LinearLayout mLoginWeixin;
    @BindView(R.id.mLogin_weibo)
    LinearLayout mLoginWeibo;
    @BindView(R.id.mLogin_register_Tv)
    TextView mLoginRegisterTv;
    @BindView(R.id.mLogin_forget_Tv)
    TextView mLoginForgetTv;
    @BindView(R.id.mLogin_Rel)
    Button mLoginRel;

    private String TAG = RegisterActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        model = Build.MODEL;

        loginPresenter = new CareLoginPresenterImpl(this);

        getUmengLogin = new GetUmengLoginImpl(this);

        editTexts = new ArrayList<>();
        editTexts.add(mLoginNumberEt);
        editTexts.add(mLoginPasswrodEt);

        mLoginNumberEt.addTextChangedListener(this);
        mLoginPasswrodEt.addTextChangedListener(this);

        // This local phone shadows the field. Prefill is skipped only when either extra is the
        // empty string; a missing extra reads as null, which is not equal to "" and so passes the
        // check.
        String phone = getIntent().getStringExtra("phone");
        String password = getIntent().getStringExtra("password");
        if (!"".equals(phone) && !"".equals(password)) {
            mLoginNumberEt.setText(phone);
            mLoginPasswrodEt.setText(password);
        }
    }

    /**
     * Request body for phone login: username is the untrimmed phone captured on tap, password is
     * trimmed, and equipment_type is always "2".
     */
    public Map<String, String> loginMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", mLoginPasswrodEt.getText().toString().trim());
        params.put("equipment_type", "2");
        return params;
    }

    /**
     * Request body for third-party login: the platform user id plus type as a decimal string, e.g.
     * "2" for WeChat.
     */
    public Map<String, String> loginUmengMap(String s) {
        Map<String, String> params = new HashMap<>();
        params.put("token", s);
        params.put("type", type + "");
        return params;
    }

    @OnClick({R.id.mLogin_Rel, R.id.mLogin_register_Tv, R.id.mLogin_forget_Tv, R.id.mLogin_weixin, R.id.mLogin_qq, R.id.mLogin_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLogin_Rel:
                phone = mLoginNumberEt.getText().toString();
                // isMobile is checked first; any number that fails it gets the toast, empty or
                // not.
                if (!RegularUtils.isMobile(phone) || "".equals(phone)) {
                    ToastUtil.customMsgToastShort(this, "请输入正确手机号");
                } else if (mLoginPasswrodEt.getText().toString().trim().length() < 6 || mLoginPasswrodEt.getText().toString().trim().length() > 16) {
                    ToastUtil.customMsgToastShort(this, "密码为6-16位");
                } else {
                    loginPresenter.reisgterStepM(loginMap());
                }
                break;
            case R.id.mLogin_forget_Tv:
                Intent intent = new Intent(this, ForgetActivity.class);
                // The "login" extra tells ForgetActivity which flow opened it; getUmengInfo sends
                // "forgetumeng" instead.
                intent.putExtra("login", "forget");
                startActivity(intent);
                break;
            case R.id.mLogin_register_Tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.mLogin_weixin:
                // Refreshes the installed-client flags, then picks a path. With the client found,
                // login starts directly; a HUAWEI model without it gets the permission dialog; any
                // other device gets a toast.
                installClient();
                if (isPackageWei) {
                    type = 2;
                    login(SHARE_MEDIA.WEIXIN);
                } else if (model.contains("HUAWEI")){
                    showDialog(SHARE_MEDIA.WEIXIN,2);
                }else {
                    ToastUtil.customMsgToastShort(this, "请下载客户端");
                }
                break;
            case R.id.mLogin_qq:
                // Same three-way choice as WeChat, using type 1.
                installClient();
                if (isPackageQQ) {
                    type = 1;
                    login(SHARE_MEDIA.QQ);
                }else if (model.contains("HUAWEI")){
                    showDialog(SHARE_MEDIA.QQ,1);
                }else {
                    ToastUtil.customMsgToastShort(this, "请下载客户端");
                }
                break;
            case R.id.mLogin_weibo:
                // Sina skips the installed-client check.
                type = 3;
                login(SHARE_MEDIA.SINA);
                break;
        }
    }
    /**
     * Receives the outcome of getPlatformInfo; only onComplete and onError act on it.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action,
                               Map<String, String> data) {
            temp = "";
            // The body reads fixed keys and never the loop key, so every pass gives the same
            // values. A non-empty map behaves like a single pass; an empty map leaves temp as ""
            // and name unchanged.
            for (String key : data.keySet()) {
                // For QQ, unionID is preferred and uid is used when it is empty; the other
                // platforms use uid.
                if (type == 1) {
                    temp = data.get("unionID");
                    if (TextUtils.isEmpty(temp)) {
                        temp = data.get("uid");
                    }
                } else {
                    temp = data.get("uid");
                }
                name = data.get("name");
            }
            // Without a usable id, no request is sent.
            if (!TextUtils.isEmpty(temp)) {
                getUmengLogin.reisgterStepM(loginUmengMap(temp));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.customMsgToastShort(LoginActivity.this, "登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    private void login(SHARE_MEDIA platform) {
        // Tells the SDK to authorize before fetching user info, then requests the profile; the
        // result arrives in umAuthListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this)
                .getPlatformInfo(this, platform, umAuthListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the SDK can finish an authorization that came back through another
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void showLoading() {
        dialog = LoadingDialogUtil.showLogin(this, R.string.loadinganimation);
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showError(String errMsg) {
        dialog.dismiss();
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of either field; the button state follows whether any field in
        // editTexts is empty.
        ButtonChange.buttonChange(mLoginRel, EditTextNotEmpty.haveEmpty(editTexts), this);
    }

    @Override
    public void loginSuccess(ResponseUserInfo userInfo) {
        // Session and profile data are stored before navigating so the next screen can read them.
        MySharePreference.setRid(this, userInfo.getR_id() + "");
        MySharePreference.setUserId(this, userInfo.getId());
        MySharePreference.setToken(this, userInfo.getToken());
        MySharePreference.setPhone(this, mLoginNumberEt.getText().toString());
        MySharePreference.setName(this, userInfo.getNickname());
        MySharePreference.saveUserInfo(this, userInfo);
        MySharePreference.setPic(this, userInfo.getHead_pic());
        // Navigation happens only while the loading dialog is showing; if it is already closed,
        // the user stays here.
        if (dialog.isShowing()) {
            final Timer timer = new Timer();
            // After 800 ms, MainActivity starts, this activity finishes and the dialog closes. The
            // timer cancels itself first so it runs once. The success toast appears immediately.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                    dialog.dismiss();
                }
            }, 800);
            ToastUtil.customMsgToastShort(this,"登录成功");
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks the application to exit instead of returning to an earlier screen.
        MyApplication.getInstance().exit();
    }

    @Override
    public void getUmengInfo(ResponseUmengLogin responseUmengLogin) {
        // With no token returned, ForgetActivity opens in "forgetumeng" mode and receives the
        // platform id, type and nickname from the last authorization.
        if (responseUmengLogin.getToken() == null || TextUtils.isEmpty(responseUmengLogin.getToken())) {
            Intent intent = new Intent(this, ForgetActivity.class);
            intent.putExtra("login", "forgetumeng");
            intent.putExtra("token", temp);
            intent.putExtra("type", type + "");
            intent.putExtra("nickname", name);
            startActivity(intent);
        } else {
            // Otherwise the session is stored much as in loginSuccess, without the picture, and
            // MainActivity opens without finishing this activity.
            MySharePreference.setRid(this, responseUmengLogin.getR_id() + "");
            MySharePreference.setUserId(this, responseUmengLogin.getId());
            MySharePreference.setToken(this, responseUmengLogin.getToken());
            MySharePreference.setPhone(this, responseUmengLogin.getUsername() + "");
            MySharePreference.saveUserInfo(this, responseUmengLogin);
            MySharePreference.setName(this, responseUmengLogin.getNickname());
            startActivity(new Intent(this, MainActivity.class));
        }
    }
    /**
     * Used on HUAWEI models when the client was not found. The negative option goes on with login
     * anyway; the positive one tries to open the system permission manager.
     */
    public void showDialog(final SHARE_MEDIA platform, final int typeId) {
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.view_memberdialog, null);
        builder.setContentView(layout);
        TextView mDialog_Edt = (TextView) layout.findViewById(R.id.mDialog_Edt);
        mDialog_Edt.setText("是否允许获取应用列表权限？");
        mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is set here because onComplete needs it once authorization returns.
                type =typeId;
                login(platform);
                builder.dismiss();
            }
        });
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent("demo.example.tiaozhuan");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Explicit component for the permission screen. If it cannot start, the
                    // exception is caught and a toast shown; the dialog closes either way.
                    ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(LoginActivity.this, "跳转失败", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                builder.dismiss();
            }
        });
        builder.show();
    }
    private void installClient() {
        //获取packagemanager
        final PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    isPackageQQ = true;
                } else if (pn.equals("com.tencent.mm")) {
                    isPackageWei = true;
                }
            }
        }
    }
}
