/*
 * Shows a member's profile text, passed in the des intent extra, under a fixed title, with a back
 * control that closes the screen.
 */
package com.lordevia.careplan.ui.mine.concern;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;

/**
 * 个人简介
 */
public class UserInfoActivity  extends BaseActivity{
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mUser_desTv)
    TextView mUserDesTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding comes after setContentView because ButterKnife looks the views up in the
        // inflated layout; intiView needs the bound title and text views.
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {
        mTitle.setText("个人简介");
        String des=getIntent().getStringExtra("des");
        // A null or empty extra shows placeholder text instead, and both branches add five leading
        // spaces to indent the first line.
        if(des!=null&&!"".equals(des)){
            mUserDesTv.setText("     "+des);
        }else{
            mUserDesTv.setText("     暂无简介");
        }
    }

    /**
     * Only the back control is wired, and it just finishes the activity.
     */
    @OnClick({R.id.mGoback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }

    }
}
