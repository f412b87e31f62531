/*
 * Shows the contact-us screen. It inflates activity_relation, binds its views through ButterKnife,
 * and wires only the title text and the back button; the other bound views stay as the layout
 * defines them.
 */
package com.lordevia.careplan.ui.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;

public class RelationActivity extends BaseActivity {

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
    @BindView(R.id.mRelation_bg)
    ImageView mRelationBg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation);
        // Binding must come after setContentView, because the views are looked up in the content
        // just set. It must also come before intiView, which uses mTitle and mGobackLin.
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {
        mTitle.setText("联系我们");
        mGobackLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes this screen and returns to whatever started it.
                finish();
            }
        });
    }
}
