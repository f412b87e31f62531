/*
 * Wires a ForgetActivity's view fields to the views in its layout, sends clicks on four of those
 * views to the activity's onClick, and undoes both on unbind. The constructor finds each view in
 * source by id, casts it to the field's type and assigns it. For the four clickable views it also
 * keeps the View in a private field and sets a debouncing listener. unbind nulls every bound
 * field, removes those four listeners and clears target, so it may run only once and only after
 * the constructor.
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
 * T is bounded by ForgetActivity so the constructor can write that activity's view fields and call
 * its onClick directly.
 */
public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the three view fields
   * below serve the same purpose.
   */
  private View mGobackLinView;

  private View mLoginSendTvView;

  private View mLoginHideLinView;

  private View mforgetRelView;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is not found in source, and the quoted string
    // names the field in that error.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Clickable views are first looked up as plain View, so one reference can be cast into the
    // target field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four listeners call the same
    // target.onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mLoginNumberImg = Utils.findRequiredViewAsType(source, R.id.mLogin_number_Img, "field 'mLoginNumberImg'", ImageView.class);
    target.mLoginNumberEt = Utils.findRequiredViewAsType(source, R.id.mLogin_number_Et, "field 'mLoginNumberEt'", EditText.class);
    target.mLoginVerifyImg = Utils.findRequiredViewAsType(source, R.id.mLogin_verify_Img, "field 'mLoginVerifyImg'", ImageView.class);
    target.mLoginVerifyEt = Utils.findRequiredViewAsType(source, R.id.mLogin_verify_Et, "field 'mLoginVerifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLogin_send_Tv, "field 'mLoginSendTv' and method 'onClick'");
    target.mLoginSendTv = Utils.castView(view, R.id.mLogin_send_Tv, "field 'mLoginSendTv'", TextView.class);
    mLoginSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLoginPasswrodImg = Utils.findRequiredViewAsType(source, R.id.mLogin_passwrod_Img, "field 'mLoginPasswrodImg'", ImageView.class);
    target.mLoginPasswrodEt = Utils.findRequiredViewAsType(source, R.id.mLogin_passwrod_Et, "field 'mLoginPasswrodEt'", EditText.class);
    // mLoginHideImg is bound as a CheckBox, not an ImageView.
    target.mLoginHideImg = Utils.findRequiredViewAsType(source, R.id.mLogin_hide_Img, "field 'mLoginHideImg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mLogin_hide_Lin, "field 'mLoginHideLin' and method 'onClick'");
    target.mLoginHideLin = Utils.castView(view, R.id.mLogin_hide_Lin, "field 'mLoginHideLin'", LinearLayout.class);
    mLoginHideLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mforget_Rel, "field 'mforgetRel' and method 'onClick'");
    // mforgetRel is cast to Button, so the layout must declare a Button or a subclass under this
    // id.
    target.mforgetRel = Utils.castView(view, R.id.mforget_Rel, "field 'mforgetRel'", Button.class);
    mforgetRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLoginLin1 = Utils.findRequiredViewAsType(source, R.id.mLogin_Lin1, "field 'mLoginLin1'", LinearLayout.class);
    target.mLoginLin2 = Utils.findRequiredViewAsType(source, R.id.mLogin_Lin2, "field 'mLoginLin2'", LinearLayout.class);
    target.mLoginLin3 = Utils.findRequiredViewAsType(source, R.id.mLogin_Lin3, "field 'mLoginLin3'", LinearLayout.class);
  }

  /**
   * Runs on the main thread once the target no longer needs its views; it can be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mLoginNumberImg = null;
    target.mLoginNumberEt = null;
    target.mLoginVerifyImg = null;
    target.mLoginVerifyEt = null;
    target.mLoginSendTv = null;
    target.mLoginPasswrodImg = null;
    target.mLoginPasswrodEt = null;
    target.mLoginHideImg = null;
    target.mLoginHideLin = null;
    target.mforgetRel = null;
    target.mLoginLin1 = null;
    target.mLoginLin2 = null;
    target.mLoginLin3 = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mLoginSendTvView.setOnClickListener(null);
    mLoginSendTvView = null;
    mLoginHideLinView.setOnClickListener(null);
    mLoginHideLinView = null;
    mforgetRelView.setOnClickListener(null);
    mforgetRelView = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
