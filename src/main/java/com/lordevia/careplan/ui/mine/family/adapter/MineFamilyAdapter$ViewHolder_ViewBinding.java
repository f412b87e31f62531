/*
 * Looks up the five views of a MineFamilyAdapter row holder in the inflated row and stores them in
 * the holder's fields, then nulls them all in unbind. Each lookup is required, so a layout missing
 * any of these ids, or holding a view of another type, fails at construction rather than later
 * when a row is bound.
 */
package com.lordevia.careplan.ui.mine.family.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFamilyAdapter$ViewHolder_ViewBinding<T extends MineFamilyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineFamilyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFamilyTouxiangImg = Utils.findRequiredViewAsType(source, R.id.mFamily_touxiang_Img, "field 'mFamilyTouxiangImg'", RoundedImageView.class);
    target.mFamilyNameTv = Utils.findRequiredViewAsType(source, R.id.mFamily_name_tv, "field 'mFamilyNameTv'", TextView.class);
    target.goforward = Utils.findRequiredViewAsType(source, R.id.goforward, "field 'goforward'", ImageView.class);
    target.mFamilySalutationTv = Utils.findRequiredViewAsType(source, R.id.mFamily_Salutation_tv, "field 'mFamilySalutationTv'", TextView.class);
    target.mFamilyLin = Utils.findRequiredViewAsType(source, R.id.mFamily_Lin, "field 'mFamilyLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind is single-use: after the first call target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFamilyTouxiangImg = null;
    target.mFamilyNameTv = null;
    target.goforward = null;
    target.mFamilySalutationTv = null;
    target.mFamilyLin = null;

    this.target = null;
  }
}
