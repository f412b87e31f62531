/*
 * Shows relationship entries as RecyclerView rows, each with a picture and a checkable name, and
 * lets the user pick one at a time. The picked row's index lives in checkPosition. A tap on either
 * the picture or the box stores that index, hands the entry's id (as text) and name to the GetTrId
 * listener, and redraws every row so only that box stays checked. upList replaces the whole
 * contents.
 */
package com.lordevia.careplan.ui.mine.family.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseRelationship;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ResponseRelationship> beanList;
    /**
     * -1 means nothing is picked yet, so no box is checked until the first tap.
     */
    private int checkPosition = -1;

    public void setGetTrId(MemberAdapter.GetTrId getTrId) {
        this.getTrId = getTrId;
    }

    private MemberAdapter.GetTrId getTrId;

    public MemberAdapter(Context context, List<ResponseRelationship> beanList) {
        this.context = context;
        // The caller's list is kept rather than copied, so upList later clears and refills that
        // same list object.
        this.beanList = beanList;
    }


    public void upList(List<ResponseRelationship> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets proper layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ResponseRelationship item = beanList.get(position);
        final ViewHolder myholder = (ViewHolder) holder;
        Glide.with(holder.itemView.getContext()).load(item.getPic()).error(R.drawable.user_image).into(myholder.memberPicImg);
        if (position == 0) {
            myholder.memberBox.setChecked(true);
        }
        // Each bind sets the box state explicitly, because a recycled holder still carries the
        // check state of the row it showed before.
        myholder.memberBox.setChecked(position == checkPosition ? true : false);
        myholder.memberBox.setText(item.getName());
        myholder.memberBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPosition = position;
                int t_r_id = item.getId();
                // The id is sent as text, so id 7 arrives as "7". setGetTrId must have been called
                // before any row is tapped.
                getTrId.getId(t_r_id + "", item.getName());
                notifyDataSetChanged();
            }
        });
        myholder.memberPicImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPosition = position;
                int t_r_id = item.getId();
                getTrId.getId(t_r_id + "", item.getName());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.member_pic_img)
        ImageView memberPicImg;
        @BindView(R.id.member_box)
        CheckBox memberBox;
        @BindView(R.id.member_pic_relat)
        RelativeLayout memberPicRelat;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface GetTrId {
        void getId(String trid, String trName);


    }

}
