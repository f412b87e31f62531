/*
 * Binds the eight view fields of a plan-list row holder to views in its row layout, and clears
 * them again on unbind. The constructor looks up each view by resource id and casts it to the
 * field's type. Unbind may be called only once, and afterwards every bound field of the holder is
 * null.
 */
package com.lordevia.careplan.ui.mine.mineplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ConductActivity$FamilyPlanAdapter$Holder_ViewBinding<T extends ConductActivity.FamilyPlanAdapter.Holder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required. If an id is missing from the source view or has another type, the
   * call fails at once and its message names the quoted field.
   */
  @UiThread
  public ConductActivity$FamilyPlanAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'tvPlanDate'", TextView.class);
    target.tvGenfeng = Utils.findRequiredViewAsType(source, R.id.tv_genfeng, "field 'tvGenfeng'", TextView.class);
    target.tvPlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_desc, "field 'tvPlanDesc'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.ibPlanDelete = Utils.findRequiredViewAsType(source, R.id.ib_plan_delete, "field 'ibPlanDelete'", ImageButton.class);
    target.mPushTixingBut = Utils.findRequiredViewAsType(source, R.id.mPush_tixing_But, "field 'mPushTixingBut'", SwitchButton.class);
  }

  /**
   * A second call finds target already null and throws, because the first call clears target as
   * its last step.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.mTitle = null;
    target.tvPlanDate = null;
    target.tvGenfeng = null;
    target.tvPlanDesc = null;
    target.rlBar = null;
    target.ibPlanDelete = null;
    target.mPushTixingBut = null;

    this.target = null;
  }
}
