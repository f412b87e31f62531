/*
 * Connects QuickDetails to its layout. The constructor looks up sixteen views by id inside the
 * source view and stores each one, cast to its declared type, in the matching field of the target.
 * unbind sets those same sixteen fields back to null and then drops the target. A binding can
 * therefore be cleared only once.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded by QuickDetails, so every field assigned below must exist on that class with a
 * compatible type.
 */
public class QuickDetails_ViewBinding<T extends QuickDetails> implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here means the bindings have already been
   * cleared.
   */
  protected T target;

  @UiThread
  public QuickDetails_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted field name identifies the field in the failure message if the view is missing or has
    // another type.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mGobackLin = Utils.findRequiredViewAsType(source, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
    target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'", ImageView.class);
    target.mXiaoXiLin = Utils.findRequiredViewAsType(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'", RelativeLayout.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.mCheck_Tv, "field 'mCheckTv'", TextView.class);
    target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
    target.mBaoCunLin = Utils.findRequiredViewAsType(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    target.mQuickDetailsImg = Utils.findRequiredViewAsType(source, R.id.mQuickDetails_Img, "field 'mQuickDetailsImg'", RoundedImageView.class);
    target.mQuickDetailsJieshao = Utils.findRequiredViewAsType(source, R.id.mQuickDetails_jieshao, "field 'mQuickDetailsJieshao'", TextView.class);
    target.mQuickDetailsInfo = Utils.findRequiredViewAsType(source, R.id.mQuickDetails_info, "field 'mQuickDetailsInfo'", TextView.class);
    target.mQuickDetailsScroll = Utils.findRequiredViewAsType(source, R.id.mQuickDetails_scroll, "field 'mQuickDetailsScroll'", ScrollView.class);
    target.mQuickDetailsResult = Utils.findRequiredViewAsType(source, R.id.mQuickDetails_result, "field 'mQuickDetailsResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view reference that the constructor set, in the same order.
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mCarelogoImg = null;
    target.mXiaoXiImg = null;
    target.mXiaoXiLin = null;
    target.mSouSuoImg = null;
    target.mCheckTv = null;
    target.mSouSuoLin = null;
    target.tvRightOperation = null;
    target.mBaoCunLin = null;
    target.mQuickDetailsImg = null;
    target.mQuickDetailsJieshao = null;
    target.mQuickDetailsInfo = null;
    target.mQuickDetailsScroll = null;
    target.mQuickDetailsResult = null;

    // Clearing the target last is what makes any later unbind stop at the check above.
    this.target = null;
  }
}
