/*
 * Connects the nine view fields of a MineConcernAdapter row holder to the views inside one
 * inflated row, and later releases them. The constructor looks up each view by id under the row's
 * root view and stores it in the holder. unbind clears every such field and then the stored
 * target, so construction must come first and unbind can run only once per binding.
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

public class MineConcernAdapter$ViewHolder_ViewBinding<T extends MineConcernAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source for the id and requires a view of the given class. The quoted text
   * names the field in the error raised when the view is absent or is of another type.
   */
  @UiThread
  public MineConcernAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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
    // Copying to a local lets the fields be cleared before this.target is nulled at the end; once
    // it is nulled, a second unbind reaches the throw below.
    T target = this.target;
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

    this.target = null;
  }
}
