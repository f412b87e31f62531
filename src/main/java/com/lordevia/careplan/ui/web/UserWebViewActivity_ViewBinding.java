/*
 * Binds UserWebViewActivity in ButterKnife's style. The constructor looks up four required views
 * and stores them into the target's fields, then wires the mGoback_Lin click to target.onClick
 * through a debouncing listener. unbind reverses this by clearing the fields and removing the
 * listener, and it may run only once.
 */
package com.lordevia.careplan.ui.web;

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

/**
 * Binds UserWebViewActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class UserWebViewActivity_ViewBinding<T extends UserWebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewmGoback_Lin;

  @UiThread
  public UserWebViewActivity_ViewBinding(T target) {
    // Uses the window's decor view as the root, so the binding can run only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mXiaoXiLin = Utils.findRequiredViewAsType(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'", RelativeLayout.class);
    target.mWebFly = Utils.findRequiredViewAsType(source, R.id.mWeb_Fly, "field 'mWebFly'", LinearLayout.class);
    target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "method 'onClick'");
    viewmGoback_Lin = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so onClick
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mXiaoXiLin = null;
    target.mWebFly = null;
    target.mSouSuoLin = null;

    // Removes the listener so the view no longer points back to the activity.
    viewmGoback_Lin.setOnClickListener(null);
    viewmGoback_Lin = null;

    this.target = null;
  }
}
