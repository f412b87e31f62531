/*
 * Shows a paged, pull-to-refresh list of the stored user's plans, requested with is_complete 2 and
 * ten plans per page, where each row has a reminder switch and a delete button. Requests go out
 * through GetConductImpl with a map from parameterMap, and each page comes back to getRsConduct.
 * That callback shows the empty layout, stops further loading, or replaces or extends the adapter
 * list. Deleting a plan and changing a reminder each pass through a confirm dialog before a
 * request is sent, and a MessagePlanState event from EventBus updates a row's reminder flag. The
 * static context and getUpdateInfo fields let the static adapter reach dialogs and update
 * requests.
 */
package com.lordevia.careplan.ui.mine.mineplan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import com.lordevia.careplan.bean.MessagePlanState;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseConduct;
import com.lordevia.careplan.bean.ResponsePlanDelete;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.impl.GetConductImpl;
import com.lordevia.careplan.presenter.impl.GetUpdateInfoImpl;
import com.lordevia.careplan.ui.plan.ConfigUserInfoActivity;
import com.lordevia.careplan.ui.plan.CreatePlanActivity;
import com.lordevia.careplan.ui.view.GetConduct;
import com.lordevia.careplan.ui.view.GetUpdateInfoView;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.PlanUtils;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的计划  正在进行页面
 */
public class ConductActivity extends BaseActivity implements GetConduct, GetUpdateInfoView {

    @BindView(R.id.mConduct_Lin)    LinearLayout mConductLin;//返回按钮
    @BindView(R.id.mTitle)          TextView mTitle;
    @BindView(R.id.mConduct_RecycleView)    XRecyclerView xRecy;//列表
    @BindView(R.id.mConductImg)     ImageView mConductImg;//无数据信息
    @BindView(R.id.mConduct_Flt)          RelativeLayout mConductFlt;//无数据布局
    @BindView(R.id.mConduct_tixinag)     TextView mConductTixinag;
    /**
     * Total page count from the latest response. onLoadMore stops requesting once page passes this
     * value.
     */
    private int totalPage;
    private FamilyPlanAdapter planAdapter;
    /**
     * Page last requested. It is reset to 1 on refresh and raised by one on each load-more.
     */
    private int page = 1;

