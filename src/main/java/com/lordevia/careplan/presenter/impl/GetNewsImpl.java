/*
 * Requests recommended news through the model's recommendNews call with caller-supplied parameters
 * and hands the payload to a RecommendNews view. It runs on the IO scheduler, reports on the main
 * thread and brackets the call with the view's loading indicator. Code 0 delivers getRs(); other
 * codes show the response message and go to NetErrorHandler. Transport failures go to
 * NetErrorHandler.process.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseRecommendNews;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RecommendNews;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNewsImpl implements RegisterStepM {

    private String TAG = GetNewsImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private RecommendNews view;

    public GetNewsImpl(RecommendNews view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        Log.e(TAG, "" + map);

        // observeOn delivers every callback below on the main thread, so the view can be updated
        // directly from them.
        iSignBaseModel.recommendNews(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseRecommendNews>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                view.hideLoading();

                // Errors are logged under the fixed tag RegisterPhoneImpl rather than TAG, so look
                // for that name when reading the log.
                Log.e("RegisterPhoneImpl", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(ResponseBaseT<ResponseRecommendNews> response) {
                Log.e("CODE", "" + response.getCode());
                if (response.getCode() == 0) {

                    view.recommendNews(response.getRs());
                } else {
                    view.showError(response.getMsg());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
