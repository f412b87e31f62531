/*
 * Connects a FindNewsActivity to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type and stores it on the target. It also attaches a debounced click
 * listener to the back area that forwards to onViewClicked. unbind reverses this by nulling every
 * field, detaching that listener and dropping the target; a second call throws
 * IllegalStateException.
 */
package com.lordevia.careplan.ui.find;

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

public class FindNewsActivity_ViewBinding<T extends FindNewsActivity> implements Unbinder {
  protected T target;

  private View mGobackLinView;

  @UiThread
  public FindNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The back area is fetched once and then cast, because the same view is kept in mGobackLinView
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // The debouncing listener drops repeat clicks until the main thread has run again, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    target.mFindTablayout = Utils.findRequiredViewAsType(source, R.id.mFind_tablayout, "field 'mFindTablayout'", SlidingTabLayout.class);
    target.mFindPager = Utils.findRequiredViewAsType(source, R.id.mFind_pager, "field 'mFindPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mSouSuoLin = null;
    target.mFindTablayout = null;
    target.mFindPager = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
