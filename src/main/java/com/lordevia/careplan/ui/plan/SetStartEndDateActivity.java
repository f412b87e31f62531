/*
 * Lets the user view and edit the begin and end dates of the plan held by ConfigInstance, then
 * saves them to the server. onCreate reads the plan, binds the views and parses both stored date
 * strings into the six int fields. Tapping a date row opens DialogDatePickerFragment, whose
 * callback overwrites that date's month and day and redraws its label. The save row sends the ints
 * as formatted dates through ISignBaseModelImpl.updateInfo, and only a response code of 0 writes
 * them back into the plan, stores it and closes the screen. The year fields are only ever set from
 * the stored plan, so editing changes month and day alone.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseUpdateInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetStartEndDateActivity extends BaseActivity {

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCarelogo_Img)
    ImageView mCarelogoImg;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mCheck_Tv)
    TextView mCheckTv;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;

    /**
     * Starts the screen with a bare intent; the plan to edit is not passed in but read from
     * ConfigInstance in onCreate, so it must already be available there.
     */
    public static void navigationTo(Context context) {
        Intent intent = new Intent(context, SetStartEndDateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Plan being edited, shared with ConfigInstance; its begin and end date strings seed the
     * pickers, and it is updated and saved back only after a successful request.
     */
    PlanListBean plan;
    private static float proportion = 1.5f;


    /**
     * The plan must be loaded before setupStartEndDate parses its dates, and ButterKnife.bind must
     * run before any view field is used, because those fields are null until binding.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plan = ConfigInstance.getInstance().getPlan();
        setContentView(R.layout.activity_start_end_date);
        ButterKnife.bind(this);
        mTitle.setText("周期");
        setupStartEndDate();
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mBaoCunLin.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.mGoback_Lin, R.id.ll_start_date, R.id.ll_end_date,R.id.mBaoCun_Lin})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBaoCun_Lin:
                updatePlanInfo();
                break;
            case R.id.ll_start_date:
                // The picker opens on the current start month and day; its callback updates only
                // those two fields and redraws the label with startYearInt unchanged, so the year
                // shown stays the one from the plan.
                final DialogDatePickerFragment startDialog = DialogDatePickerFragment.getInstance(startMonthInt, startDayInt, true);
                startDialog.setChoseNumber(new DialogDatePickerFragment.ChoseNumber() {
                    @Override
                    public void onChoseNumber(int month, int day) {
                        startMonthInt = month;
                        startDayInt = day;
                        setStartDate(String.valueOf(startYearInt), intToString(startMonthInt), intToString(startDayInt));
                    }
                });
                startDialog.show(getSupportFragmentManager(), null);
                break;

            case R.id.ll_end_date:
                // Same flow for the end date; setEndDate parses the formatted strings back into
                // the end fields, which leaves their values as the callback set them.
                final DialogDatePickerFragment endDialog = DialogDatePickerFragment.getInstance(endMonthInt, endDayInt, false);
                endDialog.setChoseNumber(new DialogDatePickerFragment.ChoseNumber() {
                    @Override
                    public void onChoseNumber(int month, int day) {
                        endMonthInt = month;
                        endDayInt = day;
                        setEndDate(String.valueOf(endYearInt), intToString(endMonthInt), intToString(endDayInt));
                    }
                });
                endDialog.show(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * Zero-pads to two digits so labels match the stored form, e.g. 3 becomes "03" while 12 stays
     * "12".
     */
    private String intToString(int val) {
        return String.format(Locale.getDefault(), "%02d", val);
    }

    /**
     * Adds both dates in year-month-day form and the plan id to the app's basic request map. With
     * start month 3 and day 7, begin_date ends in "-03-07". The loading dialog shown here is
     * dismissed in onCompleted or onError.
     */
    private void updatePlanInfo() {
        showDialogLoading();
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("begin_date", String.format(Locale.getDefault(), "%d-%02d-%02d", startYearInt, startMonthInt, startDayInt));
        map.put("end_date", String.format(Locale.getDefault(), "%d-%02d-%02d", endYearInt, endMonthInt, endDayInt));
        map.put("p_id", String.valueOf(plan.getId()));
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, which
        // the dialog, toast and finish calls inside them require.
        new ISignBaseModelImpl().updateInfo(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseUpdateInfo>>() {
                    @Override
                    public void onCompleted() {
                        dismissDialogLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialogLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseUpdateInfo> response) {
                        // Code 0 counts as success: the plan's date fields are rewritten from the
                        // same ints that were sent, saved to ConfigInstance, and the screen
                        // closes. Any other code leaves the plan untouched and shows the server's
                        // message.
                        if (response.getCode() == 0) {
                            plan.setBegin_date(String.format(Locale.getDefault(), "%d-%02d-%02d", startYearInt, startMonthInt, startDayInt));
                            plan.setEnd_date(String.format(Locale.getDefault(), "%d-%02d-%02d", endYearInt, endMonthInt, endDayInt));
                            plan.setBegin(plan.getBegin_date());
                            plan.setEnd(plan.getEnd_date());
                            ConfigInstance.getInstance().savePlan(plan);
                            finish();
                        } else {
                            ToastUtil.customMsgToastShort(getApplicationContext(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Because the regex tries four digits before two at each position, a year-month-day string
     * yields its parts in order. The results of find() are not checked, so a date string with
     * fewer than three such digit runs makes group() throw IllegalStateException. The start ints
     * are set here directly because setStartDate only renders, whereas setEndDate also parses into
     * the end ints.
     */
    private void setupStartEndDate() {
        // picks out the four-digit year, then the two-digit month and day
        final Pattern pattern = Pattern.compile("[\\d]{4}|\\d{2}");
        Matcher matcher = pattern.matcher(plan.getBegin_date());
        matcher.find();
        final String startYear = matcher.group();
        matcher.find();
        final String startMonth = matcher.group();
        matcher.find();
        final String startDay = matcher.group();

        matcher = pattern.matcher(plan.getEnd_date());
        matcher.find();
        final String endYear = matcher.group();
        matcher.find();
        final String endMonth = matcher.group();
        matcher.find();
        final String endDay = matcher.group();
        startYearInt = Integer.parseInt(startYear);
        startMonthInt = Integer.parseInt(startMonth);
        startDayInt = Integer.parseInt(startDay);
        setStartDate(startYear, startMonth, startDay);
        setEndDate(endYear, endMonth, endDay);
    }

    /**
     * Numeric date parts as parsed from the plan strings (a month written "05" becomes 5) or as
     * chosen in the pickers; updatePlanInfo formats these, not the label text, into the request.
     */
    int startYearInt, startMonthInt, startDayInt, endYearInt, endMonthInt, endDayInt;

    /**
     * Besides showing the label, parses the three strings into the end ints, so both setup and the
     * picker callback leave the end fields matching what is displayed.
     */
    private void setEndDate(String endYear, String endMonth, String endDay) {
        endYearInt = Integer.parseInt(endYear);
        endMonthInt = Integer.parseInt(endMonth);
        endDayInt = Integer.parseInt(endDay);
        SpannableString spanYearEnd = new SpannableString(endYear);
        SpannableString spanMonthEnd = new SpannableString(endMonth);
        SpannableString spanDayEnd = new SpannableString(endDay);
        tvEndDate.setText(TextUtils.concat(spanYearEnd, "年", spanMonthEnd, "月", spanDayEnd, "日"));
    }

    /**
     * Only builds the label: year, the year character, month, the month character, day, the day
     * character. Callers must set the start ints themselves.
     */
    private void setStartDate(String startYear, String startMonth, String startDay) {
        SpannableString spanYear = new SpannableString(startYear);
        SpannableString spanMonth = new SpannableString(startMonth);
        SpannableString spanDay = new SpannableString(startDay);
        tvStartDate.setText(TextUtils.concat(spanYear, "年", spanMonth, "月", spanDay, "日"));
    }
}
