/*
 * Shows an edit box for a plan title and another for its introduction, with a live character count
 * for the introduction. Views are bound when the layout is inflated. The counter is filled and
 * kept current once the view exists, and the binding is dropped along with the view.
 */
package com.lordevia.careplan.ui.plan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;

import java.util.Locale;

/**
 *  计划标题与介绍
 */
public class CreatePlanIntroductionFragment extends BaseFragment {
    @BindView(R.id.et_plan_title)
    EditText etPlanTitle;
    @BindView(R.id.et_plan_content)
    EditText etPlanContent;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    Unbinder unbinder;

    /**
     * Uses the same layout as PlanEditActivity, whose ids this binding names.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_create_plan_introduction, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The introduction counter is measured against 500, as in PlanEditActivity.
        tvWordCount.setText(String.format(Locale.getDefault(), "%d/500", etPlanContent.length()));
        etPlanContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the full new text s rather than count, so pastes and deletions are measured
                // correctly; 12 characters show "12/500".
                tvWordCount.setText(String.format(Locale.getDefault(), "%d/500", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields. A later onCreateView binds the new views.
        unbinder.unbind();
    }
}
