/*
 * Binds MineSetActivity's settings screen: the back image, back row and title, plus four tappable
 * views (mSetTuiSongRel, mSetHuancunRel, mSetGuifanRel, mSetTuichuBtn). All five clickable views
 * send their clicks to the activity's single onClick, which has to tell them apart by the clicked
 * view. Every view is looked up at construction, so a layout that lacks any of these ids fails at
 * once rather than on first use. unbind undoes the whole binding exactly once.
 */
package com.lordevia.careplan.ui.mine.set;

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

/**
 * Binds MineSetActivity's views and click handlers. Written in the form of the checked-in bindings.
 */
public class MineSetActivity_ViewBinding<T extends MineSetActivity> implements Unbinder {
  protected T target;

  /**
   * There is one saved View per clickable id. unbind nulls the activity's fields first, so these
   * are the only references it has left for detaching listeners.
   */
  private View mGobackLinView;

  private View mSetTuiSongRelView;

  private View mSetHuancunRelView;

  private View mSetGuifanRelView;

  private View mSetTuichuBtnView;

  /**
   * Activity form: the window's decor view is the search root, so this must run after
   * setContentView or the first lookup throws.
   */
  @UiThread
  public MineSetActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    // The same view object is held twice, cast into the activity's field and kept here for
    // unbinding.
    mGobackLinView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread runs
    // its next posted task. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSet_TuiSong_Rel, "field 'mSetTuiSongRel' and method 'onClick'");
    target.mSetTuiSongRel = Utils.castView(view, R.id.mSet_TuiSong_Rel, "field 'mSetTuiSongRel'", RelativeLayout.class);
    mSetTuiSongRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_huancun_Rel, "field 'mSetHuancunRel' and method 'onClick'");
    target.mSetHuancunRel = Utils.castView(view, R.id.mSet_huancun_Rel, "field 'mSetHuancunRel'", RelativeLayout.class);
    mSetHuancunRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_guifan_Rel, "field 'mSetGuifanRel' and method 'onClick'");
    target.mSetGuifanRel = Utils.castView(view, R.id.mSet_guifan_Rel, "field 'mSetGuifanRel'", RelativeLayout.class);
    mSetGuifanRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Unlike the rows, this view must be a TextView or the cast throws. onClick still receives it
    // as a plain View.
    view = Utils.findRequiredView(source, R.id.mSet_tuichu_btn, "field 'mSetTuichuBtn' and method 'onClick'");
    target.mSetTuichuBtn = Utils.castView(view, R.id.mSet_tuichu_btn, "field 'mSetTuichuBtn'", TextView.class);
    mSetTuichuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws here. By then the saved views below are already null as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mSetTuiSongRel = null;
    target.mSetHuancunRel = null;
    target.mSetGuifanRel = null;
    target.mSetTuichuBtn = null;

    // Listeners are detached through the saved views, because the matching target fields were
    // cleared just above.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mSetTuiSongRelView.setOnClickListener(null);
    mSetTuiSongRelView = null;
    mSetHuancunRelView.setOnClickListener(null);
    mSetHuancunRelView = null;
    mSetGuifanRelView.setOnClickListener(null);
    mSetGuifanRelView = null;
    mSetTuichuBtnView.setOnClickListener(null);
    mSetTuichuBtnView = null;

    this.target = null;
  }
}
