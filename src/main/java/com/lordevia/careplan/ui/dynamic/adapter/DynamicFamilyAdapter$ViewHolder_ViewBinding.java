/*
 * Binds the three view fields of a DynamicFamilyAdapter.ViewHolder to views in its item layout,
 * and clears them again on unbind.
 */
package com.lordevia.careplan.ui.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DynamicFamilyAdapter$ViewHolder_ViewBinding<T extends DynamicFamilyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicFamilyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source has no view with that id or the view has
        // another type, and it names the field in the message.
        target.memberPicImg = Utils.findRequiredViewAsType(source, R.id.member_pic_img, "field 'memberPicImg'", RoundedImageView.class);
        target.memberBox = Utils.findRequiredViewAsType(source, R.id.member_box, "field 'memberBox'", CheckBox.class);
        target.memberPicRelat = Utils.findRequiredViewAsType(source, R.id.member_pic_relat, "field 'memberPicRelat'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end, so a second unbind throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.memberPicImg = null;
        target.memberBox = null;
        target.memberPicRelat = null;

        this.target = null;
    }
}
