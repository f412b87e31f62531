/*
 * Shows a plan content without editing. Content and plan come from ConfigInstance in onCreate, and
 * each onResume refills every view from them. The views filled are the title, suggestion, member
 * names, one row per time entry and the remind switch. When plan.isMine() is false, the member and
 * remind sections are hidden. editableForPublicState exposes the plan's share flag as a boolean.
 */
package com.lordevia.careplan.ui.plan.createContent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.ui.plan.PlanDateHelper;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class ContentReadOnlyFragment extends BaseFragment {

    @BindView(R.id.et_plan_title)
    TextView etPlanTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_choose_remind)
    TextView tvChooseRemind;
    @BindView(R.id.tv_choose_complete)
    TextView tvChooseComplete;
    @BindView(R.id.et_plan_suggestion)
    TextView etPlanSuggestion;
    @BindView(R.id.switch_remind)
    SwitchButton switchRemind;
    @BindView(R.id.frame_remind_people)
    LinearLayout frameRemindPeople;
    @BindView(R.id.frame_complete_people)
    LinearLayout frameCompletePeople;
    @BindView(R.id.frame_is_remind)
    FrameLayout frameIsRemind;

    /**
     * Read once in onCreate and must be non-null before onResume, since setupView dereferences
     * both directly.
     */
    PlanListBean plan;
    ResponsePlanContent planContent;
    Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planContent = ConfigInstance.getInstance().getPlanContent();
        plan = ConfigInstance.getInstance().getPlan();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_plan_content_read_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupView();
    }

    private void setupView() {
        etPlanTitle.setText(planContent.getTitle());
        etPlanSuggestion.setText(planContent.getDesc());
        // Only hides the sections; the member texts and switch below are still filled.
        if(!plan.isMine()){
            frameRemindPeople.setVisibility(View.GONE);
            frameCompletePeople.setVisibility(View.GONE);
            frameIsRemind.setVisibility(View.GONE);
        }
        // Null or empty lists show the 请选择 placeholder. Unlike the editable fragment, no default
        // member is chosen.
        if(!CollectionUtils.isEmpty(planContent.getRemind_member())){
            tvChooseRemind.setText(getMemberNames(planContent.getRemind_member()));
        }else{
            tvChooseRemind.setText("请选择");
        }
        if(!CollectionUtils.isEmpty(planContent.getComplete_member())){
            tvChooseComplete.setText(getMemberNames(planContent.getComplete_member()));
        }else{
            tvChooseComplete.setText("请选择");
        }
        if(planContent.getTime()!=null&&planContent.getTime().size()>0){
            // Clears the rows added by an earlier resume so they are not duplicated. The container
            // is left untouched when there are no time entries.
            llContainer.removeAllViews();
            for (ResponsePlanContent.TimeBean item : planContent.getTime()) {
                // Every row shows the same plan-level date range from PlanDateHelper, paired with
                // that entry's own time.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.part_date_item, null);
                TextView tvYear = (TextView) view.findViewById(R.id.tv_date_year_month_day);
                TextView tvHour = (TextView) view.findViewById(R.id.tv_date_hour_minute);
                tvYear.setText(PlanDateHelper.getBeginEndDate(plan));
                tvHour.setText(item.getTime());
                llContainer.addView(view);
            }

        }

        // Any non-zero is_remind shows the switch as on.
        if(planContent.getIs_remind() == 0){
            switchRemind.setChecked(false);
        }else{
            switchRemind.setChecked(true);
        }
    }

    /**
     * True only for is_share equal to 1; 0 or any other value gives false.
     */
    public boolean editableForPublicState() {
        return plan.getIs_share() == 1;
    }

    /**
     * Same joining rule as the editable fragment: names separated by commas, and a lone null name
     * shown as 我.
     */
    private String getMemberNames(List<ResponseFamilyMemberItem> beanList) {
        StringBuilder sb = new StringBuilder();
        for (ResponseFamilyMemberItem remindMemberBean : beanList) {
            sb.append(remindMemberBean.getName())
                    .append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString().equals("null") ? "我" : sb.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields become null here, so setupView must not run until the view is bound
        // again.
        unbinder.unbind();
    }




}
