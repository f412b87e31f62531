/*
 * Fetches third-party binding information and gives it to a GetThirdBindView. reisgterStepM shows
 * loading and passes the caller's map to ISignBaseModelImpl.getUmengBind. The request runs on the
 * IO scheduler and the results are handled on the main thread. Code 0 passes the ResponseThirdBind
 * payload to the view, and other codes show the message and go to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseThirdBind;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetThirdBindView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetThirdBindImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetThirdBindView view;

    public GetThirdBindImpl(GetThirdBindView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Loading is shown here. Of the callbacks below, onCompleted and onError call hideLoading.
        view.showLoading();
        // The map is sent without changes, so every parameter comes from the caller.
        iSignBaseModel.getUmengBind(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseThirdBind>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseThirdBind> responseThirdBindResponseBase) {
                        // For example, code 0 passes getRs() to getRsBindInfo. A code of 3 shows
                        // getMsg() and passes 3 to processCodeLogicError.
                        if (responseThirdBindResponseBase.getCode() == 0) {
                            view.getRsBindInfo(responseThirdBindResponseBase.getRs());
                        } else {
                            view.showError(responseThirdBindResponseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseThirdBindResponseBase.getCode());
                        }
                    }
                });

    }
}
