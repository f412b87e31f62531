/*
 * Binds the five child views of one square list item onto a SquareAdapter.ViewHolder, each looked
 * up by id under the item's root view and cast to its declared type. There are no listeners here.
 * unbind clears the five fields and the target, and a second call throws because the target is
 * already null.
 */
package com.lordevia.careplan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SquareAdapter$ViewHolder_ViewBinding<T extends SquareAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SquareAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so the item layout and the holder fields must stay in step.
    target.mSquareImg = Utils.findRequiredViewAsType(source, R.id.mSquare_Img, "field 'mSquareImg'", RoundedImageView.class);
    target.mSquareBiaoti = Utils.findRequiredViewAsType(source, R.id.mSquare_biaoti, "field 'mSquareBiaoti'", TextView.class);
    target.mSquareNeirong = Utils.findRequiredViewAsType(source, R.id.mSquare_neirong, "field 'mSquareNeirong'", TextView.class);
    target.mSquareTiem = Utils.findRequiredViewAsType(source, R.id.mSquare_tiem, "field 'mSquareTiem'", TextView.class);
    target.mTextBg = Utils.findRequiredViewAsType(source, R.id.mText_bg, "field 'mTextBg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSquareImg = null;
    target.mSquareBiaoti = null;
    target.mSquareNeirong = null;
    target.mSquareTiem = null;
    target.mTextBg = null;

    this.target = null;
  }
}
