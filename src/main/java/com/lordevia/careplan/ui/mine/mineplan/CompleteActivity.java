/*
 * Shows a paged list of plans requested with is_complete set to 1 for the member id passed in the
 * intent extra "mid", fetching ten rows per request through GetConductImpl, whose results come
 * back in getRsConduct. The page field is shared by the pull-to-refresh and load-more callbacks
 * and by getRsConduct, which reads it to decide whether to replace or append rows. A row can be
 * deleted after a confirmation dialog through planDelete, or reopened through a second dialog that
 * sends a follow request whose success arrives in getFollow. Tapping a row saves the plan in
 * ConfigInstance and opens CreatePlanActivity.
 */
package com.lordevia.careplan.ui.mine.mineplan;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.EventPlan;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseConduct;
import com.lordevia.careplan.bean.ResponsePlanDelete;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.impl.GetConductImpl;
import com.lordevia.careplan.presenter.impl.GetFollowImpl;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.view.GetConduct;
import com.lordevia.careplan.ui.view.GetFollowView;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.PlanUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteActivity extends BaseActivity implements GetConduct, GetFollowView {
    @BindView(R.id.mConduct_RecycleView)
    XRecyclerView xRecy;
    @BindView(R.id.mConductImg)
    ImageView mConductImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mConduct_Lin)
    LinearLayout mConductLin;
    @BindView(R.id.mConduct_Flt)
    RelativeLayout mConductFlt;
    @BindView(R.id.mConduct_tixinag)
    TextView mConductTixinag;

    /**
     * Created in intiAdapter; getRsConduct fills it with rows and deletePlan removes rows from it.
     */
    private FamilyPlanAdapter planAdapter;
    /**
     * One-based page counter: a refresh resets it to 1, load-more increments it before fetching,
     * and getRsConduct reads it to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Reread from the intent extra "mid" on every intiView call and sent as m_id in the list
     * request.
     */
    private String mid;
    /**
     * Presenter that sends the follow request from showFollowDialog; it is rebuilt on every
     * intiView call.
     */
    private GetFollowImpl getFollow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conduct_wancheng);
        ButterKnife.bind(this);
        intiView(1);
        intiAdapter();
    }

    /**
     * Sends one list request for the given page. It runs at creation and again on every refresh
     * and load-more. The parameter shadows the page field, and every caller passes the field's
     * current value.
     */
    private void intiView(int page) {
        mTitle.setText("已完成计划");
        mid = getIntent().getStringExtra("mid");
        GetConductImpl getConduct = new GetConductImpl(this);
        getConduct.reisgterStepM(parameterMap(page));
        getFollow=new GetFollowImpl(this);

    }

    /**
     * Gives the XRecyclerView a linear layout, a divider of margin_padding_1dp pixels in the
     * split_line colour and the adapter, then wires the paging callbacks and the delete
     * confirmation.
     */
    private void intiAdapter() {
        planAdapter = new FamilyPlanAdapter();
        xRecy.setArrowImageView(R.drawable.login_57);
        xRecy.setLoadingMoreProgressStyle(4);
        xRecy.setLayoutManager(new LinearLayoutManager(this));
        int space = getResources().getDimensionPixelSize(R.dimen.margin_padding_1dp);
        xRecy.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, space,
                getResources().getColor(R.color.split_line)));
        xRecy.setAdapter(planAdapter);
        xRecy.setLoadingMoreEnabled(true);
        xRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // An empty or last page in getRsConduct may have switched load-more off, so a
                // refresh turns it back on before refetching page 1.
                xRecy.setLoadingMoreEnabled(true);
                intiView(page);
            }

            @Override
            public void onLoadMore() {
                // The counter advances before the request so that getRsConduct sees the new value
                // and appends instead of replacing; for example, after page 1 a pull-up requests
                // pageNum 2.
                page++;
                intiView(page);

            }
        });
        // The listener type is ConductActivity's OnClickDelete, the same type the adapter's field
        // holds. position is the holder's adapter position and is passed unchanged to deletePlan.
        planAdapter.setOnClickDelete(new ConductActivity.FamilyPlanAdapter.OnClickDelete() {
            @Override
            public void onClickDeleteItem(int position, int id) {
                Dialog builde=new Dialog(CompleteActivity.this,R.style.AlertDialogStyle);
                View layout= LayoutInflater.from(CompleteActivity.this)
                        .inflate(R.layout.view_plandialog,null);
                builde.setContentView(layout);
                LinearLayout mDialog_neg_Lin= (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
                LinearLayout mDialog_pos_Lin= (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
                TextView mDialogTitleEdt= (TextView) layout.findViewById(R.id.mDialog_TitleEdt);
                mDialogTitleEdt.setTextColor(Color.parseColor("#565656"));
                TextView mDialogEdt= (TextView) layout.findViewById(R.id.mDialog_Edt);
                mDialogEdt.setTextColor(Color.parseColor("#808080"));
                mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builde.dismiss();
                    }
                });
                // Only the positive button sends the delete request; both buttons close the
                // dialog.
                mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePlan(position,id);
                        builde.dismiss();
                    }
                });
                builde.show();

            }
        });

    }

    /**
     * Sends the application's basic parameters plus p_id to planDelete. The request subscribes on
     * the io scheduler and its result is delivered on the main thread, so onNext can change the
     * adapter directly.
     */
    private void deletePlan(int position,int pid) {
        Map<String, String> map =MyApplication.getInstance().generateBasicMap();
        map.put("p_id", String.valueOf(pid));
        new ISignBaseModelImpl().planDelete(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<ResponseBase<ResponsePlanDelete>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only printed, and the row stays in the list.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBase<ResponsePlanDelete> responsePlanDeleteResponseBase) {
                        // Only a response code of 0 removes the row; any other code leaves the
                        // list unchanged.
                        if (responsePlanDeleteResponseBase.getCode() == 0) {
                            planAdapter.delete(position);
                            if (planAdapter.getItemCount() == 0) {
                            }
                        }
                    }
                });
    }
    /**
     * Builds the list request from the stored user id and token, the member id and fixed filter
     * values. Only pageNum varies between calls, so page 3 is sent as the string "3".
     */
    public Map<String, String> parameterMap(int pageNum) {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id",mid);
        params.put("is_complete", "1");
        params.put("pageSize", "10");
        params.put("need_details", "0");
        params.put("pageNum", String.valueOf(pageNum));
        return params;

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Bound to mConduct_Lin through the binding class; the switch closes the screen only for that
     * id.
     */
    @OnClick(R.id.mConduct_Lin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mConduct_Lin:
                finish();
                break;
        }
    }

    @Override
    public void showError(String errMsg) {

    }

    /**
     * An empty first page shows the empty-state layout and hides the recycler, and an empty later
     * page turns load-more off. Otherwise page 1 replaces the rows and later pages are appended.
     */
    @Override
    public void getRsConduct(ResponseConduct responseConduct) {
        // Runs first so that the refresh header and the load-more footer both stop in every branch
        // below.
        stopRefresh();
        if (responseConduct.getList().size() == 0 && page == 1) {
            mConductFlt.setVisibility(View.VISIBLE);
            xRecy.setVisibility(View.GONE);
        } else if (responseConduct.getList().size() == 0) {
            // An empty page after the first stops further load-more and leaves the rows already
            // shown. page keeps its incremented value until the next refresh resets it.
            xRecy.setLoadingMoreEnabled(false);
        } else {
            mConductFlt.setVisibility(View.GONE);
            xRecy.setVisibility(View.VISIBLE);
            if (page == 1) {
                // setList keeps the response's list object itself, so later addList calls append
                // into that same list.
                planAdapter.setList(responseConduct.getList());
            } else {
                planAdapter.addList(responseConduct.getList());
            }
            // A non-empty page flagged as last also stops load-more, so no request is sent for the
            // page after it.
            if (responseConduct.isLastPage()) {
                xRecy.setLoadingMoreEnabled(false);
            }

        }
    }

    private void stopRefresh() {
        xRecy.loadMoreComplete();
        xRecy.refreshComplete();
    }

    /**
     * Success callback of the follow request sent from showFollowDialog: it shows a short toast
     * and posts an EventPlan on the default EventBus.
     */
    @Override
    public void getFollow() {
        ToastUtil.customMsgToastShort(MyApplication.getInstance(), "已开启计划");
        EventBus.getDefault().post(new EventPlan());
    }

    /**
     * Holds the plan rows. list stays null until setList runs, and getItemCount reports 0 in that
     * case. addList appends to the existing list, so setList must have run before it.
     */
    class FamilyPlanAdapter extends RecyclerView.Adapter<FamilyPlanAdapter.Holder> {

        private List<PlanListBean> list;
        private ConductActivity.FamilyPlanAdapter.OnClickDelete onClickDelete;
        /**
         * Read only by the row click, where any nonzero value passes true as the first navigation
         * flag. It defaults to 0, which passes false.
         */
        private int planType;

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        // Positions from the recycler view include its refresh header.
        public void delete(int position) {
            list.remove(position - 1);
            notifyDataSetChanged();
        }

        public void setList(List<PlanListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void addList(List<PlanListBean> list) {
            int size = this.list.size();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_plan_item_kim, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            // bean is captured by the delete and row listeners below, so they act on the plan that
            // was bound at this time.
            final PlanListBean bean = list.get(position);
            Glide.with(holder.itemView.getContext()).load(bean.getPic()).into(holder.ivBg);
            // Rows whose is_share is 1 hide the delete button and any other value shows it. Both
            // branches set visibility because holders are reused for other rows.
            if (1 == bean.getIs_share()) {
                holder.ibPlanDelete.setVisibility(View.GONE);
            } else {
                holder.ibPlanDelete.setVisibility(View.VISIBLE);
            }
            holder.mTitle.setText(bean.getTitle());
            // Falls back to a placeholder text when the description is null or empty.
            String s = TextUtils.isEmpty(bean.getDesc()) ? "暂无" : bean.getDesc();
            holder.tvPlanDesc.setText(s);
            holder.tvPlanDate.setText(bean.getBegin_date());
            holder.tvPlanDate.setText(PlanUtils.getBeginEndDays(bean.getBegin_date(), bean.getEnd_date()));
            holder.mCompleteOpenPlanl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation before sending the follow request for this row's plan
                    // id.
                    showFollowDialog(list.get(position).getId());
                }
            });
            holder.ibPlanDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's current adapter position rather than the bind-time
                    // position, so the position matches the row even after earlier removals.
                    onClickDelete.onClickDeleteItem(holder.getAdapterPosition(), bean.getId());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before navigating, the plan's member is cleared and the plan is stored in
                    // ConfigInstance with show-comment on and create off. CreatePlanActivity then
                    // receives the "complete" tag.
                    bean.setMember(null);
                    ConfigInstance.getInstance().setShowComment(true);
                    ConfigInstance.getInstance().setCreate(false);
                    ConfigInstance.getInstance().savePlan(bean);
                    CreatePlanActivity.navigationTo(holder.itemView.getContext(),
                            planType != 0, false, true, false,"complete");
                }
            });
        }

        public void setOnClickDelete(ConductActivity.FamilyPlanAdapter.OnClickDelete onClickDelete) {
            this.onClickDelete = onClickDelete;
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * Binds its views in the constructor, so all eight fields are set before onBindViewHolder
         * reads them.
         */
        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_bg)
            ImageView ivBg;
            @BindView(R.id.mTitle)
            TextView mTitle;
            @BindView(R.id.tv_plan_date)
            TextView tvPlanDate;
            @BindView(R.id.tv_genfeng)
            TextView tvGenfeng;
            @BindView(R.id.tv_plan_desc)
            TextView tvPlanDesc;
            @BindView(R.id.rl_bar)
            RelativeLayout rlBar;
            @BindView(R.id.ib_plan_delete)
            ImageButton ibPlanDelete;
            @BindView(R.id.mComplete_open_plan)
            FrameLayout mCompleteOpenPlanl;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnClickDelete {
        void onClickDeleteItem(int position, int id);
    }

    /**
     * Only the positive button sends the follow request for the given plan id, through the
     * getFollow presenter built in intiView; a success is reported back in getFollow. Both buttons
     * dismiss the dialog.
     */
    private void showFollowDialog(final int id) {
        final Dialog builder=new Dialog(this,R.style.AlertDialogStyle);
        View layout= LayoutInflater.from(this)
                .inflate(R.layout.view_memberdialog, null);
        builder.setContentView(layout);
        TextView textView= (TextView) layout.findViewById(R.id.mDialog_Edt);
        textView.setText("开启计划，细节时间点有所变动请根据自身情况自行调整");
        LinearLayout mDialogNegLin= (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialogPoLin= (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        mDialogPoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFollow.reisgterStepM(followMap(id));
                builder.dismiss();
            }
        });
        mDialogNegLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }
    /**
     * Builds the follow request: p_id is the plan id as a decimal string, and m_id as well as u_id
     * come from the stored user id.
     */
    private Map<String, String> followMap(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id",MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("p_id",id+"");
        return params;

    }
}
