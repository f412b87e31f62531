/*
 * Points ChosePlanTypeFragment's recyclerView field at the RecyclerView with that id inside the
 * fragment's inflated view. unbind clears the field again.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds ChosePlanTypeFragment's views. Written in the form of the checked-in bindings.
 */
public class ChosePlanTypeFragment_ViewBinding<T extends ChosePlanTypeFragment> implements Unbinder {
  protected T target;

  /**
   * This is the only constructor. The source is the fragment's own inflated root, not a window,
   * and no click listeners are set, so none need detaching.
   */
  @UiThread
  public ChosePlanTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
