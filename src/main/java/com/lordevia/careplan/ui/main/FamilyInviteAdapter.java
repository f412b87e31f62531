/*
 * Shows family members as a grid of avatars and names, followed by one extra add-member cell that
 * opens MineSetFamilyActivity. The adapter holds the caller's list directly, and the extra cell
 * sits at position list.size().
 */
package com.lordevia.careplan.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseUser;
import com.lordevia.careplan.ui.mine.family.MineSetFamilyActivity;

import java.util.List;

/**
 * 选择成员的网格：头像和名字，最后一格添加成员
 */
public class FamilyInviteAdapter extends RecyclerView.Adapter<FamilyInviteAdapter.ViewHolder> {

    private List<ResponseUser> list;
    private Context context;

    public FamilyInviteAdapter(List<ResponseUser> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell gets its own view type so RecyclerView never reuses its holder, with the
        // add icon and click listener, for a member row; both types share one layout.
        return position == list.size() ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_family_invite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: with 3 members there are 4 cells, positions 0 to 2 are members and position 3
        // is the add cell.
        if (position == list.size()) {
            // The grid starts with the user's own entry, whose id is the role picked in
            // MineMemberActivity: members added here are registered or invited with that role.
            holder.mInvitePicImg.setImageResource(R.mipmap.familycreate);
            holder.mInviteName.setText("添加成员");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MineSetFamilyActivity.class).putExtra("rid", list.get(0).getId()));
                }
            });
            return;
        }
        ResponseUser user = list.get(position);
        // If the avatar fails to load, Glide shows user_image instead.
        Glide.with(context).load(user.getPic()).error(R.drawable.user_image).into(holder.mInvitePicImg);
        holder.mInviteName.setText(user.getName());
    }

    @Override
    public int getItemCount() {
        // One more than the list for the add cell, so an empty list still shows 1 cell.
        return list.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mInvitePicImg;
        TextView mInviteName;

        ViewHolder(View view) {
            super(view);
            mInvitePicImg = (ImageView) view.findViewById(R.id.mInvite_pic_img);
            mInviteName = (TextView) view.findViewById(R.id.mInvite_name);
        }
    }
}
