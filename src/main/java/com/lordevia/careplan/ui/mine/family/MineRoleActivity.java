/*
 * Lets the user pick a role for a family member and sends the invitation. initView reads
 * target_id, type and rid from the starting intent and requests the relation list with the stored
 * user id and token. The list is fed into MyGridviewAdapter, which reports picks through getId
 * into tr_id. Confirm builds invitationMap from the extras, the pick and the stored user id, and
 * submits it through SetSendInvitationImpl. The outcome arrives at sendInvitation. On code 0 it
 * returns to MineActivity; otherwise it shows the server message and closes.
 */
package com.lordevia.careplan.ui.mine.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.lordevia.careplan.bean.ResponseRelationship;
import com.lordevia.careplan.presenter.impl.GetRelationList;
import com.lordevia.careplan.presenter.impl.SetSendInvitationImpl;
import com.lordevia.careplan.ui.main.MineActivity;
import com.lordevia.careplan.ui.mine.family.adapter.MyGridviewAdapter;
import com.lordevia.careplan.ui.view.RelationListView;
import com.lordevia.careplan.ui.view.SendInvitationView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRoleActivity extends BaseActivity implements RelationListView, SendInvitationView, MyGridviewAdapter.GetTrId {

    private static final String TAG = MineRoleActivity.class.getName();
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.tv_right_operation)
    TextView titleTv;
    @BindView(R.id.mRole_Rv)
    RecyclerView mRoleRv;
    private List<ResponseRelationship> list;
    private MyGridviewAdapter adapter;
    private String tr_id;
    private String r_id;
    private int target_id;
    private GetRelationList relationList;
    private SetSendInvitationImpl setSendInvitation;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role);
        ButterKnife.bind(this);
        initView();
        // relationList calls adapter.upList, so the adapter must exist by the time a list is
        // delivered.
        initAdapter();
    }

    private void initView() {
        mBaoCunLin.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.chuangjianchengyuan);
        titleTv.setText("确定");
        // The starting intent must carry extras, or getExtras returns null here; a missing int key
        // reads as 0 and a missing string key as null.
        target_id = getIntent().getExtras().getInt("target_id");
        type = getIntent().getExtras().getInt("type");
        // The caller's relation id, later sent as m_r_id.
        r_id=getIntent().getExtras().getString("rid");
        mGobackImg.setImageResource(R.mipmap.minegoback);
        relationList=new GetRelationList(this);
        relationList.reisgterStepM(parameterMap());
        setSendInvitation=new SetSendInvitationImpl(this);
    }

    public Map<String,String > parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()) );
        return params;
    }

    /**
     * Example: with type 1, target_id 25, picked role "3" and rid "7", the map gains type "1",
     * target_id "25", t_r_id "3" and m_r_id "7", along with m_id from preferences and the basic
     * fields.
     */
    public Map<String, String> invitationMap() {
        Map<String, String> params = MyApplication.getInstance().generateBasicMap();
        params.put("m_id",MySharePreference.getUserId(this));
        params.put("type", String.valueOf(type));
        params.put("target_id", String.valueOf(target_id));
        params.put("t_r_id", tr_id);
        params.put("m_r_id", r_id);
        Log.i("TAG", "invitationMap: mid"+type+" "+target_id+" "+tr_id+" "+r_id);
        return params;
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        mRoleRv.setLayoutManager(gridLayoutManager);
        adapter=new MyGridviewAdapter(this,null);
        // Registering the callback before any data arrives means every item shown after upList
        // already reports its pick to getId.
        adapter.setGetTrId(this);
        mRoleRv.setAdapter(adapter);
    }

    @OnClick({R.id.mGoback_Lin, R.id.mBaoCun_Lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBaoCun_Lin:
                 // Without a pick, t_r_id would be null in the request, so the user is asked to
                 // choose a role first.
                 if (tr_id == null) {
                     ToastUtil.customMsgToastShort(this, "请选择角色");
                     break;
                 }
                 // The response is delivered to sendInvitation.
                 setSendInvitation.reisgterStepM(invitationMap());



                break;
        }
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
    public void relationList(List<ResponseRelationship> list) {
        // Keeps the same adapter and refreshes its data, so the pick callback set in initAdapter
        // stays in place.
        this.list=list;
        adapter.upList(list);
    }

    @Override
    public void sendInvitation(ResponseBase responseBase) {
        // Only code 0 counts as success; any other code is shown as the server's message.
        if (responseBase.getCode() == 0) {
            ToastUtil.customMsgToastShort(this, "邀请已发送");
            Intent intent=new Intent(this,MineActivity.class);
            // With CLEAR_TOP, if MineActivity is already in the task, the activities above it are
            // removed, so the user lands back there instead of on a new copy stacked above.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.customMsgToastShort(this, responseBase.getMsg());
            // A failed invitation also closes the screen after the message is shown.
            finish();
        }
    }

    @Override
    public void getId(String id) {
        tr_id = id;

    }
}
