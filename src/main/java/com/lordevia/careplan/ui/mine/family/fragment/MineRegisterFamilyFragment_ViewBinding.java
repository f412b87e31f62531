/*
 * Binds MineRegisterFamilyFragment's eight views by id and routes clicks on the send-code label
 * and the register button to its onClick. The constructor looks up each required view and casts it
 * to its field type, keeping the two clickable views in fasongTvView and butView. unbind clears
 * every field and detaches both listeners, and it may run only once, because it nulls target as
 * its last step.
 */
package com.lordevia.careplan.ui.mine.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevia.careplan.R;

public class MineRegisterFamilyFragment_ViewBinding<T extends MineRegisterFamilyFragment> implements Unbinder {

    /**
     * Cleared at the end of unbind; a null target marks the binding as already released.
     */
    protected T target;
    private View fasongTvView;
    private View butView;

    @UiThread
    public MineRegisterFamilyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRegisterLin = Utils.findRequiredViewAsType(source, R.id.mRegister_Lin, "field 'mRegisterLin'", LinearLayout.class);
        target.mRegisterPhoneEdt = Utils.findRequiredViewAsType(source, R.id.mRegister_phone_Edt, "field 'mRegisterPhoneEdt'", EditText.class);
        // Looked up untyped first so that the same View can be cast into the field, kept for
        // unbind and given the click listener.
        View mRegisterFasongTvView = Utils.findRequiredView(source, R.id.mRegister_fasong_Tv, "field 'mRegisterFasongTv' and method 'onClick'");
        target.mRegisterFasongTv = Utils.castView(mRegisterFasongTvView, R.id.mRegister_fasong_Tv, "field 'mRegisterFasongTv'", TextView.class);
        fasongTvView = mRegisterFasongTvView;
        // The debouncing listener forwards to onClick, which tells the two views apart by their
        // ids.
        mRegisterFasongTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRegisterCodeEdt = Utils.findRequiredViewAsType(source, R.id.mRegister_Code_Edt, "field 'mRegisterCodeEdt'", EditText.class);
        target.mRegisterNicknameEdt = Utils.findRequiredViewAsType(source, R.id.mRegister_nickname_Edt, "field 'mRegisterNicknameEdt'", EditText.class);
        target.mRegisterPasswordEdt = Utils.findRequiredViewAsType(source, R.id.mRegister_Password_Edt, "field 'mRegisterPasswordEdt'", EditText.class);
        target.mRegisterPasswordYesEdt = Utils.findRequiredViewAsType(source, R.id.mRegister_Password_Yes_Edt, "field 'mRegisterPasswordYesEdt'", EditText.class);
        // The register button is handled the same way as the send label, ending up in butView.
        View mRegisterButView = Utils.findRequiredView(source, R.id.mRegister_But, "field 'mRegisterBut' and method 'onClick'");
        target.mRegisterBut = Utils.castView(mRegisterButView, R.id.mRegister_But, "field 'mRegisterBut'", Button.class);
        butView = mRegisterButView;
        mRegisterButView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of failing later on the already cleared listener
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRegisterLin = null;
        target.mRegisterPhoneEdt = null;
        target.mRegisterFasongTv = null;
        target.mRegisterCodeEdt = null;
        target.mRegisterNicknameEdt = null;
        target.mRegisterPasswordEdt = null;
        target.mRegisterPasswordYesEdt = null;
        target.mRegisterBut = null;

        // Removing the listeners drops the reference that each anonymous listener holds to the
        // fragment.
        fasongTvView.setOnClickListener(null);
        fasongTvView = null;
        butView.setOnClickListener(null);
        butView = null;

        this.target = null;
    }
}
