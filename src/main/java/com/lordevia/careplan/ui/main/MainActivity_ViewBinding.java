/*
 * Wires MainActivity's layout views into its fields and routes taps on the four tab containers to
 * its onClick. The constructor looks up each required view by id and casts it to the field's type.
 * It keeps the four tab views so unbind can later detach their listeners and clear every field.
 * unbind may run only once.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Tab views kept only so unbind can remove the listeners set in the constructor.
   */
  private View view2131690251;

  private View view2131690254;

  private View view2131690257;

  private View view2131690260;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each tab view: the view is found once, cast into the field, stored for unbind,
    // and given the click listener.
    View view;
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.mHomeImg = Utils.findRequiredViewAsType(source, R.id.mHome_img, "field 'mHomeImg'", ImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.mHome_tv, "field 'mHomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHome, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.mHome, "field 'mHome'", LinearLayout.class);
    view2131690251 = view;
    // The listener passes each tap on to the activity's onClick. A required view missing from the
    // layout makes the lookup throw instead of leaving a null field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDynamicImg = Utils.findRequiredViewAsType(source, R.id.mDynamic_img, "field 'mDynamicImg'", ImageView.class);
    target.mDynamicTv = Utils.findRequiredViewAsType(source, R.id.mDynamic_tv, "field 'mDynamicTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDynamic, "field 'mDynamic' and method 'onClick'");
    target.mDynamic = Utils.castView(view, R.id.mDynamic, "field 'mDynamic'", LinearLayout.class);
    view2131690254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFindImg = Utils.findRequiredViewAsType(source, R.id.mFind_img, "field 'mFindImg'", ImageView.class);
    target.mFindTv = Utils.findRequiredViewAsType(source, R.id.mFind_tv, "field 'mFindTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mFind, "field 'mFind' and method 'onClick'");
    target.mFind = Utils.castView(view, R.id.mFind, "field 'mFind'", LinearLayout.class);
    view2131690257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlanImg = Utils.findRequiredViewAsType(source, R.id.mPlan_img, "field 'mPlanImg'", ImageView.class);
    target.mPlanTv = Utils.findRequiredViewAsType(source, R.id.mPlan_tv, "field 'mPlanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPlan, "field 'mPlan' and method 'onClick'");
    target.mPlan = Utils.castView(view, R.id.mPlan, "field 'mPlan'", LinearLayout.class);
    view2131690260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_main = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activity_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentFrame = null;
    target.mHomeImg = null;
    target.mHomeTv = null;
    target.mHome = null;
    target.mDynamicImg = null;
    target.mDynamicTv = null;
    target.mDynamic = null;
    target.mFindImg = null;
    target.mFindTv = null;
    target.mFind = null;
    target.mPlanImg = null;
    target.mPlanTv = null;
    target.mPlan = null;
    target.activity_main = null;

    // Listeners are removed before the references are dropped, so the tab views no longer hold
    // callbacks into the activity.
    view2131690251.setOnClickListener(null);
    view2131690251 = null;
    view2131690254.setOnClickListener(null);
    view2131690254 = null;
    view2131690257.setOnClickListener(null);
    view2131690257 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;

    this.target = null;
  }
}
