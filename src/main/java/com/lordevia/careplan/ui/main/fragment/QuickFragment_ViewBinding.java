/*
 * Binds QuickFragment's list, no-data image and no-data text to views in its layout by id and
 * type; unbind nulls those fields once and throws if it is called again.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class QuickFragment_ViewBinding<T extends QuickFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuickFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the layout lacks the id or holds a different
    // view type there.
    target.mQuickRecy = Utils.findRequiredViewAsType(source, R.id.mQuickRecy, "field 'mQuickRecy'", XRecyclerView.class);
    target.mNewsNodataImage = Utils.findRequiredViewAsType(source, R.id.mNews_nodata_Image, "field 'mNewsNodataImage'", ImageView.class);
    target.mNewsNodataTv = Utils.findRequiredViewAsType(source, R.id.mNews_nodata_Tv, "field 'mNewsNodataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mQuickRecy = null;
    target.mNewsNodataImage = null;
    target.mNewsNodataTv = null;

    this.target = null;
  }
}
