/*
 * Shows a single quick-consultation report. intiView reads the "id" and "name" extras, sets the
 * title and asks GetQuickImpl for the details. The request carries the id and the stored phone
 * number as the username. The answer comes back through this class as a GetQuickView:
 * getQuickDetails fills the image and three text fields, and showError shows a short toast. The
 * views must be bound before intiView runs, because it uses mTitle and mGobackLin straight away.
 */
package com.lordevia.careplan.ui.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseQuickBean;
import com.lordevia.careplan.bean.ResponseQuickDetail;
import com.lordevia.careplan.presenter.impl.GetQuickImpl;
import com.lordevia.careplan.ui.view.GetQuickView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速问诊详情
 */

public class QuickDetails extends BaseActivity implements GetQuickView {
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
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
    @BindView(R.id.mQuickDetails_Img)//主图像
            RoundedImageView mQuickDetailsImg;
    @BindView(R.id.mQuickDetails_jieshao)//结果简介
            TextView mQuickDetailsJieshao;
    @BindView(R.id.mQuickDetails_info)//用药建议
            TextView mQuickDetailsInfo;
    @BindView(R.id.mQuickDetails_scroll)
    ScrollView mQuickDetailsScroll;
    @BindView(R.id.mQuickDetails_result)
    TextView mQuickDetailsResult;//诊断结果

    @Override
    protected void
    onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_details);
        // Binding has to come before intiView, which sets mTitle and attaches the back listener;
        // before bind those fields are still null.
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        // A missing or empty "name" extra falls back to a fixed default title, so a null name
        // never reaches setText.
        if (TextUtils.isEmpty(name)){
            mTitle.setText("报告详情");
        }
        else {
            mTitle.setText( name);
        }
        // One request is started for each onCreate, and its outcome arrives asynchronously through
        // getQuickDetails or showError on this activity.
        GetQuickImpl getQuick = new GetQuickImpl(this);
        getQuick.quickDetails(detailsMap(id));

        mGobackLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds exactly two entries: "id", taken straight from the intent and therefore null if the
     * extra was not passed, and "username", read from MySharePreference.getPhone.
     */
    private Map<String, String> detailsMap(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("username", MySharePreference.getPhone(this));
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
        // The toast uses the application instance as its context rather than this activity.
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), errMsg);
    }

    /**
     * Left empty because this screen only shows a detail response and never asks for the quick
     * list.
     */
    @Override
    public void getQuickBean(ResponseQuickBean quickBean) {

    }

    @Override
    public void getQuickDetails(ResponseQuickDetail responseQuickDetail) {
        // A null response leaves the scroll view's visibility and all of its text exactly as they
        // were.
        if (responseQuickDetail!=null) {
            // The content becomes visible only once a response arrives. Glide uses the same
            // drawable as both the placeholder and the error image. The custom
            // BitmapImageViewTarget writes the decoded bitmap straight into the rounded image
            // view.
            mQuickDetailsScroll.setVisibility(View.VISIBLE);
            //加载图片
            Glide.with(this).load(responseQuickDetail.getPic()).asBitmap().placeholder(R.drawable.onsultation_shu)
                    .error(R.drawable.onsultation_shu).into(
                    new BitmapImageViewTarget(mQuickDetailsImg) { //指定目标控件
                        @Override
                        protected void setResource(Bitmap resource) {
                            mQuickDetailsImg.setImageBitmap(resource);
                        }
                    });
            // Mapping: the test result goes to mQuickDetailsResult, the description to
            // mQuickDetailsJieshao, and the medicine advice to mQuickDetailsInfo.
            mQuickDetailsResult.setText(responseQuickDetail.getTest_result());
            mQuickDetailsJieshao.setText(responseQuickDetail.getDesc());
            mQuickDetailsInfo.setText(responseQuickDetail.getMedicine_advice());

        }
    }

}
