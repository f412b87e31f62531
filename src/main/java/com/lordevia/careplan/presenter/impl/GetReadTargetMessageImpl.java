/*
 * Sends a read-target-message request and, when the server answers with code 0, calls register on
 * the RegisterView with no payload. A loading state is shown before the request starts and is
 * hidden when the stream ends, whether it completes or fails. The request runs on an IO thread and
 * all callbacks run on the main thread, so the view methods are called there.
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

/**
 * 功能: 阅读目标化管理完成
 */

public class GetReadTargetMessageImpl implements RegisterStepM {
    private static final String TAG = GetReadTargetMessageImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;

    private RegisterView view;

    public GetReadTargetMessageImpl(RegisterView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        // This runs on the caller's thread before subscribing. It must be balanced by hideLoading
        // in onCompleted or onError, since RxJava delivers exactly one of the two terminal events.
        view.showLoading();
        iSignBaseModel.readTargetMessage(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        NetErrorHandler.process(e, view);
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());

                    }

                    @Override
                    public void onNext(ResponseBase stringResponseBase) {
                        Log.e(TAG, "" + stringResponseBase.getCode());
                        if (stringResponseBase.getCode() == 0) {

                            // Nothing in the response beyond its code is read; success only
                            // triggers register().
                            view.register();
                        } else {
                            view.showError(stringResponseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(stringResponseBase.getCode());
                        }


                    }
                });
    }
}
