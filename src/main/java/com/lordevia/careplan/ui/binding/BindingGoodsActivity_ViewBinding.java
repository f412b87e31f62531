/*
 * Binds the goods screen's back button, list, frame and title into the activity's fields and
 * routes back-button taps to onViewClicked. unbind drops the fields and the listener, and it may
 * run only once.
 */
package com.lordevia.careplan.ui.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds BindingGoodsActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class BindingGoodsActivity_ViewBinding<T extends BindingGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener, which holds the activity through target.
   */
  private View mGobackLinView;

  @UiThread
  public BindingGoodsActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is found once as a plain View, so the same reference serves both the typed
    // field cast and the listener.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.mGoods_Rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mGoods_Flt = Utils.findRequiredViewAsType(source, R.id.mGoods_Flt, "field 'mGoods_Flt'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mGoodsRv = null;
    target.mGoods_Flt = null;
    target.mTitle = null;

    // Clearing the listener before dropping the view lets the activity be released even if the
    // view outlives this binding.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
