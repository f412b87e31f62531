/*
 * Shows a modal year/month/day chooser built from three NumberPicker wheels and reports the
 * confirmed date through the ChoseNumber callback. The caller creates it with getInstance,
 * registers a callback with setChoseNumber and shows it. onViewCreated reads the start year and
 * month, fixes the wheel ranges, puts the wheels on day 1 of that month and installs listeners. A
 * year or month change recomputes the day wheel's upper bound from the real month length, and each
 * wheel copies its value into a TextView. Confirm passes the three wheel values and dismisses;
 * cancel only dismisses.
 */
package com.lordevia.careplan.ui.mine.personaldata.dialog;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordevia.careplan.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public class DialogDatePicker extends DialogFragment {

    private static final String TAG = DialogDatePicker.class.getSimpleName();
    /**
     * Receives the chosen date once, because confirm clears it after the call, so later confirms
     * only dismiss.
     */
    private ChoseNumber choseNumber;
    @BindView(R.id.mPickerYear)
    NumberPicker mPickerYear;
    @BindView(R.id.mPickerMonth)
    NumberPicker mPickerMonth;
    @BindView(R.id.mPickerDay)
    NumberPicker mPickerDay;
    @BindView(R.id.mTv_value_Year)
    TextView mTvValueYear;
    @BindView(R.id.mTv_value_Month)
    TextView mTvValueMonth;
    @BindView(R.id.mTv_value_Day)
    TextView mTvValueDay;
    @BindView(R.id.mbtn_cancel)
    Button mbtnCancel;
    @BindView(R.id.mbtn_confirm)
    Button mbtnConfirm;
    Unbinder unbinder;
    private int startYear, startMonth;

    /**
     * The start values go into the arguments Bundle, which the fragment keeps when the system
     * recreates it. Month is 1-based, e.g. 3 for March.
     */
    public static DialogDatePicker getInstance(int startYear, int startMonth) {
        DialogDatePicker dialog = new DialogDatePicker();
        Bundle bundle = new Bundle();
        bundle.putInt("year", startYear);
        bundle.putInt("month", startMonth);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.mbtn_confirm)
    void onClickConfirm() {
        if (null != choseNumber) {
            choseNumber.onChoseNumber(mPickerYear.getValue(), mPickerMonth.getValue(),mPickerDay.getValue());
            choseNumber = null;
        }
        getDialog().dismiss();
    }

    @OnClick(R.id.mbtn_cancel)
    void onClickCancel() {
        getDialog().dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_header, container, false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialMaxMin();
        setDividerColor(mPickerYear, getResources().getColor(R.color.care));
        setDividerColor(mPickerMonth, getResources().getColor(R.color.care));
        setDividerColor(mPickerDay, getResources().getColor(R.color.care));
        Calendar start = Calendar.getInstance();
        // Calendar months are 0-based, so a start month of 3 becomes 2. The day is fixed at 1, so
        // the day wheel opens on the 1st.
        start.set(startYear, startMonth - 1, 1);
        setDisplayValue(start.getTime());
        mPickerYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTvValueYear.setText(String.valueOf(newVal));
                // Changing 2024 to 2023 with February selected lowers the day maximum from 29 to
                // 28. NumberPicker pulls a day above the new maximum down to it, so the day label
                // is refreshed from the wheel afterwards.
                mPickerDay.setMaxValue(getDaysInMonthAndYear(newVal,mPickerMonth.getValue()));
                mTvValueDay.setText(String.valueOf(mPickerDay.getValue()));
            }
        });
        mPickerMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTvValueMonth.setText(String.valueOf(newVal));
                // Same recomputation for a month change: for example, day 31 in March becomes 30
                // when the wheel moves to April.
                mPickerDay.setMaxValue(getDaysInMonthAndYear(mPickerYear.getValue(), newVal));
                mTvValueDay.setText(String.valueOf(mPickerDay.getValue()));
            }
        });
        mPickerDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTvValueDay.setText(String.valueOf(newVal));
            }
        });
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置选择器的最大最小值
     */
    private void initialMaxMin() {
        // Loads the start values and fixes the ranges: years 1950–2050, months 1–12, and a
        // provisional 1–30 day range that setDisplayValue replaces with the real month length.
        startYear = getArguments().getInt("year");
        startMonth = getArguments().getInt("month");

        mPickerYear.setMinValue(1950);
        mPickerYear.setMaxValue(2050);

        mPickerMonth.setMinValue(1);
        mPickerMonth.setMaxValue(12);

        mPickerDay.setMinValue(1);
        mPickerDay.setMaxValue(30);
    }


    // 获取该年，该月的天数
    private int getDaysInMonthAndYear(int year, int month) {

        // Points a Calendar at the first of the 1-based month and takes its largest DAY_OF_MONTH.
        // For example, 2024 and 2 set MONTH to 1 and give 29, while 2023 gives 28. Setting the day
        // to 1 keeps a day number the target month lacks from pushing the date into the next
        // month.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month-1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

//     选择器显示的时间

    public void setDisplayValue(Date date) {

        // The day range is set from the year and month wheels before the day value, so a day such
        // as 31 is not cut to the old limit. Each label is then synced from its wheel.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        mPickerYear.setValue(calendar.get(Calendar.YEAR));
        mPickerMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        setNpMinValAndMaxVal(mPickerDay, 1, getDaysInMonthAndYear(mPickerYear.getValue(), mPickerMonth.getValue()));
        mPickerDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));

        mTvValueYear.setText(String.valueOf(mPickerYear.getValue()));
        mTvValueMonth.setText(String.valueOf(mPickerMonth.getValue()));
        mTvValueDay.setText(String.valueOf(mPickerDay.getValue()));
    }

    /**
     * 设置选择器的最大值和最小值。
     *
     * @param np 选择器
     */
    private void setNpMinValAndMaxVal(NumberPicker np, int minVal, int maxVal) {
        np.setMinValue(minVal);
        np.setMaxValue(maxVal);
    }

    /**
     * 设置分隔线的颜色
     */
    private void setDividerColor(NumberPicker picker, int color) {
        // Finds NumberPicker's private mSelectionDivider field by name and replaces it with a
        // solid colour. If no such field exists nothing changes, and a failed write is printed and
        // ignored.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the fragment's view is gone.
        unbinder.unbind();
    }

    public interface ChoseNumber {
        void onChoseNumber(int year, int month,int day);
    }

    public void setChoseNumber(ChoseNumber choseNumber) {
        this.choseNumber = choseNumber;
    }
}
