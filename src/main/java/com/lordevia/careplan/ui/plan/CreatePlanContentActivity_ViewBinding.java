/*
 * Wires CreatePlanContentActivity to its views: the constructor looks up each view in source by
 * id, casts it to the field's type and stores it in the activity, and gives the three clickable
 * containers listeners that forward to the activity's onClick. unbind reverses this by nulling
 * each field and detaching those listeners, and may run only once.
 */
package com.lordevia.careplan.ui.plan;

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
 * The type parameter lets the same binder serve CreatePlanContentActivity and any subclass of it.
 */
public class CreatePlanContentActivity_ViewBinding<T extends CreatePlanContentActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these three fields keeps a clickable view so unbind can remove its listener after
     * the activity's fields have been cleared.
     */
    private View view2131689767;

    private View view2131690217;

    private View view2131690219;

    @UiThread
    public CreatePlanContentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The findRequiredView calls fail with an error naming the quoted field when the id is
        // missing from source, so every bound view must exist in the layout.
        target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        view2131689767 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mCarelogoImg = Utils.findRequiredViewAsType(source, R.id.mCarelogo_Img, "field 'mCarelogoImg'", ImageView.class);
        target.mXiaoXiImg = Utils.findRequiredViewAsType(source, R.id.mXiaoXiImg, "field 'mXiaoXiImg'", ImageView.class);
        target.mXiaoXiLin = Utils.findRequiredViewAsType(source, R.id.mXiaoXi_lin, "field 'mXiaoXiLin'", RelativeLayout.class);
        target.mSouSuoImg = Utils.findRequiredViewAsType(source, R.id.mSouSuoImg, "field 'mSouSuoImg'", ImageView.class);
        target.mCheckTv = Utils.findRequiredViewAsType(source, R.id.mCheck_Tv, "field 'mCheckTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mSouSuo_lin, "field 'mSouSuoLin' and method 'onClick'");
        target.mSouSuoLin = Utils.castView(view, R.id.mSouSuo_lin, "field 'mSouSuoLin'", LinearLayout.class);
        view2131690217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRightOperation = Utils.findRequiredViewAsType(source, R.id.tv_right_operation, "field 'tvRightOperation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mBaoCun_Lin, "field 'mBaoCunLin' and method 'onClick'");
        target.mBaoCunLin = Utils.castView(view, R.id.mBaoCun_Lin, "field 'mBaoCunLin'", LinearLayout.class);
        view2131690219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGobackImg = null;
        target.mGobackLin = null;
        target.mTitle = null;
        target.mCarelogoImg = null;
        target.mXiaoXiImg = null;
        target.mXiaoXiLin = null;
        target.mSouSuoImg = null;
        target.mCheckTv = null;
        target.mSouSuoLin = null;
        target.tvRightOperation = null;
        target.mBaoCunLin = null;

        // Removing the listeners releases the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        view2131689767.setOnClickListener(null);
        view2131689767 = null;
        view2131690217.setOnClickListener(null);
        view2131690217 = null;
        view2131690219.setOnClickListener(null);
        view2131690219 = null;

        this.target = null;
    }
}
