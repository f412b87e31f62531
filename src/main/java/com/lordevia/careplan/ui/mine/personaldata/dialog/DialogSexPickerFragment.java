/*
 * Shows a single-wheel picker labelled from SEX_VALUES and reports the confirmed label through
 * ChoseNumber. The caller passes the wheel's range to getInstance, registers a callback with
 * setChoseNumber and shows the dialog. onViewCreated applies that range and the labels and
 * recolours the divider. On confirm the wheel value is used directly as an index into SEX_VALUES,
 * so a 0–1 range maps 0 to the first label and 1 to the second.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordevia.careplan.R;

import java.lang.reflect.Field;

public class DialogSexPickerFragment extends DialogFragment {

    private static final String MIN_VALUE = "min_value";
    private static final String MAX_VALUE = "max_value";
    private static final String[] SEX_VALUES={"男","女"};
    /**
     * Fired at most once, because confirm clears it after the call.
     */
    private ChoseNumber choseNumber;
    @BindView(R.id.numberPicker)
    NumberPicker numberPicker;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    Unbinder unbinder;

    /**
     * The maximum comes first and the minimum second; for example, getInstance(1, 0) gives a
     * two-entry wheel.
     */
    public static DialogSexPickerFragment getInstance(int maxValue, int minValue) {
        DialogSexPickerFragment dialog = new DialogSexPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MAX_VALUE, maxValue);
        bundle.putInt(MIN_VALUE, minValue);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        if (null != choseNumber) {
            choseNumber.onChoseNumber(SEX_VALUES[numberPicker.getValue()]);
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
        View view = inflater.inflate(R.layout.dialog_body_sex, container, false);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setDisplayedValues needs at least max − min + 1 labels. With two labels, the range may
        // span at most two values.
        numberPicker.setMaxValue(getArguments().getInt(MAX_VALUE));
        numberPicker.setMinValue(getArguments().getInt(MIN_VALUE));
        numberPicker.setDisplayedValues(SEX_VALUES);
        setDividerColor(numberPicker, getResources().getColor(R.color.care));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置分隔线的颜色
     */
    private void setDividerColor(NumberPicker picker, int color) {
        // The private mSelectionDivider field is replaced with a solid ColorDrawable, as in the
        // date dialog. A missing field or a failed write leaves the default divider.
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
        // Clears the bound views. The binder throws on a second unbind, so this must run once per
        // onCreateView.
        unbinder.unbind();
    }

    public interface
    ChoseNumber {
        void onChoseNumber(String value);
    }

    public void setChoseNumber(ChoseNumber choseNumber) {
        this.choseNumber = choseNumber;
    }
}
