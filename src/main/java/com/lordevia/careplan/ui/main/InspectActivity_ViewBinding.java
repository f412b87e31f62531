/*
 * Attaches InspectActivity's list and placeholder frame from the given view. On unbind it nulls
 * both fields and the target, so a second unbind throws.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InspectActivity_ViewBinding<T extends InspectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InspectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required and fail with the field name if the id is missing or the view has
    // another type.
    target.mInspectRv = Utils.findRequiredViewAsType(source, R.id.mInspect_Rv, "field 'mInspectRv'", XRecyclerView.class);
    target.mInspectFlt = Utils.findRequiredViewAsType(source, R.id.mInspect_Flt, "field 'mInspectFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInspectRv = null;
    target.mInspectFlt = null;

    this.target = null;
  }
}
