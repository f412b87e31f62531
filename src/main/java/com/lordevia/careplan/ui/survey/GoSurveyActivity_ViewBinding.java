/*
 * Connects GoSurveyActivity's annotated view fields to the views in its layout and sends clicks on
 * the back container to its OnClick method. The constructor looks up each id in source and casts
 * the view to the field's type. unbind undoes this by nulling the fields and removing the click
 * listener, and it works only once.
 */
package com.lordevia.careplan.ui.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoSurveyActivity_ViewBinding<T extends GoSurveyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View mGobackLinView;

    @UiThread
    public GoSurveyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws with the field's name when the id is missing or the view has
        // another type, so a layout mismatch shows up as soon as binding runs.
        target.mGoSurveyLin = Utils.findRequiredViewAsType(source, R.id.mGoSurvey_Lin, "field 'mGoSurveyLin'", LinearLayout.class);
        target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'OnClick'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        mGobackLinView = view;
        // The debouncing listener drops extra clicks that arrive before the first one has been
        // handled on the main thread. This keeps a double tap from stepping back two questions at
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
        target.mBaoCunLin = Utils.findRequiredViewAsType(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
        target.mGoSurveyNumberTv = Utils.findRequiredViewAsType(source, R.id.mGoSurvey_number_tv, "field 'mGoSurveyNumberTv'", TextView.class);
        target.mGoSurveyRowTv = Utils.findRequiredViewAsType(source, R.id.mGoSurvey_Row_tv, "field 'mGoSurveyRowTv'", TextView.class);
        target.mGoSurveyTitleTv = Utils.findRequiredViewAsType(source, R.id.mGoSurvey_title_tv, "field 'mGoSurveyTitleTv'", TextView.class);
        target.mGoSurveyContentFl = Utils.findRequiredViewAsType(source, R.id.mGoSurvey_Content_Fl, "field 'mGoSurveyContentFl'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGoSurveyLin = null;
        target.mGobackImg = null;
        target.mGobackLin = null;
        target.mTitle = null;
        target.mSouSuoLin = null;
        target.mBaoCunLin = null;
        target.mGoSurveyNumberTv = null;
        target.mGoSurveyRowTv = null;
        target.mGoSurveyTitleTv = null;
        target.mGoSurveyContentFl = null;

        mGobackLinView.setOnClickListener(null);
        mGobackLinView = null;

        this.target = null;
    }
}
