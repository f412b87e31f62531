/*
 * Wires the search screen's views into FindSearchActivity with Butter Knife. The constructor looks
 * up six required views in source by id, casts each one and stores it in the target's fields. It
 * also hooks the cancel text view to the target's onClick. unbind reverses this by clearing the
 * fields and the listener, and it may run only once per binding.
 */
package com.lordevia.careplan.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FindSearchActivity_ViewBinding<T extends FindSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still remove the click listener from the cancel view after the
   * target's field has been nulled.
   */
  private View viewMFindCancelTv;

  @UiThread
  public FindSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFindDefaultLin = Utils.findRequiredViewAsType(source, R.id.mFind_Default_Lin, "field 'mFindDefaultLin'", LinearLayout.class);
    target.mFindRv = Utils.findRequiredViewAsType(source, R.id.mFind_Rv, "field 'mFindRv'", XRecyclerView.class);
    target.mFindSearchEdt = Utils.findRequiredViewAsType(source, R.id.mFind_Search_Edt, "field 'mFindSearchEdt'", PowerfulEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mFind_Cancel_Tv, "field 'mFindCancelTv' and method 'onClick'");
    target.mFindCancelTv = Utils.castView(view, R.id.mFind_Cancel_Tv, "field 'mFindCancelTv'", TextView.class);
    viewMFindCancelTv = view;
    // The debouncing listener filters rapid repeat clicks and passes one on to the target's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFindFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFind_FlowLayout, "field 'mFindFlowLayout'", TagFlowLayout.class);
    target.mFindFlt = Utils.findRequiredViewAsType(source, R.id.mFind_Flt, "field 'mFindFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mFindDefaultLin = null;
    target.mFindRv = null;
    target.mFindSearchEdt = null;
    target.mFindCancelTv = null;
    target.mFindFlowLayout = null;
    target.mFindFlt = null;

    viewMFindCancelTv.setOnClickListener(null);
    viewMFindCancelTv = null;

    this.target = null;
  }
}
