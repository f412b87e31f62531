/*
 * Requests login information through ISignBaseModelImpl.getUmengLogin and gives the
 * ResponseUmengLogin payload to a GetUmengLoginView. The request runs on the IO scheduler and the
 * results are handled on the main thread. No loading indicator is used. The caller's parameter map
 * is sent unchanged.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseUmengLogin;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetUmengLoginView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUmengLoginImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetUmengLoginView view;

    public GetUmengLoginImpl(GetUmengLoginView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getUmengLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseUmengLogin>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBase<ResponseUmengLogin> responseUmengLoginResponseBase) {
                        // Code 0 passes getRs() to getUmengInfo. Any other code goes only to
                        // processCodeLogicError, and the view gets no showError call with the
                        // server message.
                        if (responseUmengLoginResponseBase.getCode() == 0) {
                            view.getUmengInfo(responseUmengLoginResponseBase.getRs());
                        } else {
                            NetErrorHandler.processCodeLogicError(responseUmengLoginResponseBase.getCode());
                        }
                    }
                });
    }
}
