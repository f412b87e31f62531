/*
 * Connects the three view fields of QuickAdapter.MassiveViewHolder (title text, name text and
 * rounded image) to their children under the given source view, checking that each exists with the
 * expected class. unbind nulls those fields and the target, and throws if it is called again after
 * that.
 */
package com.lordevia.careplan.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class QuickAdapter$MassiveViewHolder_ViewBinding<T extends QuickAdapter.MassiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuickAdapter$MassiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mQuickTitle = Utils.findRequiredViewAsType(source, R.id.mQuick_title, "field 'mQuickTitle'", TextView.class);
    target.mQuickName = Utils.findRequiredViewAsType(source, R.id.mQuick_name, "field 'mQuickName'", TextView.class);
    target.mQuickImg = Utils.findRequiredViewAsType(source, R.id.mQuick_Img, "field 'mQuickImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuickTitle = null;
    target.mQuickName = null;
    target.mQuickImg = null;

    this.target = null;
  }
}
