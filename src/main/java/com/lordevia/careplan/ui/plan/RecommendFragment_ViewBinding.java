/*
 * Binds RecommendFragment's annotated view fields and routes clicks on the three header rows to
 * its onClick; unbind undoes all of this. The constructor looks up every required view in the
 * inflated layout and assigns the fragment's fields. The three clickable views are kept in their
 * own fields so unbind can remove their listeners after clearing the target's references.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind then throws.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener that was set on this view.
   */
  private View tuijianRtlView;
  private View jingpinRtlView;
  private View darenRtlView;

  @UiThread
  public RecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception ButterKnife throws when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.mRecommend_tuijian_Rtl, "field 'mRecommendTuijianRtl' and method 'onClick'");
    target.mRecommendTuijianRtl = Utils.castView(view, R.id.mRecommend_tuijian_Rtl, "field 'mRecommendTuijianRtl'", RelativeLayout.class);
    tuijianRtlView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, and forwards each one
    // it accepts to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerViewRecommendPlan = Utils.findRequiredViewAsType(source, R.id.mRecommend_tuijian_Rcv, "field 'recyclerViewRecommendPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mRecommend_jingpin_Rtl, "field 'mRecommendJingpinRtl' and method 'onClick'");
    target.mRecommendJingpinRtl = Utils.castView(view, R.id.mRecommend_jingpin_Rtl, "field 'mRecommendJingpinRtl'", RelativeLayout.class);
    jingpinRtlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerViewChosenPlan = Utils.findRequiredViewAsType(source, R.id.mRecommend_jingpin_Rcv, "field 'recyclerViewChosenPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mRecommend_daren_Rtl, "field 'mRecommendDarenRtl' and method 'onClick'");
    target.mRecommendDarenRtl = Utils.castView(view, R.id.mRecommend_daren_Rtl, "field 'mRecommendDarenRtl'", RelativeLayout.class);
    darenRtlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecommendDarenLv = Utils.findRequiredViewAsType(source, R.id.mRecommend_daren_Lv, "field 'mRecommendDarenLv'", RecyclerView.class);
    target.mRecommendSwipeRefres = Utils.findRequiredViewAsType(source, R.id.mRecommend_SwipeRefres, "field 'mRecommendSwipeRefres'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommendTuijianRtl = null;
    target.recyclerViewRecommendPlan = null;
    target.mRecommendJingpinRtl = null;
    target.recyclerViewChosenPlan = null;
    target.mRecommendDarenRtl = null;
    target.mRecommendDarenLv = null;
    target.mRecommendSwipeRefres = null;

    // The target's fields are cleared first; then the listeners are removed, because they hold a
    // reference to the target.
    tuijianRtlView.setOnClickListener(null);
    tuijianRtlView = null;
    jingpinRtlView.setOnClickListener(null);
    jingpinRtlView = null;
    darenRtlView.setOnClickListener(null);
    darenRtlView = null;

    this.target = null;
  }
}
