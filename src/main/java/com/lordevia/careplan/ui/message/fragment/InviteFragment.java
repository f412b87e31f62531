/*
 * Lists invitations sent to the user and shows the outcome of accepting or refusing one in the
 * chosen row. The list is fetched each time the page becomes visible and shown through
 * InviteAdapter, with a placeholder FrameLayout when it is empty. The adapter reports a tapped row
 * through itemCheckInvitation, which stores that row's views, choice and name. acceptInvitation
 * later updates the stored row, so itemCheckInvitation must run first, or viewLinear1 is null.
 */
package com.lordevia.careplan.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseInvitationList;
import com.lordevia.careplan.presenter.impl.AcceptInvitationOrRefuseInvitationImpl;
import com.lordevia.careplan.presenter.impl.GetInvitationListImpl;
import com.lordevia.careplan.ui.message.adapter.InviteAdapter;
import com.lordevia.careplan.ui.view.AcceptInvitationView;
import com.lordevia.careplan.ui.view.InvitationListView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFragment extends BaseFragment implements InvitationListView, AcceptInvitationView, RegisterView, InviteAdapter.InvitationInterface {


    private static final String TAG = InviteFragment.class.getName();
    @BindView(R.id.mInvite_Rv)
    RecyclerView mInviteRv;
    @BindView(R.id.Invite_Flt)
    FrameLayout InviteFlt;
    private InviteAdapter adapter;
    /**
     * This field and the four below hold the row last passed to itemCheckInvitation; num 1 picks
     * the agreed text in acceptInvitation.
     */
    private TextView mInviterTypeItemTv;
    /**
     * Created in initAdapter with this fragment as its AcceptInvitationView.
     */
    public AcceptInvitationOrRefuseInvitationImpl invitation;
    /**
     * Ids of listed invitations, each followed by a comma; initView creates a new one on every
     * visit.
     */
    private StringBuilder builder;
    private GetInvitationListImpl invitationList;
    private int num;
    private String name;
    private LinearLayout viewLinear1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initView();
        }
    }

    /**
     * The list request takes no parameter map, unlike the message fragments.
     */
    private void initView() {
        builder = new StringBuilder();
        invitationList = new GetInvitationListImpl(this);
        invitationList.reisgterStepK();
    }


    /**
     * The t_ids value is the joined ids with the trailing comma deleted, so "3,7," becomes "3,7";
     * the deletion changes builder itself, so each call removes one more character, and an empty
     * builder is left as it is.
     */
    public Map<String, String> readTargetMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        // drop the trailing comma
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        params.put("t_ids", String.valueOf(builder));
        return params;
    }


    /**
     * The fragment goes to the adapter both in the constructor and through setInvitationInterface
     * as its InvitationInterface.
     */
    private void initAdapter() {
        //返回具有垂直方向的线性布局管理器
        mInviteRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InviteAdapter(getActivity(), null, this);
        mInviteRv.setAdapter(adapter);
        invitation = new AcceptInvitationOrRefuseInvitationImpl(this);
        adapter.setInvitationInterface(this);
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
        ToastUtil.customMsgToastShort(getActivity(), errMsg);
    }

    @Override
    public void register() {

    }

    @Override
    public void invitationList(List<ResponseInvitationList> responseInvitationList) {
        if (responseInvitationList != null && responseInvitationList.size() != 0) {
            mInviteRv.setVisibility(View.VISIBLE);
            InviteFlt.setVisibility(View.GONE);
            adapter.upList(responseInvitationList);
            for (int i = 0; i < responseInvitationList.size(); i++) {
                builder.append(responseInvitationList.get(i).getId() + "").append(",");
            }
        } else {
            mInviteRv.setVisibility(View.GONE);
            InviteFlt.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void acceptInvitation(int aptInvitation) {
        viewLinear1.setVisibility(View.GONE);
        if (aptInvitation == 0) {

            if (num == 1) {
                mInviterTypeItemTv.setText("同意成为" + name);
            } else {
                mInviterTypeItemTv.setText("拒绝成为" + name);
            }
        } else if (aptInvitation != 500){
            mInviterTypeItemTv.setText("邀请已失效");
        }
    }

    @Override
    public void itemCheckInvitation(int num, View mInviterTypeItemTv, String name, View viewLinear) {
        this.mInviterTypeItemTv = (TextView) mInviterTypeItemTv;
        this.viewLinear1 = (LinearLayout) viewLinear;
        this.num = num;
        this.name = name;
    }
}
