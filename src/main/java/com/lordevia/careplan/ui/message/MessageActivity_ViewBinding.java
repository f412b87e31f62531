/*
 * Connects MessageActivity's annotated fields (the tab strip, pager, back icon, back container and
 * title) to the views in its layout and sends back-container clicks to onClick(). The constructor
 * fails with the quoted field description if a required view is missing or has the wrong type.
 * unbind nulls every field and removes the click listener, and it can run only once.
 */
package com.lordevia.careplan.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View view2131689767;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMessageTablayout = Utils.findRequiredViewAsType(source, R.id.mMessage_tablayout, "field 'mMessageTablayout'", SlidingTabLayout.class);
    target.mMessagePager = Utils.findRequiredViewAsType(source, R.id.mMessage_pager, "field 'mMessagePager'", ViewPager.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The back container is both a bound field and a click source, so it is looked up as a View,
    // cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131689767 = view;
    // The debouncing listener drops clicks that come in quick succession before it forwards to the
    // activity's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageTablayout = null;
    target.mMessagePager = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    this.target = null;
  }
}
