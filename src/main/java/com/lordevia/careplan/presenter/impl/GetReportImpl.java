/*
 * Requests report information and hands the whole ResponseBase, not just a payload, to a
 * GetReportView. Parameters come from the caller and are sent on an IO thread. The result is read
 * on the main thread, where code 0 passes the response to getRsReport and any other code goes only
 * to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetReportView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetReportImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetReportView view;

    public GetReportImpl(GetReportView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        iSignBaseModel.getReportInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        // The untyped ResponseBase carries no typed rs here, so on success the
                        // view receives the full response object, msg included.
                        if (responseBase.getCode() == 0) {
                            Log.e("meg", "" + responseBase.getMsg());
                            view.getRsReport(responseBase);
                        } else {
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
