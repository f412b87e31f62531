/*
 * Finds the tab strip and the pager in RegisterFamilyMemberMainFragment's layout and stores them
 * in its fields; unbind nulls both.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lordevia.careplan.R;

/**
 * Binds the tab strip and the pager of RegisterFamilyMemberMainFragment.
 */
public class RegisterFamilyMemberMainFragment_ViewBinding<T extends RegisterFamilyMemberMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterFamilyMemberMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view is of another type.
    target.mFamilyTablayout = Utils.findRequiredViewAsType(source, R.id.mFamily_tablayout, "field 'mFamilyTablayout'", SlidingTabLayout.class);
    target.mFamilyPager = Utils.findRequiredViewAsType(source, R.id.mFamily_pager, "field 'mFamilyPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFamilyTablayout = null;
    target.mFamilyPager = null;

    this.target = null;
  }
}
