/*
 * Connects FamilyFragment's recycler view and clickable container to views found in a source
 * layout, and sends container clicks to onClickFamilyFLT through a debouncing listener. unbind
 * clears the fields and the click listener, and it can run only once.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FamilyFragment_ViewBinding<T extends FamilyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View mFamilyFltView;

  @UiThread
  public FamilyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFamilyRecycleView = Utils.findRequiredViewAsType(source, R.id.mFamily_RecycleView, "field 'mFamilyRecycleView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mFamily_Flt, "field 'mFamilyFlt' and method 'onClickFamilyFLT'");
    target.mFamilyFlt = Utils.castView(view, R.id.mFamily_Flt, "field 'mFamilyFlt'", RelativeLayout.class);
    mFamilyFltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFamilyFLT();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the target is nulled at the end of the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFamilyRecycleView = null;
    target.mFamilyFlt = null;

    mFamilyFltView.setOnClickListener(null);
    mFamilyFltView = null;

    this.target = null;
  }
}
