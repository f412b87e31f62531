/*
 * Connects LoginActivity's fields to its layout: two input fields and a container are looked up
 * plainly, and six tappable views each get a debounced listener that calls the activity's onClick
 * with the tapped view. Each tappable view is also held in a private field of this binding so
 * unbind can detach its listener once the activity's fields are nulled. unbind is single-use; a
 * second call throws.
 */
package com.lordevia.careplan.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds LoginActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is what makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Six private view fields hold the tappable views so unbind can remove their listeners
   * independently of the activity's fields.
   */
  private View mLoginQqView;

  private View mLoginWeixinView;

  private View mLoginWeiboView;

  private View mLoginRegisterTvView;

  private View mLoginForgetTvView;

  private View mLoginRelView;

  @UiThread
  public LoginActivity_ViewBinding(T target) {
    // Binds against the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The first three lookups attach no listener; required lookups throw IllegalStateException
    // with the quoted description when an id is missing.
    target.mLoginNumberEt = Utils.findRequiredViewAsType(source, R.id.mLogin_number_Et, "field 'mLoginNumberEt'", EditText.class);
    target.mLoginPasswrodEt = Utils.findRequiredViewAsType(source, R.id.mLogin_passwrod_Et, "field 'mLoginPasswrodEt'", EditText.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.mLogin, "field 'mLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLogin_qq, "field 'mLoginQq' and method 'onClick'");
    target.mLoginQq = Utils.castView(view, R.id.mLogin_qq, "field 'mLoginQq'", LinearLayout.class);
    mLoginQqView = view;
    // All six listeners call the one target.onClick, passing the tapped view, and debouncing
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_weixin, "field 'mLoginWeixin' and method 'onClick'");
    target.mLoginWeixin = Utils.castView(view, R.id.mLogin_weixin, "field 'mLoginWeixin'", LinearLayout.class);
    mLoginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_weibo, "field 'mLoginWeibo' and method 'onClick'");
    target.mLoginWeibo = Utils.castView(view, R.id.mLogin_weibo, "field 'mLoginWeibo'", LinearLayout.class);
    mLoginWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_register_Tv, "field 'mLoginRegisterTv' and method 'onClick'");
    target.mLoginRegisterTv = Utils.castView(view, R.id.mLogin_register_Tv, "field 'mLoginRegisterTv'", TextView.class);
    mLoginRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_forget_Tv, "field 'mLoginForgetTv' and method 'onClick'");
    target.mLoginForgetTv = Utils.castView(view, R.id.mLogin_forget_Tv, "field 'mLoginForgetTv'", TextView.class);
    mLoginForgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_Rel, "field 'mLoginRel' and method 'onClick'");
    // castView fails if this view is not a Button.
    target.mLoginRel = Utils.castView(view, R.id.mLogin_Rel, "field 'mLoginRel'", Button.class);
    mLoginRelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled before listeners are removed; the private fields above still
    // reach the views.
    target.mLoginNumberEt = null;
    target.mLoginPasswrodEt = null;
    target.mLogin = null;
    target.mLoginQq = null;
    target.mLoginWeixin = null;
    target.mLoginWeibo = null;
    target.mLoginRegisterTv = null;
    target.mLoginForgetTv = null;
    target.mLoginRel = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // activity.
    mLoginQqView.setOnClickListener(null);
    mLoginQqView = null;
    mLoginWeixinView.setOnClickListener(null);
    mLoginWeixinView = null;
    mLoginWeiboView.setOnClickListener(null);
    mLoginWeiboView = null;
    mLoginRegisterTvView.setOnClickListener(null);
    mLoginRegisterTvView = null;
    mLoginForgetTvView.setOnClickListener(null);
    mLoginForgetTvView = null;
    mLoginRelView.setOnClickListener(null);
    mLoginRelView = null;

    // Marks the binding spent.
    this.target = null;
  }
}
