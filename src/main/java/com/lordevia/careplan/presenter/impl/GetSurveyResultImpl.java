/*
 * Submits a user's answers to one survey and reports the result to a SurveyResultView.
 * getSurveyResult shows loading, builds the request from the stored user id and token plus the
 * caller's survey id and answer string, and passes it to ISignBaseModelImpl.surveyresult. The
 * request runs on the IO scheduler and the callbacks arrive on the Android main thread, so every
 * view call happens on the UI thread. A response code of 0 hands the whole ResponseBase to the
 * view. Any other code shows the server message and sends the code to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.GetSurveyResult;
import com.lordevia.careplan.ui.view.SurveyResultView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSurveyResultImpl implements GetSurveyResult {
    private static final String TAG = GetSurveyResultImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private SurveyResultView view;

    public GetSurveyResultImpl(SurveyResultView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void getSurveyResult(int id, String str) {
        view.showLoading();
        Map<String, String> strMap = new HashMap<>();
        // u_id and m_id are both filled from the same stored user id, so the two keys carry
        // identical values.
        strMap.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        strMap.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        strMap.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        strMap.put("answer", str);
        // The int id is sent as its decimal string; for example, id 12 is sent as "12".
        strMap.put("s_id", id + "");
        // log the request without the session token
        Map<String, String> loggedMap = new HashMap<>(strMap);
        // The removal acts only on the copy, so strMap, which is what gets sent, still holds the
        // token.
        loggedMap.remove("token");
        Log.e(TAG, loggedMap + "");
        // subscribeOn puts the request on the IO scheduler whatever its place in the chain, and
        // observeOn moves onNext, onCompleted and onError to the main thread.
        iSignBaseModel.surveyresult(strMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract, onCompleted follows onNext when the call succeeds
                        // and onError takes its place when it fails, so exactly one of them hides
                        // the indicator shown above.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing exceptions go to NetErrorHandler together with the
                        // view before the indicator is hidden.
                        NetErrorHandler.process(e, view);
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        Log.e(TAG, responseBase.getCode() + "");
                        // Code 0 counts as success and passes the full response to
                        // surveyResultView. Code 1 would instead show getMsg() and pass 1 to
                        // processCodeLogicError.
                        if (responseBase.getCode() == 0) {
                            view.surveyResultView(responseBase);
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
