/*
 * Connects PlanFragment's annotated fields to the views in its inflated layout and wires the three
 * click handlers. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. Clickable views are also kept in this class so unbind can detach
 * their listeners. unbind must run once: it nulls the target's fields, removes the listeners and
 * drops the target, and a second call throws.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class PlanFragment_ViewBinding<T extends PlanFragment> implements Unbinder {
  protected T target;

  private View mSouSuoLinView;

  private View mPlanTuijianView;

  private View mPlanMyplanView;

  @UiThread
  public PlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener, since the field and the listener need
    // the same instance.
    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mGobackLin = Utils.findRequiredViewAsType(source, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
    // Looked up as a plain View first so the same instance can be cast for the field and kept for
    // unbind; a missing id fails here with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
    target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    mSouSuoLinView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicking after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The header button calls the no-argument onClick, which does not need the clicked view.
        target.onClick();
      }
    });
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    target.mPlanCreate = Utils.findRequiredViewAsType(source, R.id.mPlan_Create, "field 'mPlanCreate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mPlan_tuijian, "field 'mPlanTuijian' and method 'onClick'");
    target.mPlanTuijian = Utils.castView(view, R.id.mPlan_tuijian, "field 'mPlanTuijian'", LinearLayout.class);
    mPlanTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tab buttons share onClick(View), which picks the page from the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPlan_myplan, "field 'mPlanMyplan' and method 'onClick'");
    target.mPlanMyplan = Utils.castView(view, R.id.mPlan_myplan, "field 'mPlanMyplan'", LinearLayout.class);
    mPlanMyplanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mCarelogoImg = null;
    target.mSouSuoLin = null;
    target.mSouSuoImg = null;
    target.mPlanCreate = null;
    target.mPlanTuijian = null;
    target.mPlanMyplan = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    mSouSuoLinView.setOnClickListener(null);
    mSouSuoLinView = null;
    mPlanTuijianView.setOnClickListener(null);
    mPlanTuijianView = null;
    mPlanMyplanView.setOnClickListener(null);
    mPlanMyplanView = null;

    // Cleared last, so a repeat call hits the check above.
    this.target = null;
  }
}
