/*
 * Requests detail data through the model's newDetail call with caller-supplied parameters and
 * passes it to a NewDetailView. The request runs on the IO scheduler with callbacks on the main
 * thread. The loading indicator is hidden as soon as a response arrives, before its code is
 * checked, and again on completion or error. Code 0 delivers getRs(); other codes show the message
 * and go to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseNewDetail;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.NewDetailView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNewDetailImpl implements RegisterStepM {

    private NewDetailView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetNewDetailImpl(NewDetailView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        Log.e("map", "" + map);
        iSignBaseModel.newDetail(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseNewDetail>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                NetErrorHandler.process(e, view);
                Log.e("TAG", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(ResponseBase<ResponseNewDetail> responseBase) {
                // Hiding here, and not only in onCompleted, clears the indicator even for a
                // non-zero code before the error message is shown.
                view.hideLoading();
                if (responseBase.getCode() == 0) {
                    Log.e("meg", "" + responseBase.getMsg());
                    view.newDetailView(responseBase.getRs());
                } else {
                    view.showError(responseBase.getMsg());
                    NetErrorHandler.processCodeLogicError(responseBase.getCode());
                }
            }
        });
    }
}
