/*
 * Binds MineInvitationfamilyFragment's four views by id and routes clicks on the search field and
 * the search button to its onClick. The constructor assigns the fields and keeps the two clickable
 * views; unbind clears the fields and detaches both listeners, and it may run only once.
 */
package com.lordevia.careplan.ui.mine.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 邀请家人搜索列表 Fragment 绑定
 */

public class MineInvitationfamilyFragment_ViewBinding<T extends MineInvitationfamilyFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the edit text; view2131690124 does the same for
     * the search button.
     */
    private View view2131690123;
    private View view2131690124;

    @UiThread
    public MineInvitationfamilyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.mInvitation_editText, "field 'mInvitationEditText' and method 'onClick'");
        target.mInvitationEditText = Utils.castView(view, R.id.mInvitation_editText, "field 'mInvitationEditText'", PowerfulEditText.class);
        view2131690123 = view;
        // DebouncingOnClickListener drops clicks that come too close together, then forwards to
        // onClick, which checks the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mInvitation_search_Tv, "field 'mInvitationSearchTv' and method 'onClick'");
        target.mInvitationSearchTv = Utils.castView(view, R.id.mInvitation_search_Tv, "field 'mInvitationSearchTv'", TextView.class);
        view2131690124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInvitationNo = Utils.findRequiredViewAsType(source, R.id.mInvitation_no, "field 'mInvitationNo'", TextView.class);
        target.mInvitationRv = Utils.findRequiredViewAsType(source, R.id.mInvitation_Rv, "field 'mInvitationRv'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mInvitationEditText = null;
        target.mInvitationSearchTv = null;
        target.mInvitationNo = null;
        target.mInvitationRv = null;

        view2131690123.setOnClickListener(null);
        view2131690123 = null;
        view2131690124.setOnClickListener(null);
        view2131690124 = null;

        this.target = null;
    }
}
