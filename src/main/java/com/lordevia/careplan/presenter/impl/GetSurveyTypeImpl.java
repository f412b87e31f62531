/*
 * Fetches the list of survey types and gives the decoded payload to a GetSurveyTypeView.
 * reisgterStepM passes the caller's parameter map unchanged to
 * ISignBaseModelImpl.getSurveyTypeList. It runs the call on the IO scheduler and handles the
 * results on the main thread. No loading indicator is shown or hidden here.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseSurveyType;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetSurveyTypeView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSurveyTypeImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetSurveyTypeView view;

    public GetSurveyTypeImpl(GetSurveyTypeView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The map goes through as it is, so the caller must supply every request parameter.
        iSignBaseModel.getSurveyTypeList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseSurveyType>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing exceptions go to NetErrorHandler together with the
                        // view, which it can use to report them.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseSurveyType> responseBase) {
                        // On code 0 the view gets only the rs payload, typed ResponseSurveyType.
                        // Any other code shows the server message and passes the code to
                        // NetErrorHandler.
                        if (responseBase.getCode() == 0) {
                            view.getSurveyTypeList(responseBase.getRs());
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
