/*
 * Requests agreement content by sending the given map through ISignBaseModelImpl.getAgreement and
 * passes the ResponseAgreement payload to a GetAgreementView. It runs the request on the io
 * scheduler with the result on the main thread and uses no loading indicator. Code 0 logs the
 * message and delivers getRs, and any other code goes only to
 * NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseAgreement;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetAgreementView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetAgreementImpl implements RegisterStepM {

    private ISignBaseModelImpl iSignBaseModel;

    private GetAgreementView view;

    public GetAgreementImpl(GetAgreementView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        iSignBaseModel.getAgreement(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseAgreement>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Empty: a failed request leaves the view without any callback and logs
                    // nothing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseAgreement> responseAgreementResponseBase) {

                        // Non-zero codes produce no showError call, so the view is only called on
                        // success.
                        if (responseAgreementResponseBase.getCode() == 0) {
                            Log.e("meg", "" + responseAgreementResponseBase.getMsg());

                            view.getRsAgreement(responseAgreementResponseBase.getRs());

                        }else {
                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseAgreementResponseBase.getCode());

                        }
                    }
                });



    }
}
