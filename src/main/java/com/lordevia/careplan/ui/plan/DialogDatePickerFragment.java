/*
 * Dialog that lets the user pick a month and a day, with a tip line that says whether a start or
 * an end time is wanted. The caller builds it with getInstance and registers a ChoseNumber
 * callback, and on confirm the callback gets the picked month and day once. Month runs from 1 to
 * 12, and the upper bound of the day picker follows the length of the chosen month in the current
 * year, with labels above the pickers echoing the current values.
 */
package com.lordevia.careplan.ui.plan;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class DialogDatePickerFragment extends DialogFragment {
    private static final String TAG = DialogDatePickerFragment.class.getSimpleName();
    @BindView(R.id.tv_value_month)
    TextView tvValueMonth;
    @BindView(R.id.tv_value_day)
    TextView tvValueDay;
    @BindView(R.id.numberPickerMonth)
    NumberPicker numberPickerMonth;
    @BindView(R.id.numberPickerDay)
    NumberPicker numberPickerDay;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private int startMonth;
    private int startDay;
    /**
     * Held only in memory and not in the arguments, so after the fragment is recreated it is null
     * and confirm just closes the dialog.
     */
    private ChoseNumber choseNumber;

    /**
     * A month of 0 or less makes the pickers open on today's date; otherwise month is 1-based and
     * day is used as given.
     */
    public static DialogDatePickerFragment getInstance(int month, int day, boolean isStartTime) {
        DialogDatePickerFragment dialog = new DialogDatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        bundle.putBoolean("isStartTime", isStartTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    Unbinder unbinder;

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        // The callback is cleared after one use, so a second confirm cannot report twice.
        if (choseNumber != null) {
            choseNumber.onChoseNumber(numberPickerMonth.getValue(), numberPickerDay.getValue());
            choseNumber = null;
        }
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel() {
        getDialog().dismiss();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pick_date, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run after ButterKnife.bind has filled the picker fields in onCreateView.
        initialMaxMin();

        boolean isStartTime = getArguments().getBoolean("isStartTime");

        if (isStartTime) {
            tvTips.setText("请选择开始时间");
        } else {
            tvTips.setText("请选择结束时间");
        }

        setDividerColor(numberPickerMonth, getResources().getColor(R.color.care));
        setDividerColor(numberPickerDay, getResources().getColor(R.color.care));

        numberPickerMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tvValueMonth.setText(String.valueOf(newVal));
                Calendar calendar = Calendar.getInstance();
                // keep the month from rolling over when today is past its last day
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Calendar months start at 0, so picker month 4 sets 3, and getActualMaximum then
                // gives 30.
                calendar.set(Calendar.MONTH, newVal - 1);
                int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                Log.d(TAG, "day:" + day);
                // Lowering the maximum pulls a larger current value down to it; for example, day
                // 31 becomes 30 on switching to April. That is why the day label is refreshed from
                // the picker.
                numberPickerDay.setMaxValue(day);
                tvValueDay.setText(String.valueOf(numberPickerDay.getValue()));
            }
        });

        numberPickerDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tvValueDay.setText(String.valueOf(newVal));
            }
        });

        // Asks the dialog window to drop its title bar.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
    }


    /**
     * Sets each picker's range before its value, because setValue works within the range already
     * set.
     */
    private void initialMaxMin() {
        startMonth = getArguments().getInt("month");
        startDay = getArguments().getInt("day");
        numberPickerMonth.setMinValue(1);
        numberPickerMonth.setMaxValue(12);
        numberPickerDay.setMinValue(1);
        Calendar calendar = Calendar.getInstance();
        if (startMonth > 0) {
            // keep the month from rolling over when today is past its last day
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, startMonth - 1);
            // The day maximum uses the current year, so February allows 29 days only in a leap
            // year.
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            numberPickerDay.setMaxValue(day);
            numberPickerMonth.setValue(startMonth);
            numberPickerDay.setValue(startDay);
        } else {
            // With no start month, the day range follows the current month and both pickers show
            // today.
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            numberPickerDay.setMaxValue(day);
            numberPickerMonth.setValue(calendar.get(Calendar.MONTH) + 1);
            numberPickerDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }

        tvValueMonth.setText(String.valueOf(numberPickerMonth.getValue()));
        tvValueDay.setText(String.valueOf(numberPickerDay.getValue()));
    }

    private void setDividerColor(NumberPicker picker, int color) {
        // Replaces the private mSelectionDivider drawable of NumberPicker by reflection and stops
        // at the first field with that name. If the platform class has no such field, nothing
        // changes, and a failed set is only printed.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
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
        // Clears the bound view fields once the view has been torn down.
        unbinder.unbind();
    }

    public void setChoseNumber(ChoseNumber choseNumber) {
        this.choseNumber = choseNumber;
    }

    public interface ChoseNumber {
        /**
         * month is from 1 to 12 and day is from 1 to that month's length, as the pickers allow.
         */
        void onChoseNumber(int month, int day);
    }
}
