/*
 * Binds HairDynamicActivity's layout for ButterKnife: plain views such as the edit text, check box
 * and recycler are looked up and stored, and five tappable views also get debounced listeners that
 * forward to the activity's onClick with the tapped view. The five views are kept in private
 * fields so unbind can strip their listeners after nulling every field it set on the activity. The
 * activity's content view has to exist before construction, and unbind may run once.
 */
package com.lordevia.careplan.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds HairDynamicActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class HairDynamicActivity_ViewBinding<T extends HairDynamicActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * These five fields mirror the clickable views so their listeners can be cleared even once the
   * activity's own references are gone.
   */
  private View mHairItView;

  private View mHairLabelView;

  private View mBaoCunLinView;

  private View mGobackLinView;

  private View mHairPhotoView;

  @UiThread
  public HairDynamicActivity_ViewBinding(T target) {
    // Looks views up from the decor view, that is, anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairDynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // Required lookups throw IllegalStateException with the quoted description when the id is
    // absent or the view has a different type.
    target.mHairStatus = Utils.findRequiredViewAsType(source, R.id.mHair_status, "field 'mHairStatus'", CheckBox.class);
    target.mHairEdt = Utils.findRequiredViewAsType(source, R.id.mHair_edt, "field 'mHairEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mHair_it, "field 'mHairIt' and method 'onClick'");
    target.mHairIt = Utils.castView(view, R.id.mHair_it, "field 'mHairIt'", RelativeLayout.class);
    mHairItView = view;
    // All five listeners call the same target.onClick, passing the tapped view; debouncing filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHair_label, "field 'mHairLabel' and method 'onClick'");
    target.mHairLabel = Utils.castView(view, R.id.mHair_label, "field 'mHairLabel'", LinearLayout.class);
    mHairLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onClick'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    mBaoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field mBaoCunTv is filled from the id tv_right_operation, not from an id matching its
    // name.
    target.mBaoCunTv = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'mBaoCunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mHairLin2 = Utils.findRequiredViewAsType(source, R.id.mHair_Lin2, "field 'mHairLin2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mHair_photo, "field 'mHairPhoto' and method 'onClick'");
    target.mHairPhoto = Utils.castView(view, R.id.mHair_photo, "field 'mHairPhoto'", RelativeLayout.class);
    mHairPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mHairPlanTv = Utils.findRequiredViewAsType(source, R.id.mHair_plan_tv, "field 'mHairPlanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point each of these activity fields is null, so the activity must not touch these
    // views.
    target.mGobackImg = null;
    target.mTitle = null;
    target.mHairStatus = null;
    target.mHairEdt = null;
    target.mHairIt = null;
    target.mHairLabel = null;
    target.recycler = null;
    target.mBaoCunLin = null;
    target.mBaoCunTv = null;
    target.mGobackLin = null;
    target.mHairLin2 = null;
    target.mHairPhoto = null;
    target.mHairPlanTv = null;

    // Detaching the listeners breaks the link from each view back to the activity captured by the
    // anonymous classes.
    mHairItView.setOnClickListener(null);
    mHairItView = null;
    mHairLabelView.setOnClickListener(null);
    mHairLabelView = null;
    mBaoCunLinView.setOnClickListener(null);
    mBaoCunLinView = null;
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mHairPhotoView.setOnClickListener(null);
    mHairPhotoView = null;

    // Clearing target last lets the earlier steps use it and marks the binding spent.
    this.target = null;
  }
}
