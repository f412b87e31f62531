/*
 * Binds SurveyTypeActivity's annotated view fields to views found by id in the given root and
 * routes clicks on the back container to onClick; unbind undoes every assignment and may be called
 * only once.
 */
package com.lordevia.careplan.ui.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SurveyTypeActivity_ViewBinding<T extends SurveyTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Separate reference to the clickable view, needed because unbind nulls target.mGobackLin before
   * it detaches the listener.
   */
  private View goBackLinView;

  @UiThread
  public SurveyTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    View view;
    // A layout missing this id fails the lookup with this description, which names the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    goBackLinView = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // Each of these lookups is required, so removing any of these ids from activity_survey_type
    // makes binding fail when the activity is created.
    target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
    target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'", ImageView.class);
    target.mXiaoXiLin = Utils.findRequiredViewAsType(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'", RelativeLayout.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.mCheck_Tv, "field 'mCheckTv'", TextView.class);
    target.mSouSuoLin = Utils.findRequiredViewAsType(source, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
    target.mBaoCunLin = Utils.findRequiredViewAsType(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    target.surveyRecycler = Utils.findRequiredViewAsType(source, R.id.surveyRecycler, "field 'surveyRecycler'", XRecyclerView.class);
    target.mNewsNodataImage = Utils.findRequiredViewAsType(source, R.id.mNews_nodata_Image, "field 'mNewsNodataImage'", ImageView.class);
    target.mNewsNodataTv = Utils.findRequiredViewAsType(source, R.id.mNews_nodata_Tv, "field 'mNewsNodataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.surveyRecycler = null;
    target.mNewsNodataImage = null;
    target.mNewsNodataTv = null;

    // Clearing the listener drops the anonymous listener's captured reference to the target.
    goBackLinView.setOnClickListener(null);
    goBackLinView = null;

    this.target = null;
  }
}
