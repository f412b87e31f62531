/*
 * Connects the two text views of a goods row to a ViewHolder's fields and clears them again. The
 * constructor looks up each view by id and type, and throws if one is missing. unbind nulls both
 * fields and the held target, so a second unbind call throws IllegalStateException.
 */
package com.lordevia.careplan.ui.binding.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class BindingGoodsAdapter$ViewHolder_ViewBinding<T extends BindingGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BindingGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.mGoods_name_tv, "field 'mGoodsNameTv'", TextView.class);
    target.mGoodsTimeTv = Utils.findRequiredViewAsType(source, R.id.mGoods_time_tv, "field 'mGoodsTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodsNameTv = null;
    target.mGoodsTimeTv = null;

    this.target = null;
  }
}
