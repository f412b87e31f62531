/*
 * Binds a ConductActivity's title, list, image and hint fields and its two clickable areas to
 * views under a root, routing both clicks to one onClick. The one-argument form uses the window's
 * decor view, so the content view must already be set. Each lookup throws if its id is missing,
 * and unbind, allowed once, clears the fields and listeners.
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

/**
 * Binds ConductActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class ConductActivity_ViewBinding<T extends ConductActivity> implements Unbinder {
  protected T target;

  private View mConductLinView;

  private View mConductFltView;

  @UiThread
  public ConductActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as plain Views, so the same object can receive the listener
    // and also be cast for the field.
    view = Utils.findRequiredView(source, R.id.mConduct_Lin, "field 'mConductLin' and method 'onClick'");
    target.mConductLin = Utils.castView(view, R.id.mConduct_Lin, "field 'mConductLin'", LinearLayout.class);
    mConductLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // The list field is typed XRecyclerView; if the layout holds a view of another class under
    // this id, the lookup throws.
    target.xRecy = Utils.findRequiredViewAsType(source, R.id.mConduct_RecycleView, "field 'xRecy'", XRecyclerView.class);
    target.mConductImg = Utils.findRequiredViewAsType(source, R.id.mConductImg, "field 'mConductImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mConduct_Flt, "field 'mConductFlt' and method 'onClick'");
    target.mConductFlt = Utils.castView(view, R.id.mConduct_Flt, "field 'mConductFlt'", RelativeLayout.class);
    mConductFltView = view;
    // As with mConductLin, the activity must tell the two click sources apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mConductTixinag = Utils.findRequiredViewAsType(source, R.id.mConduct_tixinag, "field 'mConductTixinag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConductLin = null;
    target.mTitle = null;
    target.xRecy = null;
    target.mConductImg = null;
    target.mConductFlt = null;
    target.mConductTixinag = null;

    // Listeners are removed through the saved views, because the target's fields were nulled just
    // above.
    mConductLinView.setOnClickListener(null);
    mConductLinView = null;
    mConductFltView.setOnClickListener(null);
    mConductFltView = null;

    this.target = null;
  }
}
