/*
 * Binds the seven views of a comment row into a CommentListAdapter.ViewHolder by resource id and
 * clears them again on unbind. The constructor fills each holder field from the given source view.
 * The quoted field name is used in the error raised when a required view is absent or has the
 * wrong type. unbind nulls the same fields and then drops the target, so a second unbind fails.
 */
package com.lordevia.careplan.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentListAdapter$ViewHolder_ViewBinding<T extends CommentListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public CommentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under source or construction fails naming
    // the field, so the row layout has to contain all seven ids.
    target.mCommenListPicItemImg = Utils.findRequiredViewAsType(source, R.id.mCommenList_pic_item_Img, "field 'mCommenListPicItemImg'", RoundedImageView.class);
    target.mCommenListNicknameItemTv = Utils.findRequiredViewAsType(source, R.id.mCommenList_nickname_item_tv, "field 'mCommenListNicknameItemTv'", TextView.class);
    target.mCommenListHuifuItemTv = Utils.findRequiredViewAsType(source, R.id.mCommenList_huifu_item_tv, "field 'mCommenListHuifuItemTv'", TextView.class);
    target.mCommenListMemberitemTv = Utils.findRequiredViewAsType(source, R.id.mCommenList_memberitem_tv, "field 'mCommenListMemberitemTv'", TextView.class);
    target.mCommenListLikeCbx = Utils.findRequiredViewAsType(source, R.id.mCommenList_like_Cbx, "field 'mCommenListLikeCbx'", CheckBox.class);
    target.mCommenListTimeItemTv = Utils.findRequiredViewAsType(source, R.id.mCommenList_time_item_tv, "field 'mCommenListTimeItemTv'", TextView.class);
    target.mCommenListContentItemTv = Utils.findRequiredViewAsType(source, R.id.mCommenList_content_item_tv, "field 'mCommenListContentItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommenListPicItemImg = null;
    target.mCommenListNicknameItemTv = null;
    target.mCommenListHuifuItemTv = null;
    target.mCommenListMemberitemTv = null;
    target.mCommenListLikeCbx = null;
    target.mCommenListTimeItemTv = null;
    target.mCommenListContentItemTv = null;

    // Dropping the holder reference last lets the check above catch any later call.
    this.target = null;
  }
}
