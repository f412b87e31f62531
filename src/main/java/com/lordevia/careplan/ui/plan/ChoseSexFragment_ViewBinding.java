/*
 * Binds the two sex check boxes of ChoseSexFragment by id, throwing if either view is missing or
 * is not a CheckBox, and unbind clears them.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class ChoseSexFragment_ViewBinding<T extends ChoseSexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChoseSexFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCreateMan = Utils.findRequiredViewAsType(source, R.id.mCreate_man, "field 'mCreateMan'", CheckBox.class);
    target.mCreateWoman = Utils.findRequiredViewAsType(source, R.id.mCreate_woman, "field 'mCreateWoman'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCreateMan = null;
    target.mCreateWoman = null;

    this.target = null;
  }
}
