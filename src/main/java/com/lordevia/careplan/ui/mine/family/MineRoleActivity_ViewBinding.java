/*
 * Connects MineRoleActivity's annotated fields to views found under a root view, and sends clicks
 * on the back and confirm containers to onViewClicked. Each required view is looked up by id and
 * cast to its field type, and an error names the field if the view is absent or has the wrong
 * type. The two clickable views are kept so unbind can detach their listeners. unbind clears
 * everything and fails if it is called a second time.
 */
package com.lordevia.careplan.ui.mine.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class MineRoleActivity_ViewBinding<T extends MineRoleActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View mGobackLinView;

  private View mBaoCunLinView;

  @UiThread
  public MineRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // The debouncing listener drops taps that arrive before the previous click is handled, so a
    // double tap on back or confirm runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRoleRv = Utils.findRequiredViewAsType(source, R.id.mRole_Rv, "field 'mRoleRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onViewClicked'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    mBaoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mRoleRv = null;
    target.titleTv = null;
    target.mBaoCunLin = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listeners.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mBaoCunLinView.setOnClickListener(null);
    mBaoCunLinView = null;

    this.target = null;
  }
}
