/*
 * Ties the introduction fragment's title field, content field and word count label to their views
 * by id, and fails at once if a view is missing or has another type. unbind sets those three
 * fields and the stored target to null, and a second call throws because target is already null.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class CreatePlanIntroductionFragment_ViewBinding<T extends CreatePlanIntroductionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreatePlanIntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup also casts the found view to the class that is passed in.
    target.etPlanTitle = Utils.findRequiredViewAsType(source, R.id.et_plan_title, "field 'etPlanTitle'", EditText.class);
    target.etPlanContent = Utils.findRequiredViewAsType(source, R.id.et_plan_content, "field 'etPlanContent'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlanTitle = null;
    target.etPlanContent = null;
    target.tvWordCount = null;

    this.target = null;
  }
}
