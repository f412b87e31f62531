/*
 * Loads a news list through the model's newsList call from caller-supplied parameters and shows it
 * in a NewsListView. The request runs on the IO scheduler with callbacks on the main thread. The
 * loading indicator is shown before subscribing and hidden on completion or error. Code 0 passes
 * getRs() to the view; other codes show the message and go to
 * NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.NewsListView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetNewsListImpl implements RegisterStepM {
    private String TAG = GetNewsListImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private NewsListView view;

    public GetNewsListImpl(NewsListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The indicator is shown synchronously on the caller's thread, before the request is even
        // scheduled.
        view.showLoading();
        Log.e(TAG, "" + map);

        iSignBaseModel.newsList(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseNewsList>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                // onError ends the stream without onCompleted, so the indicator is hidden here
                // too.
                view.hideLoading();

                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(ResponseBase<ResponseNewsList> response) {
                Log.e("CODE", "" + response.getCode());
                if (response.getCode() == 0) {

                    view.newsListView(response.getRs());
                } else {
                    view.showError(response.getMsg());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