    /**
     * Static so that the static FamilyPlanAdapter can build dialogs and send reminder updates
     * without an activity reference. Both this field and getUpdateInfo are reassigned on every
     * intiView call and cleared in onDestroy.
     */
    public static Context context;
    /**
     * Id and new reminder state of the plan whose switch was last confirmed, filled in through the
     * adapter's OnClickUpdateState callback.
     */
    private int planId;
    private boolean planTypeState;
    public static GetUpdateInfoImpl getUpdateInfo;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_conduct );
        ButterKnife.bind( this );
        EventBus.getDefault().register( this );
        intiView(1);
        intiAdapter();

    }
    /**
     * Sends one list request for the given page. getRsConduct reads the page field rather than
     * this argument, so each caller sets page to the same value before calling.
     */
    private void intiView(int page) {
        context = this;
        getUpdateInfo = new GetUpdateInfoImpl(this);
        GetConductImpl conduct = new GetConductImpl( this );
        conduct.reisgterStepM( parameterMap(page) );
    }
    /**
     * Creates planAdapter and wires the list, its refresh and load-more callbacks, and the
     * adapter's delete and reminder callbacks. getRsConduct and onMessageEvent use planAdapter, so
     * both rely on this having run.
     */
    private void intiAdapter() {
        planAdapter = new FamilyPlanAdapter();
        xRecy.setArrowImageView(R.drawable.login_57);// 设置下拉刷新箭头
        xRecy.setLoadingMoreProgressStyle(4);

        xRecy.setLayoutManager( new LinearLayoutManager( this ) );
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.margin_padding_1dp);
        xRecy.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, leftPadding, getResources().getColor(R.color.split_line)));//添加分割线
        xRecy.setAdapter( planAdapter );
        xRecy.setLoadingMoreEnabled(true);
        xRecy.setLoadingListener( new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Load-more is re-enabled here because an empty later page turns it off in
                // getRsConduct.
                page = 1;
                xRecy.setLoadingMoreEnabled( true );
                intiView(page);
            }

            @Override
            public void onLoadMore() {
                // After a 500 ms delay the page number advances. Once it passes totalPage, no
                // request is sent. For example, with totalPage 3, pulls load pages 2 and 3; the next
                // one marks the list as having no more.
                xRecy.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        page +=1;
                        if (page > totalPage) {
                            xRecy.setNoMore( true );
                        } else {
                            intiView( page );
                        }
                    }
                }, 500 );
            }
        } );

        // Deleting needs confirmation. The dialog's cancel area only closes it, while its confirm
        // area sends the delete request for the tapped row and then closes it; the position is
        // passed on unchanged to the adapter's delete.
        planAdapter.setOnClickDelete(new FamilyPlanAdapter.OnClickDelete() {
            @Override
            public void onClickDeleteItem(int position, int id) {
                Dialog builder = new Dialog( ConductActivity.this, R.style.AlertDialogStyle);
                View inflate = LayoutInflater.from(ConductActivity.this).inflate(R.layout.view_plandialog, null);
                //将自定义的布局文件设置给dialog
                builder.setContentView(inflate);
                LinearLayout mDialog_neg_Lin = (LinearLayout) inflate.findViewById(R.id.mDialog_neg_Lin);
                LinearLayout mDialog_pos_Lin = (LinearLayout) inflate.findViewById(R.id.mDialog_pos_Lin);
                TextView mDialog_TitleEdt = (TextView) inflate.findViewById(R.id.mDialog_TitleEdt);
                mDialog_TitleEdt.setTextColor(Color.parseColor("#565656"));
                TextView mDialog_Edt = (TextView) inflate.findViewById(R.id.mDialog_Edt);
                mDialog_Edt.setTextColor(Color.parseColor("#808080"));
                //取消
                mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                //确定
                mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePlan(position,id);
                        builder.dismiss();
                    }
                });
                builder.show();

            }
        });
        // Only records the confirmed plan id and reminder state in the activity's fields. The
        // update request itself is sent by the adapter.
        planAdapter.setOnClickUpdateState(new FamilyPlanAdapter.OnClickUpdateState() {
            @Override
            public void onClickUpdateStateItem(int id, boolean type) {
                planId = id;
                planTypeState = type;
            }
        });
    }
    @OnClick({R.id.mConduct_Lin, R.id.mConduct_Flt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mConduct_Lin:
                finish();
                break;
            case R.id.mConduct_Flt:
                // The empty-list layout opens the user-info screen, passing false when both stored
                // weight and height are non-zero and true otherwise. For example, weight 60 with
                // height 0 passes true.
                ResponseUserInfo userInfo = MySharePreference.getUserInfo( this );
                if (userInfo.getWeight() != 0 && userInfo.getHeight() != 0) {
                    ConfigUserInfoActivity.navigationTo( this,false );
                } else {
                    ConfigUserInfoActivity.navigationTo( this,true );

                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list request parameters, with m_id set to the same stored user id as u_id. For
     * example, page 3 gives pageNum "3", which with a page size of 10 asks for the plans after the
     * first 20.
     */
    public Map<String,String> parameterMap(int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("u_id", MySharePreference.getUserId( MyApplication.getInstance()));
        map.put("token", MySharePreference.getToken( MyApplication.getInstance()));
        map.put("m_id", MySharePreference.getUserId( MyApplication.getInstance()));// 成员id
        map.put("is_complete", "2");//1已完成 2为完成
        map.put("pageSize", "10");//每个页面的显示内容
        map.put("need_details", "0");
        map.put("pageNum",String.valueOf(page));
        return map;
    }

    /**
     * 删除计划
     *
     * @param id 计划id
     */

    private void deletePlan(final int position, int id) {
        // Starts from the application's basic parameter map and adds the plan id as p_id.
        ISignBaseModelImpl iSignBaseModel = new ISignBaseModelImpl();
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put( "p_id", String.valueOf( id ) );

        Observable<ResponseBase<ResponsePlanDelete>> observable =
                iSignBaseModel.planDelete( map );

        // The request runs on an io thread and its result is delivered on the main thread, where
        // onNext can change the adapter.
        observable.observeOn( AndroidSchedulers.mainThread() )
                .subscribeOn( Schedulers.io() )
                .subscribe(new Subscriber<ResponseBase<ResponsePlanDelete>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only printed, and the row stays in the list.
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBase<ResponsePlanDelete> responsePlanDeleteResponseBase) {
                // Only code 0 removes the row; any other code leaves the list unchanged.
                if (responsePlanDeleteResponseBase.getCode() == 0) {
                    planAdapter.delete(position);
                    if (planAdapter.getItemCount()==0) {

                    }
                }

            }
        });

    }

    /**
     * Ends both the refresh and the load-more indicator, since a response may answer either kind
     * of request.
     */
    private void stopRefresh() {
        xRecy.loadMoreComplete();
        xRecy.refreshComplete();
    }

    /**
     * The loading and error callbacks of the view interfaces do nothing here, so nothing is shown
     * for these events.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    /**
     * Handles one page of results, refreshing totalPage on every response. An empty first page
     * hides the list and shows the empty layout, and an empty later page turns off load-more. Any
     * non-empty page shows the list and hides the empty layout.
     */
    @Override
    public void getRsConduct(ResponseConduct responseConduct) {
        totalPage = responseConduct.getTotalPage();
        stopRefresh();//刷新或加载
        if (responseConduct.getList().size() == 0 && page == 1) {//没有数据的情况
            mConductFlt.setVisibility(View.VISIBLE);
            xRecy.setVisibility(View.GONE);
        } else if (responseConduct.getList().size() == 0) {
            xRecy.setLoadingMoreEnabled(false);
        } else {
            mConductFlt.setVisibility(View.GONE);
            xRecy.setVisibility(View.VISIBLE);
            // Page 1 (the first load or a pull-to-refresh) replaces the list, and later pages are
            // appended. An empty first page only swaps in the empty layout and leaves the adapter
            // list as it was.
            if (page == 1) {
                planAdapter.setList(responseConduct.getList());
            } else {
                planAdapter.addList(responseConduct.getList());
            }
    }
    }

    /**
     * The update response is not used, because the reminder state was already changed locally
     * before the request was sent.
     */
    @Override
    public void getUpdateInfo() {

    }

    /**
     * Runs on the main thread so the adapter can notify the list. Unlike the switch path,
     * changeState rebinds all rows.
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onMessageEvent ( MessagePlanState event) {
        planAdapter.changeState( event.getId(), event.isType() );
    }

    /**
     * The static fields are cleared only if they still point at this instance, so a newer
     * ConductActivity that already replaced them keeps its values.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
        if (context == this) {
            context = null;
            getUpdateInfo = null;
        }
    }

    /**
     * Static adapter holding one list that grows with each loaded page. Rows whose member id
     * equals the stored user id get their own click targets and delete rules. Reminder switches go
     * through showPlanDialog, which reaches the activity only through its static fields.
     */
    static class FamilyPlanAdapter extends RecyclerView.Adapter<FamilyPlanAdapter.Holder> {
        private List<PlanListBean> list;
        /**
         * Only compared with zero when a plan is opened, and it stays 0 unless setPlanType is
         * called.
         */
        private int planType;
        private boolean yes = true;
        private boolean no = false;

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        /**
         * Treats the given position as one past the list index, so position 3 removes list element
         * 2, and then redraws the whole list.
         */
        public void delete(int position) {
            list.remove(position - 1);
            notifyDataSetChanged();
        }

        public void setList(List<PlanListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Appends to the list given by setList, so setList must have been called first.
         */
        public void addList(List<PlanListBean> list) {
            this.list.size();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * 改变开关状态
         *
         */
        public void changeState( int id, boolean state) {
            // Every plan with a matching id gets is_remind 1 when state is true and 2 otherwise.
            // All rows then rebind, so the switches show the new value.
            for (int i = 0; i < list.size(); i++) {
                if (id == list.get(i).getId()) {
                    if (state) {
                        list.get(i).setIs_remind(1);
                    } else {
                        list.get(i).setIs_remind(2);
                    }
                }
            }
            notifyDataSetChanged();
        }
        /**
         * Makes the same update as changeState but sends no notify, so rows are not rebound.
         * showPlanDialog uses it because the tapped switch already shows the new state.
         */
        public void changeListState( int id, boolean state) {
            for (int i = 0; i < list.size(); i++) {
                if (id == list.get(i).getId()) {
                    if (state) {
                        list.get(i).setIs_remind(1);
                    } else {
                        list.get(i).setIs_remind(2);
                    }
                }
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_plan_item_kim, parent, false);
            return new Holder(view);
        }

        @Override

        public void onBindViewHolder(final Holder holder, int position) {
            final PlanListBean bean = list.get(position);
            Glide.with(holder.itemView.getContext()).load(bean.getPic()).into(holder.ivBg);
            holder.mPushTixingBut.setVisibility( View.VISIBLE );
            if (1==bean.getIs_share()) {
                holder.ibPlanDelete.setVisibility( View.GONE );
            } else {
                holder.ibPlanDelete.setVisibility( View.VISIBLE );
            }
            // The old listener is removed before setChecked, so setting the switch on a recycled
            // row cannot fire a listener and open the reminder dialog. A new listener is attached
            // at the end of binding.
            if (1 == list.get(position).getIs_remind()) {
                holder.mPushTixingBut.setOnCheckedChangeListener(null);
                holder.mPushTixingBut.setChecked( true );
            } else {
                holder.mPushTixingBut.setOnCheckedChangeListener( null );
                holder.mPushTixingBut.setChecked( false );
            }

            holder.mTitle.setText( bean.getTitle() );
            String desc;
            // An empty or null description shows a fixed placeholder text.
            if (TextUtils.isEmpty( bean.getDesc() )) {
                desc = "暂无";
            } else {
                desc = bean.getDesc();
            }

            holder.tvPlanDesc.setText( desc );
            holder.tvPlanDate.setText(PlanUtils.getBeginEndDays(bean.getBegin_date(), bean.getEnd_date()));
            // The member id is turned into a string and compared with the stored user id string. A
            // match means the plan belongs to this user.
            String id = bean.getMember().getId() + "";
            if (id.equals(MySharePreference.getUserId( MyApplication.getInstance()))) {
                // Shared plans of this user hide delete and open with comments shown. Unshared
                // ones keep delete visible and open with create set, comments hidden and the
                // "myPlan" tag.
                if (1==bean.getIs_share()) {
                    holder.ibPlanDelete.setVisibility( View.GONE );
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfigInstance.getInstance().setCreate(bean.isMine());
                            ConfigInstance.getInstance().setShowComment(true);
                            ConfigInstance.getInstance().savePlan(bean);
                            CreatePlanActivity.navigationTo(holder.itemView.getContext(), planType != 0, false, true, false);
                        }
                    });
                } else {
                    holder.ibPlanDelete.setVisibility( View.VISIBLE );
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfigInstance.getInstance().setCreate(true);
                            ConfigInstance.getInstance().setShowComment(false);
                            ConfigInstance.getInstance().savePlan(bean);
                            CreatePlanActivity.navigationTo(holder.itemView.getContext(), planType != 0, false,true, false,"myPlan");

                        }
                    });
                }
            } else {
                // Plans of other members always hide delete. Tapping one marks the bean as shared
                // before it is saved for the plan screen.
                holder.ibPlanDelete.setVisibility( View.GONE );
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setIs_share( 1 );
                        ConfigInstance.getInstance().setCreate(bean.isMine());
                        ConfigInstance.getInstance().setShowComment(true);
                        ConfigInstance.getInstance().savePlan(bean);
                        CreatePlanActivity.navigationTo(holder.itemView.getContext(), planType != 0, false, true, false );
                    }
                });
            }
            // The holder's adapter position is read at tap time and passed, with the plan id, to
            // the activity's confirm dialog.
            holder.ibPlanDelete.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDelete.onClickDeleteItem(holder.getAdapterPosition(),bean.getId());
                }
            } );

            // A toggle opens a confirm dialog for this plan with "open" or "off", and the switch
            // has already moved by then.
            holder.mPushTixingBut.setOnCheckedChangeListener(  new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        showPlanDialog( "open", holder, list.get( position ).getId());
                    } else {
                        showPlanDialog( "off", holder, list.get( position ).getId());
                    }
                }
            } );

        }

        /**
         * Both callbacks must be set before a row is tapped; the activity sets them in
         * intiAdapter.
         */
        private OnClickDelete onClickDelete;
        private OnClickUpdateState onClickUpdateState;

        public interface OnClickDelete {
            void onClickDeleteItem(int position,int id);
        }

        public void setOnClickDelete(OnClickDelete onClickDelete) {
            this.onClickDelete = onClickDelete;
        }

        public interface OnClickUpdateState{
            void onClickUpdateStateItem(int id, boolean type);
        }

        public void setOnClickUpdateState(OnClickUpdateState onClickUpdateState) {
            this.onClickUpdateState = onClickUpdateState;
        }
        @Override
        public int getItemCount() {
            // Returns zero until the first page arrives, since list starts out null.
            return list == null ? 0 : list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            @BindView( R.id.iv_bg )                 ImageView ivBg;
            @BindView( R.id.mTitle )                TextView mTitle;
            @BindView( R.id.tv_plan_date)           TextView tvPlanDate;
            @BindView( R.id.tv_genfeng)             TextView tvGenfeng;
            @BindView( R.id.tv_plan_desc )          TextView tvPlanDesc;
            @BindView( R.id.rl_bar )                RelativeLayout rlBar;
            @BindView( R.id.ib_plan_delete )        ImageButton ibPlanDelete;
            @BindView( R.id.mPush_tixing_But)       SwitchButton mPushTixingBut;  //计划提醒
            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
        public void showPlanDialog( final String type, Holder holder,int pId) {
            // Uses the static activity context because this adapter holds none. The dialog cannot
            // be dismissed with back or an outside touch, so one of its two areas must be chosen.
            Dialog builder = new Dialog( ConductActivity.context, R.style.AlertDialogStyle);
            View inflate = LayoutInflater.from(ConductActivity.context).inflate( R.layout.view_memberdialog, null );
            //将自定义的布局文件设置给dialog
            builder.setContentView(inflate);
            builder.setCancelable(false);
            TextView mDialog_Edt = (TextView) inflate.findViewById(R.id.mDialog_Edt);
            LinearLayout mDialog_neg_Lin = (LinearLayout) inflate.findViewById(R.id.mDialog_neg_Lin);
            LinearLayout mDialog_pos_Lin = (LinearLayout) inflate.findViewById(R.id.mDialog_pos_Lin);
            if (type.equals("open")) {
                mDialog_Edt.setText( "您确定要开启此计划的提醒吗?" );
            } else {
                mDialog_Edt.setText( "您确定要关闭此计划的提醒吗?" );
            }
            //确定
            mDialog_pos_Lin.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming updates the local flag, records the choice in the activity and
                    // sends an update with is_remind 1 for open or 2 for off.
                    if (type.equals("open")) {
                        changeListState(pId, true);
                        onClickUpdateState.onClickUpdateStateItem(pId, true);
                        getUpdateInfo.reisgterStepM(updatePlan(pId, 1));
                    } else {
                        changeListState(pId, false);
                        onClickUpdateState.onClickUpdateStateItem(pId, false);
                        getUpdateInfo.reisgterStepM(updatePlan(pId, 2));

                    }

                    builder.dismiss();
                }
            } );
            //取消
            mDialog_neg_Lin.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling rebinds every row, which resets the toggled switch from the
                    // unchanged is_remind value without firing its listener.
                    notifyDataSetChanged();
                    builder.dismiss();
                }
            } );
            builder.show();
        }

        /**
         * 开关计划
         */
        private Map<String,String> updatePlan( int pId, int flag) {
            // Uses the same user and token fields as the list request, plus the plan id and flag.
            // For example, plan 42 switched off gives p_id "42" and is_remind "2".
            Map<String, String> map = new HashMap<String, String>();
            map.put("u_id",MySharePreference.getUserId( MyApplication.getInstance()));
            map.put("token",MySharePreference.getToken(MyApplication.getInstance()));
            map.put("m_id", MySharePreference.getUserId( MyApplication.getInstance()));
            map.put("p_id", pId + "");
            map.put("is_remind", flag + "");
            return map;
        }
    }
}
