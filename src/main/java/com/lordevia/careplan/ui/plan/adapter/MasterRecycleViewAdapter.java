/*
 * Shows expert plans as a vertical list, one row per PlanListBean, reusing the row layout of the
 * user's own plans. uplist replaces the rows. onBindViewHolder fills each row with a Glide-loaded
 * image, the title, the description, the begin–end date from PlanDateHelper and the follower
 * count. A row click first writes the plan and its flags into the ConfigInstance singleton, then
 * opens CreatePlanActivity.
 */
package com.lordevia.careplan.ui.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.plan.PlanDateHelper;
import com.lordevia.careplan.utils.ConfigInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人方案：竖向列表，每行与 FamilyFragment 的达人行相同（图片、标题、介绍、日期、跟风人数）。
 * 点击以作者信息模式打开计划。
 */
public class MasterRecycleViewAdapter extends RecyclerView.Adapter<MasterRecycleViewAdapter.Holder> {
    /**
     * Caches the row's views so findViewById runs once per inflated row, not on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        TextView mTitle;
        TextView tvPlanDate;
        TextView tvGenfeng;
        TextView tvPlanDesc;

        Holder(View itemView) {
            super(itemView);
            ivBg = (ImageView) itemView.findViewById(R.id.iv_bg);
            mTitle = (TextView) itemView.findViewById(R.id.mTitle);
            tvPlanDate = (TextView) itemView.findViewById(R.id.tv_plan_date);
            tvGenfeng = (TextView) itemView.findViewById(R.id.tv_genfeng);
            tvPlanDesc = (TextView) itemView.findViewById(R.id.tv_plan_desc);
            // The row layout is the one of my plans; delete and the reminder switch are not used here.
            itemView.findViewById(R.id.ib_plan_delete).setVisibility(View.GONE);
            itemView.findViewById(R.id.mPush_tixing_But).setVisibility(View.GONE);
        }
    }

    private Context context;
    /**
     * The adapter owns this list. uplist copies the caller's items into it, so later changes to
     * the caller's list show only after another uplist call.
     */
    private List<PlanListBean> list = new ArrayList<>();

    public MasterRecycleViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all rows. A null list empties the adapter.
     */
    public void uplist(List<PlanListBean> list) {
        // Clearing before adding makes the call replace the rows instead of appending.
        // notifyDataSetChanged then redraws every visible row.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.family_plan_item_kim, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PlanListBean bean = list.get(position);
        // SOURCE keeps the downloaded original in Glide's disk cache. If the load fails,
        // default_care_bg is shown instead.
        Glide.with(context).load(bean.getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_care_bg).into(holder.ivBg);
        holder.mTitle.setText(bean.getTitle());
        // TextUtils.isEmpty is true for both null and "", so a missing description shows "暂无".
        holder.tvPlanDesc.setText(TextUtils.isEmpty(bean.getDesc()) ? "暂无" : bean.getDesc());
        holder.tvPlanDate.setText(PlanDateHelper.getBeginEndDate(bean));
        // The count is joined to the suffix, so 12 followers gives "12人 跟风".
        holder.tvGenfeng.setText(bean.getFollow_num() + "人 跟风");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three ConfigInstance writes come before navigationTo, so the shared state is
                // filled before the activity is started. setCreate takes the plan's own isMine
                // value.
                ConfigInstance.getInstance().setCreate(bean.isMine());
                ConfigInstance.getInstance().setShowComment(true);
                ConfigInstance.getInstance().savePlan(bean);
                CreatePlanActivity.navigationTo(context, true, false, false, true, true, "daren");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
