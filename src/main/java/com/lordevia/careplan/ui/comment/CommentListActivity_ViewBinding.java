/*
 * Attaches CommentListActivity's view fields to the views of its layout and routes clicks on the
 * back row and the send button to the activity's onClick. The constructor finds each view by id
 * and casts it to the field's type. A missing view or wrong type throws an error naming the field.
 * The two clickable views are also kept in fields of their own so that unbind can detach their
 * listeners. unbind nulls every target field, removes both listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.lordevia.careplan.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener. mCommenListGoTvView below serves the
   * same purpose.
   */
  private View mGobackLinView;

  private View mCommenListGoTvView;

  @UiThread
  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    // For clickable views, the plain lookup comes first so the same View can be both cast into the
    // field and given a listener. The description names the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    mGobackLinView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCommenListNullTv = Utils.findRequiredViewAsType(source, R.id.mCommenList_null_Tv, "field 'mCommenListNullTv'", FrameLayout.class);
    target.mCommenListTv = Utils.findRequiredViewAsType(source, R.id.mCommenList_Tv, "field 'mCommenListTv'", TextView.class);
    target.mCommenListRv = Utils.findRequiredViewAsType(source, R.id.mCommenList_Rv, "field 'mCommenListRv'", XRecyclerView.class);
    target.mCommenListNullLin = Utils.findRequiredViewAsType(source, R.id.mCommenList_null_Lin, "field 'mCommenListNullLin'", LinearLayout.class);
    target.mCommenListEdt = Utils.findRequiredViewAsType(source, R.id.mCommenList_Edt, "field 'mCommenListEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCommenList_Go_Tv, "field 'mCommenListGoTv' and method 'onClick'");
    target.mCommenListGoTv = Utils.castView(view, R.id.mCommenList_Go_Tv, "field 'mCommenListGoTv'", TextView.class);
    mCommenListGoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCommenListLin = Utils.findRequiredViewAsType(source, R.id.mCommenList_Lin, "field 'mCommenListLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mTitle = null;
    target.mCommenListNullTv = null;
    target.mCommenListTv = null;
    target.mCommenListRv = null;
    target.mCommenListNullLin = null;
    target.mCommenListEdt = null;
    target.mCommenListGoTv = null;
    target.mCommenListLin = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    mGobackLinView.setOnClickListener(null);
    mGobackLinView = null;
    mCommenListGoTvView.setOnClickListener(null);
    mCommenListGoTvView = null;

    this.target = null;
  }
}
