/*
 * Looks up the date dialog's two value texts, its month and day number pickers, its tips text and
 * its cancel and confirm buttons, then stores them in the fragment's fields. Taps on the buttons
 * are routed to onClickCancel and onClickConfirm. The constructor needs the inflated view, and
 * unbind undoes every assignment and may run only once per binding.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds DialogDatePickerFragment's views and click handlers. Written in the form of the checked-in bindings.
 */
public class DialogDatePickerFragment_ViewBinding<T extends DialogDatePickerFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * The raw button views are kept so that unbind can detach the click listeners it attached.
   */
  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public DialogDatePickerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is of another type,
    // so a layout change fails at bind time rather than later.
    target.tvValueMonth = Utils.findRequiredViewAsType(source, R.id.tv_value_month, "field 'tvValueMonth'", TextView.class);
    target.tvValueDay = Utils.findRequiredViewAsType(source, R.id.tv_value_day, "field 'tvValueDay'", TextView.class);
    target.numberPickerMonth = Utils.findRequiredViewAsType(source, R.id.numberPickerMonth, "field 'numberPickerMonth'", NumberPicker.class);
    target.numberPickerDay = Utils.findRequiredViewAsType(source, R.id.numberPickerDay, "field 'numberPickerDay'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap runs onClickCancel
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickConfirm();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvValueMonth = null;
    target.tvValueDay = null;
    target.numberPickerMonth = null;
    target.numberPickerDay = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvTips = null;

    // Each anonymous listener holds the fragment, so it has to be removed. Otherwise the buttons
    // would keep the fragment reachable.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
