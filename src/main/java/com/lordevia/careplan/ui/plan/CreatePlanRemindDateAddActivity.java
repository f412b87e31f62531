/*
 * Keeps one start date, one end date and an ordered list of clock times in fields while the user
 * edits them through picker dialogs. Each edit redraws the screen through setupView. The dates
 * come from the passed entry or from today, and the times from every entry of the content. Only
 * save writes back: it turns each time into an entry carrying both dates, then closes.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.utils.ConfigInstance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 提醒日期与时间：一段日期加若干提醒时间。保存时写回 ConfigInstance 中的计划内容，
 * ContentEditableFragment 在 onResume 时重新读取。
 */
public class CreatePlanRemindDateAddActivity extends BaseActivity {

    private TextView mTitle;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private LinearLayout llContainer;

    /**
     * The object ConfigInstance returns. Nothing in it changes until save replaces its time list.
     */
    private ResponsePlanContent planContent;
    /**
     * Dates as year, month, day; times as "HH:mm". Every time entry of the content shares the one
     * date range, as PlanDateHelper shows it.
     */
    private int[] startDate;
    private int[] endDate;
    /**
     * Kept in display order. Position i is matched to the content's i-th old entry when saving.
     */
    private List<String> times = new ArrayList<>();

    /**
     * timeBean is the content's first time entry, or null when it has none.
     */
    public static void navigationTo(Context context, ResponsePlanContent.TimeBean timeBean) {
        Intent intent = new Intent(context, CreatePlanRemindDateAddActivity.class);
        // onCreate reads this back with getSerializableExtra and casts it, so TimeBean has to
        // travel as a Serializable extra.
        intent.putExtra("timeBean", timeBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planContent = ConfigInstance.getInstance().getPlanContent();
        setContentView(R.layout.activity_remind_date_add);
        mTitle = (TextView) findViewById(R.id.mTitle);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        ((ImageView) findViewById(R.id.mGobackImg)).setImageResource(R.mipmap.minegoback);
        ((TextView) findViewById(R.id.tv_right_operation)).setText("保存");
        mTitle.setText("提醒时间");

        // A null extra means no entry was passed, so the range both starts and ends today.
        ResponsePlanContent.TimeBean timeBean = (ResponsePlanContent.TimeBean) getIntent().getSerializableExtra("timeBean");
        if (timeBean != null) {
            startDate = parseDate(timeBean.getBegin_date());
            endDate = parseDate(timeBean.getEnd_date());
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are 0-based, hence the +1. March comes back as 2 and is stored as 3,
            // matching a month parsed from "yyyy-MM-dd".
            startDate = new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
            // A separate copy, because choseDate writes into the array it is given. Sharing one
            // array would make start and end move together.
            endDate = startDate.clone();
        }
        // Times come from every entry of the content, in list order, while the dates came only
        // from the passed entry.
        if (planContent.getTime() != null) {
            for (ResponsePlanContent.TimeBean bean : planContent.getTime()) {
                times.add(bean.getTime());
            }
        }
        setupView();

        findViewById(R.id.mGoback_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mBaoCun_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button writes back. Leaving through the back row discards every edit.
                save();
            }
        });
        findViewById(R.id.ll_start_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the live array, so the picker's callback edits startDate itself.
                choseDate(startDate, true);
            }
        });
        findViewById(R.id.ll_end_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseDate(endDate, false);
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTime(-1);
            }
        });
    }

    /**
     * "yyyy-MM-dd" to year, month, day.
     */
    private int[] parseDate(String date) {
        // Three dash-separated numbers are returned in order. Fewer parts or a non-number throws,
        // and so does a null date.
        String[] parts = date.split("-");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    private String formatDate(int[] date) {
        // Month and day are padded to two digits but the year is not, so {1, 3, 7} prints as
        // "1-03-07".
        return String.format(Locale.getDefault(), "%d-%02d-%02d", date[0], date[1], date[2]);
    }

    /**
     * The picker gives month and day only; the year the date already had is kept.
     */
    private void choseDate(final int[] date, boolean isStartTime) {
        // The start/end flag only goes to the dialog. The callback writes into whichever array was
        // passed.
        DialogDatePickerFragment dialog = DialogDatePickerFragment.getInstance(date[1], date[2], isStartTime);
        dialog.setChoseNumber(new DialogDatePickerFragment.ChoseNumber() {
            @Override
            public void onChoseNumber(int month, int day) {
                // Writes into the caller's array and redraws, so the new date shows at once.
                date[1] = month;
                date[2] = day;
                setupView();
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * index -1 adds a new time; otherwise the time at index is changed.
     */
    private void choseTime(final int index) {
        int hour = 0;
        int minute = 0;
        // Editing an entry pre-fills the picker from its "HH:mm" text. A new entry starts at
        // 00:00.
        if (index >= 0) {
            String[] parts = times.get(index).split(":");
            hour = Integer.parseInt(parts[0]);
            minute = Integer.parseInt(parts[1]);
        }
        DialogTimePickerFragment dialog = DialogTimePickerFragment.getInstance(hour, minute);
        dialog.setChoseNumber(new DialogTimePickerFragment.ChoseNumber() {
            @Override
            public void onChoseNumber(int hour, int minute) {
                // Two-digit fields, so hour 7 and minute 5 become "07:05", the same form choseTime
                // parses back.
                String time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
                if (index >= 0) {
                    times.set(index, time);
                } else {
                    times.add(time);
                }
                setupView();
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * One row per time: a tap changes it, a long press removes it.
     */
    private void setupView() {
        tvStartDate.setText(formatDate(startDate));
        tvEndDate.setText(formatDate(endDate));
        // Rows are rebuilt from scratch on every call, so each row's captured index always matches
        // its current position in times.
        llContainer.removeAllViews();
        for (int i = 0; i < times.size(); i++) {
            final int index = i;
            TextView tvTime = new TextView(this);
            tvTime.setText(times.get(i));
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseTime(index);
                }
            });
            tvTime.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Removing shifts every later time down one place. The redraw rebuilds the
                    // rows so their indexes follow.
                    times.remove(index);
                    setupView();
                    // Returning true consumes the long press, so the row's tap listener does not
                    // also fire.
                    return true;
                }
            });
            llContainer.addView(tvTime);
        }
    }

    /**
     * Rewrites the content's time entries: existing entries keep their ids, new ones get a
     * temporary id as ContentEditableFragment makes them.
     */
    private void save() {
        // Times are matched to old entries by position. Old entries are reused for as many times
        // as they cover and get the new text, extra times get new entries, and old entries past
        // the new count are dropped. Example: 3 old entries and 2 times keep the first two entries
        // with their ids.
        List<ResponsePlanContent.TimeBean> oldList = planContent.getTime();
        List<ResponsePlanContent.TimeBean> timeBeanList = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            ResponsePlanContent.TimeBean timeBean;
            if (oldList != null && i < oldList.size()) {
                timeBean = oldList.get(i);
            } else {
                timeBean = new ResponsePlanContent.TimeBean();
                // New entries take the plan id of ConfigInstance's current plan.
                timeBean.setP_id(ConfigInstance.getInstance().getPlan().getId());
                // A temporary id below 1,000,000 taken from the clock, with i added so entries
                // made in one save differ. With the clock at ...005000, new entries at positions 2
                // and 3 get 5002 and 5003.
                timeBean.setId((int) ((System.currentTimeMillis() + i) % 1000000));
            }
            // Every entry, reused or new, receives the same start and end date.
            timeBean.setBegin_date(formatDate(startDate));
            timeBean.setEnd_date(formatDate(endDate));
            timeBean.setTime(times.get(i));
            timeBeanList.add(timeBean);
        }
        // The content now holds exactly one entry per time. An empty times list stores an empty
        // list, not null.
        planContent.setTime(timeBeanList);
        finish();
    }
}
