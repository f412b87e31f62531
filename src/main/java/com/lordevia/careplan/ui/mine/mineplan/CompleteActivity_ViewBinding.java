/*
 * Finds the screen's views in the source view, stores them in the activity's fields and wires the
 * mConduct_Lin row to the activity's onClick. unbind nulls those fields and removes that listener.
 * The target field doubles as the bound state: once unbind clears it, a second unbind throws.
 */
package com.lordevia.careplan.ui.mine.mineplan;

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

public class CompleteActivity_ViewBinding<T extends CompleteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's field has been
   * nulled.
   */
  private View mConductLinView;

  @UiThread
  public CompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xRecy = Utils.findRequiredViewAsType(source, R.id.mConduct_RecycleView, "field 'xRecy'", XRecyclerView.class);
    target.mConductImg = Utils.findRequiredViewAsType(source, R.id.mConductImg, "field 'mConductImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // The row is looked up untyped first so the same view can be both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.mConduct_Lin, "field 'mConductLin' and method 'onClick'");
    target.mConductLin = Utils.castView(view, R.id.mConduct_Lin, "field 'mConductLin'", LinearLayout.class);
    mConductLinView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConductFlt = Utils.findRequiredViewAsType(source, R.id.mConduct_Flt, "field 'mConductFlt'", RelativeLayout.class);
    target.mConductTixinag = Utils.findRequiredViewAsType(source, R.id.mConduct_tixinag, "field 'mConductTixinag'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecy = null;
    target.mConductImg = null;
    target.mTitle = null;
    target.mConductLin = null;
    target.mConductFlt = null;
    target.mConductTixinag = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are already
    // null.
    mConductLinView.setOnClickListener(null);
    mConductLinView = null;

    this.target = null;
  }
}
