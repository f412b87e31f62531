/*
 * Binds the add-friends screen's back image, title, back button and XRecyclerView into the
 * activity's fields, and sends back-button taps to onViewClicked with the tapped view. unbind
 * clears them and removes the listener, and only the first call succeeds.
 */
package com.lordevia.careplan.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds AddFriendsActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class AddFriendsActivity_ViewBinding<T extends AddFriendsActivity> implements Unbinder {
  protected T target;

  private View mGobackLinView;

  @UiThread
  public AddFriendsActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing or mistyped id throws, so the fields after
    // it stay unset.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // Taps are debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout element must be an XRecyclerView or a subclass of it, or the type check throws.
    target.mAddFriendsRv = Utils.findRequiredViewAsType(source, R.id.mAddFriends_Rv, "field 'mAddFriendsRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mTitle = null;
    target.mGobackLin = null;
    target.mAddFriendsRv = null;

    // Removing the listener drops the anonymous listener's hold on target.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
