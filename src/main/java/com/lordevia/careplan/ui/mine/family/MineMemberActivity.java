/*
 * Shows the relationship roles the current user can assign, in a three-column grid under the
 * member's picture, and passes the chosen role on to InviteActivity. After the views are bound,
 * initView starts a GetRelationList request with the user id and token from preferences. The list
 * the presenter hands to relationList rebuilds the grid adapter and registers this activity as its
 * pick callback. Each pick sets tr_id and userName through getId, and the confirm button forwards
 * them with the picture. tr_id is the state that getId and the click handler share, and it stays
 * null until the adapter reports a pick.
 */
package com.lordevia.careplan.ui.mine.family;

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

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseRelationship;
import com.lordevia.careplan.presenter.impl.GetRelationList;
import com.lordevia.careplan.presenter.impl.GetRelationMemberList;
import com.lordevia.careplan.presenter.impl.SetSendInvitationImpl;
import com.lordevia.careplan.ui.main.InviteActivity;
import com.lordevia.careplan.ui.mine.family.adapter.MemberAdapter;
import com.lordevia.careplan.ui.view.RelationListView;
import com.lordevia.careplan.ui.view.SendInvitationView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineMemberActivity extends BaseActivity implements RelationListView, MemberAdapter.GetTrId, SendInvitationView {

    @BindView(R.id.mine_family_recyclerView)
    RecyclerView memberRecy;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.tv_right_operation)
    TextView tvRight;
    private GetRelationMemberList relationList;
    private GetRelationList getRelationList;
    private MemberAdapter memberAdapter;
    private SetSendInvitationImpl setSendInvitation;
    @BindView(R.id.mine_family_Img)
    ImageView mineFamilyImg;
    /**
     * Null until getId is called; onClick checks it to decide whether the confirm button may open
     * the invitation screen.
     */
    private String tr_id;
    private String userName;
    private String pic;
    private int target_id;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_family);
        // Binding has to follow setContentView so that the annotated fields resolve against the
        // inflated layout; initView reads those fields at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("分配角色");
        mBaoCunLin.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        // The same picture extra fills the header image and is later forwarded unchanged to
        // InviteActivity.
        pic = getIntent().getStringExtra("pic");
        mGobackImg.setImageResource(R.mipmap.minegoback);
        getRelationList=new GetRelationList(this);
        // The grid stays empty until this request's list reaches relationList.
        getRelationList.reisgterStepM(parameterMap());
        setSendInvitation=new SetSendInvitationImpl(this);
        Glide.with(this)
                .load(pic)
                .asBitmap()
                .placeholder(R.drawable.personal_user)
                .into(mineFamilyImg);
        // Installs an adapter with no data so the RecyclerView already has one before the network
        // list arrives.
        initAdapter();
    }

    @OnClick({R.id.mGoback_Lin,R.id.mBaoCun_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();

                break;
            case R.id.mBaoCun_Lin:
                Intent intent =new Intent(this, InviteActivity.class);
                // If no role has been picked yet, tr_id is null, so ask for a pick before
                // opening the invitation.
                if (tr_id == null) {
                    ToastUtil.customMsgToastShort(this, "请选择角色");
                    break;
                }
                // Forwards the role id and name last reported through getId, plus the picture this
                // screen itself received.
                intent.putExtra("id",""+tr_id);
                intent.putExtra("name",userName);
                intent.putExtra("pic",pic);
                startActivity(intent);

                break;
        }
    }


    /**
     * A fresh map holding only the user id and token, both read from shared preferences through
     * the application instance; it is the body of the relation-list request.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        return params;
    }

    /**
     * Starts from the application's basic map and adds the numeric type and target id as decimal
     * strings, the picked role as t_r_id, and the stored relation id as m_r_id.
     */
    public Map<String, String> invitationMap() {
        Map<String, String> params = MyApplication.getInstance().generateBasicMap();
        params.put("type", String.valueOf(type));
        params.put("target_id", String.valueOf(target_id));
        params.put("t_r_id", tr_id);
        params.put("m_r_id", MySharePreference.getRid(this));
        return params;
    }

    private void initAdapter() {
        // Three items per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        memberRecy.setLayoutManager(gridLayoutManager);
        memberAdapter = new MemberAdapter(this,null);
        memberRecy.setAdapter(memberAdapter);
    }

    /**
     * The loading hooks of the view interface are empty, so nothing visible happens while the
     * request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(this, "dd" + errMsg);
    }

    @Override
    public void relationList(List<ResponseRelationship> list) {
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        memberRecy.setLayoutManager(gridLayoutManager);
        memberAdapter = new MemberAdapter(this,list);
        memberAdapter.setGetTrId(this);
        memberRecy.setAdapter(memberAdapter);
    }

    @Override
    public void getId(String id ,String nmae) {
        tr_id = id;
        userName=nmae;
    }

    @Override
    public void sendInvitation(ResponseBase responseBase) {
    }
}
