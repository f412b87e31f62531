/*
 * ButterKnife-style binder for BindingAddUserActivity. The constructor finds each required view in
 * source, casts it to its field type and stores it in the activity's fields. It attaches debounced
 * click listeners to five of those views, and every listener routes to onViewClicked. It keeps its
 * own references to those five views so that unbind can detach their listeners after nulling all
 * target fields. A second unbind throws, because target is cleared on the first.
 */
package com.lordevia.careplan.ui.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.R;

public class BindingAddUserActivity_ViewBinding<T extends BindingAddUserActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener. The same applies to the four view
   * fields below.
   */
  private View mGobackLinView;

  private View mBaoCunLinView;

  private View mNewUserDNAView;

  private View mNewUserSexRelativeView;

  private View mNewUserSexTimeView;

  @UiThread
  public BindingAddUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout. The
    // description names both the field and the click method it serves.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // ButterKnife's debouncing listener ignores a click arriving before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Finds the view and casts it to TextView, failing with the named field if the id is missing
    // or the type differs.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onViewClicked'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    mBaoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNewUserCodeEdt = Utils.findRequiredViewAsType(source, R.id.mNewUser_code_Edt, "field 'mNewUserCodeEdt'", PowerfulEditText.class);
    target.mNewUserNameEdt = Utils.findRequiredViewAsType(source, R.id.mNewUser_name_Edt, "field 'mNewUserNameEdt'", PowerfulEditText.class);
    target.mNewUserSexTv = Utils.findRequiredViewAsType(source, R.id.mNewUser_sex_Tv, "field 'mNewUserSexTv'", TextView.class);
    target.mNewUserDateTv = Utils.findRequiredViewAsType(source, R.id.mNewUser_date_Tv, "field 'mNewUserDateTv'", TextView.class);
    target.mNewUserCbx = Utils.findRequiredViewAsType(source, R.id.mNewUser_Cbx, "field 'mNewUserCbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mNewUser_DNA, "field 'mNewUserDNA' and method 'onViewClicked'");
    target.mNewUserDNA = Utils.castView(view, R.id.mNewUser_DNA, "field 'mNewUserDNA'", TextView.class);
    mNewUserDNAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNewUser_sex_relative, "field 'mNewUserSexRelative' and method 'onViewClicked'");
    target.mNewUserSexRelative = Utils.castView(view, R.id.mNewUser_sex_relative, "field 'mNewUserSexRelative'", RelativeLayout.class);
    mNewUserSexRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNewUser_sex_time, "field 'mNewUserSexTime' and method 'onViewClicked'");
    target.mNewUserSexTime = Utils.castView(view, R.id.mNewUser_sex_time, "field 'mNewUserSexTime'", RelativeLayout.class);
    mNewUserSexTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNewUserNumberEdt = Utils.findRequiredViewAsType(source, R.id.mNewUser_number_Edt, "field 'mNewUserNumberEdt'", PowerfulEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackLin = null;
    target.mTitle = null;
    target.tvRightOperation = null;
    target.mBaoCunLin = null;
    target.mNewUserCodeEdt = null;
    target.mNewUserNameEdt = null;
    target.mNewUserSexTv = null;
    target.mNewUserDateTv = null;
    target.mNewUserCbx = null;
    target.mNewUserDNA = null;
    target.mNewUserSexRelative = null;
    target.mNewUserSexTime = null;
    target.mNewUserNumberEdt = null;

    // Listeners are cleared so the views stop referencing the target after unbinding.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mBaoCunLinView.setOnClickListener(null);
    mBaoCunLinView = null;
    mNewUserDNAView.setOnClickListener(null);
    mNewUserDNAView = null;
    mNewUserSexRelativeView.setOnClickListener(null);
    mNewUserSexRelativeView = null;
    mNewUserSexTimeView.setOnClickListener(null);
    mNewUserSexTimeView = null;

    this.target = null;
  }
}
