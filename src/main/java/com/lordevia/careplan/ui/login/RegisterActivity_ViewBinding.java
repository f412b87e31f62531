/*
 * Connects a RegisterActivity to its layout: each required view is looked up by id in source and
 * assigned to the matching target field. The five clickable views get listeners that forward the
 * tapped view to target.onClick(View). References to those five views are kept in this binding, so
 * unbind can remove the listeners after nulling all thirteen target fields, and any later unbind
 * call throws.
 */
package com.lordevia.careplan.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * The bound type T lets a subclass of RegisterActivity use this binding, since only the declared
 * fields and onClick are touched.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Null once unbind has run; this is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of these five views carries a listener set in the constructor and is kept only so unbind
   * can clear it.
   */
  private View mLoginSendTvView;

  private View mRegisterRelView;

  private View mRegisterLoginTvView;

  private View mRegisterYesTvView;

  private View mRegisterUserTvView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLoginNumberImg = Utils.findRequiredViewAsType(source, R.id.mLogin_number_Img, "field 'mLoginNumberImg'", ImageView.class);
    target.mLoginNumberEt = Utils.findRequiredViewAsType(source, R.id.mLogin_number_Et, "field 'mLoginNumberEt'", EditText.class);
    target.mLoginVerifyImg = Utils.findRequiredViewAsType(source, R.id.mLogin_verify_Img, "field 'mLoginVerifyImg'", ImageView.class);
    target.mLoginVerifyEt = Utils.findRequiredViewAsType(source, R.id.mLogin_verify_Et, "field 'mLoginVerifyEt'", EditText.class);
    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing;
    // castView then checks the type separately so its error can name the expected class.
    view = Utils.findRequiredView(source, R.id.mLogin_send_Tv, "field 'mLoginSendTv' and method 'onClick'");
    target.mLoginSendTv = Utils.castView(view, R.id.mLogin_send_Tv, "field 'mLoginSendTv'", TextView.class);
    mLoginSendTvView = view;
    // The debouncing listener drops rapid repeat taps, then passes the tapped view so
    // RegisterActivity.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoginPasswrodImg = Utils.findRequiredViewAsType(source, R.id.mLogin_passwrod_Img, "field 'mLoginPasswrodImg'", ImageView.class);
    target.mLoginPasswrodEt = Utils.findRequiredViewAsType(source, R.id.mLogin_passwrod_Et, "field 'mLoginPasswrodEt'", EditText.class);
    target.mLoginHideImg = Utils.findRequiredViewAsType(source, R.id.mLogin_hide_Img, "field 'mLoginHideImg'", CheckBox.class);
    target.mLoginHideLin = Utils.findRequiredViewAsType(source, R.id.mLogin_hide_Lin, "field 'mLoginHideLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mRegister_Rel, "field 'mRegisterRel' and method 'onClick'");
    target.mRegisterRel = Utils.castView(view, R.id.mRegister_Rel, "field 'mRegisterRel'", Button.class);
    mRegisterRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegister_Login_Tv, "field 'mRegisterLoginTv' and method 'onClick'");
    target.mRegisterLoginTv = Utils.castView(view, R.id.mRegister_Login_Tv, "field 'mRegisterLoginTv'", TextView.class);
    mRegisterLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegister_Yes_Tv, "field 'mRegisterYesTv' and method 'onClick'");
    target.mRegisterYesTv = Utils.castView(view, R.id.mRegister_Yes_Tv, "field 'mRegisterYesTv'", TextView.class);
    mRegisterYesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRegister_user_Tv, "field 'mRegisterUserTv' and method 'onClick'");
    target.mRegisterUserTv = Utils.castView(view, R.id.mRegister_user_Tv, "field 'mRegisterUserTv'", TextView.class);
    mRegisterUserTvView = view;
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
    // Calling unbind twice fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginNumberImg = null;
    target.mLoginNumberEt = null;
    target.mLoginVerifyImg = null;
    target.mLoginVerifyEt = null;
    target.mLoginSendTv = null;
    target.mLoginPasswrodImg = null;
    target.mLoginPasswrodEt = null;
    target.mLoginHideImg = null;
    target.mLoginHideLin = null;
    target.mRegisterRel = null;
    target.mRegisterLoginTv = null;
    target.mRegisterYesTv = null;
    target.mRegisterUserTv = null;

    // Listeners are removed through the stored views rather than through the target fields, which
    // were already nulled above.
    mLoginSendTvView.setOnClickListener(null);
    mLoginSendTvView = null;
    mRegisterRelView.setOnClickListener(null);
    mRegisterRelView = null;
    mRegisterLoginTvView.setOnClickListener(null);
    mRegisterLoginTvView = null;
    mRegisterYesTvView.setOnClickListener(null);
    mRegisterYesTvView = null;
    mRegisterUserTvView.setOnClickListener(null);
    mRegisterUserTvView = null;

    this.target = null;
  }
}
