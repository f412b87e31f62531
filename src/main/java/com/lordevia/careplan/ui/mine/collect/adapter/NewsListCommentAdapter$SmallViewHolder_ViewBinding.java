/*
 * Puts the views of one small news card into the fields of a SmallViewHolder, and later releases
 * them. The constructor finds each view by id in the item view, starting with the card's own
 * picture. unbind nulls the same fields and drops the target, so each binding can be undone only
 * once.
 */
package com.lordevia.careplan.ui.mine.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsListCommentAdapter$SmallViewHolder_ViewBinding<T extends NewsListCommentAdapter.SmallViewHolder> implements Unbinder {
  /**
   * Holder being filled. A null value marks the binding as already released.
   */
  protected T target;

  @UiThread
  public NewsListCommentAdapter$SmallViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This is the only lookup specific to the small card. The title, text and counter views below
    // use the same ids as the large card, so both layouts must define all of them or binding
    // fails.
    target.mSmallImg = Utils.findRequiredViewAsType(source, R.id.mSmall_Img, "field 'mSmallImg'", RoundedImageView.class);
    target.mMassiveBiaoti = Utils.findRequiredViewAsType(source, R.id.mMassive_biaoti, "field 'mMassiveBiaoti'", TextView.class);
    target.mMassiveNeirong = Utils.findRequiredViewAsType(source, R.id.mMassive_neirong, "field 'mMassiveNeirong'", TextView.class);
    target.mOperateChakanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_chakan_Tv, "field 'mOperateChakanTv'", TextView.class);
    target.mOperateDianzanImg = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Img, "field 'mOperateDianzanImg'", TextView.class);
    target.mOperateDianzanLin = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Lin, "field 'mOperateDianzanLin'", LinearLayout.class);
    target.mOperateDianzanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Tv, "field 'mOperateDianzanTv'", TextView.class);
    target.mOperateShoucangImg = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Img, "field 'mOperateShoucangImg'", TextView.class);
    target.mOperateShoucangLin = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Lin, "field 'mOperateShoucangLin'", LinearLayout.class);
    target.mOperateShoucangTv = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Tv, "field 'mOperateShoucangTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after release.
    target.mSmallImg = null;
    target.mMassiveBiaoti = null;
    target.mMassiveNeirong = null;
    target.mOperateChakanTv = null;
    target.mOperateDianzanImg = null;
    target.mOperateDianzanLin = null;
    target.mOperateDianzanTv = null;
    target.mOperateShoucangImg = null;
    target.mOperateShoucangLin = null;
    target.mOperateShoucangTv = null;

    // Cleared last so that the guard above catches any repeated call.
    this.target = null;
  }
}
