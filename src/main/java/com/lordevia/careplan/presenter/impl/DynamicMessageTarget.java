/*
 * Fetches a target list by sending the given map through ISignBaseModelImpl.getTargetList and
 * passes the ResponseMessageTargetList payload to a GetMessgetTarget view. The request runs on the
 * io scheduler with the result delivered on the main thread, and no loading indicator is used. A
 * code of 0 hands getRs to the view, and any other code goes only to
 * NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseMessageTargetList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetMessgetTarget;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicMessageTarget implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetMessgetTarget view;
    public DynamicMessageTarget(GetMessgetTarget view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }
    @Override

    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getTargetList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseMessageTargetList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Both terminal callbacks are empty, so a failed request produces no view call
                    // and no log entry.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseMessageTargetList> responseMessageTarget) {
                        // Non-zero codes show no message here, and only NetErrorHandler receives
                        // them.
                        if (responseMessageTarget.getCode() ==0 ) {
                            view.getMessgetTarget(responseMessageTarget.getRs());
                        }else {
                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseMessageTarget.getCode());

                        }

                    }
                });
    }
}
