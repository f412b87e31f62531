/*
 * Connects MineSetFamilyActivity's annotated fields to views under a root view and routes clicks
 * on the back container to the no-argument onClick. Each required view, including the sliding tab
 * strip and the pager, is looked up by id and cast to its field type. The back view is kept so
 * unbind can detach its listener, and unbind clears everything once.
 */
package com.lordevia.careplan.ui.mine.family;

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

public class MineSetFamilyActivity_ViewBinding<T extends MineSetFamilyActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view; it is kept so unbind can remove its listener.
   */
  private View mGobackLinView;

  @UiThread
  public MineSetFamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // The debouncing listener ignores repeated taps that arrive before the first is handled, so
    // finish runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mFamilyTablayout = Utils.findRequiredViewAsType(source, R.id.mFamily_tablayout, "field 'mFamilyTablayout'", SlidingTabLayout.class);
    target.mFamilyPager = Utils.findRequiredViewAsType(source, R.id.mFamily_pager, "field 'mFamilyPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears target when it finishes, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mFamilyTablayout = null;
    target.mFamilyPager = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
