/*
 * Connects RelationSupportActivity to its layout. The constructor finds four views by id in the
 * source view, casts them and stores them in the matching fields. unbind nulls those four fields
 * and then the target, so a second call throws IllegalStateException.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class RelationSupportActivity_ViewBinding<T extends RelationSupportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RelationSupportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the failure message if the id is missing or the view has
    // another type.
    target.mQrImg = Utils.findRequiredViewAsType(source, R.id.mQr_img, "field 'mQrImg'", ImageView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNum_Tv, "field 'mNumTv'", TextView.class);
    target.mOpenWeixinBtn = Utils.findRequiredViewAsType(source, R.id.mOpen_weixin_btn, "field 'mOpenWeixinBtn'", TextView.class);
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.mRelative, "field 'mRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrImg = null;
    target.mNumTv = null;
    target.mOpenWeixinBtn = null;
    target.mRelative = null;

    this.target = null;
  }
}
