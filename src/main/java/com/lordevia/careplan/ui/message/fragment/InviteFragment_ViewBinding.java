/*
 * Binds InviteFragment's RecyclerView and placeholder FrameLayout from its inflated layout and
 * releases them. The constructor throws if either id is missing or has another type. unbind nulls
 * both fields and then the target.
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

public class InviteFragment_ViewBinding<T extends InviteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mInviteRv = Utils.findRequiredViewAsType(source, R.id.mInvite_Rv, "field 'mInviteRv'", RecyclerView.class);
    target.InviteFlt = Utils.findRequiredViewAsType(source, R.id.Invite_Flt, "field 'InviteFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once per binding; a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInviteRv = null;
    target.InviteFlt = null;

    this.target = null;
  }
}
