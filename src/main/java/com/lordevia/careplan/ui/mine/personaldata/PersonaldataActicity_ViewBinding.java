/*
 * Attaches a PersonaldataActicity's header, avatar, profile text and edit fields, and save and
 * back areas to views under a given root, and sends every click to the activity's single
 * onClick(View). The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Every lookup is required, so one missing id aborts binding with an
 * exception. unbind, allowed only once, nulls the fields first and then detaches each listener
 * through the View it kept.
 */
package com.lordevia.careplan.ui.mine.personaldata;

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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds PersonaldataActicity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class PersonaldataActicity_ViewBinding<T extends PersonaldataActicity> implements Unbinder {
  protected T target;

  /**
   * There is one saved View per clickable id, nine in all. Each exists only so unbind can detach
   * its listener after the matching target field is null.
   */
  private View mDataTouxiangImgView;

  private View mDataTouxiangTvView;

  private View mDataXingbieTvView;

  private View mDataHeightTvView;

  private View mDataWeightTvView;

  private View mDataChengshiTVView;

  private View mDataChushengTvView;

  private View mBaoCunLinView;

  private View mGobackLinView;

  @UiThread
  public PersonaldataActicity_ViewBinding(T target) {
    // The decor view is the window's root, so every content-layout id can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonaldataActicity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Header views that take no click here are bound by type only; a view of another class under
    // the id makes the lookup throw.
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'", ImageView.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    // The two avatar views get separate listeners; onClick receives whichever view was tapped and
    // must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.mData_touxiang_Img, "field 'mDataTouxiangImg' and method 'onClick'");
    target.mDataTouxiangImg = Utils.castView(view, R.id.mData_touxiang_Img, "field 'mDataTouxiangImg'", RoundedImageView.class);
    mDataTouxiangImgView = view;
    // Each DebouncingOnClickListener drops a click that comes right after another, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each clickable view is found once as a plain View, cast for its field, saved, and then given
    // its listener, so the field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.mData_touxiang_Tv, "field 'mDataTouxiangTv' and method 'onClick'");
    target.mDataTouxiangTv = Utils.castView(view, R.id.mData_touxiang_Tv, "field 'mDataTouxiangTv'", TextView.class);
    mDataTouxiangTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The edit fields are bound for their content only; this class sets no listener on them.
    target.mDataNichengEdt = Utils.findRequiredViewAsType(source, R.id.mData_nicheng_Edt, "field 'mDataNichengEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mData_xingbie_Tv, "field 'mDataXingbieTv' and method 'onClick'");
    target.mDataXingbieTv = Utils.castView(view, R.id.mData_xingbie_Tv, "field 'mDataXingbieTv'", TextView.class);
    mDataXingbieTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mData_height_Tv, "field 'mDataHeightTv' and method 'onClick'");
    target.mDataHeightTv = Utils.castView(view, R.id.mData_height_Tv, "field 'mDataHeightTv'", TextView.class);
    mDataHeightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mData_weight_Tv, "field 'mDataWeightTv' and method 'onClick'");
    target.mDataWeightTv = Utils.castView(view, R.id.mData_weight_Tv, "field 'mDataWeightTv'", TextView.class);
    mDataWeightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mData_chengshi_Tv, "field 'mDataChengshiTV' and method 'onClick'");
    target.mDataChengshiTV = Utils.castView(view, R.id.mData_chengshi_Tv, "field 'mDataChengshiTV'", TextView.class);
    mDataChengshiTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mDataJibingEdt = Utils.findRequiredViewAsType(source, R.id.mData_jibing_Edt, "field 'mDataJibingEdt'", EditText.class);
    target.mDataJanjieEdt = Utils.findRequiredViewAsType(source, R.id.mData_janjie_Edt, "field 'mDataJanjieEdt'", EditText.class);
    // mDataJanjieTv is bound without a click handler, unlike the clickable text fields above it.
    target.mDataJanjieTv = Utils.findRequiredViewAsType(source, R.id.mData_janjie_Tv, "field 'mDataJanjieTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mData_chusheng_Tv, "field 'mDataChushengTv' and method 'onClick'");
    target.mDataChushengTv = Utils.castView(view, R.id.mData_chusheng_Tv, "field 'mDataChushengTv'", TextView.class);
    mDataChushengTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The save and back areas also send their clicks to onClick, so that single method handles
    // these as well as the profile fields.
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onClick'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    mBaoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mSouSuoLin is bound without a listener here, so taps on it reach no handler from this class.
    target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    target.mDataIbingTv = Utils.findRequiredViewAsType(source, R.id.mData_ibing_Tv, "field 'mDataIbingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here before touching any field, because target is null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, nineteen in all, so the activity holds no view
    // from this binding afterwards.
    target.mGobackImg = null;
    target.mTitle = null;
    target.mXiaoXiImg = null;
    target.mSouSuoImg = null;
    target.mDataTouxiangImg = null;
    target.mDataTouxiangTv = null;
    target.mDataNichengEdt = null;
    target.mDataXingbieTv = null;
    target.mDataHeightTv = null;
    target.mDataWeightTv = null;
    target.mDataChengshiTV = null;
    target.mDataJibingEdt = null;
    target.mDataJanjieEdt = null;
    target.mDataJanjieTv = null;
    target.mDataChushengTv = null;
    target.mBaoCunLin = null;
    target.mGobackLin = null;
    target.mSouSuoLin = null;
    target.mDataIbingTv = null;

    // Listeners are removed through the saved views, in the order they were set, because the
    // target fields are already null.
    mDataTouxiangImgView.setOnClickListener(null);
    mDataTouxiangImgView = null;
    mDataTouxiangTvView.setOnClickListener(null);
    mDataTouxiangTvView = null;
    mDataXingbieTvView.setOnClickListener(null);
    mDataXingbieTvView = null;
    mDataHeightTvView.setOnClickListener(null);
    mDataHeightTvView = null;
    mDataWeightTvView.setOnClickListener(null);
    mDataWeightTvView = null;
    mDataChengshiTVView.setOnClickListener(null);
    mDataChengshiTVView = null;
    mDataChushengTvView.setOnClickListener(null);
    mDataChushengTvView = null;
    mBaoCunLinView.setOnClickListener(null);
    mBaoCunLinView = null;
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
