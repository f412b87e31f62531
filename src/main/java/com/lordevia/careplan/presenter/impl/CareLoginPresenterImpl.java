/*
 * Performs login by sending the given map through ISignBaseModelImpl.doLogin and reporting to a
 * LoginView. The request runs on the io scheduler and callbacks are delivered on the main thread.
 * Code 0 hands the ResponseUserInfo payload to loginSuccess, and other codes show the server
 * message and go to NetErrorHandler. Request failures hide loading and go to
 * NetErrorHandler.process.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.LoginView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CareLoginPresenterImpl implements RegisterStepM {

    private LoginView loginView;

    private ISignBaseModelImpl iSignBaseModel;

    public CareLoginPresenterImpl(LoginView view) {
        this.loginView = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }


    @Override
    public void reisgterStepM(Map<String, String> map) {

        // Of the callbacks below, only onError calls hideLoading. onCompleted is empty, and onNext
        // makes no loading call of its own.
        loginView.showLoading();

        iSignBaseModel.doLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseUserInfo>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.hideLoading();

                        //将错误信息返回UI
                        NetErrorHandler.process(e, loginView);

                        // Logged with the literal tag string "TAG", since this class has no TAG
                        // field.
                        Log.e("TAG", "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseUserInfo> responseUserInfoResponseBase) {


                       // Code 0 is the only success value. For example, code 1 shows getMsg and
                       // then calls processCodeLogicError(1).
                       if (responseUserInfoResponseBase.getCode() == 0) {
                           Log.e("meg", "" + responseUserInfoResponseBase.getMsg());

                               loginView.loginSuccess(responseUserInfoResponseBase.getRs());

                       }else {
                           loginView.showError(responseUserInfoResponseBase.getMsg());

                           //逻辑错误
                           NetErrorHandler.processCodeLogicError(responseUserInfoResponseBase.getCode());

                       }
                    }
                });



    }


}
