/*
 * Shows, in a pull-to-refresh list, the plans a member has shared, fetched ten at a time through
 * GetConductImpl, which answers by calling getRsConduct on this activity. The page field ties the
 * two together: refresh sets it to 1 and load-more increments it before the request is sent. The
 * response handler then uses it to decide whether to replace or append rows. When the server
 * reports the last page, load-more is switched off until the next refresh turns it back on.
 */
package com.lordevia.careplan.ui.mine.mineplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseConduct;
import com.lordevia.careplan.presenter.impl.GetConductImpl;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.view.GetConduct;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.PlanUtils;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享的计划：extra "mid" 所指成员公开（is_share 1）的计划，每页 10 条。
 */
public class MineShareActivity extends BaseActivity implements GetConduct {

    private XRecyclerView xRecy;
    private TextView mShareNo;
    private PlanAdapter planAdapter;
    /**
     * Number of the page last requested, starting at 1. It changes before each request is sent,
     * not when the answer arrives.
     */
    private int page = 1;
    /**
     * Member id from the "mid" extra, sent as m_id in every page request.
     */
    private String mid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_share);
        mid = getIntent().getStringExtra("mid");
        ((TextView) findViewById(R.id.mTitle)).setText("分享的计划");
        ((ImageView) findViewById(R.id.mGobackImg)).setImageResource(R.mipmap.minegoback);
        findViewById(R.id.mGoback_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShareNo = (TextView) findViewById(R.id.mShare_no);
        xRecy = (XRecyclerView) findViewById(R.id.mShare_RecycleView);
        // Arrow drawable shown during the pull-to-refresh gesture.
        xRecy.setArrowImageView(R.drawable.login_57);
        xRecy.setLayoutManager(new LinearLayoutManager(this));
        xRecy.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        planAdapter = new PlanAdapter();
        xRecy.setAdapter(planAdapter);
        xRecy.setLoadingMoreEnabled(true);
        xRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A refresh re-enables load-more, which an earlier last page may have switched
                // off.
                xRecy.setLoadingMoreEnabled(true);
                loadPlan();
            }

            @Override
            public void onLoadMore() {
                // For example, after pages 1 and 2 are shown, this asks for page 3 with pageNum
                // "3".
                page++;
                loadPlan();
            }
        });
        // The first page is requested right away, so the list fills without a pull.
        loadPlan();
    }

    /**
     * The member's plans as CompleteActivity asks for them, limited to shared ones.
     */
    private void loadPlan() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", mid);
        params.put("is_share", "1");
        params.put("pageSize", "10");
        params.put("need_details", "0");
        // pageNum follows the page field, so the request matches what getRsConduct checks when the
        // answer comes back.
        params.put("pageNum", String.valueOf(page));
        new GetConductImpl(this).reisgterStepM(params);
    }

    @Override
    public void getRsConduct(ResponseConduct responseConduct) {
        // Both calls are made on every response, because the handler cannot tell whether a refresh
        // or a load-more asked for it.
        xRecy.loadMoreComplete();
        xRecy.refreshComplete();
        // Page 1 replaces the rows and later pages append. For example, with 23 shared plans the
        // list holds 10, then 20, then 23 rows.
        if (page == 1) {
            planAdapter.list.clear();
        }
        planAdapter.list.addAll(responseConduct.getList());
        planAdapter.notifyDataSetChanged();
        // An empty first page shows the "none shared" text instead of the list.
        mShareNo.setVisibility(planAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
        xRecy.setVisibility(planAdapter.list.size() == 0 ? View.GONE : View.VISIBLE);
        // Once the last page has arrived, no more load-more requests are made; only onRefresh
        // turns it back on.
        if (responseConduct.isLastPage()) {
            xRecy.setLoadingMoreEnabled(false);
        }
    }

    /**
     * Rows drawn with the plan row of FamilyFragment; delete and the reminder switch are hidden.
     * A tap opens the plan read-only with share "share"; another member's plan can be added to
     * one's own.
     */
    class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
        /**
         * Rows in display order; the activity fills this list directly in getRsConduct.
         */
        private List<PlanListBean> list = new ArrayList<>();

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_plan_item_kim, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final PlanListBean bean = list.get(position);
            // The error drawable stands in when the plan picture cannot be loaded.
            Glide.with(holder.itemView.getContext()).load(bean.getPic()).error(R.drawable.default_care_bg).into(holder.ivBg);
            holder.mTitle.setText(bean.getTitle());
            // A null or empty description shows "暂无".
            holder.tvPlanDesc.setText(TextUtils.isEmpty(bean.getDesc()) ? "暂无" : bean.getDesc());
            holder.tvPlanDate.setText(PlanUtils.getBeginEndDays(bean.getBegin_date(), bean.getEnd_date()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is captured at each bind, so a tap acts on the plan this row shows
                    // now. Its plan and flags are stored in the shared ConfigInstance before
                    // navigationTo is called.
                    ConfigInstance.getInstance().setShowComment(true);
                    ConfigInstance.getInstance().setCreate(bean.isMine());
                    ConfigInstance.getInstance().savePlan(bean);
                    // Whether the plan is the viewer's own decides both setCreate above and the
                    // negated flag passed here.
                    CreatePlanActivity.navigationTo(holder.itemView.getContext(), !bean.isMine(), false, true, false, "share");
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivBg;
            TextView mTitle;
            TextView tvPlanDate;
            TextView tvPlanDesc;

            Holder(View itemView) {
                super(itemView);
                ivBg = (ImageView) itemView.findViewById(R.id.iv_bg);
                mTitle = (TextView) itemView.findViewById(R.id.mTitle);
                tvPlanDate = (TextView) itemView.findViewById(R.id.tv_plan_date);
                tvPlanDesc = (TextView) itemView.findViewById(R.id.tv_plan_desc);
                itemView.findViewById(R.id.ib_plan_delete).setVisibility(View.GONE);
                itemView.findViewById(R.id.mPush_tixing_But).setVisibility(View.GONE);
            }
        }
    }
}
