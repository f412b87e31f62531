/*
 * Connects MineFamilyTiesActivity's thirteen view fields to its layout and sends taps on six of
 * them to the activity's single onClick: the back area, avatar, name row, remove text and the two
 * count rows. The constructor looks up each id and casts it to the field's type. For each of the
 * six clickable views it also keeps a private reference next to the field. unbind nulls the
 * fields, removes the six listeners through those references and then clears target; calling it
 * twice throws.
 */
package com.lordevia.careplan.ui.mine.family;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFamilyTiesActivity_ViewBinding<T extends MineFamilyTiesActivity> implements Unbinder {
  protected T target;

  /**
   * One saved view per clickable id, so unbind can detach each listener even after the matching
   * target field has been set to null.
   */
  private View mGobackLinView;

  private View mHeadTouxiangImgView;

  private View mHeadNameRelView;

  private View mFamilyRemoveTvView;

  private View mHeadFenSiLinView;

  private View mHeadGuanZhuLinView;

  /**
   * Runs on the UI thread and expects every bound id to exist in source. A missing or mistyped
   * view throws here, and none of the fields after it are bound.
   */
  @UiThread
  public MineFamilyTiesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Clickable views use findRequiredView followed by castView, so the untyped View can be saved
    // for unbind as well as stored in the typed field.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // Each listener passes the tapped view to target.onClick, and its id selects the case in the
    // activity's switch. The debouncing wrapper drops a second tap that comes before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHead_touxiang_Img, "field 'mHeadTouxiangImg' and method 'onClick'");
    // The avatar is cast to RoundedImageView, unlike the plain ImageView fields around it.
    target.mHeadTouxiangImg = Utils.castView(view, R.id.mHead_touxiang_Img, "field 'mHeadTouxiangImg'", RoundedImageView.class);
    mHeadTouxiangImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeadNameTv = Utils.findRequiredViewAsType(source, R.id.mHead_name_Tv, "field 'mHeadNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHead_name_Rel, "field 'mHeadNameRel' and method 'onClick'");
    target.mHeadNameRel = Utils.castView(view, R.id.mHead_name_Rel, "field 'mHeadNameRel'", RelativeLayout.class);
    mHeadNameRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeadFenSiTv = Utils.findRequiredViewAsType(source, R.id.mHead_FenSi_Tv, "field 'mHeadFenSiTv'", TextView.class);
    target.mHeadGuanZhuTv = Utils.findRequiredViewAsType(source, R.id.mHead_GuanZhu_Tv, "field 'mHeadGuanZhuTv'", TextView.class);
    // The remove text is wired even when initView makes it INVISIBLE. An invisible view receives
    // no taps, so this listener only matters when the control is shown.
    view = Utils.findRequiredView(source, R.id.mFamily_Remove_Tv, "field 'mFamilyRemoveTv' and method 'onClick'");
    target.mFamilyRemoveTv = Utils.castView(view, R.id.mFamily_Remove_Tv, "field 'mFamilyRemoveTv'", TextView.class);
    mFamilyRemoveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFamilyNameTv = Utils.findRequiredViewAsType(source, R.id.mFamily_Name_Tv, "field 'mFamilyNameTv'", TextView.class);
    target.mFamilyTouxiangTv = Utils.findRequiredViewAsType(source, R.id.mFamily_touxiang_Tv, "field 'mFamilyTouxiangTv'", ImageView.class);
    // The two count rows are containers; their number TextViews above are bound without listeners
    // and only receive text from detailsView.
    view = Utils.findRequiredView(source, R.id.mHead_FenSi_Lin, "field 'mHeadFenSiLin' and method 'onClick'");
    target.mHeadFenSiLin = Utils.castView(view, R.id.mHead_FenSi_Lin, "field 'mHeadFenSiLin'", LinearLayout.class);
    mHeadFenSiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHead_GuanZhu_Lin, "field 'mHeadGuanZhuLin' and method 'onClick'");
    target.mHeadGuanZhuLin = Utils.castView(view, R.id.mHead_GuanZhu_Lin, "field 'mHeadGuanZhuLin'", LinearLayout.class);
    mHeadGuanZhuLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies target into a local so the null check and the field clears use one reference. A
    // second unbind finds null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mHeadTouxiangImg = null;
    target.mHeadNameTv = null;
    target.mHeadNameRel = null;
    target.mHeadFenSiTv = null;
    target.mHeadGuanZhuTv = null;
    target.mFamilyRemoveTv = null;
    target.mFamilyNameTv = null;
    target.mFamilyTouxiangTv = null;
    target.mHeadFenSiLin = null;
    target.mHeadGuanZhuLin = null;

    // Listeners are removed through the saved views after the fields are nulled, and those
    // references are then dropped so the binding holds no views.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mHeadTouxiangImgView.setOnClickListener(null);
    mHeadTouxiangImgView = null;
    mHeadNameRelView.setOnClickListener(null);
    mHeadNameRelView = null;
    mFamilyRemoveTvView.setOnClickListener(null);
    mFamilyRemoveTvView = null;
    mHeadFenSiLinView.setOnClickListener(null);
    mHeadFenSiLinView = null;
    mHeadGuanZhuLinView.setOnClickListener(null);
    mHeadGuanZhuLinView = null;

    // Clearing target last is what lets the check at the top reject a repeated unbind.
    this.target = null;
  }
}
