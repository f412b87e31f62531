/*
 * Requests banner data through ISignBaseModelImpl.getAd and passes the result to a GetBannerView.
 * Each call to reisgterStepK starts one subscription. The request runs on the io scheduler and the
 * callbacks arrive on the Android main thread, so the view can be updated directly. A response
 * code of 0 delivers the payload to getBanner. Any other code shows the server message and passes
 * the code to NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseGuidance;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepK;
import com.lordevia.careplan.ui.view.GetBannerView;
import com.lordevia.careplan.utils.NetErrorHandler;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：banner
 */
public class GetBannerImpl implements RegisterStepK {

    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private GetBannerView view;

    public GetBannerImpl(GetBannerView view){
        this.view=view;
    }

    @Override
    public void reisgterStepK() {

        // subscribeOn applies to the source wherever it sits in the chain, so the request runs on
        // io while observeOn moves the callbacks to the main thread. No loading indicator is shown
        // for this request.
        iSignBaseModel.getAd().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseGuidance>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //出错了
                        NetErrorHandler.process(e,view);
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseGuidance> responseBase) {

                        // Only code 0 counts as success; for example, code 1 shows getMsg and is
                        // then handed to processCodeLogicError.
                        if(responseBase.getCode()==0){
                            view.getBanner(responseBase.getRs());
                        }else{
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
