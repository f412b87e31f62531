/*
 * Connects a MineConcernActivity's fields to views in source by id and sends clicks on three of
 * them to target.onClick. The constructor finds each required view, casts it to its field's type
 * and stores it. For the three clickable views it also keeps a reference so their listeners can be
 * removed later. unbind nulls every field and listener, and works only once.
 */
package com.lordevia.careplan.ui.mine.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineConcernActivity_ViewBinding<T extends MineConcernActivity> implements Unbinder {
  /**
   * Non-null until unbind. Null afterwards, meaning the bindings are cleared.
   */
  protected T target;

  /**
   * Clickable view kept only so unbind can detach its listener.
   */
  private View view2131689720;

  private View view2131689767;

  private View view2131690217;

  @UiThread
  public MineConcernActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The "field ..." text describes the binding in the failure raised when the view is missing.
    target.mConcernFlt = Utils.findRequiredViewAsType(source, R.id.mConcern_Flt, "field 'mConcernFlt'", FrameLayout.class);
    target.mConcernEditText = Utils.findRequiredViewAsType(source, R.id.mConcern_editText, "field 'mConcernEditText'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.mConcern_Search, "field 'mConcernSearch' and method 'onClick'");
    target.mConcernSearch = Utils.castView(view, R.id.mConcern_Search, "field 'mConcernSearch'", TextView.class);
    view2131689720 = view;
    // Debouncing listener: a tap that arrives while an earlier one is still being handled is
    // dropped, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConcernRv = Utils.findRequiredViewAsType(source, R.id.mConcern_Rv, "field 'mConcernRv'", XRecyclerView.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
    target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    view2131690217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConcernLine = Utils.findRequiredViewAsType(source, R.id.mConcern_line, "field 'mConcernLine'", LinearLayout.class);
    target.mConcernFltTv = Utils.findRequiredViewAsType(source, R.id.mConcern_Flt_Tv, "field 'mConcernFltTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConcernFlt = null;
    target.mConcernEditText = null;
    target.mConcernSearch = null;
    target.mConcernRv = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mSouSuoImg = null;
    target.mSouSuoLin = null;
    target.mConcernLine = null;
    target.mConcernFltTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131690217.setOnClickListener(null);
    view2131690217 = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
