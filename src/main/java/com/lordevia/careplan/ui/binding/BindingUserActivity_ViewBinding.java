/*
 * Wires BindingUserActivity's annotated fields to views in its layout, and routes clicks to its
 * onViewClicked. The constructor looks up each view by id, casts it to the field's declared type,
 * and assigns it straight into the target's package-visible fields. For the five clickable views
 * it also keeps the view reference and installs a debouncing click listener. unbind reverses this:
 * it nulls the fields, removes the listeners, and clears the target, so it can run only once per
 * binding.
 */
package com.lordevia.careplan.ui.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.R;

public class BindingUserActivity_ViewBinding<T extends BindingUserActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These five view references exist only so unbind can remove the click listeners it installed.
   * Views without a click handler need no such reference.
   */
  private View mGobackLinView;

  private View mBaoCunLinView;

  private View mBindingAgreeLinView;

  private View mBindingCommodityLinView;

  private View mBindingDNAView;

  @UiThread
  public BindingUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description mentions both the field and the method, so a failed lookup tells you which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, then
    // forwards the view to the activity's single switch-based onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field and
    // no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onViewClicked'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    mBaoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nBindingNameTv = Utils.findRequiredViewAsType(source, R.id.nBinding_name_tv, "field 'nBindingNameTv'", TextView.class);
    target.nBindingSexTv = Utils.findRequiredViewAsType(source, R.id.nBinding_sex_tv, "field 'nBindingSexTv'", TextView.class);
    target.nBindingDateTv = Utils.findRequiredViewAsType(source, R.id.nBinding_Date_tv, "field 'nBindingDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBinding_agree_Lin, "field 'mBindingAgreeLin' and method 'onViewClicked'");
    target.mBindingAgreeLin = Utils.castView(view, R.id.mBinding_agree_Lin, "field 'mBindingAgreeLin'", LinearLayout.class);
    mBindingAgreeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBindingUserLin is bound as a field only. Unlike the commodity row that follows, it receives
    // no click listener.
    target.mBindingUserLin = Utils.findRequiredViewAsType(source, R.id.mBinding_user_Lin, "field 'mBindingUserLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBinding_commodity_Lin, "field 'mBindingCommodityLin' and method 'onViewClicked'");
    target.mBindingCommodityLin = Utils.castView(view, R.id.mBinding_commodity_Lin, "field 'mBindingCommodityLin'", LinearLayout.class);
    mBindingCommodityLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBindingName = Utils.findRequiredViewAsType(source, R.id.mBinding_name, "field 'mBindingName'", TextView.class);
    target.mBindingSex = Utils.findRequiredViewAsType(source, R.id.mBinding_sex, "field 'mBindingSex'", TextView.class);
    target.mBindingDate = Utils.findRequiredViewAsType(source, R.id.mBinding_Date, "field 'mBindingDate'", TextView.class);
    target.mBindingCbx = Utils.findRequiredViewAsType(source, R.id.mBinding_Cbx, "field 'mBindingCbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mBinding_DNA, "field 'mBindingDNA' and method 'onViewClicked'");
    target.mBindingDNA = Utils.castView(view, R.id.mBinding_DNA, "field 'mBindingDNA'", TextView.class);
    mBindingDNAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBindingCommodity = Utils.findRequiredViewAsType(source, R.id.mBinding_commodity, "field 'mBindingCommodity'", LinearLayout.class);
    target.mBindingEdt = Utils.findRequiredViewAsType(source, R.id.mBinding_Edt, "field 'mBindingEdt'", PowerfulEditText.class);
    target.mBindingNumBerDate = Utils.findRequiredViewAsType(source, R.id.mBinding_numBer_Date, "field 'mBindingNumBerDate'", TextView.class);
    target.nBindingNumBerTv = Utils.findRequiredViewAsType(source, R.id.nBinding_numBer_tv, "field 'nBindingNumBerTv'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation so that these fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because target is set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mTitle = null;
    target.tvRightOperation = null;
    target.mBaoCunLin = null;
    target.nBindingNameTv = null;
    target.nBindingSexTv = null;
    target.nBindingDateTv = null;
    target.mBindingAgreeLin = null;
    target.mBindingUserLin = null;
    target.mBindingCommodityLin = null;
    target.mBindingName = null;
    target.mBindingSex = null;
    target.mBindingDate = null;
    target.mBindingCbx = null;
    target.mBindingDNA = null;
    target.mBindingCommodity = null;
    target.mBindingEdt = null;
    target.mBindingNumBerDate = null;
    target.nBindingNumBerTv = null;

    // Detaching the listeners stops clicks on views that are still alive from reaching the
    // activity after unbinding.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mBaoCunLinView.setOnClickListener(null);
    mBaoCunLinView = null;
    mBindingAgreeLinView.setOnClickListener(null);
    mBindingAgreeLinView = null;
    mBindingCommodityLinView.setOnClickListener(null);
    mBindingCommodityLinView = null;
    mBindingDNAView.setOnClickListener(null);
    mBindingDNAView = null;

    // Cleared last, so the null check above only trips once every field and listener has been
    // released.
    this.target = null;
  }
}
