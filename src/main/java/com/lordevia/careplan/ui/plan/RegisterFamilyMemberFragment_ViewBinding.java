/*
 * Binds the registration form of RegisterFamilyMemberFragment: the phone, verify-code, two
 * password and nickname inputs, a tips text, the fetch-code text and the next button. Taps on the
 * fetch-code text call onClickFetchVerifyCode and taps on the next button call onClickNext, both
 * debounced. unbind nulls all eight fields, detaches both listeners and then refuses a second
 * call.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds RegisterFamilyMemberFragment's views and click handlers. Written in the form of the checked-in bindings.
 */
public class RegisterFamilyMemberFragment_ViewBinding<T extends RegisterFamilyMemberFragment> implements Unbinder {
  protected T target;

  /**
   * The fetch-code text is a TextView, yet it takes clicks through this listener. This reference
   * lets unbind remove that listener.
   */
  private View tvFetchVerifyCodeView;

  private View btnNextView;

  @UiThread
  public RegisterFamilyMemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // One lookup serves both the field and the listener, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_fetch_verify_code, "field 'tvFetchVerifyCode' and method 'onClickFetchVerifyCode'");
    target.tvFetchVerifyCode = Utils.castView(view, R.id.tv_fetch_verify_code, "field 'tvFetchVerifyCode'", TextView.class);
    tvFetchVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFetchVerifyCode();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordSecond = Utils.findRequiredViewAsType(source, R.id.et_password_second, "field 'etPasswordSecond'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debounced listener keeps a fast double tap from running onClickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNumber = null;
    target.tvFetchVerifyCode = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.etPasswordSecond = null;
    target.etNickname = null;
    target.tvTips = null;
    target.btnNext = null;

    // Listeners are removed after the fields are nulled. They capture target, so leaving them
    // would keep the fragment alive through its views.
    tvFetchVerifyCodeView.setOnClickListener(null);
    tvFetchVerifyCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Clearing target last makes any later unbind throw.
    this.target = null;
  }
}
