/*
 * Sends a request through ISignBaseModelImpl.getWanChengPlan and tells a GetWanCheng view when it
 * succeeds, with a loading indicator around the call. reisgterStepM shows loading, then subscribes
 * with the request on the IO scheduler and the callbacks on the main thread. Success calls the
 * view's getWancheng with no payload. Non-zero codes show the server message and go to
 * NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetWanCheng;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetWanChengPian implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetWanCheng view;

    public GetWanChengPian(GetWanCheng view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The indicator is cleared in onCompleted on success or in onError on failure. Rx delivers
        // only one of these two, so it is hidden once.
        view.showLoading();
        // The caller's map is sent unchanged as the request parameters.
        iSignBaseModel.getWanChengPlan(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides loading and is passed to
                        // NetErrorHandler.process.
                        view.hideLoading();
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        // Only the code is checked. A 0 calls getWancheng(), and any other value
                        // shows getMsg() and passes the code on.
                        if (responseBase.getCode() == 0) {
                            view.getWancheng();
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
