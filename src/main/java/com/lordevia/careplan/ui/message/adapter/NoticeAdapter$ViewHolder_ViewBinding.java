/*
 * Binds the five child views of one notice row into a NoticeAdapter.ViewHolder and releases them
 * again. The constructor looks each view up by id in the inflated row and assigns it to the
 * matching holder field. Utils.findRequiredViewAsType throws if an id is absent or the view has
 * another type. unbind nulls the same fields and drops the holder, so it must follow the
 * constructor.
 */
package com.lordevia.careplan.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NoticeAdapter$ViewHolder_ViewBinding<T extends NoticeAdapter.ViewHolder> implements Unbinder {
  /**
   * The bound holder; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public NoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mMessagePicItemImg = Utils.findRequiredViewAsType(source, R.id.mMessage_Pic_item_img, "field 'mMessagePicItemImg'", RoundedImageView.class);
    target.mMessageNameItemTv = Utils.findRequiredViewAsType(source, R.id.mMessage_Name_item_tv, "field 'mMessageNameItemTv'", TextView.class);
    target.mMessageTimeItemTv = Utils.findRequiredViewAsType(source, R.id.mMessage_time_item_tv, "field 'mMessageTimeItemTv'", TextView.class);
    target.mMessageTypeItemTv = Utils.findRequiredViewAsType(source, R.id.mMessage_type_item_tv, "field 'mMessageTypeItemTv'", TextView.class);
    target.mMessageLine = Utils.findRequiredViewAsType(source, R.id.mMessage_line, "field 'mMessageLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessagePicItemImg = null;
    target.mMessageNameItemTv = null;
    target.mMessageTimeItemTv = null;
    target.mMessageTypeItemTv = null;
    target.mMessageLine = null;

    this.target = null;
  }
}
