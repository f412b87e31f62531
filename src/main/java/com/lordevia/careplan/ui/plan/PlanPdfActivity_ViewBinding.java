/*
 * Fills PlanPdfActivity's back-button container, title, inspection list and frame fields from its
 * layout, and unbind nulls them again. No click listeners are attached.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds PlanPdfActivity's views. Written in the form of the checked-in bindings.
 */
public class PlanPdfActivity_ViewBinding<T extends PlanPdfActivity> implements Unbinder {
  protected T target;

  /**
   * For an activity the search root is the window's decor view, which contains the whole content
   * layout.
   */
  @UiThread
  public PlanPdfActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanPdfActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mGobackLin = Utils.findRequiredViewAsType(source, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mInspectRv = Utils.findRequiredViewAsType(source, R.id.mInspect_Rv, "field 'mInspectRv'", XRecyclerView.class);
    target.mInspectFlt = Utils.findRequiredViewAsType(source, R.id.mInspect_Flt, "field 'mInspectFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mTitle = null;
    target.mInspectRv = null;
    target.mInspectFlt = null;

    this.target = null;
  }
}
