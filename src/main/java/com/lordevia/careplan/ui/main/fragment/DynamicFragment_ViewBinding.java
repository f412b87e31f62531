/*
 * Connects a DynamicFragment's fields to views in its inflated layout and sends taps on the search
 * area and the dynamic button to the fragment's onClick. Every lookup is required, so the layout
 * must already exist; ButterKnife throws when an id is missing. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.lordevia.careplan.ui.main.fragment;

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
import com.lordevia.careplan.ui.web.DynamicWebView;

/**
 * Binds DynamicFragment's views and click handlers. Written in the form of the checked-in bindings.
 */
public class DynamicFragment_ViewBinding<T extends DynamicFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after target's matching field has been nulled.
   */
  private View mSouSuoLinView;

  private View mDynamicBtnView;

  @UiThread
  public DynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", DynamicWebView.class);
    target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mGobackLin = Utils.findRequiredViewAsType(source, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    // Both clickable views pass the tapped view to the same onClick, so the fragment tells them
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
    target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    mSouSuoLinView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDynamic_btn, "field 'mDynamicBtn' and method 'onClick'");
    target.mDynamicBtn = Utils.castView(view, R.id.mDynamic_btn, "field 'mDynamicBtn'", ImageView.class);
    mDynamicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is null after the first, instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.mCarelogoImg = null;
    target.mTitle = null;
    target.mGobackLin = null;
    target.mSouSuoImg = null;
    target.mSouSuoLin = null;
    target.mDynamicBtn = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from calling it
    // after unbind.
    mSouSuoLinView.setOnClickListener(null);
    mSouSuoLinView = null;
    mDynamicBtnView.setOnClickListener(null);
    mDynamicBtnView = null;

    this.target = null;
  }
}
