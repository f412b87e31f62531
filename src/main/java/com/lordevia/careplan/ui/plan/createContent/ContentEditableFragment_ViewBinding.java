/*
 * Binds ContentEditableFragment's annotated fields to views found by id in the inflated layout. It
 * also wires the three clickable frames to onClickDate. Each lookup throws if the id is missing or
 * the view has another type. unbind reverses this: it nulls the target's fields, detaches the
 * click listeners and drops the target, and it can succeed only once.
 */
package com.lordevia.careplan.ui.plan.createContent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ContentEditableFragment_ViewBinding<T extends ContentEditableFragment> implements Unbinder {
  protected T target;

  /**
   * The frame views are kept here so unbind can remove their listeners after the target's own
   * fields are nulled.
   */
  private View frameChoseDateView;

  private View frameRemindPeopleView;

  private View frameCompletePeopleView;

  @UiThread
  public ContentEditableFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable frame: found once, cast into the target field, stored,
    // then given a listener.
    View view;
    target.etPlanTitle = Utils.findRequiredViewAsType(source, R.id.et_plan_title, "field 'etPlanTitle'", EditText.class);
    target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_chose_date, "field 'frameChoseDate' and method 'onClickDate'");
    target.frameChoseDate = Utils.castView(view, R.id.frame_chose_date, "field 'frameChoseDate'", FrameLayout.class);
    frameChoseDateView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable post runs on the main thread,
    // so a fast double tap calls onClickDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate(p0);
      }
    });
    target.tvChooseRemind = Utils.findRequiredViewAsType(source, R.id.tv_choose_remind, "field 'tvChooseRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_remind_people, "field 'frameRemindPeople' and method 'onClickDate'");
    target.frameRemindPeople = Utils.castView(view, R.id.frame_remind_people, "field 'frameRemindPeople'", FrameLayout.class);
    frameRemindPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate(p0);
      }
    });
    target.tvChooseComplete = Utils.findRequiredViewAsType(source, R.id.tv_choose_complete, "field 'tvChooseComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_complete_people, "field 'frameCompletePeople' and method 'onClickDate'");
    target.frameCompletePeople = Utils.castView(view, R.id.frame_complete_people, "field 'frameCompletePeople'", FrameLayout.class);
    frameCompletePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate(p0);
      }
    });
    target.etPlanSuggestion = Utils.findRequiredViewAsType(source, R.id.et_plan_suggestion, "field 'etPlanSuggestion'", EditText.class);
    target.switchRemind = Utils.findRequiredViewAsType(source, R.id.switch_remind, "field 'switchRemind'", SwitchButton.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPlanTitle = null;
    target.tvChooseDate = null;
    target.frameChoseDate = null;
    target.tvChooseRemind = null;
    target.frameRemindPeople = null;
    target.tvChooseComplete = null;
    target.frameCompletePeople = null;
    target.etPlanSuggestion = null;
    target.switchRemind = null;
    target.tvWordCount = null;

    // Listeners are removed through the stored views because the target's frame fields were
    // already set to null above.
    frameChoseDateView.setOnClickListener(null);
    frameChoseDateView = null;
    frameRemindPeopleView.setOnClickListener(null);
    frameRemindPeopleView = null;
    frameCompletePeopleView.setOnClickListener(null);
    frameCompletePeopleView = null;

    this.target = null;
  }
}
