/*
 * Submits a phone-registration map and relays the ResponseVerification result to a RegisterView.
 * The request runs on the IO scheduler, with callbacks on the Android main thread. Code 0 advances
 * through view.register(). Any other code shows the server message and goes to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseVerification;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPhoneImpl implements RegisterStepM {

    private RegisterView view;
    private ISignBaseModelImpl iSignBaseModel;

    public RegisterPhoneImpl(RegisterView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }



    @Override
    public void reisgterStepM(Map<String, String> account) {
        iSignBaseModel.registerTel(account).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseVerification>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                // Logs the localized message, the cause and the plain message joined together,
                // with /// separating the cause from the message.
                Log.e("RegisterPhoneImpl", "onError: "+e.getLocalizedMessage()+e.getCause()+"///"+e.getMessage() );
            }

            @Override
            public void onNext(ResponseVerification t) {

                // Only code 0 counts as success here. For example, code 1 would show getMsg() and
                // call processCodeLogicError(1).
                if(t.getCode()==0){
                    view.register();
                }else{
                    view.showError(t.getMsg());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }
            }
        });
    }


}
