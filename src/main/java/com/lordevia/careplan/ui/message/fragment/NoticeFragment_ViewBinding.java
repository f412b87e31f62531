/*
 * Binds NoticeFragment's recycler and placeholder frame by id into its fields, requiring each view
 * to exist in source, and sets them back to null on unbind. The binding holds its target until
 * then. A second unbind throws IllegalStateException because target is already null.
 */
package com.lordevia.careplan.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mNoticeRecycler = Utils.findRequiredViewAsType(source, R.id.mNoticeRecycler, "field 'mNoticeRecycler'", XRecyclerView.class);
    target.mConcernFlt = Utils.findRequiredViewAsType(source, R.id.mConcern_Flt, "field 'mConcernFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mNoticeRecycler = null;
    target.mConcernFlt = null;

    this.target = null;
  }
}
