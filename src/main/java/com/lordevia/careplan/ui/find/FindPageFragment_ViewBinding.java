/*
 * Binds FindPageFragment's list, empty-state text and image by id from the inflated view, throwing
 * if any required view is missing or of the wrong type. unbind nulls these three fields and drops
 * the target, which newsListView and onLoadMore detect by checking mNewsRv for null. A second
 * unbind throws IllegalStateException.
 */
package com.lordevia.careplan.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FindPageFragment_ViewBinding<T extends FindPageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindPageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mNewsRv = Utils.findRequiredViewAsType(source, R.id.mNews_Rv, "field 'mNewsRv'", XRecyclerView.class);
    target.mNewsNodataTv = Utils.findRequiredViewAsType(source, R.id.mNews_nodata_Tv, "field 'mNewsNodataTv'", TextView.class);
    target.mNewsNodataImage = Utils.findRequiredViewAsType(source, R.id.mNews_nodata_Image, "field 'mNewsNodataImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewsRv = null;
    target.mNewsNodataTv = null;
    target.mNewsNodataImage = null;

    this.target = null;
  }
}
