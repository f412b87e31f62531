/*
 * Runs a setup flow in one container. The user picks a sex, then height and weight, and the values
 * are uploaded before the plan type screen appears; when no setup is needed, the plan type screen
 * is shown at once. The hosted fragments report choices through the UserAction callbacks, which
 * store them in fields and enable the next button. onClickNext works out the current step from
 * which fragment tags are present, not from a counter.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.ui.view.UserAction;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  配置用户信息
 */
public class ConfigUserInfoActivity extends BaseActivity implements UserAction{

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * -1 marks a value not chosen yet; enableButtonNext counts only values above zero as chosen.
     */
    private int sex = -1;
    private int height = -1;
    private int weight = -1;
    private boolean needConfigUserInfo;


    /**
     * Callers should start the screen through this method, since onCreate reads the flag from the
     * intent extras.
     */
    public static void navigationTo(Context context, boolean needConfigUserInfo) {
        Intent intent = new Intent(context, ConfigUserInfoActivity.class);
        intent.putExtra("needConfigUserInfo", needConfigUserInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is read without a null check, so the activity depends on being started with
        // extras, as navigationTo does.
        needConfigUserInfo = getIntent().getExtras().getBoolean("needConfigUserInfo");
        setContentView(R.layout.activity_create_member);
        ButterKnife.bind(this);
        initView();
        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores those already added, so no duplicates stack up.
        if (savedInstanceState == null) {
            if (needConfigUserInfo) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.container, new ChoseSexFragment(), "sex");
                fragmentTransaction.commit();
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.container, new ChosePlanTypeFragment(), "chosePlan");
                fragmentTransaction.commit();

                mTitle.setText("创建计划");
                btnNext.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mTitle.setText(R.string.xingbie);
    }

    @OnClick({R.id.mGoback_Lin})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_next)
    void onClickNext() {
        // First press, with only the sex screen shown: swaps in the height and weight screen and
        // disables the button until both values are chosen.
        if (getSupportFragmentManager().findFragmentByTag("HeightAndWeight") == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, new ChoseBodyWeightHeightFragment(), "HeightAndWeight");
            fragmentTransaction.commit();
            mTitle.setText("身高体重");
            btnNext.setEnabled(false);
        } else if (getSupportFragmentManager().findFragmentByTag("chosePlan") == null){
            Map<String, String> map = MyApplication.getInstance().generateBasicMap();
            map.put("sex", String.valueOf(sex));
            map.put("height", String.valueOf(height));
            map.put("weight", String.valueOf(weight));
            new ISignBaseModelImpl().upDate(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBase<ResponseUserInfo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ResponseBase<ResponseUserInfo> responseUserInfoResponseBase) {
                            MySharePreference.saveUserInfo(getApplicationContext(), responseUserInfoResponseBase.getRs());
                            // On success the plan screen replaces the form and the button is
                            // hidden, which ends the flow; otherwise the server's message is shown
                            // and the form stays.
                            if (responseUserInfoResponseBase.getCode() == 0) {
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.container, new ChosePlanTypeFragment(), "chosePlan");
                                fragmentTransaction.commit();

                                mTitle.setText("创建计划");
                                btnNext.setVisibility(View.GONE);
                            } else {
                                ToastUtil.customMsgToastShort(getApplicationContext(), responseUserInfoResponseBase.getMsg());
                            }
                        }
                    });
        }
    }


    @Override
    public void onClickSex(int sex) {
        this.sex = sex;
        // Any sex choice enables the button, while height and weight must both be set first.
        btnNext.setEnabled(true);
    }

    @Override
    public void onChoseHeight(int height) {
        this.height = height;
        enableButtonNext();
    }

    @Override
    public void onChoseWeight(int weight) {
        this.weight = weight;
        enableButtonNext();
    }

    private void enableButtonNext() {
        // Both values must be positive; e.g. height 170 with weight still -1 leaves the button as
        // it was.
        if (this.height > 0 && this.weight > 0) {
            btnNext.setEnabled(true);
        }
    }
}
