/*
 * Shows relationship roles as selectable RecyclerView cells, each with a picture and a checkable
 * name, and tracks which one is chosen. A tap on the name box or the picture area records the
 * cell's position in checkPosition and passes the role id as text to the GetTrId listener. It then
 * refreshes every cell so only the chosen one is checked. getCheckPosition lets the owner read
 * that choice later, and upList swaps in new roles.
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

import java.util.ArrayList;
import java.util.List;

public class MyGridviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG =MyGridviewAdapter.class.getName();
    private Context context;
    private List<ResponseRelationship> beanList = new ArrayList<>();

    /**
     * -1 stands for no selection, so getCheckPosition returns -1 until the first tap.
     */
    private int checkPosition = -1;

    public void setGetTrId(GetTrId getTrId) {
        this.getTrId = getTrId;
    }

    private GetTrId getTrId;

    /**
     * The given list is not kept; cells come only from upList, which copies entries into the
     * adapter's own list.
     */
    public MyGridviewAdapter(Context context, List<ResponseRelationship> beanList) {
        this.context = context;
    }


    /**
     * checkPosition is left unchanged here, so the same index stays checked over the new data.
     */
    public void upList(List<ResponseRelationship> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_adapter_role_item, parent, false);
        return new ViewHolder(view);
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ResponseRelationship item = beanList.get(position);
        final ViewHolder myholder = (ViewHolder) holder;
        Glide.with(holder.itemView.getContext()).load(item.getPic()).error(R.drawable.user_image).into(myholder.mRolePicImg);
        myholder.mRoleName.setText(item.getName());
        // The state is set on every bind because a recycled cell would otherwise keep the check
        // from the cell it showed before.
        myholder.mRoleName.setChecked(position == checkPosition ? true : false);
        myholder.mRoleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPosition = position;
                int t_r_id = item.getId();
                // Role id 3 reaches the listener as "3". setGetTrId must have been called before
                // the first tap.
                getTrId.getId(t_r_id + "");
                notifyDataSetChanged();
            }
        });
        myholder.mRolePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPosition = position;
                int t_r_id = item.getId();
                getTrId.getId(t_r_id + "");
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRole_pic_img)
        ImageView mRolePicImg;
        @BindView(R.id.mRole_name)
        CheckBox mRoleName;
        @BindView(R.id.mRole_pic)
        RelativeLayout mRolePic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface GetTrId {
        void getId(String trid);


    }

}
