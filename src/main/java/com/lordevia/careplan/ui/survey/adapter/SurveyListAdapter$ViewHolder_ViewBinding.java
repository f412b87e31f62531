/*
 * Binds the three views of one survey list row into a SurveyListAdapter.ViewHolder, then clears
 * them again on unbind. The constructor looks each view up by id under the row's root view. unbind
 * nulls the fields and drops the holder, so it may run only once per binding.
 */
package com.lordevia.careplan.ui.survey.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SurveyListAdapter$ViewHolder_ViewBinding<T extends SurveyListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public SurveyListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class.
    // The quoted field name appears in that error.
    target.mEvaluationSurveyNameItem = Utils.findRequiredViewAsType(source, R.id.mEvaluation_survey_name_item, "field 'mEvaluationSurveyNameItem'", TextView.class);
    target.mEvaluationPicItem = Utils.findRequiredViewAsType(source, R.id.mEvaluation_pic_item, "field 'mEvaluationPicItem'", RoundedImageView.class);
    target.mEvaluationSurveyFinsh = Utils.findRequiredViewAsType(source, R.id.mEvaluation_survey_finsh, "field 'mEvaluationSurveyFinsh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mEvaluationSurveyNameItem = null;
    target.mEvaluationPicItem = null;
    target.mEvaluationSurveyFinsh = null;

    this.target = null;
  }
}
