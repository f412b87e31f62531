/*
 * Loads square list data for a GetSquareView. The caller's parameter map goes to getSquateList on
 * the model, and the request runs on an IO thread. The ResponseBase is handled on the main thread,
 * and on success its rs payload is sent to getSquareBean. Thrown errors go to
 * NetErrorHandler.process with the view. No loading state is shown.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseSquateBean;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetSquareView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSquareImpl implements RegisterStepM {
    /**
     * One model instance per presenter, made in the constructor and reused for every call.
     */
    private ISignBaseModelImpl iSignBaseModel;
    private GetSquareView view;

    public GetSquareImpl(GetSquareView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;

    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        // subscribeOn puts the request on the IO scheduler even though it comes after observeOn in
        // the chain. observeOn is what keeps the view calls below on the main thread.
        iSignBaseModel.getSquateList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseSquateBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseSquateBean> responseSquateBeanResponseBase) {

                        // Only code 0 reaches the view. Other codes show the server message, then
                        // go to NetErrorHandler.
                        if (responseSquateBeanResponseBase.getCode() == 0) {
                            view.getSquareBean(responseSquateBeanResponseBase.getRs());
                        } else {
                            view.showError(responseSquateBeanResponseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseSquateBeanResponseBase.getCode());

                        }


                    }
                });
    }
}
