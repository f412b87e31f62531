/*
 * Connects one plan content row holder to its row views and later lets go of them. The constructor
 * finds the name text, date text and icon by id inside the row and stores them in the holder's
 * fields, and any view that is missing or of another type makes the lookup fail at once. unbind
 * nulls those fields and the stored target.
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

public class CreatePlanInformationFragment$PlanContentListAdapter$Holder_ViewBinding<T extends CreatePlanInformationFragment.PlanContentListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CreatePlanInformationFragment$PlanContentListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPlanContentName = Utils.findRequiredViewAsType(source, R.id.tv_plan_content_name, "field 'tvPlanContentName'", TextView.class);
    target.tvPlanContentDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_content_date, "field 'tvPlanContentDate'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_plan_content_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPlanContentName = null;
    target.tvPlanContentDate = null;
    target.ivIcon = null;

    this.target = null;
  }
}
