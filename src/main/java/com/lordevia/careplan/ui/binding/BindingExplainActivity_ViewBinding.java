/*
 * Looks up the activity's four views on construction and stores them into its fields, and unbind
 * clears those fields again. The single-argument constructor searches the window's decor view, so
 * it must run after the content view is set.
 */
package com.lordevia.careplan.ui.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds BindingExplainActivity's views. Written in the form of the checked-in bindings.
 */
public class BindingExplainActivity_ViewBinding<T extends BindingExplainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindingExplainActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingExplainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here at once rather than as a later null.
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.mGobackLin = Utils.findRequiredViewAsType(source, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liner = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mScroll = null;

    this.target = null;
  }
}
