/*
 * Loads the survey list and gives its payload to a SurveylistView, with a loading indicator around
 * the request. reisgterStepM shows loading, logs the parameters and calls
 * ISignBaseModelImpl.surveylist with the caller's map unchanged. The request runs on the IO
 * scheduler and the callbacks on the main thread. Code 0 gives getRs() to the view, and other
 * codes go to showError and NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseSurveyList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.SurveylistView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSurveylistImpl implements RegisterStepM {
    private static final String TAG = GetSurveylistImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private SurveylistView view;

    public GetSurveylistImpl(SurveylistView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Loading is shown before the subscription starts. It is hidden in onCompleted after a
        // success or in onError after a failure.
        view.showLoading();
        // The whole parameter map is logged at error level with whatever values the caller put in
        // it.
        Log.e(TAG, map + "");
        iSignBaseModel.surveylist(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseSurveyList>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // NetErrorHandler gets the exception and the view first, then the
                        // indicator is hidden, and the message is logged last.
                        NetErrorHandler.process(e, view);
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseSurveyList> responseBase) {
                        Log.e(TAG, responseBase.getCode() + "");
                        // For example, code 0 gives the ResponseSurveyList payload to
                        // surveylistView. A code of 2 shows getMsg() and passes 2 to
                        // processCodeLogicError.
                        if (responseBase.getCode() == 0) {
                            view.surveylistView(responseBase.getRs());
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
