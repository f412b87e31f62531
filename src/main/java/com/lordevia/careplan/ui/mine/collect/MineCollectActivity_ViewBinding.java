/*
 * Binds the collection screen's header, tab layout and pager onto a MineCollectActivity by id
 * under the given root view, and sends debounced clicks on the back container to onViewClicked.
 * unbind clears those fields, detaches the click listener and drops the target. A second call to
 * unbind throws because the target is already null.
 */
package com.lordevia.careplan.ui.mine.collect;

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

public class MineCollectActivity_ViewBinding<T extends MineCollectActivity> implements Unbinder {
  protected T target;

  private View gobackLinView;

  @UiThread
  public MineCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Looked up first as a plain View, so one instance both fills mGobackLin after the cast and
    // carries the click listener. The lookup fails at bind time if the id is absent.
    View view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    gobackLinView = view;
    // The anonymous listener captures the final target parameter. Clicks arriving in quick
    // succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCollectTablayout = Utils.findRequiredViewAsType(source, R.id.mCollect_tablayout, "field 'mCollectTablayout'", SlidingTabLayout.class);
    target.mCollectPager = Utils.findRequiredViewAsType(source, R.id.mCollect_pager, "field 'mCollectPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mCollectTablayout = null;
    target.mCollectPager = null;

    // Removing the listener releases its hold on the activity before the view reference is
    // dropped.
    gobackLinView.setOnClickListener(null);
    gobackLinView = null;

    this.target = null;
  }
}
