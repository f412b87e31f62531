/*
 * Screen that shows detection reports as two swipeable tabs and offers back and related-support
 * navigation. onCreate inflates the layout and binds the annotated view fields, then intiView
 * wires the pager, the tab strip and the click handlers. Binding must happen before intiView
 * because every view it touches is a bound field.
 */
package com.lordevia.careplan.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.ui.main.adapter.DetectionReportAdapter;
import com.flyco.tablayout.SlidingTabLayout;

public class DetectionReportActivity extends BaseActivity {


    @BindView(R.id.mDetection_tablayout)
    SlidingTabLayout mDetectionTablayout;
    @BindView(R.id.mDetection_pager)
    ViewPager mDetectionPager;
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
    @BindView(R.id.mRelation_liner)
    LinearLayout mRelationLiner;
    /**
     * Tab titles in page order; their count decides how many pages DetectionReportAdapter serves
     * and how many tabs the strip shows.
     */
    private String[] titleStr = new String[]{"用户送检", "快速检测"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_report);
        // Fills every @BindView field from the inflated layout, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {
        mTitle.setText("检测报告");
        // Keeps up to two pages on each side alive, so with two tabs neither page is destroyed and
        // rebuilt when the user switches.
        mDetectionPager.setOffscreenPageLimit(2);
        mDetectionPager.setAdapter(new DetectionReportAdapter(getSupportFragmentManager(), this, titleStr));
        // Comes after setAdapter because the strip builds its tabs from the pager's adapter.
        mDetectionTablayout.setViewPager(mDetectionPager);
        mGobackLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRelationLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DetectionReportActivity.this,RelationSupportActivity.class));
            }
        });
    }
}
