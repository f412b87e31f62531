/*
 * Finds each view of one plan row in the source view, casts it to its widget type and stores it in
 * the matching field of the Holder. unbind later sets all of those fields back to null. The
 * binding keeps the Holder in target, and a null target marks that unbind has already run.
 */
package com.lordevia.careplan.ui.mine.mineplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class CompleteActivity$FamilyPlanAdapter$Holder_ViewBinding<T extends CompleteActivity.FamilyPlanAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CompleteActivity$FamilyPlanAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tv_plan_date, "field 'tvPlanDate'", TextView.class);
    target.tvGenfeng = Utils.findRequiredViewAsType(source, R.id.tv_genfeng, "field 'tvGenfeng'", TextView.class);
    target.tvPlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_desc, "field 'tvPlanDesc'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.ibPlanDelete = Utils.findRequiredViewAsType(source, R.id.ib_plan_delete, "field 'ibPlanDelete'", ImageButton.class);
    target.mCompleteOpenPlanl = Utils.findRequiredViewAsType(source, R.id.mComplete_open_plan, "field 'mCompleteOpenPlanl'", FrameLayout.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.mTitle = null;
    target.tvPlanDate = null;
    target.tvGenfeng = null;
    target.tvPlanDesc = null;
    target.rlBar = null;
    target.ibPlanDelete = null;
    target.mCompleteOpenPlanl = null;

    // Dropping the reference last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
