/*
 * Loads plan data through getMyPlan with the caller's parameter map and passes it to a GetConduct
 * view. No loading indicator is involved. The request runs on io and the callbacks arrive on the
 * main thread. The view is called only when a response arrives with code 0, through getRsConduct.
 * A non-zero code goes to NetErrorHandler.processCodeLogicError without the server message being
 * shown.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseConduct;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetConduct;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：获取计划具体时间
 */
public class GetConductImpl implements RegisterStepM {

    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private GetConduct view;
    public GetConductImpl(GetConduct view){
        this.view=view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        // subscribeOn moves the request to io and observeOn moves onNext to the main thread, so
        // getRsConduct runs on the UI thread.
        iSignBaseModel.getMyPlan(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseConduct>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBase<ResponseConduct> responseBase) {

                        // Code 0 delivers the payload. Any other code reaches only
                        // processCodeLogicError, and view.showError is not called on this path.
                        if(responseBase.getCode()==0){
                            view.getRsConduct(responseBase.getRs());
                        }else{
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });

    }
}
