/*
 * Looks up SearchActivity's recycler view, edit text and frame layout and stores them in the
 * activity's fields; unbind nulls them again. No click listeners are attached, so there are no
 * extra view references to release.
 */
package com.lordevia.careplan.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.chaychan.viewlib.PowerfulEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds SearchActivity's views. Written in the form of the checked-in bindings.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target) {
    // The decor view serves as lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAddFriendsRv = Utils.findRequiredViewAsType(source, R.id.mAddFriends_Rv, "field 'mAddFriendsRv'", XRecyclerView.class);
    target.mSear_Edt = Utils.findRequiredViewAsType(source, R.id.mSear_Edt, "field 'mSear_Edt'", PowerfulEditText.class);
    target.mSear_Flt = Utils.findRequiredViewAsType(source, R.id.mSear_Flt, "field 'mSear_Flt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddFriendsRv = null;
    target.mSear_Edt = null;
    target.mSear_Flt = null;

    this.target = null;
  }
}
