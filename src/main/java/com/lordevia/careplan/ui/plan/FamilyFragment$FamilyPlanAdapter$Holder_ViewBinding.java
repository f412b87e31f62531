/*
 * Looks up each of the eight row views of a FamilyPlanAdapter.Holder inside its item view and
 * stores them in the holder's fields, then sets those fields back to null on unbind. Each binding
 * object serves one holder, and unbind may run only once.
 */
package com.lordevia.careplan.ui.plan;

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

public class FamilyFragment$FamilyPlanAdapter$Holder_ViewBinding<T extends FamilyFragment.FamilyPlanAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyFragment$FamilyPlanAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name goes into that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'tvPlanDate'", TextView.class);
    target.tvGenfeng = Utils.findRequiredViewAsType(source, R.id.tv_genfeng, "field 'tvGenfeng'", TextView.class);
    target.tvPlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_desc, "field 'tvPlanDesc'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.ibPlanDelete = Utils.findRequiredViewAsType(source, R.id.ib_plan_delete, "field 'ibPlanDelete'", ImageButton.class);
    target.mPush_tixing_But = Utils.findRequiredViewAsType(source, R.id.mPush_tixing_But, "field 'mPush_tixing_But'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.mTitle = null;
    target.tvPlanDate = null;
    target.tvGenfeng = null;
    target.tvPlanDesc = null;
    target.rlBar = null;
    target.ibPlanDelete = null;
    target.mPush_tixing_But = null;

    // Dropping the holder reference here is what makes the check above fail on a repeat call.
    this.target = null;
  }
}
