/*
 * Shows two check boxes for sex and makes them act as one exclusive choice, reporting each pick to
 * the host activity. The host link is taken in onAttach and the boxes are bound in onCreateView.
 * Listeners are wired in onViewCreated, and the binding is released in onDestroyView.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.ui.view.UserAction;

/**
 *  选择性别
 */
public class ChoseSexFragment extends BaseFragment {
    @BindView(R.id.mCreate_man)
    CheckBox mCreateMan;
    @BindView(R.id.mCreate_woman)
    CheckBox mCreateWoman;
    Unbinder unbinder;
    private UserAction userAction;

    /**
     * Like ChoseBodyWeightHeightFragment, the choice goes to the host only when it is
     * ConfigUserInfoActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ConfigUserInfoActivity) {
            // The cast relies on ConfigUserInfoActivity implementing UserAction. With any other
            // host userAction stays null, and a pick then only changes the boxes.
            userAction = (UserAction) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chose_sex, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two boxes act as one choice: 1 is man and 0 is woman, as the server stores sex.
        mCreateMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseSex(1);
            }
        });
        mCreateWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseSex(0);
            }
        });
    }

    /**
     * Sets both boxes on every tap, overriding the CheckBox's own toggle. Tapping the checked box
     * therefore keeps it checked instead of leaving nothing chosen. Example: tap man, so sex is 1;
     * man becomes checked, woman unchecked, and the host receives 1.
     */
    private void choseSex(int sex) {
        mCreateMan.setChecked(sex == 1);
        mCreateWoman.setChecked(sex == 0);
        if (userAction != null) {
            userAction.onClickSex(sex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the two bound boxes once the view is gone. The next onCreateView binds fresh ones.
        unbinder.unbind();
    }
}
