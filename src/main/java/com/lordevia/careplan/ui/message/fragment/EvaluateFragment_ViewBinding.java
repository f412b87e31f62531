/*
 * Binds EvaluateFragment's RecyclerView and placeholder FrameLayout from its inflated layout and
 * clears them again. The constructor throws if either id is missing or has another type. unbind
 * nulls both fields and the target, so a later unbind throws.
 */
package com.lordevia.careplan.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class EvaluateFragment_ViewBinding<T extends EvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEvaluatrRv = Utils.findRequiredViewAsType(source, R.id.mEvaluatr_Rv, "field 'mEvaluatrRv'", RecyclerView.class);
    // The fragment's mConcernFlt field is filled from the mEvaluatr_Flt id.
    target.mConcernFlt = Utils.findRequiredViewAsType(source, R.id.mEvaluatr_Flt, "field 'mConcernFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is refused with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEvaluatrRv = null;
    target.mConcernFlt = null;

    this.target = null;
  }
}
