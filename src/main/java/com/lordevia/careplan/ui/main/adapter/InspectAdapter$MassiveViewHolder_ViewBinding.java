/*
 * Binds the title, name and image views of an InspectAdapter row holder to its fields, and clears
 * them again. The constructor looks up each view by id in the source view and stores the holder.
 * unbind nulls the same fields and then the holder, so a second unbind throws.
 */
package com.lordevia.careplan.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class InspectAdapter$MassiveViewHolder_ViewBinding<T extends InspectAdapter.MassiveViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public InspectAdapter$MassiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mInspectTitle = Utils.findRequiredViewAsType(source, R.id.mInspect_title, "field 'mInspectTitle'", TextView.class);
    target.mInspectName = Utils.findRequiredViewAsType(source, R.id.mInspect_name, "field 'mInspectName'", TextView.class);
    target.mInspectImg = Utils.findRequiredViewAsType(source, R.id.mInspect_Img, "field 'mInspectImg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInspectTitle = null;
    target.mInspectName = null;
    target.mInspectImg = null;

    // Dropping the holder is what makes a repeated unbind fail.
    this.target = null;
  }
}
