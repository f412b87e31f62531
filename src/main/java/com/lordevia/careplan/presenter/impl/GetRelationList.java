/*
 * Shows a loading state, then requests the relationship list with the caller's parameters through
 * the model's relationList on an IO thread. Results come back on the main thread, where code 0
 * sends rs to view.relationList and other codes show the server message and go to NetErrorHandler.
 * Thrown errors go to NetErrorHandler.process. The loading state is cleared on completion or on
 * error.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseRelationship;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RelationListView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能:获取目标关系列表
 */

public class GetRelationList implements RegisterStepM {
    private static final String TAG = GetRelationList.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private RelationListView view;

    public GetRelationList(RelationListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        // The indicator is shown before subscribing and cleared in onCompleted or onError,
        // whichever RxJava delivers, so it ends in either case.
        view.showLoading();
        iSignBaseModel.relationList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseRelationship>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        NetErrorHandler.process(e, view);
                        // Error handling comes first, then the loading state is cleared.
                        // onCompleted is not called after onError, so this is the only place the
                        // failure path hides the indicator.
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());

                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseRelationship> stringResponseBase) {
                        Log.e(TAG, "" + stringResponseBase.getCode());
                        if (stringResponseBase.getCode() == 0) {

                            view.relationList(stringResponseBase.getRs());
                        } else {
                            view.showError(stringResponseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(stringResponseBase.getCode());
                        }


                    }
                });
    }
}
