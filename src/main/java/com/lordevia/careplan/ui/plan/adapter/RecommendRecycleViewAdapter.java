/*
 * Shows recommended plans as cards with only an image and a title. uplist replaces the cards. A
 * card click stores the plan and its flags in the ConfigInstance singleton, then opens
 * CreatePlanActivity through a navigationTo overload with four flags, where the master list uses
 * five.
 */
package com.lordevia.careplan.ui.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.utils.ConfigInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐方案：横向的计划卡片（图片与标题）。点击打开计划，与计划列表（PlanListActivity）中一样。
 */
public class RecommendRecycleViewAdapter extends RecyclerView.Adapter<RecommendRecycleViewAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        TextView mTitle;

        Holder(View itemView) {
            super(itemView);
            ivBg = (ImageView) itemView.findViewById(R.id.iv_bg);
            mTitle = (TextView) itemView.findViewById(R.id.mTitle);
        }
    }

    private Context context;
    /**
     * Owned by the adapter. uplist copies the caller's items into it instead of keeping the
     * caller's list.
     */
    private List<PlanListBean> list = new ArrayList<>();

    public RecommendRecycleViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all cards. A null list empties the adapter.
     */
    public void uplist(List<PlanListBean> list) {
        // Clear, then add, then notify, so each call replaces all cards. A null argument leaves
        // zero cards.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.plan_recommend_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PlanListBean bean = list.get(position);
        // No disk cache strategy is set here, so Glide's default applies. default_care_bg is shown
        // if loading fails.
        Glide.with(context).load(bean.getPic()).error(R.drawable.default_care_bg).into(holder.ivBg);
        holder.mTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags and the plan are written to the singleton before the activity is
                // started.
                ConfigInstance.getInstance().setShowComment(true);
                ConfigInstance.getInstance().setCreate(bean.isMine());
                ConfigInstance.getInstance().savePlan(bean);
                CreatePlanActivity.navigationTo(context, true, false, true, false, "daren");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
