/*
 * Binds a MessageAdapter.ViewHolder to its row layout. The constructor resolves five required
 * child views of source by id into the holder's fields, and unbind() nulls them and the stored
 * target. It runs when the holder calls ButterKnife.bind(this, view).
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

public class MessageAdapter$ViewHolder_ViewBinding<T extends MessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when its id is missing from
    // source.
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
    // A null target means the bindings were already cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessagePicItemImg = null;
    target.mMessageNameItemTv = null;
    target.mMessageTimeItemTv = null;
    target.mMessageTypeItemTv = null;
    target.mMessageLine = null;

    this.target = null;
  }
}
