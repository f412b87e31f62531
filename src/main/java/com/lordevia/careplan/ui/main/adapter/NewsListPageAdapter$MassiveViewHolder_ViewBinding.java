/*
 * Connects each view field of NewsListPageAdapter.MassiveViewHolder to its child in an inflated
 * item layout, and later disconnects them. The constructor looks up ten views by resource id under
 * the given source view and stores them in the target holder. Each lookup checks that the view
 * exists and has the expected class, so a layout without one of these ids fails when it is bound.
 * unbind nulls the same fields and the stored target, and a second unbind call throws.
 */
package com.lordevia.careplan.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsListPageAdapter$MassiveViewHolder_ViewBinding<T extends NewsListPageAdapter.MassiveViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null after unbind, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  @UiThread
  public NewsListPageAdapter$MassiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mMassiveBiaoti = Utils.findRequiredViewAsType(source, R.id.mMassive_biaoti, "field 'mMassiveBiaoti'", TextView.class);
    target.mMassiveNeirong = Utils.findRequiredViewAsType(source, R.id.mMassive_neirong, "field 'mMassiveNeirong'", TextView.class);
    target.mMassiveImg = Utils.findRequiredViewAsType(source, R.id.mMassive_Img, "field 'mMassiveImg'", RoundedImageView.class);
    target.mOperateChakanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_chakan_Tv, "field 'mOperateChakanTv'", TextView.class);
    target.mOperateDianzanImg = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Img, "field 'mOperateDianzanImg'", TextView.class);
    target.mOperateDianzanLin = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Lin, "field 'mOperateDianzanLin'", LinearLayout.class);
    target.mOperateDianzanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Tv, "field 'mOperateDianzanTv'", TextView.class);
    target.mOperateShoucangImg = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Img, "field 'mOperateShoucangImg'", TextView.class);
    target.mOperateShoucangLin = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Lin, "field 'mOperateShoucangLin'", LinearLayout.class);
    target.mOperateShoucangTv = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Tv, "field 'mOperateShoucangTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMassiveBiaoti = null;
    target.mMassiveNeirong = null;
    target.mMassiveImg = null;
    target.mOperateChakanTv = null;
    target.mOperateDianzanImg = null;
    target.mOperateDianzanLin = null;
    target.mOperateDianzanTv = null;
    target.mOperateShoucangImg = null;
    target.mOperateShoucangLin = null;
    target.mOperateShoucangTv = null;

    this.target = null;
  }
}
