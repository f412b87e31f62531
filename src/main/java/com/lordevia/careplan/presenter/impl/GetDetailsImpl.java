/*
 * Loads member details through details with the caller's parameter map and hands them to a
 * DetailsView. The loading indicator is shown before subscribing, and of the callbacks only
 * onError calls hideLoading. The request runs on io and the callbacks arrive on the main thread.
 * Code 0 passes the MemberDetails payload to detailsView. Any other code shows the server message
 * and forwards the code to NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.MemberDetails;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.DetailsView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.text.ParseException;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDetailsImpl implements RegisterStepM {

    private String TAG=GetDetailsImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private DetailsView view;

    public GetDetailsImpl(DetailsView view){
        this.view=view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        view.showLoading();
        Log.e(TAG, ""+map);

        iSignBaseModel.details(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<MemberDetails>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network and parsing failures of the request go to NetErrorHandler first,
                        // then the indicator is hidden.
                        NetErrorHandler.process(e,view);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ResponseBase<MemberDetails> responseBase) {

                        Log.e(TAG, ""+responseBase.getCode());
                        if(responseBase.getCode()==0){
                            // detailsView declares ParseException, so the call must be wrapped; a
                            // parse failure is only printed and the view gets no showError for it.
                            try {
                                view.detailsView(responseBase.getRs());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }else{
                            // A non-zero code shows the server message before passing the code on;
                            // for example, code 3 runs both lines.
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }

                    }
                });
    }
}
