/*
 * Connects MineMemberActivity's annotated fields to views found under a given root view, and sends
 * clicks on the back and confirm containers to its onClick. The constructor looks up every
 * required view by id and casts it to the field's type. It also keeps the two clickable views so
 * their listeners can be detached later. unbind clears the fields and listeners and works only
 * once.
 */
package com.lordevia.careplan.ui.mine.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class MineMemberActivity_ViewBinding<T extends MineMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View mGobackLinView;

  private View mBaoCunLinView;

  @UiThread
  public MineMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the described field if the id is missing
    // or has the wrong view type.
    target.memberRecy = Utils.findRequiredViewAsType(source, R.id.mine_family_recyclerView, "field 'memberRecy'", RecyclerView.class);
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onClick'");
    target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
    mBaoCunLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRight'", TextView.class);
    target.mineFamilyImg = Utils.findRequiredViewAsType(source, R.id.mine_family_Img, "field 'mineFamilyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.memberRecy = null;
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mBaoCunLin = null;
    target.tvRight = null;
    target.mineFamilyImg = null;

    // Detaches the listeners so the views no longer hold the anonymous listeners that refer to the
    // activity.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mBaoCunLinView.setOnClickListener(null);
    mBaoCunLinView = null;

    this.target = null;
  }
}
