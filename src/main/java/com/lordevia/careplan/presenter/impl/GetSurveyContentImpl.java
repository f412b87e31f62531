/*
 * Loads survey content for a SurveyContentView using the caller's parameters. A loading state is
 * shown first and cleared when the stream completes or fails. The request runs on an IO thread and
 * the ResponseBaseT is read on the main thread. Code 0 sends rs to surveyContentView, other codes
 * show the server message and go to NetErrorHandler, and thrown errors go to
 * NetErrorHandler.process before loading is hidden.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseSurveyContent;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.SurveyContentView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSurveyContentImpl implements RegisterStepM {
    /**
     * Used only as the tag for this class's log lines.
     */
    private String TAG = GetSurveyContentImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private SurveyContentView view;

    public GetSurveyContentImpl(SurveyContentView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        view.showLoading();
        Log.e(TAG, "" + params);
        iSignBaseModel.surveycontent(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseSurveyContent>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        NetErrorHandler.process(e, view);
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());

                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseSurveyContent> stringResponseBase) {
                        Log.e(TAG, "" + stringResponseBase.getCode());
                        // For code 0 the view gets rs directly. A nonzero code never reaches
                        // surveyContentView, only showError with the server message.
                        if (stringResponseBase.getCode() == 0) {

                            view.surveyContentView(stringResponseBase.getRs());
                        } else {
                            view.showError(stringResponseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(stringResponseBase.getCode());
                        }


                    }
                });
    }
}
