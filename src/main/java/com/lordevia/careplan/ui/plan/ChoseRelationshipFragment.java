/*
 * Shows the relationships fetched from the server as a three-column grid of pictures with check
 * boxes, hosted by CreateFamilyMemberActivity. After the view is bound, onViewCreated sets up the
 * grid and starts loadRelationship. That method calls the relationList service on an IO thread
 * and, on a success code, hands the result to a new Adapter on the main thread. A tap on a cell
 * makes it the only checked one and reports the chosen relationship to the host through the
 * ChoseRelationship callback. onDestroyView cancels a request still in flight and releases the
 * view bindings.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseRelationship;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.ui.view.ChoseRelationship;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  选择配置关系
 */
public class ChoseRelationshipFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    Unbinder unbinder;
    private ChoseRelationship choseRelationship;
    private Subscription relationSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is taken only from CreateFamilyMemberActivity; with any other host
        // choseRelationship stays null and is passed on to the adapter as null.
        if (context instanceof CreateFamilyMemberActivity) {
            choseRelationship = (ChoseRelationship) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chose_relationship, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        loadRelationship();

        // The tip text changes only when the activity was started with extras and is in role mode,
        // where the user picks their own role; the cast assumes the host is
        // CreateFamilyMemberActivity.
        if (getActivity().getIntent().getExtras() != null && ((CreateFamilyMemberActivity)getActivity()).isSetMyRole()) {
            tvTips.setText("请选择自己的角色");
        }

    }

    private void loadRelationship() {
        showDialogLoading();
        ISignBaseModelImpl iSignBaseModel = new ISignBaseModelImpl();
        final Map<String, String> map = new HashMap<>();
        // The request carries the stored user id under both m_id and u_id, plus the session token.
        map.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        map.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        map.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        // The call runs on an IO thread while every callback runs on the main thread, where the
        // dialog and RecyclerView may be touched; the subscription is kept so onDestroyView can
        // cancel it.
        relationSubscription = iSignBaseModel.relationList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseRelationship>>() {
                    @Override
                    public void onCompleted() {
                        dismissDialogLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the loading dialog, so the grid stays empty and no
                        // message is shown.
                        dismissDialogLoading();
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseRelationship> responseRelationListResponseBase) {
                        // Code 0 means success: a fresh adapter with nothing checked replaces any
                        // earlier one. Any other code shows the server's message instead.
                        if (responseRelationListResponseBase.getCode() == 0) {
                            Adapter adapter = new Adapter();
                            adapter.setRelationList(responseRelationListResponseBase.getRs());
                            adapter.setChoseRelationship(choseRelationship);
                            recyclerView.setAdapter(adapter);
                        } else {
                           ToastUtil.customToastLong(getContext(), responseRelationListResponseBase.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a request still running keeps the dialog open, so the dialog is dismissed here only
        // then; a finished request already closed it in onCompleted or onError.
        if (relationSubscription != null && !relationSubscription.isUnsubscribed()) {
            relationSubscription.unsubscribe();
            dismissDialogLoading();
        }
        unbinder.unbind();
    }

    public static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        static class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.member_pic_img)
            RoundedImageView memberPicImg;
            @BindView(R.id.member_pic_relat)
            RelativeLayout memberPicRelat;
            @BindView(R.id.member_box)
            CheckBox memberBox;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        private List<ResponseRelationship> relationLists;
        private ChoseRelationship choseRelationship;
        /**
         * Index of the checked cell, or -1 before the first tap so that no check box starts out
         * checked.
         */
        private int checkPosition = -1;

        public void setChoseRelationship(ChoseRelationship choseRelationship) {
            this.choseRelationship = choseRelationship;
        }

        public void setRelationList(List<ResponseRelationship> relationLists) {
            this.relationLists = relationLists;
        }

        public int getCheckPosition() {
            return checkPosition;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_relationship_item, null);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            final ResponseRelationship item = relationLists.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(item.getPic())
                    .into(holder.memberPicImg);
            holder.memberBox.setText(item.getName());
            holder.itemView.setTag(position);
            // Each rebind resets the check box from checkPosition, so a recycled view never keeps
            // the check of the cell it showed before.
            holder.memberBox.setChecked(position == checkPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the new index and redrawing every cell unchecks the old one; e.g.
                    // after taps on cells 2 then 5, only cell 5 is checked.
                    checkPosition = position;
                    choseRelationship.onChoseRelationship(item);
                    Adapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before setRelationList is called, or when it is given null, the grid shows no cells.
            return relationLists == null ? 0 : relationLists.size();
        }
    }
}
