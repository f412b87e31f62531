/*
 * Lists family members in a RecyclerView, each row showing an avatar, a nickname and a name, and
 * opens MineFamilyTiesActivity for the tapped member. Rows come from an internal list that upList
 * replaces and addList appends to. This lets a first page be loaded and further pages added
 * without rebuilding existing rows. Item ids are simply row positions.
 */
package com.lordevia.careplan.ui.mine.family.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.ui.mine.family.MineFamilyTiesActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = MineFamilyAdapter.class.getName();

    private Context context;
    private List<ResponseFamilyMemberItem> List = new ArrayList<>();

    /**
     * The passed list is not stored; rows appear only after upList or addList is called.
     */
    public MineFamilyAdapter(Context context, java.util.List<ResponseFamilyMemberItem> beanList) {
        this.context = context;
    }

    public void upList(java.util.List<ResponseFamilyMemberItem> list) {
        List.clear();
        if (list != null) {
            List.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(java.util.List<ResponseFamilyMemberItem> list) {
        // The old size is the index of the first new row. With 10 rows and 5 added, rows 10
        // through 14 are announced as inserted. A null list adds and announces nothing.
        int aa = List.size();
        if (list != null) {
            List.addAll(list);
            notifyItemRangeInserted(aa, list.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_adapter_family_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResponseFamilyMemberItem list = List.get(position);

        final ViewHolder myholder = (ViewHolder) holder;
        // With no head picture, any pending Glide load on this recycled view is cleared first.
        // That way an earlier row's image cannot arrive late and replace the default avatar.
        if (list.getHead_pic() != null) {
            Glide.with(context).load(list.getHead_pic()).asBitmap().placeholder(R.drawable.personal_user).into(myholder.mFamilyTouxiangImg);
        } else {
            Glide.clear(myholder.mFamilyTouxiangImg);
            myholder.mFamilyTouxiangImg.setImageResource(R.drawable.personal_user);
        }
        myholder.mFamilyNameTv.setText(list.getNickname());
        myholder.mFamilySalutationTv.setText(list.getName());
        myholder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineFamilyTiesActivity.class);
                // The member's m_id travels as the "m_id" extra, and the activity is started from
                // the adapter's context.
                intent.putExtra("m_id", list.getM_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return List != null ? List.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mFamily_touxiang_Img)
        RoundedImageView mFamilyTouxiangImg;
        @BindView(R.id.mFamily_name_tv)
        TextView mFamilyNameTv;
        @BindView(R.id.goforward)
        ImageView goforward;
        @BindView(R.id.mFamily_Salutation_tv)
        TextView mFamilySalutationTv;
        @BindView(R.id.mFamily_Lin)
        LinearLayout mFamilyLin;
        private View item;

        ViewHolder(View view) {
            super(view);
            // item is the row's root view, so the whole row is the tap target that opens the
            // member's details.
            item = itemView;
            ButterKnife.bind(this, item);
        }
    }

}
