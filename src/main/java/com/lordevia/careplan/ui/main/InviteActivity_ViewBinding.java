/*
 * Connects InviteActivity's annotated fields to the views in source and routes clicks on the back
 * and save rows to its onClick. The two clickable views are also kept in this object, so unbind
 * can remove their listeners as well as nulling the fields. unbind then clears target, so a second
 * call throws.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set on this view.
   */
  private View gobackLinView;

  private View baoCunLinView;

  @UiThread
  public InviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    View view;
    // Looked up as a plain View first so that the same object can receive the listener after it is
    // cast and stored in mGobackLin. A missing view fails with a message naming both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    gobackLinView = view;
    // A second click delivered before the main loop re-enables the debouncer is ignored, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'", ImageView.class);
    target.mXiaoXiLin = Utils.findRequiredViewAsType(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'", RelativeLayout.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onClick'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    baoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mXiaoXiImg = null;
    target.mXiaoXiLin = null;
    target.mSouSuoImg = null;
    target.mSouSuoLin = null;
    target.mBaoCunLin = null;
    target.recyclerView = null;
    target.tvRightOperation = null;

    // Removing the listeners means the views no longer reach the target activity through the
    // anonymous listeners.
    gobackLinView.setOnClickListener(null);
    gobackLinView = null;
    baoCunLinView.setOnClickListener(null);
    baoCunLinView = null;

    this.target = null;
  }
}
