/*
 * ButterKnife Unbinder for NoticeActivity: the constructor looks up ten required views in the
 * activity's root view by resource id, stores each in the matching activity field, and sends
 * debounced clicks on the back container to the activity's onCilck. unbind() reverses this by
 * nulling every bound field, detaching that click listener and dropping the target, so a second
 * unbind() throws. It must run on the UI thread after the layout is in place, because each lookup
 * fails when its id is absent from source.
 */
package com.lordevia.careplan.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back container so unbind() can still clear its listener after target.mGobackLin has
   * been set to null.
   */
  private View view2131689767;

  @UiThread
  public NoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Looked up as a plain View first because the same view fills mGobackLin and also receives the
    // click listener; the description string names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onCilck'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131689767 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still pending, so
    // a quick double tap on back reaches onCilck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    target.mRelative = Utils.findRequiredViewAsType(source, R.id.mRelative, "field 'mRelative'", RelativeLayout.class);
    target.mNicePicItemImg = Utils.findRequiredViewAsType(source, R.id.mNice_Pic_item_img, "field 'mNicePicItemImg'", RoundedImageView.class);
    target.mNiceNameItemTv = Utils.findRequiredViewAsType(source, R.id.mNice_Name_item_tv, "field 'mNiceNameItemTv'", TextView.class);
    target.mNiceTimeItemTv = Utils.findRequiredViewAsType(source, R.id.mNice_time_item_tv, "field 'mNiceTimeItemTv'", TextView.class);
    target.mNiceTypeItemTv = Utils.findRequiredViewAsType(source, R.id.mNice_type_item_tv, "field 'mNiceTypeItemTv'", TextView.class);
    target.mWebFly = Utils.findRequiredViewAsType(source, R.id.mWeb_Fly, "field 'mWebFly'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared, so a repeated call fails here instead
    // of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.relat = null;
    target.mRelative = null;
    target.mNicePicItemImg = null;
    target.mNiceNameItemTv = null;
    target.mNiceTimeItemTv = null;
    target.mNiceTypeItemTv = null;
    target.mWebFly = null;

    // Cleared through the saved reference because the activity field was nulled above; otherwise
    // the anonymous listener keeps the activity reachable from the view.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    this.target = null;
  }
}
