package com.lordevia.careplan.ui.survey.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fills the holder's four views by id. Each lookup throws if the view is missing or has another
 * type.
 */
public class SurveyTypeAdapter$ViewHolder_ViewBinding<T extends SurveyTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SurveyTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.surveyTypeImg = Utils.findRequiredViewAsType(source, R.id.survey_type_img, "field 'surveyTypeImg'", RoundedImageView.class);
    target.surveyTypeTitle = Utils.findRequiredViewAsType(source, R.id.survey_type_title, "field 'surveyTypeTitle'", TextView.class);
    target.surveyTypeCount = Utils.findRequiredViewAsType(source, R.id.survey_type_count, "field 'surveyTypeCount'", TextView.class);
    target.surveyTypeNum = Utils.findRequiredViewAsType(source, R.id.survey_type_num, "field 'surveyTypeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.surveyTypeImg = null;
    target.surveyTypeTitle = null;
    target.surveyTypeCount = null;
    target.surveyTypeNum = null;

    this.target = null;
  }
}
