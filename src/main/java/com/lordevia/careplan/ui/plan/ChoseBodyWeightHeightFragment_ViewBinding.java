/*
 * Binds btnHeight and btnWeight on a ChoseBodyWeightHeightFragment to the views with ids
 * btn_height and btn_weight, and routes their clicks to onClickHeight and onClickWeight. The
 * constructor does the lookup and the wiring. unbind undoes it once: it clears the fields and
 * listeners, then clears target, so a second call throws.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class ChoseBodyWeightHeightFragment_ViewBinding<T extends ChoseBodyWeightHeightFragment> implements Unbinder {
  protected T target;

  private View heightView;

  private View weightView;

  @UiThread
  public ChoseBodyWeightHeightFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks this id, so a missing
    // button shows up at bind time.
    view = Utils.findRequiredView(source, R.id.btn_height, "field 'btnHeight' and method 'onClickHeight'");
    target.btnHeight = Utils.castView(view, R.id.btn_height, "field 'btnHeight'", Button.class);
    // The view is kept so that unbind can remove its listener.
    heightView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a fast
    // double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weight, "field 'btnWeight' and method 'onClickWeight'");
    target.btnWeight = Utils.castView(view, R.id.btn_weight, "field 'btnWeight'", Button.class);
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeight();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnHeight = null;
    target.btnWeight = null;

    // Removing the listeners stops the views from holding the fragment through the listeners that
    // capture target.
    heightView.setOnClickListener(null);
    heightView = null;
    weightView.setOnClickListener(null);
    weightView = null;

    this.target = null;
  }
}
