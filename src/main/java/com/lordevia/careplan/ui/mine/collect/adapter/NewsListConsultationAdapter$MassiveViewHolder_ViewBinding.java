/*
 * Fills the view fields of a NewsListConsultationAdapter.MassiveViewHolder from a row layout and
 * later clears them. The constructor looks up each id under the source view and writes the result
 * into the matching field of the target holder. unbind sets those same fields to null and then
 * drops the target. The two calls pair up in that order, and a second unbind on the same instance
 * throws instead of clearing again.
 */
package com.lordevia.careplan.ui.mine.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsListConsultationAdapter$MassiveViewHolder_ViewBinding<T extends NewsListConsultationAdapter.MassiveViewHolder> implements Unbinder {

    /**
     * Holder whose fields were filled. It becomes null after unbind, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public NewsListConsultationAdapter$MassiveViewHolder_ViewBinding (T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing under source or the view found is not of the
        // requested class. The quoted text names the field in that error message.
        target.mMassiveBiaoti = Utils.findRequiredViewAsType(source, R.id.mMassive_biaoti, "field 'mMassiveBiaoti'", TextView.class);
        target.mMassiveNeirong = Utils.findRequiredViewAsType(source, R.id.mMassive_neirong, "field 'mMassiveNeirong'", TextView.class);
        target.mMassiveImg = Utils.findRequiredViewAsType(source, R.id.mMassive_Img, "field 'mMassiveImg'", RoundedImageView.class);
        target.mOperateChakanTv = Utils.findRequiredViewAsType(source, R.id.mOperate_chakan_Tv, "field 'mOperateChakanTv'", TextView.class);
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
        // On a second call this check sees the null left by the first call and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing every bound field lets the holder let go of the row's views.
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

        // Keeping no target marks this binding as spent.
        this.target = null;
    }
}
