/*
 * Connects MineFamilyActivity's view fields to the views in its layout and sends taps on the back
 * area and the right-hand title area to the activity's onClick. The constructor looks up each view
 * by id, casts it, and stores it in the target's field. For the two clickable containers it also
 * keeps a private reference, so unbind can detach their listeners after the target's fields are
 * nulled. unbind may run at most once, because a second call finds target null and throws.
 */
package com.lordevia.careplan.ui.mine.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineFamilyActivity_ViewBinding<T extends MineFamilyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.mGobackLin so its listener can still be removed in unbind after
   * that field is cleared.
   */
  private View mGobackLinView;

  private View mSouSuoLinView;

  @UiThread
  public MineFamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so a mismatched layout fails at bind time rather than later.
    target.mMineFamilyRv = Utils.findRequiredViewAsType(source, R.id.mMine_Family_Rv, "field 'mMineFamilyRv'", XRecyclerView.class);
    target.mMineFamilyTv = Utils.findRequiredViewAsType(source, R.id.mMine_Family_Tv, "field 'mMineFamilyTv'", TextView.class);
    target.mMineNodataImage = Utils.findRequiredViewAsType(source, R.id.mMine_nodata_Image, "field 'mMineNodataImage'", ImageView.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // Clickable views are found as plain Views first so the same object can be saved for unbind
    // before it is cast into the typed field.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the first one has been
    // handled, then calls doClick, which forwards the tapped view to the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
    target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
    mSouSuoLinView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then the listeners are detached through the saved views, so no
    // view keeps the activity reachable through a click listener.
    target.mMineFamilyRv = null;
    target.mMineFamilyTv = null;
    target.mMineNodataImage = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mSouSuoImg = null;
    target.mSouSuoLin = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mSouSuoLinView.setOnClickListener(null);
    mSouSuoLinView = null;

    // Clearing target last is what makes the null check above reject a second unbind.
    this.target = null;
  }
}
