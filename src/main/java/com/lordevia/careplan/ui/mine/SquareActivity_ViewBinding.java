/*
 * Connects the square screen's layout to the fields of a SquareActivity. The constructor looks up
 * six views by id under the given root view, stores them on the target, and sends debounced clicks
 * on the back container to the activity's onClick. unbind reverses this by nulling the fields,
 * removing the click listener and dropping the target, so it can run only once.
 */
package com.lordevia.careplan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SquareActivity_ViewBinding<T extends SquareActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener that the constructor installed on the back
   * container.
   */
  private View gobackLinView;

  @UiThread
  public SquareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // The back container is fetched once as a plain View, so the same instance both fills
    // mGobackLin after the cast and carries the click listener. The description string is used in
    // the error that is raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    gobackLinView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into a single call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mPdfTitle = Utils.findRequiredViewAsType(source, R.id.mPdf_title, "field 'mPdfTitle'", LinearLayout.class);
    target.mSquareRecycler = Utils.findRequiredViewAsType(source, R.id.mSquare_recycler, "field 'mSquareRecycler'", XRecyclerView.class);
    target.mConcernFltl = Utils.findRequiredViewAsType(source, R.id.mConcern_Flt, "field 'mConcernFltl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mPdfTitle = null;
    target.mSquareRecycler = null;
    target.mConcernFltl = null;

    // The listener is detached before the reference is dropped, so the view no longer holds an
    // object that captures the activity.
    gobackLinView.setOnClickListener(null);
    gobackLinView = null;

    this.target = null;
  }
}
