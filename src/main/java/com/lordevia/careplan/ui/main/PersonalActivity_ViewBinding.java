/*
 * Connects PersonalActivity's annotated fields and click handler to the inflated layout, and
 * undoes that link on request. The constructor looks up each view id in source, casts it to the
 * field's type and assigns it on target. It also attaches a debouncing click listener that
 * forwards to target.onClick for the six ids the activity's @OnClick lists. unbind clears those
 * fields, detaches the listeners and drops target; it works once, since a second call finds target
 * null and throws.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T is bounded by PersonalActivity so the binding can write its package-visible fields and call
 * its onClick directly.
 */
public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners.
   */
  private View mGobackLinView;

  private View mHeadFenSiLinView;

  private View mHeadGuanZhuLinView;

  private View mPersonalShareView;

  private View mPersonalDynamicView;

  private View mPersonalConsultationView;

  @UiThread
  public PersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Ids that carry both a field and a click handler are fetched once as a plain View and then
    // cast for the field, so the same object can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted reset
    // runs on the main thread, so a quick double tap opens a screen once; the clicked view is
    // passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.touxiangImg = Utils.findRequiredViewAsType(source, R.id.mHead_touxiang_Img, "field 'touxiangImg'", RoundedImageView.class);
    target.mName_Tv = Utils.findRequiredViewAsType(source, R.id.mHead_name_Tv, "field 'mName_Tv'", TextView.class);
    target.mMineFensiTv = Utils.findRequiredViewAsType(source, R.id.mHead_FenSi_Tv, "field 'mMineFensiTv'", TextView.class);
    target.mMineGuanzhuTv = Utils.findRequiredViewAsType(source, R.id.mHead_GuanZhu_Tv, "field 'mMineGuanzhuTv'", TextView.class);
    target.mMineWanchengTv = Utils.findRequiredViewAsType(source, R.id.mPersonal_share_tv, "field 'mMineWanchengTv'", TextView.class);
    target.mMineDongtaiTv = Utils.findRequiredViewAsType(source, R.id.mPersonal_dynamic_tv, "field 'mMineDongtaiTv'", TextView.class);
    target.mMineCompleteJiaTv = Utils.findRequiredViewAsType(source, R.id.mMine_share_jia_tv, "field 'mMineCompleteJiaTv'", TextView.class);
    target.mMineDongtaiJiaTv = Utils.findRequiredViewAsType(source, R.id.mMine_dongtai_jia_tv, "field 'mMineDongtaiJiaTv'", TextView.class);
    target.mMineConsultationJiaTv = Utils.findRequiredViewAsType(source, R.id.mMine_consultation_jia_tv, "field 'mMineConsultationJiaTv'", TextView.class);
    target.mPersonalImage = Utils.findRequiredViewAsType(source, R.id.mPersonal_dynamic_image, "field 'mPersonalImage'", LinearLayout.class);
    target.ConsultationImage = Utils.findRequiredViewAsType(source, R.id.mPersonal_consultation_image, "field 'ConsultationImage'", LinearLayout.class);
    target.consultationTv = Utils.findRequiredViewAsType(source, R.id.mPersonal_consultation_tv, "field 'consultationTv'", TextView.class);
    target.mPersonalDesTv = Utils.findRequiredViewAsType(source, R.id.mPersonal_desTv, "field 'mPersonalDesTv'", TextView.class);
    target.mConcernRel1 = Utils.findRequiredViewAsType(source, R.id.mConcern_Rel1, "field 'mConcernRel1'", RelativeLayout.class);
    target.mConcernNoconcern = Utils.findRequiredViewAsType(source, R.id.mConcern_noconcern, "field 'mConcernNoconcern'", TextView.class);
    target.mConcernConcern = Utils.findRequiredViewAsType(source, R.id.mConcern_concern, "field 'mConcernConcern'", TextView.class);
    target.mConcernCbx = Utils.findRequiredViewAsType(source, R.id.mConcern_Cbx, "field 'mConcernCbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mHead_FenSi_Lin, "field 'mHead_FenSi_Lin' and method 'onClick'");
    target.mHead_FenSi_Lin = Utils.castView(view, R.id.mHead_FenSi_Lin, "field 'mHead_FenSi_Lin'", LinearLayout.class);
    mHeadFenSiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHead_GuanZhu_Lin, "field 'mHead_GuanZhu_Lin' and method 'onClick'");
    target.mHead_GuanZhu_Lin = Utils.castView(view, R.id.mHead_GuanZhu_Lin, "field 'mHead_GuanZhu_Lin'", LinearLayout.class);
    mHeadGuanZhuLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids have no field in the activity, only the click binding, so the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.mPersonal_share, "method 'onClick'");
    mPersonalShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPersonal_dynamic, "method 'onClick'");
    mPersonalDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPersonal_consultation, "method 'onClick'");
    mPersonalConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, so any access after unbind sees null rather than the old views.
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.touxiangImg = null;
    target.mName_Tv = null;
    target.mMineFensiTv = null;
    target.mMineGuanzhuTv = null;
    target.mMineWanchengTv = null;
    target.mMineDongtaiTv = null;
    target.mMineCompleteJiaTv = null;
    target.mMineDongtaiJiaTv = null;
    target.mMineConsultationJiaTv = null;
    target.mPersonalImage = null;
    target.ConsultationImage = null;
    target.consultationTv = null;
    target.mPersonalDesTv = null;
    target.mConcernRel1 = null;
    target.mConcernNoconcern = null;
    target.mConcernConcern = null;
    target.mConcernCbx = null;
    target.mHead_FenSi_Lin = null;
    target.mHead_GuanZhu_Lin = null;

    // Each listener captures target, so removing it breaks the reference from the view back to the
    // activity.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mHeadFenSiLinView.setOnClickListener(null);
    mHeadFenSiLinView = null;
    mHeadGuanZhuLinView.setOnClickListener(null);
    mHeadGuanZhuLinView = null;
    mPersonalShareView.setOnClickListener(null);
    mPersonalShareView = null;
    mPersonalDynamicView.setOnClickListener(null);
    mPersonalDynamicView = null;
    mPersonalConsultationView.setOnClickListener(null);
    mPersonalConsultationView = null;

    // Cleared last; this is the value the guard at the top checks.
    this.target = null;
  }
}
