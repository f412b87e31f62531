/*
 * Shows family members plus one trailing add cell, so the item count is the member count plus one.
 * setMemberList replaces the shown members, addMemberList appends those whose m_id is not yet
 * shown, and getSelectedMemberList collects the checked ones in display order. Tapping a member
 * flips its checked flag and rebinds the row. Tapping the add cell opens
 * CreateFamilyMemberActivity.
 */
package com.lordevia.careplan.ui.plan.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.ui.plan.CreateFamilyMemberActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple-choice grid of family members, drawn with the same cell as the relationship grid. The
 * checked state lives on each item. The last cell adds a member.
 */
public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        RoundedImageView memberPicImg;
        CheckBox memberBox;

        Holder(View itemView) {
            super(itemView);
            memberPicImg = (RoundedImageView) itemView.findViewById(R.id.member_pic_img);
            memberBox = (CheckBox) itemView.findViewById(R.id.member_box);
        }
    }

    /**
     * This is the adapter's own list, and setMemberList copies into it, so later changes to the
     * caller's list do not show here.
     */
    private List<ResponseFamilyMemberItem> memberList = new ArrayList<>();

    public void setMemberList(List<ResponseFamilyMemberItem> memberList) {
        this.memberList.clear();
        this.memberList.addAll(memberList);
        notifyDataSetChanged();
    }

    /**
     * Members already shown (the ones chosen earlier) are not added a second time.
     */
    public void addMemberList(List<ResponseFamilyMemberItem> memberList) {
        // New items join this.memberList inside the loop, so an m_id repeated in the argument is
        // kept only once. For example, shown A(1), B(2) plus incoming B(2), C(3), C(3) gives A, B,
        // C.
        for (ResponseFamilyMemberItem item : memberList) {
            boolean shown = false;
            for (ResponseFamilyMemberItem memberItem : this.memberList) {
                if (memberItem.getM_id() == item.getM_id()) {
                    shown = true;
                }
            }
            if (!shown) {
                this.memberList.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns an empty list when nothing is checked. The add cell is not in memberList, so it
     * never appears here.
     */
    public List<ResponseFamilyMemberItem> getSelectedMemberList() {
        List<ResponseFamilyMemberItem> selectedList = new ArrayList<>();
        for (ResponseFamilyMemberItem item : memberList) {
            if (item.isChecked()) {
                selectedList.add(item);
            }
        }
        return selectedList;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 members, positions 0 to 2 are members (type 0) and position 3 is the add cell
        // (type 1).
        return position == memberList.size() ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both cell kinds use the same layout, so viewType is not consulted here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_relationship_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (position == memberList.size()) {
            holder.memberPicImg.setImageResource(R.mipmap.familycreate);
            holder.memberBox.setText("添加成员");
            // With the box not clickable, taps fall through to the item view's listener.
            holder.memberBox.setClickable(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a stored role the user picks their own role first.
                    String rid = MySharePreference.getRid(v.getContext());
                    CreateFamilyMemberActivity.navigationTo(v.getContext(), TextUtils.isEmpty(rid), TextUtils.isEmpty(rid) ? 0 : Integer.parseInt(rid));
                }
            });
            return;
        }
        final ResponseFamilyMemberItem item = memberList.get(position);
        Glide.with(holder.itemView.getContext())
                .load(item.getHead_pic())
                .placeholder(R.drawable.ic_default_avatar)
                .into(holder.memberPicImg);
        // A member without a relationship name (the user) shows the nickname.
        holder.memberBox.setText(TextUtils.isEmpty(item.getName()) ? item.getNickname() : item.getName());
        // The box is set from the item, so a recycled holder never keeps another member's checked
        // state.
        holder.memberBox.setChecked(item.isChecked());
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                // getAdapterPosition gives the row's current place, which position may no longer
                // match after list changes. The rebind then resets the box from the item.
                notifyItemChanged(holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(onClick);
        // Setting a listener on the box makes it clickable again after it was used as an add cell.
        // A tap on the box toggles the item once, through the same path as a tap on the row.
        holder.memberBox.setOnClickListener(onClick);
    }

    @Override
    public int getItemCount() {
        return memberList.size() + 1;
    }
}
