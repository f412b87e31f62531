/*
 * Connects DialogDatePicker to its inflated layout. The constructor finds each view by id, checks
 * its type and stores it in the fragment's package-private fields. It also wires the cancel and
 * confirm buttons to onClickCancel and onClickConfirm. unbind reverses this by clearing those
 * fields and the two click listeners.
 */
package com.lordevia.careplan.ui.mine.personaldata.dialog;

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

public class DialogDatePicker_ViewBinding<T extends DialogDatePicker> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public DialogDatePicker_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mTvValueYear = Utils.findRequiredViewAsType(source, R.id.mTv_value_Year, "field 'mTvValueYear'", TextView.class);
    target.mTvValueMonth = Utils.findRequiredViewAsType(source, R.id.mTv_value_Month, "field 'mTvValueMonth'", TextView.class);
    target.mTvValueDay = Utils.findRequiredViewAsType(source, R.id.mTv_value_Day, "field 'mTvValueDay'", TextView.class);
    target.mPickerYear = Utils.findRequiredViewAsType(source, R.id.mPickerYear, "field 'mPickerYear'", NumberPicker.class);
    target.mPickerMonth = Utils.findRequiredViewAsType(source, R.id.mPickerMonth, "field 'mPickerMonth'", NumberPicker.class);
    target.mPickerDay = Utils.findRequiredViewAsType(source, R.id.mPickerDay, "field 'mPickerDay'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mbtn_cancel, "field 'mbtnCancel' and method 'onClickCancel'");
    target.mbtnCancel = Utils.castView(view, R.id.mbtn_cancel, "field 'mbtnCancel'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap reaches the fragment as one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mbtn_confirm, "field 'mbtnConfirm' and method 'onClickConfirm'");
    target.mbtnConfirm = Utils.castView(view, R.id.mbtn_confirm, "field 'mbtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each bind must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvValueYear = null;
    target.mTvValueMonth = null;
    target.mTvValueDay = null;
    target.mPickerYear = null;
    target.mPickerMonth = null;
    target.mPickerDay = null;
    target.mbtnCancel = null;
    target.mbtnConfirm = null;

    // Removing the listeners drops the buttons' references back to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
