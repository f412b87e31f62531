/*
 * Binds the three views of a MemberAdapter row holder by id when constructed, and clears them on
 * unbind. The constructor must run before the holder's views are used. Unbind may run only once
 * per binding.
 */
package com.lordevia.careplan.ui.mine.family.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class MemberAdapter$ViewHolder_ViewBinding<T extends MemberAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MemberAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.memberPicImg = Utils.findRequiredViewAsType(source, R.id.member_pic_img, "field 'memberPicImg'", ImageView.class);
    target.memberBox = Utils.findRequiredViewAsType(source, R.id.member_box, "field 'memberBox'", CheckBox.class);
    target.memberPicRelat = Utils.findRequiredViewAsType(source, R.id.member_pic_relat, "field 'memberPicRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.memberPicImg = null;
    target.memberBox = null;
    target.memberPicRelat = null;

    this.target = null;
  }
}
