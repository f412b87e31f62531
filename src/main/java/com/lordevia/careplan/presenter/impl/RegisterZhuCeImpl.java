/*
 * Sends a registration step map and passes the resulting ResponseVerification to a
 * RegisterZhuCeView. Loading is shown before subscribing, the work runs on the IO scheduler, and
 * callbacks run on the Android main thread. On code 0 the whole response object is handed to
 * view.ZhuCe. Other codes show the server message and go to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseVerification;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RegisterZhuCeView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterZhuCeImpl implements RegisterStepM {

    private RegisterZhuCeView view;
    private ISignBaseModelImpl iSignBaseModel;

    public RegisterZhuCeImpl(RegisterZhuCeView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }


    @Override
    public void reisgterStepM(Map<String, String> step) {
        view.showLoading();
        Log.e("asaasf",""+step);
        iSignBaseModel.registerZhuCe(step).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseVerification>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e,view);
                view.hideLoading();
            }

            @Override
            public void onNext(ResponseVerification t) {
              // The indicator is cleared as soon as a reply arrives, before branching on its code,
              // so both branches run with loading hidden. onError clears it for transport
              // failures.
              view.hideLoading();
              if(t.getCode()==0){
              view.ZhuCe(t);
              }else{
                  view.showError(t.getMsg());
                  NetErrorHandler.processCodeLogicError(t.getCode());
              }
            }
        });
    }
}
