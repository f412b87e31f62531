/*
 * Attaches the layout's views to DetectionReportActivity's annotated fields and detaches them
 * again. The constructor looks up each view by id in source and stores it on target. unbind nulls
 * the same fields and drops the target reference, so it may run only once per binding.
 */
package com.lordevia.careplan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DetectionReportActivity_ViewBinding<T extends DetectionReportActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public DetectionReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails at once with a
    // message naming the field given in the third argument, rather than leaving a null field.
    target.mDetectionTablayout = Utils.findRequiredViewAsType(source, R.id.mDetection_tablayout, "field 'mDetectionTablayout'", SlidingTabLayout.class);
    target.mDetectionPager = Utils.findRequiredViewAsType(source, R.id.mDetection_pager, "field 'mDetectionPager'", ViewPager.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mGobackLin = Utils.findRequiredViewAsType(source, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
    target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'", ImageView.class);
    target.mXiaoXiLin = Utils.findRequiredViewAsType(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'", RelativeLayout.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.mCheck_Tv, "field 'mCheckTv'", TextView.class);
    target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
    target.mBaoCunLin = Utils.findRequiredViewAsType(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    target.mRelationLiner = Utils.findRequiredViewAsType(source, R.id.mRelation_liner, "field 'mRelationLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetectionTablayout = null;
    target.mDetectionPager = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mCarelogoImg = null;
    target.mXiaoXiImg = null;
    target.mXiaoXiLin = null;
    target.mSouSuoImg = null;
    target.mCheckTv = null;
    target.mSouSuoLin = null;
    target.tvRightOperation = null;
    target.mBaoCunLin = null;
    target.mRelationLiner = null;

    this.target = null;
  }
}
