/*
 * Binds CreateFamilyMemberActivity's header and button views by id and sends clicks on the back
 * area to onClick and on the save area to onClickCreate. Each lookup throws if its view is missing
 * or of the wrong type. unbind clears the view fields and both click listeners, and can run only
 * once.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class CreateFamilyMemberActivity_ViewBinding<T extends CreateFamilyMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Back area view, kept so unbind can remove its click listener.
   */
  private View view2131689767;

  /**
   * Save area view, kept for the same reason.
   */
  private View view2131690219;

  @UiThread
  public CreateFamilyMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131689767 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the view to onClick
    // so its id switch can choose the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onClickCreate'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    view2131690219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.btnNext = null;
    target.mBaoCunLin = null;

    // Removing the listeners drops the references to the activity that the views hold through
    // them.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131690219.setOnClickListener(null);
    view2131690219 = null;

    this.target = null;
  }
}
