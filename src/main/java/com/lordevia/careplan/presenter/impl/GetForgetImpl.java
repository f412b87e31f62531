/*
 * Submits a forgotten-password request through forgetPassword with the caller's parameter map and
 * reports to a ForgetView. The model is created in the constructor. reisgterStepM shows the
 * loading indicator, and it is hidden as soon as a response or an error arrives rather than on
 * completion. On code 0 the view's forget method is called. Otherwise the server message is shown
 * and the code goes to NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.ForgetView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：忘记密码
 */
public class GetForgetImpl implements RegisterStepM {

    private ForgetView view;
    private ISignBaseModelImpl iSignBaseModel;

    public GetForgetImpl(ForgetView view){
        this.view=view;
        iSignBaseModel=new ISignBaseModelImpl();
    }

    @Override
    public  void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        Log.e("map", ""+map);
        iSignBaseModel.forgetPassword(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden before NetErrorHandler.process runs, so any
                        // error display it triggers appears without the loading overlay.
                        view.hideLoading();
                        //出错了
                        NetErrorHandler.process(e,view);
                        Log.e("TAG", "onError: "+e.getMessage() );
                    }
                    @Override
                    public void onNext(ResponseBase responseBase) {
                        // The indicator is hidden at the top of onNext, before either branch, so
                        // it is gone before forget or showError runs; onCompleted is left empty.
                        view.hideLoading();
                        // For example, code 0 logs the message and calls forget; code 1 shows
                        // getMsg and forwards the code.
                        if(responseBase.getCode()==0){
                            Log.e("meg", ""+responseBase.getMsg());
                            view.forget();
                        }else{
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
