/*
 * Binds WebActivity's views for ButterKnife. The constructor looks each view up by id in source,
 * casts it to the field's type and assigns it directly into target, so those WebActivity fields
 * must be reachable from this package. Seven of the views also get a DebouncingOnClickListener
 * that forwards to target.onClick. Those seven are kept here so unbind can detach their listeners.
 * unbind undoes all of this and may run only once per binding.
 */
package com.lordevia.careplan.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is what makes a second unbind fail.
   */
  protected T target;

  /**
   * The seven clickable views are held only so unbind can remove their listeners.
   */
  private View mXiaoXiLinView;

  private View mBaoCunLinView;

  private View mGobackLinView;

  private View mSouSuoLinView;

  private View mWebLikeCbxView;

  private View mWebShareImgView;

  private View mWebFabiaoTvView;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // absent from source, quoting the description string, so a layout missing any of these ids
    // fails at bind time.
    target.mWebImg = Utils.findRequiredViewAsType(source, R.id.mWeb_Img, "field 'mWebImg'", ImageView.class);
    target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'", ImageView.class);
    // For clickable views the View is fetched once, cast separately and then reused for the
    // listener, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin' and method 'onClick'");
    target.mXiaoXiLin = Utils.castView(view, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'", RelativeLayout.class);
    mXiaoXiLinView = view;
    // The debouncing base class ignores a further click that arrives before its posted reset runs,
    // so a quick double tap calls onClick once; all seven listeners pass the clicked view to the
    // same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mBaoCunTv is bound to tv_right_operation, not to an id that matches its name.
    target.mBaoCunTv = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'mBaoCunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onClick'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    mBaoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.mCheck_Tv, "field 'mCheckTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
    target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    mSouSuoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mWebFly = Utils.findRequiredViewAsType(source, R.id.mWeb_Fly, "field 'mWebFly'", LinearLayout.class);
    target.mWebEditText = Utils.findRequiredViewAsType(source, R.id.mWeb_editText, "field 'mWebEditText'", EditText.class);
    // The like CheckBox uses a plain click listener like the others, so target.onClick runs after
    // the CheckBox has already toggled its checked state.
    view = Utils.findRequiredView(source, R.id.mWeb_like_Cbx, "field 'mWebLikeCbx' and method 'onClick'");
    target.mWebLikeCbx = Utils.castView(view, R.id.mWeb_like_Cbx, "field 'mWebLikeCbx'", CheckBox.class);
    mWebLikeCbxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mWebLikeTv = Utils.findRequiredViewAsType(source, R.id.mWeb_like_Tv, "field 'mWebLikeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWeb_share_img, "field 'mWebShareImg' and method 'onClick'");
    target.mWebShareImg = Utils.castView(view, R.id.mWeb_share_img, "field 'mWebShareImg'", ImageView.class);
    mWebShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mWebRel = Utils.findRequiredViewAsType(source, R.id.mWeb_Rel, "field 'mWebRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mWeb_fabiao_Tv, "field 'mWebFabiaoTv' and method 'onClick'");
    target.mWebFabiaoTv = Utils.castView(view, R.id.mWeb_fabiao_Tv, "field 'mWebFabiaoTv'", TextView.class);
    mWebFabiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mWebLin = Utils.findRequiredViewAsType(source, R.id.mWeb_Lin, "field 'mWebLin'", LinearLayout.class);
    // These last bindings have no click handlers.
    target.mAircraft_image = Utils.findRequiredViewAsType(source, R.id.aircraft_image, "field 'mAircraft_image'", ImageView.class);
    target.mWeb_aircraft = Utils.findRequiredViewAsType(source, R.id.mWeb_aircraft, "field 'mWeb_aircraft'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping its views through these references.
    target.mWebImg = null;
    target.mXiaoXiImg = null;
    target.mXiaoXiLin = null;
    target.mBaoCunTv = null;
    target.mBaoCunLin = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mSouSuoImg = null;
    target.mCheckTv = null;
    target.mSouSuoLin = null;
    target.mWebFly = null;
    target.mWebEditText = null;
    target.mWebLikeCbx = null;
    target.mWebLikeTv = null;
    target.mWebShareImg = null;
    target.mWebRel = null;
    target.mWebFabiaoTv = null;
    target.mWebLin = null;
    target.mAircraft_image = null;
    target.mWeb_aircraft = null;
    target.mProgressBar = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that capture target.
    mXiaoXiLinView.setOnClickListener(null);
    mXiaoXiLinView = null;
    mBaoCunLinView.setOnClickListener(null);
    mBaoCunLinView = null;
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mSouSuoLinView.setOnClickListener(null);
    mSouSuoLinView = null;
    mWebLikeCbxView.setOnClickListener(null);
    mWebLikeCbxView = null;
    mWebShareImgView.setOnClickListener(null);
    mWebShareImgView = null;
    mWebFabiaoTvView.setOnClickListener(null);
    mWebFabiaoTvView = null;

    // Cleared last; this null is what the guard at the top of unbind checks.
    this.target = null;
  }
}
