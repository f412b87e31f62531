/*
 * Binds a NickNameActivity to its layout: the required name field and button are looked up by id
 * and stored in the target, and each button tap calls the target's no-argument onClick. unbind
 * reverses this.
 */
package com.lordevia.careplan.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class NickNameActivity_ViewBinding<T extends NickNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener after the target's fields are cleared.
   */
  private View mNickNameButView;

  @UiThread
  public NickNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNickNameNameEt = Utils.findRequiredViewAsType(source, R.id.mNickName_name_Et, "field 'mNickNameNameEt'", EditText.class);
    View view;
    // The required lookup fails with an error naming this field and method when source has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.mNickName_But, "field 'mNickNameBut' and method 'onClick'");
    target.mNickNameBut = Utils.castView(view, R.id.mNickName_But, "field 'mNickNameBut'", Button.class);
    mNickNameButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNickNameNameEt = null;
    target.mNickNameBut = null;

    mNickNameButView.setOnClickListener(null);
    mNickNameButView = null;

    this.target = null;
  }
}
