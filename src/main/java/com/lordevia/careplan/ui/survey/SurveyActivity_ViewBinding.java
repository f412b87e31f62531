/*
 * Connects SurveyActivity's annotated fields to its layout views and sends clicks on the back
 * container to onClick, which closes the screen. Each required lookup throws with the field's name
 * if the id is missing or the view has another type. unbind nulls the fields, removes the listener
 * and works only once.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SurveyActivity_ViewBinding<T extends SurveyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this same view.
     */
    private View mGobackLinView;

    @UiThread
    public SurveyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        mGobackLinView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled
        // on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
        target.mBaoCunLin = Utils.findRequiredViewAsType(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
        target.mEvaluationRv = Utils.findRequiredViewAsType(source, R.id.mEvaluation_Rv, "field 'mEvaluationRv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGobackImg = null;
        target.mGobackLin = null;
        target.mTitle = null;
        target.mSouSuoLin = null;
        target.mBaoCunLin = null;
        target.mEvaluationRv = null;

        mGobackLinView.setOnClickListener(null);
        mGobackLinView = null;

        this.target = null;
    }
}
