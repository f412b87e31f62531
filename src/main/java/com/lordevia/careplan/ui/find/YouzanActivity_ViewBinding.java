/*
 * Binds YouzanActivity's back button, title and the relative layout mQrRelative to the activity's
 * fields, and routes back-button taps through a debounced listener to onViewClicked. unbind nulls
 * the three fields and removes that listener.
 */
package com.lordevia.careplan.ui.find;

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
 * Binds YouzanActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class YouzanActivity_ViewBinding<T extends YouzanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the back button's listener after target.mGobackLin is nulled.
   */
  private View mGobackLinView;

  @UiThread
  public YouzanActivity_ViewBinding(T target) {
    // Decor view as root: the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouzanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // Debouncing drops rapid repeat taps; the tapped view is passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mQrRelative = Utils.findRequiredViewAsType(source, R.id.mQr_relative, "field 'mQrRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mTitle = null;
    target.mQrRelative = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
