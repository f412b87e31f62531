/*
 * Posts a comment, given as a string map, through the model and tells a RegisterView whether it
 * succeeded. The network call is subscribed on the IO scheduler, while results arrive on the
 * Android main thread. A code of 0 calls view.register(). Other codes show the returned message
 * and go to NetErrorHandler for code-specific handling.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterComment implements RegisterStepM {
    private String TAG = RegisterComment.class.getSimpleName();

    private ISignBaseModelImpl iSignBaseModel;
    private RegisterView view;

    public RegisterComment(RegisterView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> comment) {
        Log.e(TAG, "" + comment);
        iSignBaseModel.comment(comment).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase>() {
            @Override
            public void onCompleted() {
                // hideLoading runs here after a normal reply and in onError after a failure, so
                // the indicator is cleared whichever terminal event arrives.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                view.hideLoading();
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(ResponseBase t) {
                Log.e(TAG, "" + t.getCode());
                // For example, a reply with code 0 triggers view.register(), while a reply with
                // code 2 shows getMsg() and passes 2 to processCodeLogicError.
                if (t.getCode() == 0) {
                    view.register();
                } else {
                    view.showError(t.getMsg());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }
            }
        });
    }
}
