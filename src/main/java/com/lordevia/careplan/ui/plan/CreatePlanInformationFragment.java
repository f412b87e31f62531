/*
 * Shows the content items that belong to the current plan and lets the user open or delete them.
 * onViewCreated takes the plan from the ConfigInstance singleton and attaches an empty adapter,
 * and every onResume then loads the plan's items from the server by plan id and hands the list to
 * the adapter. Tapping a row saves that item back into ConfigInstance and opens
 * CreatePlanContentActivity, while a long press asks for confirmation, deletes the item on the
 * server and reloads the list. plan must be set before onResume runs, because the load reads its
 * id.
 */
package com.lordevia.careplan.ui.plan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.bean.ResponsePlanDelete;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.utils.AlertDialog;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreatePlanInformationFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PlanContentListAdapter adapter;

    /**
     * The plan being shown, read again on each view creation; its id keys both the list load and
     * the delete request.
     */
    PlanListBean plan;

    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_plan_information, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The plan comes from shared state, so the list shows whichever plan ConfigInstance holds
        // when the view is created.
        plan = ConfigInstance.getInstance().getPlan();
        adapter = new PlanContentListAdapter();
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.margin_padding_10dp);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Splits the plan's begin and end dates into year, month and day strings and wraps each one in
     * a span drawn at 1.5 times the text size. At each position the pattern takes four digits
     * where it can and otherwise two, so a date shaped like yyyy-MM-dd yields the year, then the
     * month, then the day. The result of find is not checked, so each date needs at least three
     * such runs; a one-digit month such as yyyy-M-dd leaves only two matches, and the third
     * group() throws IllegalStateException.
     */
    private void setupStartEndDate() {
        Pattern pattern = Pattern.compile("[\\d]{4}|\\d{2}");
        Matcher matcher = pattern.matcher(plan.getBegin_date());
        matcher.find();
        String beginYear = matcher.group();
        matcher.find();
        String beginMonth = matcher.group();
        matcher.find();
        String beginDay = matcher.group();

        matcher = pattern.matcher(plan.getEnd_date());
        matcher.find();
        String endYear = matcher.group();
        matcher.find();
        String endMonth = matcher.group();
        matcher.find();
        String endDay = matcher.group();

        // enlarge the digits of each date part
        float ration = 1.5f;
        SpannableString spanYear = new SpannableString(beginYear);
        // The span ends 4 and 2 fit the match lengths, because the pattern only matches exactly
        // four or exactly two digits.
        spanYear.setSpan(new RelativeSizeSpan(ration), 0, 4, 0);
        SpannableString spanMonth = new SpannableString(beginMonth);
        spanMonth.setSpan(new RelativeSizeSpan(ration), 0, 2, 0);
        SpannableString spanDay = new SpannableString(beginDay);
        spanDay.setSpan(new RelativeSizeSpan(ration), 0, 2, 0);
        SpannableString spanYearEnd = new SpannableString(endYear);
        spanYearEnd.setSpan(new RelativeSizeSpan(ration), 0, 4, 0);
        SpannableString spanMonthEnd = new SpannableString(endMonth);
        spanMonthEnd.setSpan(new RelativeSizeSpan(ration), 0, 2, 0);
        SpannableString spanDayEnd = new SpannableString(endDay);
        spanDayEnd.setSpan(new RelativeSizeSpan(ration), 0, 2, 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment no longer refers to the destroyed view tree.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the content editor shows the list as it now
        // stands on the server.
        getPlanContentList();
    }

    /**
     * Size of the first list that came back non-empty; it stays 0 until then.
     */
    private int firstPlanContentSize;

    private void getPlanContentList() {
        showDialogLoading();
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("p_id", String.valueOf(plan.getId()));
        // subscribeOn runs the request on the IO scheduler and observeOn delivers the callbacks on
        // the main thread, where the dialog, the toast and the adapter may be touched.
        new ISignBaseModelImpl().contentList(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponsePlanContent>>() {
                    @Override
                    public void onCompleted() {
                        // Both terminal callbacks dismiss the loading dialog shown above, so it
                        // closes after success and after failure alike.
                        dismissDialogLoading();
                    }



                    @Override
                    public void onError(Throwable e) {
                        dismissDialogLoading();
                        e.printStackTrace();
                        ToastUtil.customMsgToastShort(getContext(), "加载失败，请检查网络");
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponsePlanContent> responsePlanContentResponseBaseT) {
                        // While firstPlanContentSize is still 0, each response records its size,
                        // so the first non-empty list fixes it and an empty one leaves it at 0 for
                        // the next load. getRs() must not be null, both here and below.
                        if (firstPlanContentSize == 0) {
                            // 填写计划内容
                            firstPlanContentSize = responsePlanContentResponseBaseT.getRs().size();
                        } else {
                            if (ConfigInstance.getInstance().getPlanContent() != null) {
                                List list = responsePlanContentResponseBaseT.getRs();
                                if (list.size() > 0) {
                                }
                            }
                        }
                        // Runs whichever branch was taken above; the adapter keeps this list and
                        // redraws every row.
                        adapter.setPlanContents(responsePlanContentResponseBaseT.getRs());
                    }
                });
    }


    /**
     * Asks for confirmation and deletes the content with the given ids from the current plan only
     * if the user picks the positive button. ids is sent unchanged as c_ids; the long press passes
     * the id of a single item.
     */
    public void deleteContent(final String ids) {
        //  删除内容
        new AlertDialog(getContext()).builderDialog()
                .setMsg("确定要删除吗？")
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogLoading();
                        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
                        map.put("c_ids", ids);
                        map.put("p_id", String.valueOf(plan.getId()));
                        new ISignBaseModelImpl().deleteContent(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<ResponseBase<ResponsePlanDelete>>() {
                                    @Override
                                    public void onCompleted() {
                                        dismissDialogLoading();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        dismissDialogLoading();
                                        ToastUtil.customMsgToastShort(getContext(), "删除失败，请检查网络");
                                    }

                                    @Override
                                    public void onNext(ResponseBase<ResponsePlanDelete> responsePlanDeleteResponseBase) {
                                        // Code 0 counts as success and triggers a full reload,
                                        // which shows its own loading dialog. Any other code shows
                                        // the server's message and leaves the list as it is.
                                        if (responsePlanDeleteResponseBase.getCode() == 0) {
                                            getPlanContentList();
                                        } else {
                                            ToastUtil.customMsgToastShort(getContext(), responsePlanDeleteResponseBase.getMsg());
                                        }
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Lists the plan content items. planContents is null until the first load, and getItemCount
     * reports 0 rows while it is.
     */
    class PlanContentListAdapter extends RecyclerView.Adapter<PlanContentListAdapter.Holder> {
        private List<ResponsePlanContent> planContents;
        private boolean editable;

        /**
         * Rebinds all rows; the tap listener opens the editor only while editable is false.
         */
        public void setEditable(boolean editable) {
            this.editable = editable;
            notifyDataSetChanged();
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show up
         * at the next rebind.
         */
        public void setPlanContents(List<ResponsePlanContent> planContents) {
            this.planContents = planContents;
            notifyDataSetChanged();
        }


        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_plan_content_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {
            // position stays below getItemCount, so planContents is non-null whenever this runs.
            final ResponsePlanContent item = planContents.get(position);
            holder.tvPlanContentName.setText(item.getTitle());
            Glide.with(holder.itemView.getContext()).load(item.getPic()).placeholder(R.drawable.icon_plan_template).into(holder.ivIcon);
            // While a plan is being created, an item with no time entries shows an empty date, and
            // setting "" also clears text left over from a recycled row. Otherwise PlanDateHelper
            // builds the begin and end text.
            if (ConfigInstance.getInstance().isCreate() && CollectionUtils.isEmpty(item.getTime())) {
                holder.tvPlanContentDate.setText("");
            } else {
                holder.tvPlanContentDate.setText(PlanDateHelper.getBeginEndTime(item));
            }
            // Listeners are set again on every bind and capture this item, so a recycled holder
            // acts on the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editable) {

                    } else {
                        // The editor gets the item through ConfigInstance, so the item is saved
                        // before navigating.
                        ConfigInstance.getInstance().savePlanContent(item);
                        CreatePlanContentActivity.navigationTo(holder.itemView.getContext(),false);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteContent(String.valueOf(item.getId()));
                    // Returning true consumes the long press, so lifting the finger does not
                    // also fire the click listener above.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return planContents == null ? 0 : planContents.size();
        }

        class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_plan_content_name)
            TextView tvPlanContentName;
            @BindView(R.id.tv_plan_content_date)
            TextView tvPlanContentDate;
            @BindView(R.id.iv_plan_content_icon)
            ImageView ivIcon;


            public Holder(View itemView) {
                super(itemView);
                // Fills the three fields through the holder's view binding class, which throws if
                // a view is missing from the row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
