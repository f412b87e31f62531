/*
 * Fetches support data with no request parameters and forwards a successful SupportBean to a
 * RelationSupportView. The call is subscribed on the IO scheduler and observed on the Android main
 * thread through a plain Observer. Code 0 delivers the bean via view.getSupport. Other codes go
 * only to NetErrorHandler, without calling showError on the view.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.SupportBean;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepK;
import com.lordevia.careplan.ui.view.RelationSupportView;
import com.lordevia.careplan.utils.NetErrorHandler;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RelationSupportImpl implements RegisterStepK {


    private ISignBaseModelImpl iSignBaseModel;
    private RelationSupportView view;

    public RelationSupportImpl(RelationSupportView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepK() {
        iSignBaseModel.getSupport().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<SupportBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SupportBean t) {
                if(t.getCode()==0){
                    view.getSupport(t);
                }else{
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }
            }
        });
    }
}
