/*
 * Binds PhotoViewActivity's seven views by id into its fields and wires the back button to
 * onViewClicked. The constructor requires every view to exist in source. unbind nulls the fields,
 * removes the click listener and drops the target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.lordevia.careplan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.lordevia.careplan.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public class PhotoViewActivity_ViewBinding<T extends PhotoViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View mleftBackView;

  @UiThread
  public PhotoViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPhotoViewTv = Utils.findRequiredViewAsType(source, R.id.mPhotoView_Tv, "field 'mPhotoViewTv'", TextView.class);
    // The back button is looked up as a plain View first because it serves both the field and the
    // click binding; it is then cast to ImageButton.
    View mleftBackView =
        Utils.findRequiredView(source, R.id.mleft_back, "field 'mleftBack' and method 'onViewClicked'");
    target.mleftBack = Utils.castView(mleftBackView, R.id.mleft_back, "field 'mleftBack'", ImageButton.class);
    this.mleftBackView = mleftBackView;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, which
    // keeps quick repeated taps from calling onViewClicked again.
    mleftBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.mpictureTitle = Utils.findRequiredViewAsType(source, R.id.mpicture_title, "field 'mpictureTitle'", TextView.class);
    target.mrlTitle = Utils.findRequiredViewAsType(source, R.id.mrl_title, "field 'mrlTitle'", RelativeLayout.class);
    target.mpreviewPager = Utils.findRequiredViewAsType(source, R.id.mpreview_pager, "field 'mpreviewPager'", PreviewViewPager.class);
    target.mPhotoViewLin = Utils.findRequiredViewAsType(source, R.id.mPhotoView_Lin, "field 'mPhotoViewLin'", LinearLayout.class);
    target.mPhotoViewImg = Utils.findRequiredViewAsType(source, R.id.mPhotoView_Img, "field 'mPhotoViewImg'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPhotoViewTv = null;
    target.mleftBack = null;
    target.mpictureTitle = null;
    target.mrlTitle = null;
    target.mpreviewPager = null;
    target.mPhotoViewLin = null;
    target.mPhotoViewImg = null;

    // Removing the listener stops a late click from calling onViewClicked on a target whose fields
    // are already null.
    mleftBackView.setOnClickListener(null);
    mleftBackView = null;

    this.target = null;
  }
}
