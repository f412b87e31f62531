/*
 * Connects each view field of NewsListPageAdapter.SmallViewHolder to its child in an inflated item
 * layout, and later disconnects them. The constructor looks up ten views by resource id under the
 * source view, checking that each exists and has the expected class. Apart from the image, these
 * are the same ids the large layout uses, so the small layout must define the mMassive_* and
 * mOperate_* ids too. unbind nulls those fields and the target, and throws if it is called again.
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

public class NewsListPageAdapter$SmallViewHolder_ViewBinding<T extends NewsListPageAdapter.SmallViewHolder> implements Unbinder {
  /**
   * Holder being filled. Null after unbind, which marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public NewsListPageAdapter$SmallViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    this.target = null;
  }
}
