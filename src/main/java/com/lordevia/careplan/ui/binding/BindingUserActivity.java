/*
 * Displays a user's details and lets them bind a commodity code. The "type" extra picks one of two
 * modes for the same screen. In mode "1" the user details are shown; tapping the commodity row
 * relaunches this activity in mode "4", passing the displayed texts along as extras. Mode "4"
 * shows a code entry field and a confirm button. Confirming checks the agreement checkbox and the
 * code format, then calls BindUsertImpl with parameterMap. On success the presenter calls
 * bindUsertView, which opens BindingExplainActivity and posts a MessageBinding event.
 */
package com.lordevia.careplan.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.MessageBinding;
import com.lordevia.careplan.bean.ResponseAgreement;
import com.lordevia.careplan.presenter.impl.BindUsertImpl;
import com.lordevia.careplan.presenter.impl.GetAgreementImpl;
import com.lordevia.careplan.ui.view.BindUsertView;
import com.lordevia.careplan.ui.view.GetAgreementView;
import com.lordevia.careplan.ui.web.AgreementWebActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/***
 * 选择绑定的用户
 */
public class BindingUserActivity extends BaseActivity implements BindUsertView,GetAgreementView {
    private static final String TAG = BindingUserActivity.class.getSimpleName();
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.nBinding_name_tv)
    TextView nBindingNameTv;
    @BindView(R.id.nBinding_sex_tv)
    TextView nBindingSexTv;
    @BindView(R.id.nBinding_Date_tv)
    TextView nBindingDateTv;
    @BindView(R.id.mBinding_agree_Lin)
    LinearLayout mBindingAgreeLin;
    @BindView(R.id.mBinding_user_Lin)
    LinearLayout mBindingUserLin;
    @BindView(R.id.mBinding_commodity_Lin)
    LinearLayout mBindingCommodityLin;
    @BindView(R.id.mBinding_name)
    TextView mBindingName;
    @BindView(R.id.mBinding_sex)
    TextView mBindingSex;
    @BindView(R.id.mBinding_Date)
    TextView mBindingDate;
    @BindView(R.id.mBinding_Cbx)
    CheckBox mBindingCbx;
    @BindView(R.id.mBinding_DNA)
    TextView mBindingDNA;
    @BindView(R.id.mBinding_commodity)
    LinearLayout mBindingCommodity;
    @BindView(R.id.mBinding_Edt)
    PowerfulEditText mBindingEdt;
    @BindView(R.id.mBinding_numBer_Date)
    TextView mBindingNumBerDate;
    @BindView(R.id.nBinding_numBer_tv)
    TextView nBindingNumBerTv;

    private BindUsertImpl regiterBindUsert;
    /**
     * user_id is the id passed in by the caller and is forwarded to the goods and mode-"4"
     * screens. u_id is the id actually sent as "user_id" in the bind request.
     */
    private String user_id, u_id;
    private String identity_num;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindinguser);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText(getString(R.string.user));
        // Callers must always pass a "type" extra, because it is compared with equals immediately.
        // Any value other than "1" or "4" leaves every row in its layout default state.
        String type = getIntent().getStringExtra("type");
        user_id = getIntent().getStringExtra("user_id");
        if (type.equals("1")) {
            String name = getIntent().getStringExtra("name");
            // In mode "1", sex is read as an int. 1 selects the man string and 0 the woman string;
            // any other value leaves the text view unchanged.
            int sex = getIntent().getExtras().getInt("sex");
            String birthday = getIntent().getExtras().getString("birthday");
            identity_num = getIntent().getExtras().getString("identity_num");
            if (!TextUtils.isEmpty(identity_num)) {
                // Only the last four characters are shown after a mask. For example,
                // "A12345678901" is displayed as "****8901".
                String identity = identity_num.substring(identity_num.length() - 4, identity_num.length());
                nBindingNumBerTv.setText("****" + identity);
            } else {
                nBindingNumBerTv.setText("未填写");
            }
            u_id = getIntent().getExtras().getString("u_id");
            if (sex == 1) {
                nBindingSexTv.setText(R.string.man);
            } else if (sex == 0) {
                nBindingSexTv.setText(R.string.woman);
            }
            nBindingNameTv.setText(name);
            nBindingDateTv.setText(birthday);

        } else if (type.equals("4")) {
            // In mode "4" these extras come from the mode-"1" instance as already-formatted
            // strings, which is why sex is read as a String here rather than an int.
            String identityNum = getIntent().getStringExtra("identity_num");
            if (!TextUtils.isEmpty(identityNum)) {
                String identity = identityNum.substring(identityNum.length() - 4, identityNum.length());
                mBindingNumBerDate.setText("****" + identity);
            } else {
                mBindingNumBerDate.setText("未填写");
            }
            mTitle.setText("绑定商品");
            // The agreement checkbox starts checked, so confirming only needs a valid code unless
            // the user unticks it.
            mBindingCbx.setChecked(true);
            String name = getIntent().getStringExtra("name");
            String sex = getIntent().getStringExtra("sex");
            String age = getIntent().getStringExtra("age");
            u_id = getIntent().getExtras().getString("u_id");
            mBindingName.setText(name);
            mBindingSex.setText(sex);
            mBindingDate.setText(age);
            tvRightOperation.setText(R.string.queding);
            mBaoCunLin.setVisibility(View.VISIBLE);
            // Mode "4" hides the user and commodity rows, shows the code entry section, and
            // reveals the confirm button labelled by queding.
            mBindingUserLin.setVisibility(View.GONE);
            mBindingCommodityLin.setVisibility(View.GONE);
            mBindingCommodity.setVisibility(View.VISIBLE);
        }
        regiterBindUsert = new BindUsertImpl(this);
    }


    @OnClick({R.id.mGoback_Lin, R.id.mBinding_agree_Lin, R.id.mBinding_commodity_Lin, R.id.mBaoCun_Lin, R.id.mBinding_DNA})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBaoCun_Lin:
                // Two checks run in order before any request is made. The agreement checkbox must
                // be ticked, then the code must match getZhengZe. Each failure shows its own
                // toast.
                if (mBindingCbx.isChecked()) {
                    boolean matcher = getZhengZe(mBindingEdt.getText().toString().trim());
                    if (matcher) {
                        regiterBindUsert.reisgterStepM(parameterMap());
                    } else {
                        ToastUtil.customMsgToastShort(this, getString(R.string.binding_xuanze_erro));
                    }
                } else {
                    ToastUtil.customMsgToastShort(this, getString(R.string.binding_tongyi_dna));
                }
                break;
            case R.id.mBinding_agree_Lin:
                Intent intentGoods = new Intent(this, BindingGoodsActivity.class);
                intentGoods.putExtra("user_id", user_id);
                startActivity(intentGoods);
                break;
            case R.id.mBinding_commodity_Lin:
                Intent intent = new Intent(this, BindingUserActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("name", nBindingNameTv.getText().toString());
                intent.putExtra("sex", nBindingSexTv.getText().toString());
                intent.putExtra("age", nBindingDateTv.getText().toString());
                // The mode-"1" user_id is passed on as "u_id", so in mode "4" it becomes the id
                // sent in the bind request.
                intent.putExtra("u_id", user_id);
                intent.putExtra("identity_num", identity_num);
                startActivity(intent);
                break;
            case R.id.mBinding_DNA:
                // A new presenter is created on every tap. The agreement arrives later through
                // getRsAgreement.
                GetAgreementImpl getAgreement = new GetAgreementImpl(this);
                getAgreement.reisgterStepM(paramAgreeMap());
                break;
            default:
                break;
        }
    }

    public Map<String, String> paramAgreeMap() {
        Map<String, String> params = new HashMap<>();
        // Always requests the agreement with the fixed id "2".
        params.put("id", "2");
        return params;
    }

    /**
     * Accepts exactly one ASCII letter followed by exactly eleven digits. "A12345678901" passes;
     * "A1234567890" with ten digits, or "12345678901A", fails.
     */
    private boolean getZhengZe(String code) {
        //正则表达式
        String regEx = "^[a-zA-Z][0-9]{11}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(code);
        boolean b = matcher.matches();
        return b;
    }

    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        // The empty-string concatenation turns a null u_id into the text "null" instead of passing
        // null.
        params.put("user_id", "" + u_id);
        // Removing whitespace changes nothing for codes that reach this point, because getZhengZe
        // has already rejected any code containing inner spaces.
        params.put("code", mBindingEdt.getText().toString().trim().replaceAll("\\s", ""));
        return params;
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
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    @Override
    public void bindUsertView() {
        ToastUtil.customMsgToastShort(this, "绑定成功");
        startActivity(new Intent(this, BindingExplainActivity.class));
        // Subscribers to MessageBinding are notified of the successful bind. finish then closes
        // this screen, so Back does not return to the code form.
        EventBus.getDefault().post(new MessageBinding("Binding"));
        finish();
    }


    @Override
    public void getRsAgreement(ResponseAgreement responseAgreement) {
        Intent intent = new Intent(this, AgreementWebActivity.class);
        intent.putExtra("type", "agreement");
        // The agreement content is passed as the "url" extra, and AgreementWebActivity is told by
        // "type" that it is showing an agreement.
        intent.putExtra("url", responseAgreement.getContent());
        startActivity(intent);
    }
}
