/*
 * Binds DynamicFamilyActivity's views from a source view and routes clicks on the back and confirm
 * bars to its onViewClicked. The constructor fills every bound field and keeps the two clickable
 * views. unbind clears those fields, detaches both listeners and drops the target, so it can
 * succeed only once.
 */
package com.lordevia.careplan.ui.dynamic;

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

public class DynamicFamilyActivity_ViewBinding<T extends DynamicFamilyActivity> implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind call then throws IllegalStateException.
     */
    protected T target;

    /**
     * The back bar, kept so that unbind can remove its listener.
     */
    private View view2131689767;

    /**
     * The confirm bar, kept for the same reason.
     */
    private View view2131690219;

    @UiThread
    public DynamicFamilyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the view is absent or of the wrong type, and the quoted text
        // names the field in the message.
        target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onViewClicked'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        view2131689767 = view;
        // DebouncingOnClickListener passes the clicked view to onViewClicked, whose switch on the
        // view id chooses the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mRoleRv = Utils.findRequiredViewAsType(source, R.id.mRole_Rv, "field 'mRoleRv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onViewClicked'");
        target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
        view2131690219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGobackImg = null;
        target.mGobackLin = null;
        target.mTitle = null;
        target.mRoleRv = null;
        target.titleTv = null;
        target.mBaoCunLin = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131689767.setOnClickListener(null);
        view2131689767 = null;
        view2131690219.setOnClickListener(null);
        view2131690219 = null;

        this.target = null;
    }
}
