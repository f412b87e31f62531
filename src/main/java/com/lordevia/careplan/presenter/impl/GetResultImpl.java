/*
 * Fetches the result of a survey by its numeric id and shows it on a GetResultView. Unlike the
 * presenters that take a parameter map, getSurvey builds the request itself from values stored in
 * MySharePreference plus the id. It then runs the request on an IO thread, with callbacks on the
 * main thread. A loading state brackets the request. Code 0 passes rs to getResultView, other
 * codes show the server message and go to NetErrorHandler, and thrown errors go to
 * NetErrorHandler.process.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponsegetResult;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.GetResult;
import com.lordevia.careplan.ui.view.GetResultView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetResultImpl implements GetResult {
    private static final String TAG = GetResultImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private GetResultView view;

    public GetResultImpl(GetResultView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void getSurvey(int result_id) {
        view.showLoading();
        // A fresh map is built for each call. u_id and m_id are both filled from the same stored
        // user id, and token from the stored token, so the request carries whatever
        // MySharePreference holds at that moment.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("u_id",  MySharePreference.getUserId(MyApplication.getInstance()));        //取出u_id
        stringMap.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        stringMap.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        // The int id is sent as a string; for example, 42 becomes "42".
        stringMap.put("result_id", result_id + "");
        // only the keys are logged, the map holds the session token
        Log.e(TAG, "" + stringMap.keySet());
        iSignBaseModel.surveygetResult(stringMap).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponsegetResult>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                        NetErrorHandler.process(e, view);
                        // Loading is cleared here as well because RxJava calls onCompleted only
                        // when no error occurred.
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());

                    }

                    @Override
                    public void onNext(ResponseBase<ResponsegetResult> stringResponseBase) {
                        Log.e(TAG, "" + stringResponseBase.getCode());
                        if (stringResponseBase.getCode() == 0) {

                            view.getResultView(stringResponseBase.getRs());
                        } else {
                            view.showError(stringResponseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(stringResponseBase.getCode());
                        }


                    }
                });
    }
}
