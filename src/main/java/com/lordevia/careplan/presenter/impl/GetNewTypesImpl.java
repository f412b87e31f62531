/*
 * Loads data for a NewTypesView through the model's newTypes call. The request is built here from
 * the stored user id and session token instead of taking parameters from the caller. It runs on
 * the IO scheduler with callbacks on the main thread, and the loading indicator is shown first and
 * hidden on completion or failure. Code 0 sends getRs() to the view; any other code shows the
 * server message and is passed to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseNewTypes;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepK;
import com.lordevia.careplan.ui.view.NewTypesView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNewTypesImpl implements RegisterStepK {

    private String TAG = GetNewTypesImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private NewTypesView view;


    public GetNewTypesImpl(NewTypesView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepK() {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        // Both values come from shared preferences through the application-wide Context, so this
        // presenter needs no Activity Context to build the request.
        map.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        map.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        // keep the session token out of the log
        Map<String, String> logged = new HashMap<>(map);
        logged.remove("token");
        Log.e(TAG, "" + logged);

        // The full map, with the token, goes to the server; only the copy above is logged.
        iSignBaseModel.newTypes(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseNewTypes>>() {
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
            public void onNext(ResponseBaseT<ResponseNewTypes> response) {
                Log.e(TAG, "" + response.getCode());
                if (response.getCode() == 0) {

                    view.newTypesView(response.getRs());
                } else {
                    view.showError(response.getMsg());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
