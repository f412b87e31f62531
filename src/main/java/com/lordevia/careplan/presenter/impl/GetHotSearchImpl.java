/*
 * Fetches hot-search data for a HotSearchView from caller-supplied parameters. The request runs on
 * an IO thread and its callbacks run on the main thread. A response with code 0 goes to the view.
 * Any other code is shown as the response message and passed to NetErrorHandler. A loading
 * indicator spans the call and is hidden on completion or failure.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseHotSearch;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.HotSearchView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHotSearchImpl implements RegisterStepM {

    private String TAG = GetHotSearchImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private HotSearchView view;

    public GetHotSearchImpl(HotSearchView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }
    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        Log.e(TAG, "" + map);
        // subscribeOn puts the request on the IO scheduler wherever it appears in the chain, while
        // observeOn makes the callbacks below run on the main thread so they may update the view.
        iSignBaseModel.hotSearch(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseHotSearch>() {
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
            public void onNext(ResponseHotSearch responseBase) {
                Log.e(TAG, "" + responseBase.getCode());
                if (responseBase.getCode() == 0) {

                    view.hotSearchView(responseBase);
                } else {
                    view.showError(responseBase.getMsg());
                    NetErrorHandler.processCodeLogicError(responseBase.getCode());
                }
            }
        });
    }
}
