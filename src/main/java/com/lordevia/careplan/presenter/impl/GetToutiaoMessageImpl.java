/*
 * Sends one request through ISignBaseModelImpl.getToutiaoMessage and tells a ToutiaoMessageView
 * whether it succeeded. The request runs on the IO scheduler and the results are handled on the
 * main thread. There is no loading indicator. Exceptions go to NetErrorHandler, and non-zero codes
 * show the server message and also go to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.ToutiaoMessageView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetToutiaoMessageImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private ToutiaoMessageView view;

    public GetToutiaoMessageImpl(ToutiaoMessageView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The caller's map is the whole request, and nothing is added here.
        iSignBaseModel.getToutiaoMessage(map)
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
                        // The success callback takes no arguments, so the view learns only that
                        // code 0 arrived. Nothing in the body besides the code and message is
                        // read.
                        if (responseBase.getCode() == 0) {
                            view.getToutiaoMessage();
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
