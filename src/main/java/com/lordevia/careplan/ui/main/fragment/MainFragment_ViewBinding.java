/*
 * Connects MainFragment's bound fields and click handler to the views under a root, following
 * ButterKnife's Unbinder contract. The constructor assigns eleven fields by id. Five of them
 * (mGobackLin, mMainSearchEdt, mMainQrLiner, mMainMessageLin and mHomeFab) also get a
 * DebouncingOnClickListener that forwards every click to target.onClick. Those five views are kept
 * so unbind can detach their listeners. unbind nulls each field and listener and may be called
 * only once per binding.
 */
package com.lordevia.careplan.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null here afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * Each of these five fields holds a clickable view so unbind can remove its listener.
   */
  private View view2131689767;

  private View view2131690131;

  private View view2131690133;

  private View view2131690135;

  private View view2131690138;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // findRequiredView plus castView is used where a view is needed both as a field and as a click
    // source; the text names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is set on the edit field here, so taps on it go to the same
    // target.onClick as the rows.
    view = Utils.findRequiredView(source, R.id.mMain_Search_Edt, "field 'mMainSearchEdt' and method 'onClick'");
    target.mMainSearchEdt = Utils.castView(view, R.id.mMain_Search_Edt, "field 'mMainSearchEdt'", PowerfulEditText.class);
    view2131690131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMianQrImg = Utils.findRequiredViewAsType(source, R.id.mMian_qr_img, "field 'mMianQrImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mMain_qr_liner, "field 'mMainQrLiner' and method 'onClick'");
    target.mMainQrLiner = Utils.castView(view, R.id.mMain_qr_liner, "field 'mMainQrLiner'", LinearLayout.class);
    view2131690133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMainMeessageYes = Utils.findRequiredViewAsType(source, R.id.mMain_meessage_yes, "field 'mMainMeessageYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mMain_message_lin, "field 'mMainMessageLin' and method 'onClick'");
    target.mMainMessageLin = Utils.castView(view, R.id.mMain_message_lin, "field 'mMainMessageLin'", LinearLayout.class);
    view2131690135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMianQr = Utils.findRequiredViewAsType(source, R.id.mMian_qr, "field 'mMianQr'", LinearLayout.class);
    // mMainRv, like the other image and layout fields without a click handler, is looked up with
    // no listener.
    target.mMainRv = Utils.findRequiredViewAsType(source, R.id.mMain_Rv, "field 'mMainRv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mHome_fab, "field 'mHomeFab' and method 'onClick'");
    target.mHomeFab = Utils.castView(view, R.id.mHome_fab, "field 'mHomeFab'", ImageView.class);
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in this order, so a missing id aborts the constructor with the earlier fields
    // already assigned.
    target.mRel = Utils.findRequiredViewAsType(source, R.id.mRel, "field 'mRel'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mMainSearchEdt = null;
    target.mMianQrImg = null;
    target.mMainQrLiner = null;
    target.mMainMeessageYes = null;
    target.mMainMessageLin = null;
    target.mMianQr = null;
    target.mMainRv = null;
    target.mHomeFab = null;
    target.mRel = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the fragment.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131690131.setOnClickListener(null);
    view2131690131 = null;
    view2131690133.setOnClickListener(null);
    view2131690133 = null;
    view2131690135.setOnClickListener(null);
    view2131690135 = null;
    view2131690138.setOnClickListener(null);
    view2131690138 = null;

    this.target = null;
  }
}
