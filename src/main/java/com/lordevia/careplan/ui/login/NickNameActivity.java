/*
 * Screen for setting a nickname: the entered name is sent through SetMemberUpdateImpl.userUpDate
 * along with the stored user id and token. On success, register saves the name locally and opens
 * MainActivity after a short delay. The button state follows whether the field is empty, and the
 * back key is blocked until a nickname is typed.
 */
package com.lordevia.careplan.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.presenter.impl.SetMemberUpdateImpl;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.ButtonChange;
import com.lordevia.careplan.utils.LoadingDialogUtil;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.EditTextNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NickNameActivity extends BaseActivity implements TextWatcher, RegisterView {

    @BindView(R.id.mNickName_name_Et)
    EditText mNickNameNameEt;
    @BindView(R.id.mNickName_But)
    Button mNickNameBut;
    /**
     * Single-field list given to EditTextNotEmpty.haveEmpty in afterTextChanged.
     */
    private ArrayList<EditText> editTexts;
    private SetMemberUpdateImpl memberUpdate;
    /**
     * Assigned only in showLoading. hideLoading, showError and register use it and rely on
     * showLoading having run first.
     */
    private Dialog dialog;
    private String TAG = NickNameActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        editTexts = new ArrayList<>();
        editTexts.add(mNickNameNameEt);
        mNickNameNameEt.addTextChangedListener(this);
        memberUpdate = new SetMemberUpdateImpl(this);
    }

    /**
     * u_id and m_id both carry the stored user id. The token also comes from preferences, and the
     * nickname is trimmed.
     */
    public Map<String, String> nickNameMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id",MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("nickname",mNickNameNameEt.getText().toString().trim());
        return params;
    }

    @OnClick(R.id.mNickName_But)
    public void onClick() {
        // Whitespace-only input counts as empty.
        if (TextUtils.isEmpty(mNickNameNameEt.getText().toString().trim())) {
            ToastUtil.customMsgToastShort(this, "昵称不能为空");
        } else {
            // This map only feeds the log line; the request goes out with a second map built from
            // the same inputs.
            Map<String, String> stringStringMap = nickNameMap();
            Log.i("TAG", "onClick: ++++++" + stringStringMap.get("u_id")
            + "  " + stringStringMap.get("m_id")+ "  " + stringStringMap.get("nickname"));
            memberUpdate.userUpDate(nickNameMap());
        }
    }
    @Override
    public void register() {
        // The name is saved from the field as it reads now, before any navigation.
        MySharePreference.setName(this,mNickNameNameEt.getText().toString().trim());
        // MainActivity opens after 500 ms, and only while the loading dialog is showing; this
        // activity is not finished.
        if (dialog.isShowing()){
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    Intent intent = new Intent(NickNameActivity.this, MainActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            },500);
        }
    }

    @Override
    public void showLoading() {
        // Shown explicitly after it is created.
        dialog = LoadingDialogUtil.showLogin(this, R.string.nameanimation);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showError(String errMsg) {
        Log.e(TAG, "showError: "+errMsg );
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
        // Re-runs on every edit, so the button follows whether the nickname field is empty.
        ButtonChange.buttonZhuCe(mNickNameBut, EditTextNotEmpty.haveEmpty(editTexts), this);
    }
    /**
     * Back is consumed with a toast while the trimmed nickname is empty. With text entered, or for
     * any other key, the default handling runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isCosumenBackKey()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Shows the prompt toast as a side effect whenever it returns true.
     */
    private boolean isCosumenBackKey(){
        if (TextUtils.isEmpty(mNickNameNameEt.getText().toString().trim())) {
            ToastUtil.customMsgToastShort(this, "请输入昵称");
            return true;
        } else {
            return false;
        }
    }
}
