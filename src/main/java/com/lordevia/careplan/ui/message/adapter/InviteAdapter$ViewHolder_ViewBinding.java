/*
 * Binds an InviteAdapter.ViewHolder to its row layout. The constructor resolves nine required
 * child views of source by id and stores each in the matching holder field, and unbind() sets
 * those fields and the stored target back to null. The holder triggers this through
 * ButterKnife.bind(this, view), so a row layout that lacks any of these ids fails when the holder
 * is created rather than when data is bound.
 */
package com.lordevia.careplan.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InviteAdapter$ViewHolder_ViewBinding<T extends InviteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InviteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when its id cannot be found
    // under source.
    target.mInviterPicItemImg = Utils.findRequiredViewAsType(source, R.id.mInviter_Pic_item_img, "field 'mInviterPicItemImg'", RoundedImageView.class);
    target.mInviterNameItemTv = Utils.findRequiredViewAsType(source, R.id.mInviter_Name_item_tv, "field 'mInviterNameItemTv'", TextView.class);
    target.mInviterTimeItemTv = Utils.findRequiredViewAsType(source, R.id.mInviter_time_item_tv, "field 'mInviterTimeItemTv'", TextView.class);
    target.mInviterTypeItemTv = Utils.findRequiredViewAsType(source, R.id.mInviter_type_item_tv, "field 'mInviterTypeItemTv'", TextView.class);
    target.mInviteTv = Utils.findRequiredViewAsType(source, R.id.mInvite_Tv, "field 'mInviteTv'", TextView.class);
    target.mInviterNoItemTv = Utils.findRequiredViewAsType(source, R.id.mInviter_no_item_Tv, "field 'mInviterNoItemTv'", TextView.class);
    target.mInviterYesItemTv = Utils.findRequiredViewAsType(source, R.id.mInviter_yes_item_Tv, "field 'mInviterYesItemTv'", TextView.class);
    target.mInviterLin = Utils.findRequiredViewAsType(source, R.id.mInviter_Lin, "field 'mInviterLin'", LinearLayout.class);
    target.mMessageLine = Utils.findRequiredViewAsType(source, R.id.mMessage_line, "field 'mMessageLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInviterPicItemImg = null;
    target.mInviterNameItemTv = null;
    target.mInviterTimeItemTv = null;
    target.mInviterTypeItemTv = null;
    target.mInviteTv = null;
    target.mInviterNoItemTv = null;
    target.mInviterYesItemTv = null;
    target.mInviterLin = null;
    target.mMessageLine = null;

    // Releasing the holder last leaves this binder spent, and any later unbind() call hits the
    // check above.
    this.target = null;
  }
}
