/*
 * Member picker screen: intiView reads the member's picture, id and name from the launching intent
 * and wraps them in a one-item list for FamilyInviteAdapter. Clicks on the back and confirm rows
 * reach onClick through the separate binding class.
 */
package com.lordevia.careplan.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the one member passed in the intent in a three-column grid, followed by a cell that adds
 * family members. The confirm row returns to MineActivity.
 */
public class InviteActivity extends BaseActivity {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    private FamilyInviteAdapter adapter;
    private String userName;
    private String pic;
    private String rid;
    /**
     * Backing list handed to the adapter; after intiView it holds the one member taken from the
     * intent.
     */
    private List<ResponseUser> users = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_family);
        ButterKnife.bind(this);
        intiView();
    }

    private void intiView() {
        mTitle.setText("选择成员");
        tvRightOperation.setText("确定");
        // Each extra is null when the launching intent did not supply it, and that null goes into
        // the ResponseUser unchanged.
        pic = getIntent().getStringExtra("pic");
        rid = getIntent().getStringExtra("id");
        userName = getIntent().getStringExtra("name");
        mGobackImg.setImageResource(R.mipmap.minegoback);
        users.add(new ResponseUser(userName, pic, rid));
        adapter = new FamilyInviteAdapter(users, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Makes the save row visible; its clicks are the confirm action handled in onClick.
        mBaoCunLin.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.mGoback_Lin, R.id.mBaoCun_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBaoCun_Lin:
                Intent intent = new Intent(this, MineActivity.class);
                // If MineActivity is already in the task, the activities above it are cleared and
                // it is brought forward instead of a new copy being stacked on top; finishing this
                // screen afterwards removes it in either case.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

}
