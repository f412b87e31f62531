/*
 * Links each bound field of MyCommentFragment to its view by id, and throws if a view is absent or
 * of another type. No click listeners are set, so unbind only nulls the five fields and the
 * target. After that, a second unbind throws.
 */
package com.lordevia.careplan.ui.mine.collect.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCommentFragment_ViewBinding<T extends MyCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMyRelationNewsRv = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_Rv, "field 'mMyRelationNewsRv'", XRecyclerView.class);
    target.mMyRelationNewsNoData = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_noData, "field 'mMyRelationNewsNoData'", RelativeLayout.class);
    target.mMyRelationNews_zixun = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_zixun, "field 'mMyRelationNews_zixun'", TextView.class);
    target.mMyRelationNews_line = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_line, "field 'mMyRelationNews_line'", LinearLayout.class);
    target.mMyRelationNewsTV = Utils.findRequiredViewAsType(source, R.id.mMyRelationNews_TV, "field 'mMyRelationNewsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mMyRelationNewsRv = null;
    target.mMyRelationNewsNoData = null;
    target.mMyRelationNews_zixun = null;
    target.mMyRelationNews_line = null;
    target.mMyRelationNewsTV = null;

    this.target = null;
  }
}
