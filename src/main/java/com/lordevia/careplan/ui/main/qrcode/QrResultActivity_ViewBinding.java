/*
 * Connects QrResultActivity's annotated view fields to the views in its layout and sends clicks on
 * the back container to its onClick. The constructor looks up each required view by id and fails
 * with the quoted field description if a view is missing or has the wrong type. It keeps the back
 * view so that unbind can detach its listener. unbind clears every field and that listener, after
 * which this binder cannot be reused.
 */
package com.lordevia.careplan.ui.main.qrcode;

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

public class QrResultActivity_ViewBinding<T extends QrResultActivity> implements Unbinder {
  protected T target;

  private View view2131689767;

  @UiThread
  public QrResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The back container is both a bound field and a click source, so it is looked up once as a
    // View, cast, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131689767 = view;
    // The debouncing listener drops clicks that arrive in quick succession before it forwards to
    // onClick, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.mRelative, "field 'mRelative'", RelativeLayout.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
    target.mQrRelative = Utils.findRequiredViewAsType(source, R.id.mQr_relative, "field 'mQrRelative'", RelativeLayout.class);
    target.mWebFly = Utils.findRequiredViewAsType(source, R.id.mWeb_Fly, "field 'mWebFly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.relat = null;
    target.mRelative = null;
    target.qrImg = null;
    target.mQrRelative = null;
    target.mWebFly = null;

    // The listener is removed so the view no longer keeps the activity reachable through the
    // anonymous class.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    this.target = null;
  }
}
