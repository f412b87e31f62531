/*
 * Sends an invitation request map and hands the server response to a SendInvitationView. Loading
 * is shown before subscribing, the call runs on the IO scheduler, and callbacks run on the Android
 * main thread. Unlike the other step handlers, success is not tied to code 0. Every code but 105
 * reaches view.sendInvitation with the full response, so the view receives the code itself.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.SendInvitationView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetSendInvitationImpl implements RegisterStepM {
    private String TAG = SetSendInvitationImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private SendInvitationView view;

    public SetSendInvitationImpl(SendInvitationView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> fileTransferPost) {
        view.showLoading();
        Log.e(TAG, "" + fileTransferPost);
        iSignBaseModel.sendInvitation(fileTransferPost).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase>() {
            @Override
            public void onCompleted() {
                // Loading is cleared here on normal completion and in onError otherwise.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                view.hideLoading();
            }

            @Override
            public void onNext(ResponseBase t) {
                Log.e(TAG, "" + t.getCode());

                // Every response except code 105 is handed to the view
                if (t.getCode() != 105) {
                    view.sendInvitation(t);
                } else {
                    view.showError(t.getMsg());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }
            }
        });
    }
}
