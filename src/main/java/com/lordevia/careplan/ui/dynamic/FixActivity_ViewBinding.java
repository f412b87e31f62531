/*
 * Connects FixActivity to its layout for ButterKnife: the constructor finds each required view,
 * assigns it to the activity's field and gives three of them debounced listeners that call the
 * activity's onClick with the tapped view. unbind reverses this, nulling the fields and detaching
 * the listeners. It must be constructed after the activity's content view is set, and unbind works
 * once.
 */
package com.lordevia.careplan.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds FixActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class FixActivity_ViewBinding<T extends FixActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are held here as well as in the activity, so unbind can still reach them
   * to remove listeners after nulling the activity's fields.
   */
  private View mHairPhotoView;

  private View mMicropLinView;

  private View mGobackLinView;

  @UiThread
  public FixActivity_ViewBinding(T target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.mCheck_Tv, "field 'mCheckTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mVoteRelat = Utils.findRequiredViewAsType(source, R.id.mVote_relat, "field 'mVoteRelat'", RelativeLayout.class);
    target.mFixEdt = Utils.findRequiredViewAsType(source, R.id.mFix_edt, "field 'mFixEdt'", EditText.class);
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // missing, and castView fails likewise on a wrong type.
    view = Utils.findRequiredView(source, R.id.mHair_photo, "field 'mHairPhoto' and method 'onClick'");
    target.mHairPhoto = Utils.castView(view, R.id.mHair_photo, "field 'mHairPhoto'", RelativeLayout.class);
    mHairPhotoView = view;
    // Debouncing drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFixLin2 = Utils.findRequiredViewAsType(source, R.id.mFix_Lin2, "field 'mFixLin2'", LinearLayout.class);
    target.mMicroRelative = Utils.findRequiredViewAsType(source, R.id.mMicro_relative, "field 'mMicroRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mMicrop_lin, "field 'mMicropLin' and method 'onClick'");
    target.mMicropLin = Utils.castView(view, R.id.mMicrop_lin, "field 'mMicropLin'", LinearLayout.class);
    mMicropLinView = view;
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
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckTv = null;
    target.mTitle = null;
    target.mVoteRelat = null;
    target.mFixEdt = null;
    target.mHairPhoto = null;
    target.mFixLin2 = null;
    target.mMicroRelative = null;
    target.mMicropLin = null;
    target.mGobackLin = null;
    target.recycler = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable.
    mHairPhotoView.setOnClickListener(null);
    mHairPhotoView = null;
    mMicropLinView.setOnClickListener(null);
    mMicropLinView = null;
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
