/*
 * Activity that hosts a FamilyFragment for one plan category. intentTo puts the category number in
 * the intent. onCreate uses that number to set the title and passes it to the fragment's arguments
 * under the same "type" key.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;

public class PlanListActivity extends BaseActivity {
    /**
     * Category values carried in the "type" extra; each one selects a title in onCreate.
     */
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_SELECTED = 2;
    public static final int TYPE_MEMBER = 3;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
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
    @BindView(R.id.container)
    FrameLayout container;

    public static void intentTo(Context context, int type) {
        Intent intent = new Intent(context, PlanListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Only the back view is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.mGoback_Lin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);
        ButterKnife.bind(PlanListActivity.this);
        // getExtras() returns null for an intent without extras, which would throw here; intentTo
        // always adds the extra. A type outside 1 to 3 leaves the title as the layout sets it.
        int type = getIntent().getExtras().getInt("type");
        switch (type) {
            case TYPE_RECOMMEND:
                mTitle.setText("推荐计划");
                break;
            case TYPE_SELECTED:
                mTitle.setText("精选计划");
                break;
            case TYPE_MEMBER:
                mTitle.setText("达人计划");
                break;
        }
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation. Replacing it again would discard the restored fragment's
        // state.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            FamilyFragment fragment = new FamilyFragment();
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the commit go through even after state has been saved;
            // the transaction is then lost if the activity is restored from that saved state.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        }

    }

}
