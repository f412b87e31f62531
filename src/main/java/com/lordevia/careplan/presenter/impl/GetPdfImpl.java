/*
 * Requests PDF data through the model's getPdf call with caller-supplied parameters and passes the
 * result to a GetInspectPdf view. The request runs on the IO scheduler and its callbacks on the
 * main thread. No loading indicator is used.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponsePdf;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetInspectPdf;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPdfImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetInspectPdf view;

    public GetPdfImpl(GetInspectPdf view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        iSignBaseModel.getPdf(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponsePdf>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBase<ResponsePdf> resp) {
                // Code 0 hands getRs() to the view. A non-zero code reaches only
                // NetErrorHandler.processCodeLogicError, and in that case the view gets no
                // callback and no message.
                if (resp.getCode() == 0) {
                    view.getRsPdf(resp.getRs());
                } else {
                    NetErrorHandler.processCodeLogicError(resp.getCode());
                }
            }
        });
    }
}
