/*
 * Shows plan titles in a RecyclerView and reports a tapped row's position, plan id and title
 * through the OnClick callback. Rows come from the adapter's own list, which setList replaces and
 * addList extends, each followed by a full refresh.
 */
package com.lordevia.careplan.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.PlanListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联计划的列表：点一行把计划的 id 和标题交给页面
 */
public class AddFamilyPlanAdapter extends RecyclerView.Adapter<AddFamilyPlanAdapter.ViewHolder> {

    private Context context;
    /**
     * Owned by the adapter; elements of callers' lists are added into it, so later changes to
     * those lists are not seen here.
     */
    private List<PlanListBean> list = new ArrayList<>();
    private OnClick onClick;

    public interface OnClick {
        void onClickDeleteItem(int position, int pid, String title);
    }

    /**
     * Rows are filled only through setList and addList; the list passed here is not stored.
     */
    public AddFamilyPlanAdapter(Context context, List<PlanListBean> list) {
        this.context = context;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setList(List<PlanListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, e.g. 10 rows plus a 5-row batch gives 15.
     */
    public void addList(List<PlanListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_addfamilyplan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position and bean are fixed when the row is bound; the full notifyDataSetChanged in
        // setList and addList rebinds rows, refreshing them.
        final PlanListBean bean = list.get(position);
        holder.mAddPlanItemTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClick must have been called before a row is tapped.
                onClick.onClickDeleteItem(position, bean.getId(), bean.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mAddPlanItemTitle;

        ViewHolder(View view) {
            super(view);
            mAddPlanItemTitle = (TextView) view.findViewById(R.id.mAddPlan_item_title);
        }
    }
}
