/*
 * Assigns a ConcernFragment's recycler view and frame layout from its inflated layout, failing at
 * once if either id is missing. unbind clears both fields again and may run only once per binding.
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

/**
 * Binds ConcernFragment's views. Written in the form of the checked-in bindings.
 */
public class ConcernFragment_ViewBinding<T extends ConcernFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConcernFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mConcern_recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConcern_Flt = Utils.findRequiredViewAsType(source, R.id.mConcern_Flt, "field 'mConcern_Flt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mConcern_Flt = null;

    this.target = null;
  }
}
