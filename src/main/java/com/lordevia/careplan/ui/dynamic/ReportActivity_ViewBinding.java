/*
 * Finds ReportActivity's views by id inside a source view, assigns them to its fields, and sends
 * clicks on the back and confirm layouts to onViewClicked. unbind clears the fields and listeners,
 * and may run only once.
 */
package com.lordevia.careplan.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View view2131689767;

  private View view2131690219;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Fails with a message naming the field and method when the id is missing from the source
    // view.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131689767 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mReportEdt = Utils.findRequiredViewAsType(source, R.id.mReport_edt, "field 'mReportEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCun_Lin' and method 'onViewClicked'");
    target.mBaoCun_Lin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCun_Lin'", LinearLayout.class);
    view2131690219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'sureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mReportEdt = null;
    target.mBaoCun_Lin = null;
    target.sureTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131690219.setOnClickListener(null);
    view2131690219 = null;

    this.target = null;
  }
}
