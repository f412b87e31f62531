/*
 * Binds the nine view fields of the adapter's row holder to views found by resource id in an
 * inflated row, and clears them again on unbind. The constructor must be given a row view that
 * contains every listed id. Unbind then nulls each field and the stored target, so the binding can
 * be undone only once.
 */
package com.lordevia.careplan.ui.mine.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineInvitationAdapter$ViewHolder_ViewBinding<T extends MineInvitationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineInvitationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout must hold all nine views.
    target.mConcernTouxiangImg = Utils.findRequiredViewAsType(source, R.id.mConcern_touxiang_Img, "field 'mConcernTouxiangImg'", RoundedImageView.class);
    target.mConcernNameTv = Utils.findRequiredViewAsType(source, R.id.mConcern_name_tv, "field 'mConcernNameTv'", TextView.class);
    target.mConcernNoconcern = Utils.findRequiredViewAsType(source, R.id.mConcern_noconcern, "field 'mConcernNoconcern'", TextView.class);
    target.mConcernConcern = Utils.findRequiredViewAsType(source, R.id.mConcern_concern, "field 'mConcernConcern'", TextView.class);
    target.mConcernCbx = Utils.findRequiredViewAsType(source, R.id.mConcern_Cbx, "field 'mConcernCbx'", CheckBox.class);
    target.mInvitationNoinvitation = Utils.findRequiredViewAsType(source, R.id.mInvitation_noinvitation, "field 'mInvitationNoinvitation'", TextView.class);
    target.mInvitationInvitation = Utils.findRequiredViewAsType(source, R.id.mInvitation_invitation, "field 'mInvitationInvitation'", TextView.class);
    target.mInvitationCbx = Utils.findRequiredViewAsType(source, R.id.mInvitation_Cbx, "field 'mInvitationCbx'", CheckBox.class);
    target.mInvitationRel = Utils.findRequiredViewAsType(source, R.id.mInvitation_Rel, "field 'mInvitationRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConcernTouxiangImg = null;
    target.mConcernNameTv = null;
    target.mConcernNoconcern = null;
    target.mConcernConcern = null;
    target.mConcernCbx = null;
    target.mInvitationNoinvitation = null;
    target.mInvitationInvitation = null;
    target.mInvitationCbx = null;
    target.mInvitationRel = null;

    // Dropping the target last is what makes a later unbind fail at the check above.
    this.target = null;
  }
}
