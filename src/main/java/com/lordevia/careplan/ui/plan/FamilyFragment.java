/*
 * Shows a paged list of care plans, filtered by the integer argument "type", with pull-to-refresh,
 * load-more, deletion and a reminder switch on each row. onViewCreated sets up the XRecyclerView
 * and its listeners and fetches page 1. loadPlans sends the request on an io thread and, back on
 * the main thread, replaces or appends the adapter's rows and shows or hides the empty placeholder
 * mFamilyFlt. The nested FamilyPlanAdapter turns the plan list into rows, adds an optional
 * recommended list when type is 0, and opens the delete and reminder dialogs. Reminder changes
 * reach the server through the static getUpdateInfo presenter, which the fragment sets in
 * onViewCreated and onResume and clears in onDestroy. EventBus events reload the list or update
 * one row's reminder flag.
 */
package com.lordevia.careplan.ui.plan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.MessagePlanState;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseFamilyPlanList;
import com.lordevia.careplan.bean.ResponsePlanDelete;
import com.lordevia.careplan.bean.ResponsePlanList;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.impl.GetUpdateInfoImpl;
import com.lordevia.careplan.ui.plan.bean.EventAddPlanSuccess;
import com.lordevia.careplan.ui.view.GetUpdateInfoView;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;
import com.lordevia.careplan.utils.PlanUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FamilyFragment extends BaseFragment implements GetUpdateInfoView {

    @BindView(R.id.mFamily_RecycleView)
    XRecyclerView mFamilyRecycleView;
    @BindView(R.id.mFamily_Flt)
    RelativeLayout mFamilyFlt;
    private FamilyPlanAdapter planAdapter;
    /**
     * Next page to request, counting from 1. onRefresh and the add-plan event reset it to 1, and
     * onLoadMore increments it before comparing it with totalPage.
     */
    private int page = 1;
    /**
     * Page count from the latest list response; it stays 0 until the first response arrives.
     */
    private int totalPage;
    private boolean planTypeState;
    /**
     * Filter read from the "type" argument, 0 when absent. It picks the request parameters in
     * loadPlans and, in the adapter, the row types and whether the reminder switch shows.
     */
    private int planType;
    private static final int PAGESIZE = 10;
    private int planId;
    /**
     * Static so the static nested adapter can reach the presenter when a reminder change is
     * confirmed. It points at whichever instance last ran onViewCreated or onResume.
     */
    public static GetUpdateInfoImpl getUpdateInfo;
    /**
     * This instance's own presenter, kept so onResume can put it back and onDestroy can tell
     * whether the static field still points at it.
     */
    private GetUpdateInfoImpl ownUpdateInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both onMessageEvent handlers receive
        // events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        if(getArguments()!=null){
            planType = getArguments().getInt("type", 0);
        }
    }

    //跳转用户信息配置页面
    @OnClick(R.id.mFamily_Flt)
    void onClickFamilyFLT(){
       // Opens the user-info screen. The flag passed is true when the stored weight or height is
       // 0; for example, weight 60 with height 0 gives true.
       ResponseUserInfo userInfo = MySharePreference.getUserInfo(getContext());
        if(userInfo.getWeight()==0 ||userInfo.getHeight()==0){
            ConfigUserInfoActivity.navigationTo(getContext(), true);
        }else{
            ConfigUserInfoActivity.navigationTo(getContext(), false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_family, container, false);
        // Fills the @BindView fields from rootView; they must be set before onViewCreated uses
        // mFamilyRecycleView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view creation makes a new presenter and makes it the shared one, replacing any
        // presenter set by another FamilyFragment.
        getUpdateInfo =new GetUpdateInfoImpl(this);
        ownUpdateInfo = getUpdateInfo;
        planAdapter = new FamilyPlanAdapter(getActivity());
        // Must be set before the first bind, because the adapter reads planType for view types,
        // item count and switch visibility.
        planAdapter.setPlanType(planType);
        // One dp in pixels, used below as the divider thickness.
        int padd = getContext().getResources().getDimensionPixelSize(R.dimen.margin_padding_1dp);
        //下拉刷新箭头图片
        mFamilyRecycleView.setArrowImageView(R.drawable.login_57);
        //加载更多动画样式
        mFamilyRecycleView.setLoadingMoreProgressStyle(4);
        mFamilyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFamilyRecycleView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, padd, getContext().getResources().getColor(R.color.split_line)));
        mFamilyRecycleView.setAdapter(planAdapter);
        mFamilyRecycleView.setLoadingMoreEnabled(true);
        mFamilyRecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and turns load-more back on. loadPlans then
                // replaces the rows because page is 1.
                page = 1;
                mFamilyRecycleView.setLoadingMoreEnabled(true);
                loadPlans(page);
            }


            @Override
            public void onLoadMore() {
                // After a 500 ms delay, page moves on by one. If it passes totalPage, the list
                // shows no-more and nothing is requested. Example: totalPage 2, page 2 becomes 3,
                // so setNoMore(true) is called. page keeps that value until a refresh resets it.
                mFamilyRecycleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        if (page > totalPage) {
                            mFamilyRecycleView.setNoMore(true);
                        } else {
                            loadPlans(page);
                        }
                    }
                }, 500);
            }
        });
        planAdapter.setOnClickDelete(new FamilyPlanAdapter.OnClickDelete() {
            @Override
            public void onClickDeleteItem(final int position, final int id) {
                // Confirmation dialog for a delete. Only the positive button calls deletePlan,
                // using the position and plan id captured from the row click.
                final Dialog builde = new Dialog(getActivity(), R.style.AlertDialogStyle);
                View layout = LayoutInflater.from(getActivity()).inflate(R.layout.view_plandialog, null);
                builde.setContentView(layout);
                TextView mDialoMsg = (TextView) layout.findViewById(R.id.mDialog_Edt);
                LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
                LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
                mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builde.dismiss();
                    }
                });
                mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePlan(position, id);
                        builde.dismiss();
                    }
                });
                builde.show();
            }
        });
        // Stores the id and on/off choice of the last confirmed reminder change in planId and
        // planTypeState.
        planAdapter.setOnClickUpdateState(new FamilyPlanAdapter.OnClickUpdateState() {
            @Override
            public void onClickUpdateStateItem(int id, boolean type) {
                planId=id;
                planTypeState=type;
            }
        });
        // First fetch of page 1, made after the adapter and listeners are in place so the response
        // can fill the list.
        loadPlans(page);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Sends the delete request for plan pid. Only a response with code 0 removes the row at
     * position and re-checks the empty placeholder. Errors are printed and shown, and the row stays.
     */
    private void deletePlan(final int position, int pid) {
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("p_id", String.valueOf(pid));
        ISignBaseModelImpl retrofit = new ISignBaseModelImpl();
        // The request runs on an io thread and the callbacks run on the main thread, so onNext can
        // change views and the adapter directly.
        retrofit.planDelete(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponsePlanDelete>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.customMsgToastShort(getContext(), "删除失败，请检查网络");
            }

            @Override
            public void onNext(ResponseBase<ResponsePlanDelete> responsePlanDeleteResponseBase) {
                if (responsePlanDeleteResponseBase.getCode() == 0) {
                    planAdapter.delete(position);
                    if (planAdapter.getItemCount() == 0) {
                        mFamilyFlt.setVisibility(View.VISIBLE);
                    } else {
                        mFamilyFlt.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    private void loadPlans(final int pageNum) {
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        // Request filter for each planType. Types 1 and 2 both send publish_state 1, type 1 and
        // is_share 0, and differ only in is_charge (0 versus 1). Type 3 sends publish_state 3 with
        // type 2. Any other value sends publish_state 0 with type 2.
        if (planType == 1) {
            map.put("publish_state", "1");
            map.put("type", "1");
            map.put("is_charge", "0");
            map.put("is_share", "0");
        } else if (planType == 2) {
            map.put("is_charge", "1");
            map.put("publish_state", "1");
            map.put("type", "1");
            map.put("is_share", "0");
        } else if (planType == 3) {
            map.put("publish_state", "3");
            map.put("type", "2");
        } else {
            map.put("publish_state", "0");
            map.put("type", "2");
        }

        // Fixed page size of 10; pageNum is the page passed in, counting from 1.
        map.put("pageSize", String.valueOf(PAGESIZE));
        map.put("pageNum", String.valueOf(pageNum));
        ISignBaseModelImpl retrofit = new ISignBaseModelImpl();
        retrofit.planFamilyList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseFamilyPlanList>>() {
            @Override
            public void onCompleted() {
                // Completion and error both stop the refresh and load-more spinners and close the
                // loading dialog, so the spinners stop however the request ends.
                mFamilyRecycleView.loadMoreComplete();
                mFamilyRecycleView.refreshComplete();
                dismissDialogLoading();
            }

            @Override
            public void onError(Throwable e) {
                mFamilyRecycleView.loadMoreComplete();
                mFamilyRecycleView.refreshComplete();
                dismissDialogLoading();
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBase<ResponseFamilyPlanList> responseFamilyListResponseBase) {
                ResponseFamilyPlanList rs = responseFamilyListResponseBase.getRs();
                // totalPage is taken from the response before its code is checked; onLoadMore
                // compares page against it.
                totalPage = rs.getTotalPage();
                if (responseFamilyListResponseBase.getCode() == 0) {
                    // Branches on the field page, not on pageNum. Page 1 replaces the adapter list
                    // and sets the placeholder from whether that list is empty; any later page is
                    // appended.
                    if (page == 1) {
                        planAdapter.setList(responseFamilyListResponseBase.getRs().getList());
                        if (CollectionUtils.isEmpty(responseFamilyListResponseBase.getRs().getList())) {
                            mFamilyFlt.setVisibility(View.VISIBLE);
                        } else {
                            mFamilyFlt.setVisibility(View.GONE);
                            if(responseFamilyListResponseBase.getRs().getList().get(0).isNeed_request()){
                            }
                        }
                    } else {
                        planAdapter.addList(responseFamilyListResponseBase.getRs().getList());
                    }
                } else {
                    // A non-zero code shows the placeholder and the server's message.
                    mFamilyFlt.setVisibility(View.VISIBLE);
                    ToastUtil.customMsgToastShort(getContext(), responseFamilyListResponseBase.getMsg());
                }

            }
        });
    }


    //获取达人的计划列表
    private void loadDarenPlan() {
        // Fetches the master plan list and passes getMaster_list() to the adapter as the
        // recommended rows, which appear only when planType is 0. A non-zero code goes to
        // NetErrorHandler.
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        ISignBaseModelImpl retrofit = new ISignBaseModelImpl();
        retrofit.planList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponsePlanList>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBase<ResponsePlanList> responseBase) {
                Log.e("CODE",""+responseBase.getCode());
                if (responseBase.getCode() == 0) {
                    planAdapter.setListRecommend(responseBase.getRs().getMaster_list());
                } else {
                    NetErrorHandler.processCodeLogicError(responseBase.getCode());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // planAdapter is null until onViewCreated runs. Otherwise every row is rebound, so each
        // reminder switch is read again from its bean's is_remind.
        if (planAdapter != null) {
            planAdapter.notifyDataSetChanged();
        }
        // Makes this instance the shared presenter again, in case another FamilyFragment replaced
        // it while this one was not resumed.
        if (ownUpdateInfo != null) {
            getUpdateInfo = ownUpdateInfo;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAddPlanSuccess event) {
        // A newly added plan restarts the list at page 1 and clears no-more so paging can continue
        // past the old end.
        page = 1;
        mFamilyRecycleView.setNoMore(false);
        loadPlans(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessagePlanState event) {
        // Sets the matching row's is_remind from the event and rebinds all rows.
        planAdapter.changeState(event.getId(), event.isType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static field only if it still holds this instance's presenter, so destroying
        // one fragment does not wipe another live fragment's presenter.
        if (getUpdateInfo == ownUpdateInfo) {
            getUpdateInfo = null;
        }
    }

    /**
     * The GetUpdateInfoView callbacks are empty, so presenter progress, errors and results cause
     * no change in this screen.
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

    @Override
    public void getUpdateInfo() {
    }


    /**
     * Turns list into plan rows. When planType is 0 and listRecommend is non-empty, it adds one
     * header row after the plans, followed by the recommended rows. getItemViewType, getItemCount
     * and onBindViewHolder each hold the same mapping from position to data and must stay in step.
     */
    static class FamilyPlanAdapter extends RecyclerView.Adapter<FamilyPlanAdapter.Holder> {

        public interface OnClickDelete {
            void onClickDeleteItem(int position, int id);
        }

        public interface OnClickUpdateState {
            void onClickUpdateStateItem(int id, boolean type);
        }

        private OnClickDelete onClickDelete;
        private OnClickUpdateState onClickUpdateState;
        private List<PlanListBean> list;
        private List<PlanListBean> listRecommend;
        private Context context;
        private int planType;
        /**
         * View types returned by getItemViewType: plan row, recommend header and recommended plan
         * row.
         */
        private final int TYPE_NORMAL_LIST = 1;
        private final int TYPE_DAREN = 2;
        private final int TYPE_DAREN_LIST = 3;


        public FamilyPlanAdapter(Context context) {
            this.context = context;
        }

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        //删除对应位置的item
        public void delete(int pos) {
            list.remove(pos - 1);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only planType 0 has the header and recommended rows. Example with 3 plans and 2
            // recommended: positions 0 to 2 are plan rows, 3 is TYPE_DAREN, and 4 and 5 are
            // TYPE_DAREN_LIST.
            if (planType == 0) {
                if (position >= list.size()) {
                    if (position == list.size()) {
                        return TYPE_DAREN;
                    } else {
                        return TYPE_DAREN_LIST;
                    }
                } else {
                    return TYPE_NORMAL_LIST;
                }
            } else {
                return TYPE_NORMAL_LIST;
            }
        }

        public void setList(List<PlanListBean> list) {
            // Keeps the caller's list object itself; addList and delete later change it in place.
            this.list = list;
            notifyDataSetChanged();
        }

        public void addList(List<PlanListBean> list) {
            int startPosition = this.list.size();
            // Appends the next page to the same list and rebinds every row.
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * The reminder flag is stored as 1 for on and 2 for off. Every bean with a matching id is
         * changed, then all rows are rebound.
         */
        public void changeState(int id, boolean state) {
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
         * Makes the same update as changeState but without notifying, so no rows are rebound; it
         * is called after the user has already moved the switch.
         */
        public void changeListState(int id, boolean state) {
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

        public void setListRecommend(List<PlanListBean> listRecommend) {
            this.listRecommend = listRecommend;
            notifyDataSetChanged();
        }

        @Override
        public FamilyPlanAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            FamilyPlanAdapter.Holder holder = null;
            // Plan rows and recommended rows share the family_plan_item_kim layout and the binding
            // constructor. The header uses its own layout and the two-argument Holder constructor,
            // which binds no fields.
            if (viewType == TYPE_NORMAL_LIST) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_plan_item_kim, parent, false);
                holder = new FamilyPlanAdapter.Holder(view);
            } else if (viewType == TYPE_DAREN) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_plan_item_daren, parent, false);
                holder = new Holder(view, TYPE_DAREN);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_plan_item_kim, parent, false);
                holder = new FamilyPlanAdapter.Holder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(final FamilyPlanAdapter.Holder holder, final int position) {
            final int viewType = getItemViewType(position);
            if (viewType == TYPE_NORMAL_LIST) {
                // The reminder switch shows only for planType values other than 1, 2 and 3.
                if (planType == 1) {
                    holder.mPush_tixing_But.setVisibility(View.GONE);
                } else if (planType == 2) {
                    holder.mPush_tixing_But.setVisibility(View.GONE);
                } else if (planType == 3) {
                    holder.mPush_tixing_But.setVisibility(View.GONE);
                } else {
                    holder.mPush_tixing_But.setVisibility(View.VISIBLE);
                }
                final PlanListBean bean = list.get(position);
                if (1 == list.get(position).getIs_remind()) {
                    // The listener is removed before setChecked so that setting the state of a
                    // reused row does not fire the previous row's listener and open a reminder
                    // dialog. The new listener is attached further down.
                    holder.mPush_tixing_But.setOnCheckedChangeListener(null);
                    holder.mPush_tixing_But.setChecked(true);
                } else {
                    holder.mPush_tixing_But.setOnCheckedChangeListener(null);
                    holder.mPush_tixing_But.setChecked(false);
                }
                // Loads the image with Glide, caching the source data on disk and falling back to
                // default_care_bg on error.
                Glide.with(holder.itemView.getContext()).load(bean.getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_care_bg).into(holder.ivBg);
                holder.mTitle.setText(bean.getTitle());
                String desc;
                // An empty or null description shows a fixed placeholder text instead.
                if (TextUtils.isEmpty(bean.getDesc())) {
                    desc = "暂无";
                } else {
                    desc = bean.getDesc();
                }
                holder.tvPlanDesc.setText(desc);
                holder.tvPlanDate.setText(PlanUtils.getBeginEndDays(bean.getBegin_date(), bean.getEnd_date()));
                holder.ibPlanDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's adapter position, read at click time, and the bean's
                        // id to the fragment's delete dialog.
                        onClickDelete.onClickDeleteItem(holder.getAdapterPosition(), bean.getId());
                    }
                });
                holder.tvGenfeng.setText("");
                // The delete button shows only for the user's own plans whose is_share is 0.
                if (bean.isMine() && bean.getIs_share() == 0) {
                    holder.ibPlanDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ibPlanDelete.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A planType outside 1 to 3 opens the plan with the source tag myPlan, and
                        // values 1 to 3 use daren. In both cases the second argument is true for
                        // any planType other than 0.
                        if (planType > 3 || planType < 1) {
                            ConfigInstance.getInstance().setShowComment(true);
                            ConfigInstance.getInstance().setCreate(bean.isMine());
                            ConfigInstance.getInstance().savePlan(bean);
                            CreatePlanActivity.navigationTo(holder.itemView.getContext(), planType != 0, false, true, false, "myPlan");
                        } else {
                            ConfigInstance.getInstance().setShowComment(true);
                            ConfigInstance.getInstance().setCreate(bean.isMine());
                            ConfigInstance.getInstance().savePlan(bean);
                            CreatePlanActivity.navigationTo(holder.itemView.getContext(), planType != 0, false, true, false, "daren");
                        }
                    }
                });
                // Each change of the switch by the user asks for confirmation. The id comes from
                // list at the position this row was bound for.
                holder.mPush_tixing_But.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            showPlanDialog("open", list.get(position).getId());

                        } else {
                            showPlanDialog("off", list.get(position).getId());
                        }
                    }
                });
            } else if (viewType == TYPE_DAREN) {

            } else {
                // Recommended rows start after the plans and the header, so the index subtracts
                // list.size() + 1. With 3 plans, position 4 reads listRecommend element 0.
                final PlanListBean bean = listRecommend.get(position - list.size() - 1);
                Glide.with(holder.itemView.getContext()).load(bean.getPic()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.default_care_bg).into(holder.ivBg);
                holder.mTitle.setText(bean.getTitle());
                String desc;
                if (TextUtils.isEmpty(bean.getDesc())) {
                    desc = "暂无";
                } else {
                    desc = bean.getDesc();
                }
                holder.tvPlanDesc.setText(desc);
                holder.tvPlanDate.setText(PlanDateHelper.getBeginEndDate(bean));
                // Shows the follow count with a fixed suffix. In this branch the delete button is
                // always hidden.
                holder.tvGenfeng.setText(bean.getFollow_num() + "人 跟风");
                holder.ibPlanDelete.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfigInstance.getInstance().setCreate(bean.isMine());
                        ConfigInstance.getInstance().setShowComment(true);
                        ConfigInstance.getInstance().savePlan(bean);
                        CreatePlanActivity.navigationTo(holder.itemView.getContext(), planType != 0, false, false, true, true);
                    }
                });

            }
        }


        //设置Item监听
        public void setOnClickDelete(OnClickDelete onClickDelete) {
            this.onClickDelete = onClickDelete;
        }

        public void setOnClickUpdateState(OnClickUpdateState onClickUpdateState) {
            this.onClickUpdateState = onClickUpdateState;
        }

        @Override
        public int getItemCount() {
            // A null or empty plan list gives 0 rows, even when recommended plans exist. For
            // planType 0 with recommendations, the count adds them plus one header: 3 plans and 2
            // recommended give 6.
            if (CollectionUtils.isEmpty(list)) {
                return 0;
            } else if (planType == 0) {
                if (CollectionUtils.isEmpty(listRecommend)) {
                    return list.size();
                } else {
                    return list.size() + listRecommend.size() + 1;
                }
            } else {
                return list.size();
            }
        }

        /**
         * Row views, looked up by the generated binding class when the one-argument constructor is
         * used.
         */
        static class Holder extends RecyclerView.ViewHolder {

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
            @BindView(R.id.mPush_tixing_But)
            SwitchButton mPush_tixing_But;


            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Used only for the header row. Skipping ButterKnife.bind leaves every view field
             * null, and the empty TYPE_DAREN bind branch never touches them.
             */
            public Holder(View itemView, int viewType) {
                super(itemView);
            }
        }

        /**
         * Asks the user to confirm turning a plan's reminder on ("open") or off (any other state).
         * The dialog cannot be cancelled by the back button or an outside touch, so one of its two
         * buttons must close it.
         */
        public void showPlanDialog(final String state, final int id) {
            final Dialog builder = new Dialog(context, R.style.AlertDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.view_memberdialog, null);
            builder.setContentView(layout);
            builder.setCancelable(false);
            TextView mDialog_Edt = (TextView) layout.findViewById(R.id.mDialog_Edt);
            LinearLayout mDialogNegLin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
            LinearLayout mDialogPoLin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
            if (state.equals("open")) {
                mDialog_Edt.setText("您确定要开启此计划的提醒吗?");
            } else {
                mDialog_Edt.setText("您确定要关闭此计划的提醒吗?");
            }
            mDialogPoLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On confirm, this updates the local flag without rebinding and tells the
                    // fragment. It then sends the change through the shared presenter with
                    // is_remind 1 for on and 2 for off.
                    if (state.equals("open")) {
                        changeListState(id, true);
                        onClickUpdateState.onClickUpdateStateItem(id, true);
                        getUpdateInfo.reisgterStepM(updatePlan(id, 1));

                    } else {
                        changeListState(id, false);
                        onClickUpdateState.onClickUpdateStateItem(id, false);
                        getUpdateInfo.reisgterStepM(updatePlan(id, 2));
                    }
                    builder.dismiss();
                }
            });
            mDialogNegLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On cancel, rebinding all rows resets each switch from its bean. Since
                    // is_remind was not changed, this undoes the user's toggle.
                    notifyDataSetChanged();
                    builder.dismiss();
                }
            });

            builder.show();
        }


        /**
         * Builds the reminder request parameters directly instead of from generateBasicMap. u_id
         * and m_id both carry the stored user id, and the map also holds the token, the plan id
         * and the reminder flag of 1 or 2.
         */
        private Map<String, String> updatePlan(int pId, int flagOpen) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
            params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
            params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
            params.put("p_id", pId + "");
            params.put("is_remind", flagOpen + "");
            return params;
        }

    }
}
