/*
 * Lets the user search existing app users and pick one as a family member. A search builds a
 * request map and hands it to GetMemberListImpl, which reports back through the MemerListView
 * callbacks: a loading dialog, an error toast, or registerMemerListView with the result. A
 * non-empty result fills the list with a fresh Adapter, and a tapped row passes the user's id to
 * the host's ChoseRelationship. The presenter is created in onViewCreated, so a search works only
 * once the view exists.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseMemberList;
import com.lordevia.careplan.presenter.impl.GetMemberListImpl;
import com.lordevia.careplan.ui.view.ChoseRelationship;
import com.lordevia.careplan.ui.view.MemerListView;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Map;

/**
 *  邀请已在使用软件的家人：搜索用户，选中后交给宿主选择关系
 */
public class InviteFamilyMemberFragment extends BaseFragment implements MemerListView {

    /**
     * Shows the search results. It is hidden and replaced by mInvitationNo when a search returns
     * nothing.
     */
    @BindView(R.id.mFamily_RecycleView)
    XRecyclerView mFamilyRecycleView;
    @BindView(R.id.mAddFriends_Search_Edt)
    PowerfulEditText mAddFriendsSearchEdt;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.mInvitation_no)
    TextView mInvitationNo;
    Unbinder unbinder;

    private GetMemberListImpl getMemberList;
    /**
     * Set only in onAttach; it stays null under any other host activity.
     */
    private ChoseRelationship choseRelationship;

    /**
     * As with RegisterFamilyMemberFragment, the picked user goes to the host only when it is
     * CreateFamilyMemberActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CreateFamilyMemberActivity) {
            choseRelationship = (ChoseRelationship) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_family_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this fragment as its view, so its callbacks land in the methods
        // below.
        getMemberList = new GetMemberListImpl(this);
        mFamilyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFamilyRecycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        // Only the first page of 15 rows is ever requested, so pull-to-load-more is switched off.
        mFamilyRecycleView.setLoadingMoreEnabled(false);
    }

    /**
     * Searches the users as MineInvitationfamilyFragment does: type 4, first 15 rows, and the key
     * only when the trimmed text is not empty.
     */
    void onClickSearhc() {
        // The base map comes from the application, and the fields below are added on top as
        // strings.
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("type", "4");
        map.put("pageNum", "1");
        map.put("pageSize", "15");
        // Because the text is trimmed, a search of only spaces is sent without a key.
        String key = mAddFriendsSearchEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        getMemberList.reisgterStepM(map);
    }

    @Override
    public void registerMemerListView(ResponseMemberList responseMemberList) {
        // An empty result shows the "no user" text instead of the list.
        if (responseMemberList.getList().size() == 0) {
            mFamilyRecycleView.setVisibility(View.GONE);
            mInvitationNo.setVisibility(View.VISIBLE);
        } else {
            mFamilyRecycleView.setVisibility(View.VISIBLE);
            mInvitationNo.setVisibility(View.GONE);
            // Every non-empty result gets a new adapter, so the previous list is replaced rather
            // than appended to.
            mFamilyRecycleView.setAdapter(new Adapter(responseMemberList.getList()));
        }
    }

    @Override
    public void showLoading() {
        showDialogLoading();
    }

    @Override
    public void hideLoading() {
        dismissDialogLoading();
    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(getContext(), errMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment keeps no reference to the destroyed layout.
        unbinder.unbind();
    }

    /**
     * Rows of found users. A tap hands the user's id to the host as the invitation target, which
     * then shows the relationship grid.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        /**
         * Views are found once per holder and reused when rows are recycled.
         */
        class Holder extends RecyclerView.ViewHolder {
            RoundedImageView memberPicImg;
            TextView tvMemberName;

            Holder(View itemView) {
                super(itemView);
                memberPicImg = (RoundedImageView) itemView.findViewById(R.id.member_pic_img);
                tvMemberName = (TextView) itemView.findViewById(R.id.tv_member_name);
            }
        }

        /**
         * Holds the result list it was given, without a copy.
         */
        private List<ResponseMemberList.ListBean> memberList;

        Adapter(List<ResponseMemberList.ListBean> memberList) {
            this.memberList = memberList;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_family_member_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Declared final so the click listener can read this row's user after binding.
            final ResponseMemberList.ListBean item = memberList.get(position);
            // The default avatar shows until the user's head picture loads.
            Glide.with(holder.itemView.getContext()).load(item.getHead_pic())
                    .placeholder(R.drawable.ic_default_avatar).into(holder.memberPicImg);
            holder.tvMemberName.setText(item.getNickname());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on choseRelationship having been set in onAttach.
                    choseRelationship.onRegisterSuccess(item.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return memberList.size();
        }
    }
}
