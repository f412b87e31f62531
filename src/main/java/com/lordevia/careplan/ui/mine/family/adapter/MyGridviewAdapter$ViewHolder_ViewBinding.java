/*
 * Fills the three view fields of a MyGridviewAdapter holder from the row view, then releases them
 * in unbind. mRoleName is looked up as a CheckBox, so the row layout must declare that id as a
 * CheckBox or construction fails.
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

public class MyGridviewAdapter$ViewHolder_ViewBinding<T extends MyGridviewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyGridviewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRolePicImg = Utils.findRequiredViewAsType(source, R.id.mRole_pic_img, "field 'mRolePicImg'", ImageView.class);
    target.mRoleName = Utils.findRequiredViewAsType(source, R.id.mRole_name, "field 'mRoleName'", CheckBox.class);
    target.mRolePic = Utils.findRequiredViewAsType(source, R.id.mRole_pic, "field 'mRolePic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRolePicImg = null;
    target.mRoleName = null;
    target.mRolePic = null;

    // Clearing target last makes any later unbind hit the guard above and throw.
    this.target = null;
  }
}
