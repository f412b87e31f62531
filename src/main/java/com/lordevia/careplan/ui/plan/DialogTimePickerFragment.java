/*
 * Shows a dialog with two number pickers, the first for hours 1–24 and the second for minutes
 * 0–59, and passes the chosen pair once to a ChoseNumber listener on confirm. getInstance stores
 * the starting hour and minute as arguments. onCreateView binds the views, and onViewCreated then
 * reads those arguments in initialMaxMin, tints the pickers' dividers and keeps two labels in step
 * with the pickers. onDestroyView releases the bindings made in onCreateView.
 */
package com.lordevia.careplan.ui.plan;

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

public class DialogTimePickerFragment extends DialogFragment {
    private static final String TAG = DialogTimePickerFragment.class.getSimpleName();

    @BindView(R.id.numberPickerMonth)
    NumberPicker numberPickerMonth;
    @BindView(R.id.tv_value_month)
    TextView tvValueMonth;
    @BindView(R.id.numberPickerDay)
    NumberPicker numberPickerDay;
    @BindView(R.id.tv_value_day)
    TextView tvValueDay;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, so the bound
     * views are only usable between those two calls.
     */
    Unbinder unbinder;
    /**
     * Copied from the arguments in initialMaxMin; an hour of 0 or less means the dialog starts at
     * the current time instead.
     */
    private int startHour;
    private int startMinute;

    /**
     * Stores the values under "hour" and "minute", the keys initialMaxMin reads back. For example,
     * getInstance(0, 30) ignores the 30, because a non-positive hour selects the current time.
     */
    public static DialogTimePickerFragment getInstance(int hour, int minute) {
        DialogTimePickerFragment dialog = new DialogTimePickerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("hour", hour);
        bundle.putInt("minute", minute);
        dialog.setArguments(bundle);

        return dialog;
    }


    /**
     * Sends the pickers' current values and then clears the listener, so a repeated confirm cannot
     * deliver twice. The dialog is dismissed whether or not a listener was set.
     */
    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        if (null != choseNumber) {
            choseNumber.onChoseNumber(numberPickerMonth.getValue(), numberPickerDay.getValue());
            choseNumber = null;
        }
        getDialog().dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel() {
        getDialog().dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pick_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the views bound in onCreateView, because it sets the pickers' ranges and values.
        initialMaxMin();
        setDividerColor(numberPickerMonth, this.getResources().getColor(R.color.care));
        setDividerColor(numberPickerDay, this.getResources().getColor(R.color.care));
        // Each change listener copies the new picker value into the label beside it.
        numberPickerMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tvValueMonth.setText(String.valueOf(newVal));
            }
        });
        numberPickerDay.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tvValueDay.setText(String.valueOf(newVal));
            }
        });
        // Hides the dialog's title area.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    private void initialMaxMin() {
        startHour = getArguments().getInt("hour");
        startMinute = getArguments().getInt("minute");
        // Both ranges must be set before setValue, so that a starting value such as 45 minutes
        // falls inside the 0–59 range.
        numberPickerMonth.setMinValue(1);
        numberPickerMonth.setMaxValue(24);
        numberPickerDay.setMinValue(0);
        numberPickerDay.setMaxValue(59);
        // Example: hour 9 and minute 15 show 9:15, while hour 0 uses Calendar's HOUR_OF_DAY and
        // MINUTE for now.
        if(startHour > 0) {
            numberPickerMonth.setValue(startHour);
            numberPickerDay.setValue(startMinute);
        } else {
            Calendar calendar = Calendar.getInstance();
            numberPickerMonth.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            numberPickerDay.setValue(calendar.get(Calendar.MINUTE));
        }

        // The labels are filled here by hand, because the change listeners only report changes the
        // user makes on the pickers.
        tvValueMonth.setText(String.valueOf(numberPickerMonth.getValue()));
        tvValueDay.setText(String.valueOf(numberPickerDay.getValue()));
    }

    // Recolours the picker's selection divider through reflection on its private field.
    private void setDividerColor(NumberPicker picker, int color) {
        // Finds the first declared field named mSelectionDivider and swaps in a plain colour
        // drawable. If no field has that name, the picker is left unchanged.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    // Any failure is only printed, and the loop still ends at the break, so the
                    // picker keeps its default divider.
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
        unbinder.unbind();
    }

    /**
     * When this is null, confirm only dismisses the dialog.
     */
    private ChoseNumber choseNumber;

    public void setChoseNumber(ChoseNumber choseNumber) {
        this.choseNumber = choseNumber;
    }

    /**
     * Receives the first picker's value as month and the second picker's value as day.
     */
    public interface ChoseNumber {
        void onChoseNumber(int month, int day);
    }
}
