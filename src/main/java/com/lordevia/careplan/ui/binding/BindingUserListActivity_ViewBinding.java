/*
 * Binds the user list screen's back button, title, list and binding button into the activity's
 * fields. Both buttons are wired to the same onViewClicked(View), which receives the tapped view.
 * unbind clears the fields and both listeners, and a second call throws.
 */
package com.lordevia.careplan.ui.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds BindingUserListActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class BindingUserListActivity_ViewBinding<T extends BindingUserListActivity> implements Unbinder {
  protected T target;

  /**
   * mGobackLinView and mBindingLinView are kept only so unbind can detach their listeners.
   */
  private View mGobackLinView;

  private View mBindingLinView;

  @UiThread
  public BindingUserListActivity_ViewBinding(T target) {
    // Uses the decor view as the search root, so binding must happen after setContentView, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingUserListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mBindingRv = Utils.findRequiredViewAsType(source, R.id.mBinding_Rv, "field 'mBindingRv'", RecyclerView.class);
    // view is reused for the second clickable view; its earlier value is already saved in
    // mGobackLinView, so the reuse loses nothing.
    view = Utils.findRequiredView(source, R.id.mBinding_Lin, "field 'mBindingLin' and method 'onViewClicked'");
    target.mBindingLin = Utils.castView(view, R.id.mBinding_Lin, "field 'mBindingLin'", LinearLayout.class);
    mBindingLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mTitle = null;
    target.mBindingRv = null;
    target.mBindingLin = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listener
    // holds target.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mBindingLinView.setOnClickListener(null);
    mBindingLinView = null;

    this.target = null;
  }
}
