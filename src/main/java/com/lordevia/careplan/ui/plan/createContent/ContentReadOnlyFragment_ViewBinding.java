/*
 * Binds the nine annotated view fields of ContentReadOnlyFragment by id and clears them again in
 * unbind; no click handlers are attached. Each lookup throws if the id is absent or the view has
 * another type, so the layout must provide all nine. unbind works once, because target is nulled
 * at its end.
 */
package com.lordevia.careplan.ui.plan.createContent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ContentReadOnlyFragment_ViewBinding<T extends ContentReadOnlyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContentReadOnlyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both text fields are checked only as TextView, so either a plain TextView or an EditText
    // under these ids passes.
    target.etPlanTitle = Utils.findRequiredViewAsType(source, R.id.et_plan_title, "field 'etPlanTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvChooseRemind = Utils.findRequiredViewAsType(source, R.id.tv_choose_remind, "field 'tvChooseRemind'", TextView.class);
    target.tvChooseComplete = Utils.findRequiredViewAsType(source, R.id.tv_choose_complete, "field 'tvChooseComplete'", TextView.class);
    target.etPlanSuggestion = Utils.findRequiredViewAsType(source, R.id.et_plan_suggestion, "field 'etPlanSuggestion'", TextView.class);
    target.switchRemind = Utils.findRequiredViewAsType(source, R.id.switch_remind, "field 'switchRemind'", SwitchButton.class);
    // The member frames must be LinearLayouts here, while the editable binding expects
    // FrameLayouts under the same ids.
    target.frameRemindPeople = Utils.findRequiredViewAsType(source, R.id.frame_remind_people, "field 'frameRemindPeople'", LinearLayout.class);
    target.frameCompletePeople = Utils.findRequiredViewAsType(source, R.id.frame_complete_people, "field 'frameCompletePeople'", LinearLayout.class);
    target.frameIsRemind = Utils.findRequiredViewAsType(source, R.id.frame_is_remind, "field 'frameIsRemind'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlanTitle = null;
    target.llContainer = null;
    target.tvChooseRemind = null;
    target.tvChooseComplete = null;
    target.etPlanSuggestion = null;
    target.switchRemind = null;
    target.frameRemindPeople = null;
    target.frameCompletePeople = null;
    target.frameIsRemind = null;

    this.target = null;
  }
}
