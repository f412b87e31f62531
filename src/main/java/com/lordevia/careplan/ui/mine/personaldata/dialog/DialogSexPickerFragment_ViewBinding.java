/*
 * Binds a DialogSexPickerFragment's number picker and its cancel and confirm buttons to views
 * under the dialog's root, wiring the buttons to onClickCancel and onClickConfirm. Each id is
 * required, so a missing view throws during binding. unbind clears the fields and listeners and
 * may run only once.
 */
package com.lordevia.careplan.ui.mine.personaldata.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds DialogSexPickerFragment's views and click handlers. Written in the form of the checked-in bindings.
 */
public class DialogSexPickerFragment_ViewBinding<T extends DialogSexPickerFragment> implements Unbinder {
  protected T target;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public DialogSexPickerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The picker is bound without a listener; this class never reads its value.
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The two handlers take no argument, unlike onClick(View) bindings, so each button calls its
    // own method.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numberPicker = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Listeners are removed through the saved views, since target.btnCancel and target.btnConfirm
    // were nulled above.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
