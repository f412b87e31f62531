/*
 * Binds LikeFragment's recycler and placeholder frame by id into its fields, requiring both views
 * to exist in source, and sets them back to null on unbind. After the first unbind the target is
 * null, so a second call throws IllegalStateException.
 */
package com.lordevia.careplan.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class LikeFragment_ViewBinding<T extends LikeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LikeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLikeRv = Utils.findRequiredViewAsType(source, R.id.mLike_Rv, "field 'mLikeRv'", RecyclerView.class);
    target.mLikeFlt = Utils.findRequiredViewAsType(source, R.id.mLike_Flt, "field 'mLikeFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLikeRv = null;
    target.mLikeFlt = null;

    this.target = null;
  }
}
