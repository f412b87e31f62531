/*
 * Links each bound field of MyCollectFragment to its view in the inflated layout by id, and throws
 * if a view is missing or has the wrong type. The empty-state view also gets a debounced click
 * listener that calls onClikc. unbind nulls every field, removes that listener and clears target,
 * so calling it a second time throws.
 */
package com.lordevia.careplan.ui.mine.collect.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCollectFragment_ViewBinding<T extends MyCollectFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the empty-state view so unbind can remove its listener.
   */
  private View view2131690140;

  @UiThread
  public MyCollectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMyRelationNewsRv = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_Rv, "field 'mMyRelationNewsRv'", XRecyclerView.class);
    target.mMyRelationNewsZixun = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_zixun, "field 'mMyRelationNewsZixun'", TextView.class);
    target.mMyRelationNewsLine = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_line, "field 'mMyRelationNewsLine'", LinearLayout.class);
    target.mMyRelationNewsTV = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_TV, "field 'mMyRelationNewsTV'", TextView.class);
    // One lookup serves both the field and the click handler, so the listener is set on the same
    // view the field holds.
    view = Utils.findRequiredView(source, R.id.mMyRelationNews_noData, "field 'mMyRelationNewsNoData' and method 'onClikc'");
    target.mMyRelationNewsNoData = Utils.castView(view, R.id.mMyRelationNews_noData, "field 'mMyRelationNewsNoData'", RelativeLayout.class);
    view2131690140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mMyRelationNewsRv = null;
    target.mMyRelationNewsZixun = null;
    target.mMyRelationNewsLine = null;
    target.mMyRelationNewsTV = null;
    target.mMyRelationNewsNoData = null;

    view2131690140.setOnClickListener(null);
    view2131690140 = null;

    this.target = null;
  }
}
