/*
 * Looks up the background image and the plan-name text views of a PlanTypeAdapter.Holder by id and
 * assigns them to its fields, then nulls them again in unbind. A missing or wrongly typed view
 * fails at bind time in findRequiredViewAsType. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class ChosePlanTypeFragment$PlanTypeAdapter$Holder_ViewBinding<T extends ChosePlanTypeFragment.PlanTypeAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ChosePlanTypeFragment$PlanTypeAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPlanTypeBg = Utils.findRequiredViewAsType(source, R.id.rv_plan_type_bg, "field 'rvPlanTypeBg'", ImageView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPlanTypeBg = null;
    target.tvPlanName = null;

    // Clearing target last is what lets a repeated unbind be detected by the null check.
    this.target = null;
  }
}
