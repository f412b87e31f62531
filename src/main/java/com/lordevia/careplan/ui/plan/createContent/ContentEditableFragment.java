/*
 * Lets the user edit one plan content held by ConfigInstance, together with the plan it belongs
 * to. onCreate fetches both objects, and every onResume runs setupView. setupView fills the title,
 * suggestion, date text, member names, remind switch and word counter. Where the date or members
 * are still empty, it first writes defaults into the content. Text watchers and the switch then
 * write each edit straight back into that same content object. verifyInput checks the edited
 * state, and the three clickable rows open the date and family pickers.
 */
package com.lordevia.careplan.ui.plan.createContent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.ui.plan.CreatePlanRemindDateAddActivity;
import com.lordevia.careplan.ui.plan.InviteFamilyActivity;
import com.lordevia.careplan.ui.plan.PlanDateHelper;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.MySharePreference;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ContentEditableFragment extends BaseFragment {

    @BindView(R.id.et_plan_title)
    EditText etPlanTitle;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.frame_chose_date)
    FrameLayout frameChoseDate;
    @BindView(R.id.tv_choose_remind)
    TextView tvChooseRemind;
    @BindView(R.id.frame_remind_people)
    FrameLayout frameRemindPeople;
    @BindView(R.id.tv_choose_complete)
    TextView tvChooseComplete;
    @BindView(R.id.frame_complete_people)
    FrameLayout frameCompletePeople;
    @BindView(R.id.et_plan_suggestion)
    EditText etPlanSuggestion;
    @BindView(R.id.switch_remind)
    SwitchButton switchRemind;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;

    /**
     * Plan the content belongs to; supplies the default begin and end dates, the p_id of new time
     * entries and the family members used as defaults.
     */
    PlanListBean plan;

    Unbinder unbinder;
    /**
     * Edited in place: the watchers and the switch mutate this object directly, so there is no
     * separate save step inside the fragment.
     */
    ResponsePlanContent planContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are read once per fragment instance and must be non-null before onResume, since
        // setupView dereferences them without checks.
        planContent = ConfigInstance.getInstance().getPlanContent();
        plan = ConfigInstance.getInstance().getPlan();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_plan_content_editable, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made to planContent while the fragment was paused are
        // shown when it returns.
        setupView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Joins member names with commas and removes the trailing comma, so members A and B give "A,B"
     * and an empty list gives "". beanList must not be null, because the for-each loop
     * dereferences it.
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
        // StringBuilder.append(null) writes "null", so a single member with a null name is shown
        // as 我. With several members, a null name stays in the joined text as "null".
        return sb.toString().equals("null") ? "我" : sb.toString();
    }

    private void setupView() {
        etPlanTitle.setText(planContent.getTitle());
        etPlanSuggestion.setText(planContent.getDesc());
        // If PlanDateHelper returns empty text, a default time entry is appended to planContent
        // first, and the text is then computed again from the updated content.
        if(!TextUtils.isEmpty(PlanDateHelper.getBeginEndDateAndTime(planContent))){
            tvChooseDate.setText(PlanDateHelper.getBeginEndDateAndTime(planContent));
        }else {
            createDefaultDateAndTime();
            tvChooseDate.setText(PlanDateHelper.getBeginEndDateAndTime(planContent));
        }
        //设置默认选项
        if(!CollectionUtils.isEmpty(planContent.getRemind_member())){
            tvChooseRemind.setText(getMemberNames(planContent.getRemind_member()));
        }else{
            // With no remind members yet, the entry in the plan's selected family list whose m_id
            // equals the logged-in user's id becomes the only remind member, and the first match
            // wins. If nothing matches, remind_member is left as it was.
            if(CollectionUtils.isEmpty(planContent.getRemind_member())&&!CollectionUtils.isEmpty(plan.getSelectedFamilyList())){
                List<ResponseFamilyMemberItem> familyList = plan.getSelectedFamilyList();
                ResponseUserInfo userInfo = MySharePreference.getUserInfo(getContext());

                for(ResponseFamilyMemberItem member:familyList){
                    if(member.getM_id()==userInfo.getId()){
                        List<ResponseFamilyMemberItem> container = new ArrayList<>();
                        container.add(member);
                        planContent.setRemind_member(container);
                        break;

                    }
                }
            }

            // Runs whether or not a default was found, so it shows remind_member exactly as the
            // loop left it.
            tvChooseRemind.setText(getMemberNames(planContent.getRemind_member()));
        }

        if(!CollectionUtils.isEmpty(planContent.getComplete_member())){
            tvChooseComplete.setText(getMemberNames(planContent.getComplete_member()));
        }else{
            // Same user-as-default rule as above, applied separately to complete_member.
            if(CollectionUtils.isEmpty(planContent.getComplete_member())&&!CollectionUtils.isEmpty(plan.getSelectedFamilyList())){
                List<ResponseFamilyMemberItem> familyList = plan.getSelectedFamilyList();
                ResponseUserInfo userInfo = MySharePreference.getUserInfo(getContext());

                for(ResponseFamilyMemberItem member:familyList){
                    if(member.getM_id()==userInfo.getId()){
                        List<ResponseFamilyMemberItem> container = new ArrayList<>();
                        container.add(member);
                        planContent.setComplete_member(container);
                        break;

                    }
                }
            }

            tvChooseComplete.setText(getMemberNames(planContent.getComplete_member()));
        }
        // Any non-zero is_remind turns the switch on; the listener below writes back only 1 or 0.
        if(planContent.getIs_remind() == 0){
            switchRemind.setChecked(false);
        }else{
            switchRemind.setChecked(true);
        }

        // Attached after the setText calls above, so the initial fill is not copied back. Each
        // later keystroke stores the full suggestion text in desc.
        etPlanSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                planContent.setDesc(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stores the full title text in planContent on every change.
        etPlanTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                planContent.setTitle(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        switchRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                planContent.setIs_remind(isChecked?1:0);
            }
        });

        // The starting count is the stored desc length, or 0 when desc is null; a 12-character
        // desc shows "12/500".
        if(planContent.getDesc()==null){
            tvWordCount.setText(String.format(Locale.getDefault(),"%d/500",0));
        }else{
            tvWordCount.setText(String.format(Locale.getDefault(),"%d/500",planContent.getDesc().length()));

        }
        etPlanSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the character count. The 500 limit is enforced in verifyInput, not
                // while typing.
                tvWordCount.setText(String.format(Locale.getDefault(),"%d/500",s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds one TimeBean from the plan's dates and the calendar's hour and minute. It appends the
     * bean to planContent's time list, creating and attaching the list first if it is null.
     */
    private void createDefaultDateAndTime() {
        ResponsePlanContent.TimeBean timeBean = new ResponsePlanContent.TimeBean();
        java.util.Calendar calendar =java.util.Calendar.getInstance();
        String beginDate ;
        // Prefers getBegin(); TextUtils.isEmpty treats null and "" alike, so either falls back to
        // getBegin_date(). The end date follows the same rule below.
        if(TextUtils.isEmpty(plan.getBegin())){
            beginDate = plan.getBegin_date();
        }else {
            beginDate = plan.getBegin();
        }
        calendar.add(Calendar.DAY_OF_MONTH,+29);

        String endDate ;
        if(TextUtils.isEmpty(plan.getEnd())){
            endDate = plan.getEnd_date();
        }else {
            endDate = plan.getEnd();
        }
        // Only the hour and minute of calendar are read, zero-padded to two digits; 9:05 gives
        // "09:05".
        String time = String.format(Locale.getDefault(),"%02d:%02d", (calendar.get(Calendar.HOUR_OF_DAY)), calendar.get(Calendar.MINUTE));

        timeBean.setBegin_date(beginDate);
        timeBean.setEnd_date(endDate);
        timeBean.setTime(time);
        timeBean.setP_id(plan.getId());
        // Epoch millis modulo 1,000,000 keeps the id in 0..999999, so 1700000123456 ms gives
        // 123456. The values repeat every 1,000 seconds.
        timeBean.setId((int) (System.currentTimeMillis() % 1000000));//用当前时间生成临时id
        List<ResponsePlanContent.TimeBean> timeBeanList= planContent.getTime();
        if(timeBeanList==null){
            timeBeanList=new ArrayList<ResponsePlanContent.TimeBean>();
            planContent.setTime(timeBeanList);
        }
        timeBeanList.add(timeBean);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null after this, so setupView and verifyInput need the view to
        // be bound again by onCreateView.
        unbinder.unbind();
    }


    /**
     * True only when the title is non-empty, the suggestion has at most 500 characters and there
     * is at least one time entry. A 501-character suggestion, or a null or empty time list, gives
     * false.
     */
    public boolean verifyInput() {
        return etPlanTitle.getText().length() != 0 && etPlanSuggestion.getText().length()<=500&&
                (planContent.getTime()!=null&&planContent.getTime().size()!=0);
    }

    @OnClick({R.id.frame_chose_date, R.id.frame_complete_people, R.id.frame_remind_people})
    void onClickDate(View view) {
        // All three frames route here. The date frame passes the first time entry to the date
        // screen, or null when there is none.
        switch (view.getId()) {
            case R.id.frame_chose_date: {
                ResponsePlanContent.TimeBean timeBean = null;
                if(!CollectionUtils.isEmpty(planContent.getTime())){
                    timeBean = planContent.getTime().get(0);
                }
                CreatePlanRemindDateAddActivity.navigationTo(getContext(), timeBean);
                break;
            }
            case R.id.frame_remind_people:
                // The flag pair is the only difference between the two member cases: (true, false)
                // for remind and (false, true) for complete.
                InviteFamilyActivity.navigationTo(getContext(), true, false);
                break;
            case R.id.frame_complete_people:
                InviteFamilyActivity.navigationTo(getContext(), false, true);
                break;
        }
    }


}
