/*
 * Wires the three views of one relationship grid cell into a
 * ChoseRelationshipFragment.Adapter.Holder and releases them again. The constructor runs when the
 * holder calls ButterKnife.bind on its item view; it looks up each view by id and throws if one is
 * missing or of another type. unbind nulls the fields and the stored target.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChoseRelationshipFragment$Adapter$Holder_ViewBinding<T extends ChoseRelationshipFragment.Adapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ChoseRelationshipFragment$Adapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.memberPicImg = Utils.findRequiredViewAsType(source, R.id.member_pic_img, "field 'memberPicImg'", RoundedImageView.class);
    target.memberPicRelat = Utils.findRequiredViewAsType(source, R.id.member_pic_relat, "field 'memberPicRelat'", RelativeLayout.class);
    target.memberBox = Utils.findRequiredViewAsType(source, R.id.member_box, "field 'memberBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.memberPicImg = null;
    target.memberPicRelat = null;
    target.memberBox = null;

    this.target = null;
  }
}
