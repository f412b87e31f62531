/*
 * Sends the relievefamily request map through the model and reports the result to a RegisterView.
 * Loading is shown first, the request runs on the IO scheduler, and callbacks arrive on the
 * Android main thread. Code 0 calls view.register(). Any other code shows the server message and
 * is passed to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RelievefamilyImpl implements RegisterStepM {

    /**
     * Uses getName(), so log lines carry the fully qualified class name rather than the simple
     * name.
     */
    private static final String TAG = RelievefamilyImpl.class.getName();
    private RegisterView view;
    private ISignBaseModelImpl iSignBaseModel;

    public RelievefamilyImpl(RegisterView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> relievefamily) {
        view.showLoading();
        Log.e(TAG, "" + relievefamily);
        iSignBaseModel.relievefamily(relievefamily).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase>() {
            @Override
            public void onCompleted() {
                // Clears loading after a normal completion. onError does the same for failures,
                // since only one terminal event is delivered.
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
                if (t.getCode() == 0) {
                    view.register();
                } else {
                    view.showError(t.getMsg());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }
            }
        });
    }
}
