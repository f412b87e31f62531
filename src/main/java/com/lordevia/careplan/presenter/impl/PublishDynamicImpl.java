/*
 * Sends a publish request built from a string map and reports the outcome to a PublishDynamicView.
 * The request runs on the RxJava IO scheduler and its callbacks on the Android main thread, so
 * view methods are called on the UI thread. A response code of 0 counts as success and calls
 * publishDynamicView(). Any other code shows the server message and passes the code to
 * NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.PublishDynamic;
import com.lordevia.careplan.ui.view.PublishDynamicView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishDynamicImpl implements PublishDynamic {
    private static final String TAG = PublishDynamicImpl.class.getSimpleName();
    private PublishDynamicView view;
    private ISignBaseModelImpl iSignBaseModel;

    public PublishDynamicImpl(PublishDynamicView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }


    @Override
    public void publishDynamic(Map<String, String> publishDynamic) {
        // Loading is shown before subscribing. It is hidden in onCompleted after a normal reply or
        // in onError after a failure, since RxJava delivers only one of those terminal events.
        view.showLoading();
        Log.e(TAG, "" + publishDynamic);
        iSignBaseModel.publishFile(publishDynamic).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                Log.e(TAG, "" + e);
                view.hideLoading();
            }

            @Override
            public void onNext(ResponseBase t) {
                Log.e(TAG, "" + t.getCode());
                if (t.getCode() == 0) {
                    view.publishDynamicView();
                } else {
                    view.showError(t.getMsg());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }

            }
        });
    }
}
