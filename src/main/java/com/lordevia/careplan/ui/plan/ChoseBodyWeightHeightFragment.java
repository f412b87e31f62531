/*
 * Two buttons let the user pick a weight and a height from DialogNumberPickerFragment dialogs.
 * Each picked number is written into its button's text with its unit. When the host is a
 * ConfigUserInfoActivity, the number is also forwarded to it through UserAction. The views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.ui.view.UserAction;

import java.util.Locale;

public class ChoseBodyWeightHeightFragment extends BaseFragment {
    @BindView(R.id.btn_height)
    Button btnHeight;
    @BindView(R.id.btn_weight)
    Button btnWeight;
    /**
     * Held from onCreateView until onDestroyView unbinds it; a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    private UserAction userAction;

    /**
     * userAction is set only when the host is ConfigUserInfoActivity, which must implement
     * UserAction. Under any other host it stays null and the picker callbacks below skip it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ConfigUserInfoActivity) {
            userAction = (UserAction) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chose_height_weight, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_weight)
    void onClickWeight() {
        // The picker is shown through the child fragment manager, so it belongs to this fragment.
        // For a pick of 70, its callback sets btnWeight to "70 kg" and passes 70 to onChoseWeight.
        DialogNumberPickerFragment dialog = DialogNumberPickerFragment.getInstance("kg", 120, 30, 55);
        dialog.setChoseNumber(new DialogNumberPickerFragment.ChoseNumber() {
            @Override
            public void onChoseNumber(int number) {
                btnWeight.setText(String.format(Locale.getDefault(), "%d kg", number));
                if (userAction != null) {
                    userAction.onChoseWeight(number);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @OnClick(R.id.btn_height)
    void onClickHeight() {
        // Same pattern as the weight picker with the unit cm. For a pick of 170, the button reads
        // "170 cm" and onChoseHeight receives 170.
        DialogNumberPickerFragment dialog = DialogNumberPickerFragment.getInstance("cm", 240, 100, 178);
        dialog.setChoseNumber(new DialogNumberPickerFragment.ChoseNumber() {
            @Override
            public void onChoseNumber(int number) {
                btnHeight.setText(String.format(Locale.getDefault(), "%d cm", number));
                if (userAction != null) {
                    userAction.onChoseHeight(number);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the two buttons and the click listeners bound in onCreateView.
        unbinder.unbind();
    }
}
