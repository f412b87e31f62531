/*
 * Connects InviteFamilyMemberFragment's recycler view, search field, search button and label to
 * views found in a source layout. The search button's clicks reach onClickSearhc through a
 * debouncing listener. unbind nulls the fields, removes that listener and clears the target, and
 * it can run only once.
 */
package com.lordevia.careplan.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InviteFamilyMemberFragment_ViewBinding<T extends InviteFamilyMemberFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on the search button.
   */
  private View btnSearchView;

  @UiThread
  public InviteFamilyMemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFamilyRecycleView = Utils.findRequiredViewAsType(source, R.id.mFamily_RecycleView, "field 'mFamilyRecycleView'", XRecyclerView.class);
    // The search field must be a PowerfulEditText, or the typed lookup throws.
    target.mAddFriendsSearchEdt = Utils.findRequiredViewAsType(source, R.id.mAddFriends_Search_Edt, "field 'mAddFriendsSearchEdt'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClickSearhc'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs the fragment's search handler, with the debouncing listener filtering out rapid
        // repeat clicks.
        target.onClickSearhc();
      }
    });
    target.mInvitationNo = Utils.findRequiredViewAsType(source, R.id.mInvitation_no, "field 'mInvitationNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the target is nulled at the end of the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFamilyRecycleView = null;
    target.mAddFriendsSearchEdt = null;
    target.btnSearch = null;
    target.mInvitationNo = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
