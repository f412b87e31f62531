/*
 * Lets the user pick a role from a three-column grid and hands the pick back to the caller.
 * initView asks DynamicMessageTarget for the roles using the stored token and user id.
 * getMessgetTarget builds an adapter from the response and registers this activity to receive the
 * picked id and name through getId. The confirm bar then returns them in the result intent and
 * closes.
 */
package com.lordevia.careplan.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseMessageTargetList;
import com.lordevia.careplan.presenter.impl.DynamicMessageTarget;
import com.lordevia.careplan.ui.dynamic.adapter.DynamicFamilyAdapter;
import com.lordevia.careplan.ui.view.GetMessgetTarget;
import com.lordevia.careplan.utils.MySharePreference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加角色页面
 */

public class DynamicFamilyActivity extends BaseActivity implements GetMessgetTarget, DynamicFamilyAdapter.GetTrId {
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRole_Rv)
    RecyclerView mRoleRv;
    @BindView(R.id.tv_right_operation)
    TextView titleTv;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    /**
     * Created in initView, which sends the only request; the roles arrive in getMessgetTarget.
     */
    private DynamicMessageTarget dynamicMessageTarget;
    /**
     * The role id and name reported by the adapter through getId. They stay empty until a role is
     * picked.
     */
    private String mid = "";
    private String userName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicfamily);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mBaoCunLin.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.chuangjianchengyuan);
        titleTv.setText("确定");
        mGobackImg.setImageResource(R.mipmap.minegoback);
        dynamicMessageTarget = new DynamicMessageTarget(this);
        dynamicMessageTarget.reisgterStepM(parameterMap());
    }

    /**
     * 获取关系person的parameters
     *
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        // The stored token, with m_id and u_id both carrying the stored user id.
        params.put("token", MySharePreference.getToken(this));
        params.put("m_id", MySharePreference.getUserId(this));
        params.put("u_id", MySharePreference.getUserId(this));
        return params;
    }

    /**
     * 点击事件
     *
     */
    @OnClick({R.id.mGoback_Lin, R.id.mBaoCun_Lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            // Returns the picked id and name under "mid" and "name" with result code 2. Both are
            // empty if nothing was picked.
            case R.id.mBaoCun_Lin:
                Intent intent = new Intent();
                intent.putExtra("mid",mid);
                intent.putExtra("name",userName);
                setResult(2,intent);
                finish();
                break;
        }
    }

    /**
     * 获取personRecycleView
     *
     */
    @Override
    public void getMessgetTarget(List<ResponseMessageTargetList> responseRelationship) {
        // Each response replaces both the layout manager and the adapter, and mid and userName
        // keep any earlier pick until getId runs again.
        GridLayoutManager mlayoutManager = new GridLayoutManager(this, 3);
        mRoleRv.setLayoutManager(mlayoutManager);
        DynamicFamilyAdapter dynamicFamilyAdapter = new DynamicFamilyAdapter(this, responseRelationship);
        dynamicFamilyAdapter.setGetTrId(this);
        mRoleRv.setAdapter(dynamicFamilyAdapter);
    }

    /**
     * 转接回来的id和name
     *
     */
    @Override
    public void getId(StringBuffer id, StringBuffer name) {
        // toString copies the buffers' contents into new strings, so later changes to the buffers
        // don't alter the stored pick.
        mid = id.toString();
        userName = name.toString();
    }
}
