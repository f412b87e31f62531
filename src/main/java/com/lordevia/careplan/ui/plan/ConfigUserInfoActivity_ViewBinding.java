/*
 * Binds ConfigUserInfoActivity's header (back image, back row and title) and its next button.
 * Back-row clicks go to onClick with the clicked view; next-button clicks go to onClickNext with
 * no argument. Fields are filled while searching the decor view or a given root. unbind clears
 * them and both listeners, once.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

/**
 * Binds ConfigUserInfoActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class ConfigUserInfoActivity_ViewBinding<T extends ConfigUserInfoActivity> implements Unbinder {
  protected T target;

  private View mGobackLinView;

  /**
   * Saved so that unbind can remove the next button's listener after the btnNext field has been
   * cleared.
   */
  private View btnNextView;

  @UiThread
  public ConfigUserInfoActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The clicked view is ignored because onClickNext takes no argument. The debouncing listener
    // still means a quick double tap calls onClickNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of touching listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.btnNext = null;

    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
