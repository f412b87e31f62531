/*
 * Requests a plan PDF result through ISignBaseModelImpl and hands it to a GetPlanPdfNumView.
 * reisgterStepM sends the caller's parameter map on an IO thread and handles the response on the
 * Android main thread. There, a code of 0 passes the rs payload to getRsPlanPdf, and any other
 * code goes to NetErrorHandler without touching the view.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponsePlnPdfNum;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetPlanPdfNumView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPlnPdfNumImpl implements RegisterStepM {
    /**
     * One model instance per presenter, created in the constructor and reused for every call.
     */
    private ISignBaseModelImpl iSignBaseModel;

    private GetPlanPdfNumView view;

    public GetPlnPdfNumImpl(GetPlanPdfNumView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        // subscribeOn moves the request onto the IO scheduler wherever it sits in the chain, while
        // observeOn makes the subscriber callbacks below run on the main thread so they can call
        // the view.
        iSignBaseModel.getPlanPdfNum(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponsePlnPdfNum>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBase<ResponsePlnPdfNum> responsePlnPdfNum) {
                        if (responsePlnPdfNum.getCode() == 0) {
                            view.getRsPlanPdf(responsePlnPdfNum.getRs());
                        } else {
                            NetErrorHandler.processCodeLogicError(responsePlnPdfNum.getCode());
                        }
                    }
                });
    }
}
