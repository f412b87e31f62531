/*
 * Dialog that picks one whole number within bounds the caller gives, shown beside a unit label.
 * getInstance puts the unit, maximum, minimum and default into the arguments, and onViewCreated
 * applies them to the picker and labels. Confirm hands the picked value to the ChoseNumber
 * callback once and then closes the dialog.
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
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordevia.careplan.R;

import java.lang.reflect.Field;

public class DialogNumberPickerFragment extends DialogFragment {
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * Set by the caller after getInstance and not kept in the arguments, so it is null after the
     * fragment is recreated.
     */
    private ChoseNumber choseNumber;

    /**
     * The arguments survive recreation of the fragment, unlike the callback set through
     * setChoseNumber.
     */
    public static DialogNumberPickerFragment getInstance(String unit, int maxValue, int minValue, int defaultValue) {
        DialogNumberPickerFragment dialog = new DialogNumberPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UNIT, unit);
        bundle.putInt(MAX_VALUE, maxValue);
        bundle.putInt(MIN_VALUE, minValue);
        bundle.putInt(DEFAULT_VALUE, defaultValue);
        dialog.setArguments(bundle);
        return dialog;
    }

    private static final String UNIT = "UNIT";
    private static final String MAX_VALUE = "max_value";
    private static final String MIN_VALUE = "min_value";
    private static final String DEFAULT_VALUE = "default_value";

    Unbinder unbinder;

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        // Cleared after use, so the value is reported at most once for each callback that is set;
        // with no callback, confirm only closes the dialog.
        if (choseNumber != null) {
            choseNumber.onChoseNumber(numberPicker.getValue());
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
        View view = inflater.inflate(R.layout.dialog_body_height, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // NumberPicker throws on a negative maximum or minimum, so both arguments must be 0 or
        // more.
        numberPicker.setMaxValue(getArguments().getInt(MAX_VALUE));
        numberPicker.setMinValue(getArguments().getInt(MIN_VALUE));
        numberPicker.setValue(getArguments().getInt(DEFAULT_VALUE));
        tvUnit.setText(getArguments().getString(UNIT));
        // The label starts from the default argument and afterwards follows each value change.
        tvValue.setText(String.valueOf(getArguments().getInt(DEFAULT_VALUE)));
        setDividerColor(numberPicker,getResources().getColor(R.color.care));
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tvValue.setText(String.valueOf(newVal));
            }
        });
        // Asks the dialog window to drop its title bar.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
    }

    /**
     * Swaps the private mSelectionDivider drawable of NumberPicker for a plain colour by
     * reflection. Only the first field with that name is changed, and if no such field exists the
     * picker keeps its own divider.
     */
    private void setDividerColor(NumberPicker picker, int color) {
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
        // Nulls the bound view fields once the view is gone.
        unbinder.unbind();
    }

    public void setChoseNumber(ChoseNumber choseNumber) {
        this.choseNumber = choseNumber;
    }

    public interface ChoseNumber {
        /**
         * value lies in the picker's range, from the minimum to the maximum argument.
         */
        void onChoseNumber(int value);
    }
}
