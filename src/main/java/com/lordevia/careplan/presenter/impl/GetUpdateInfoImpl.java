/*
 * Sends a request through ISignBaseModelImpl.getUpdateInfo and tells a GetUpdateInfoView when it
 * succeeds. The request runs on the IO scheduler and the results are handled on the main thread.
 * There is no loading indicator. Exceptions and non-zero codes go through the view's error display
 * and NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetUpdateInfoView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUpdateInfoImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetUpdateInfoView view;

    public GetUpdateInfoImpl(GetUpdateInfoView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The caller's map is sent as it is, so it must hold every parameter the request needs.
        iSignBaseModel.getUpdateInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        // The view's getUpdateInfo callback takes no arguments, so only the code 0
                        // outcome reaches it, not any response body.
                        if (responseBase.getCode() == 0) {
                            view.getUpdateInfo();
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
