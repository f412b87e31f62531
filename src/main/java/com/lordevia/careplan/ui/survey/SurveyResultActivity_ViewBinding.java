/*
 * Binds SurveyResultActivity's annotated view fields to views found by id in the given root and
 * wires the back container's click to onViewClicked; unbind reverses every assignment and may run
 * only once.
 */
package com.lordevia.careplan.ui.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class SurveyResultActivity_ViewBinding<T extends SurveyResultActivity> implements Unbinder {
  protected T target;

  private View goBackLinView;

  @UiThread
  public SurveyResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    View view;
    // If the id is missing from the layout, the required-view lookup fails with this description,
    // which names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    // Kept separately because unbind nulls target.mGobackLin before it removes the click listener.
    goBackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops a tap that arrives before the previous one is handled, so
        // a double tap calls onViewClicked once.
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSurveyResultTitle = Utils.findRequiredViewAsType(source, R.id.mSurvey_result_title, "field 'mSurveyResultTitle'", TextView.class);
    target.mSurveyWeb = Utils.findRequiredViewAsType(source, R.id.mSurvey_web, "field 'mSurveyWeb'", FrameLayout.class);
    target.mSurveyTitle = Utils.findRequiredViewAsType(source, R.id.mSurvey_title, "field 'mSurveyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mSurveyResultTitle = null;
    target.mSurveyWeb = null;
    target.mSurveyTitle = null;

    goBackLinView.setOnClickListener(null);
    goBackLinView = null;

    this.target = null;
  }
}
