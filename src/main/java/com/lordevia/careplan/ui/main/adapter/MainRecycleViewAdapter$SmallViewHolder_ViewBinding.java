/*
 * Binds the ten views of a MainRecycleViewAdapter small row holder to its fields, and clears them
 * again. The image comes from mSmall_Img; every other id is one the headline holder also binds, so
 * the small layout has to define all of them too. The constructor stores the holder for unbind,
 * which nulls each field and then the holder, so unbind can run only once.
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

public class MainRecycleViewAdapter$SmallViewHolder_ViewBinding<T extends MainRecycleViewAdapter.SmallViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public MainRecycleViewAdapter$SmallViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row, so a missing id fails here rather than when
    // the field is first used.
    target.mSmallImg = Utils.findRequiredViewAsType(source, R.id.mSmall_Img, "field 'mSmallImg'", RoundedImageView.class);
    target.mMassiveBiaoti = Utils.findRequiredViewAsType(source, R.id.mMassive_biaoti, "field 'mMassiveBiaoti'", TextView.class);
    target.mMassiveNeirong = Utils.findRequiredViewAsType(source, R.id.mMassive_neirong, "field 'mMassiveNeirong'", TextView.class);
    target.mOperateChakanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_chakan_Tv, "field 'mOperateChakanTv'", TextView.class);
    // The like and collect icons are fetched as TextView, so a view of another class under these
    // ids fails the lookup.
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
    // A second unbind reaches this check with a null holder.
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
