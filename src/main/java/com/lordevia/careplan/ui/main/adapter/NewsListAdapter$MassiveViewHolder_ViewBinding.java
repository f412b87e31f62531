/*
 * Binds the ten view fields of NewsListAdapter.MassiveViewHolder to views found by id under a
 * source view, and later releases them. The constructor fills every field from source. unbind
 * nulls the same fields and then drops the target reference, so each binding can be unbound once,
 * after it has been constructed.
 */
package com.lordevia.careplan.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsListAdapter$MassiveViewHolder_ViewBinding<T extends NewsListAdapter.MassiveViewHolder> implements Unbinder {
    /**
     * The holder whose fields this binding fills. It stays non-null from construction until
     * unbind, which treats null as the already-cleared marker.
     */
    protected T target;

    @UiThread
    public NewsListAdapter$MassiveViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing
        // from source or the view has a different type. A layout lacking any of these ten ids
        // therefore cannot be bound.
        target.mMassiveBiaoti = Utils.findRequiredViewAsType(source, R.id.mMassive_biaoti, "field 'mMassiveBiaoti'", TextView.class);
        target.mMassiveNeirong = Utils.findRequiredViewAsType(source, R.id.mMassive_neirong, "field 'mMassiveNeirong'", TextView.class);
        target.mMassiveImg = Utils.findRequiredViewAsType(source, R.id.mMassive_Img, "field 'mMassiveImg'", RoundedImageView.class);
        target.mOperateChakanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_chakan_Tv, "field 'mOperateChakanTv'", TextView.class);
        // The dianzan and shoucang "Img" ids are looked up as TextView, matching the types
        // declared on the holder's fields.
        target.mOperateDianzanImg = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Img, "field 'mOperateDianzanImg'", TextView.class);
        target.mOperateDianzanLin = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Lin, "field 'mOperateDianzanLin'", LinearLayout.class);
        target.mOperateDianzanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_dianzan_Tv, "field 'mOperateDianzanTv'", TextView.class);
        target.mOperateShoucangImg = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Img, "field 'mOperateShoucangImg'", TextView.class);
        target.mOperateShoucangLin = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Lin, "field 'mOperateShoucangLin'", LinearLayout.class);
        target.mOperateShoucangTv = Utils.findRequiredViewAsType(source, R.id.mOperate_shoucang_Tv, "field 'mOperateShoucangTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Checking target first makes a second unbind fail loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mMassiveBiaoti = null;
        target.mMassiveNeirong = null;
        target.mMassiveImg = null;
        target.mOperateChakanTv = null;
        target.mOperateDianzanImg = null;
        target.mOperateDianzanLin = null;
        target.mOperateDianzanTv = null;
        target.mOperateShoucangImg = null;
        target.mOperateShoucangLin = null;
        target.mOperateShoucangTv = null;

        // The reference is cleared last so that the null check above recognises this binding as
        // spent.
        this.target = null;
    }
}
