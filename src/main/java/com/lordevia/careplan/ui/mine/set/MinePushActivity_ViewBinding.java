/*
 * Finds MinePushActivity's back image, back row, title and switch in a view tree and stores each
 * in the activity's field. Clicks on the back row go to the activity's onClick. The one-argument
 * constructor searches the window's decor view. unbind must then run once, clearing the fields and
 * the listener so that neither keeps the activity reachable.
 */
package com.lordevia.careplan.ui.mine.set;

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
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds MinePushActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class MinePushActivity_ViewBinding<T extends MinePushActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which sets it to null and uses that null to
   * detect a second call.
   */
  protected T target;

  /**
   * Saved so that unbind can still remove the back row's listener after the activity's own field
   * has been nulled.
   */
  private View mGobackLinView;

  @UiThread
  public MinePushActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePushActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    target.mPushTixingBut = Utils.findRequiredViewAsType(source, R.id.mPush_tixing_But, "field 'mPushTixingBut'", SwitchButton.class);
    // Looked up as a plain View first because the same object serves both the field cast and the
    // listener. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mPushTixingBut = null;
    target.mGobackLin = null;
    target.mTitle = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;

    this.target = null;
  }
}
