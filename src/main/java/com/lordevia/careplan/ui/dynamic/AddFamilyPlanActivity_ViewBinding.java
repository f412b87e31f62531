/*
 * Binds the plan-picking activity's views by resource id and routes clicks on the back row to
 * onViewClicked. unbind clears the same fields, then removes that click listener.
 */
package com.lordevia.careplan.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AddFamilyPlanActivity_ViewBinding<T extends AddFamilyPlanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View mGobackLinView;

  @UiThread
  public AddFamilyPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mAddFamilyplanRv = Utils.findRequiredViewAsType(source, R.id.mAddFamilyplan_rv, "field 'mAddFamilyplanRv'", XRecyclerView.class);
    target.mAddFamilyplanImg = Utils.findRequiredViewAsType(source, R.id.mAddFamilyplan_Img, "field 'mAddFamilyplanImg'", ImageView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.mAddFamilyplan_rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mTitle = null;
    target.mAddFamilyplanRv = null;
    target.mAddFamilyplanImg = null;
    target.rela = null;

    // Removing the listener stops a late click from calling into the released activity.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
