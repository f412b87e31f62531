/*
 * Calls the model's myRelationNews request with caller-supplied parameters and shows the result in
 * a NewsListView. The work is done on the IO scheduler and results arrive on the main thread. The
 * loading indicator is shown first and hidden on completion or failure. Code 0 passes the list to
 * the view, while other codes show the server message and go to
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

public class GetMyRelationNewsImpl implements RegisterStepM {

    /**
     * The log tag is taken from GetNewsImpl, so output from this class appears under that name.
     */
    private String TAG = GetNewsImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private NewsListView view;

    public GetMyRelationNewsImpl(NewsListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        Log.e(TAG, "" + map);

        iSignBaseModel.myRelationNews(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseNewsList>>() {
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
            public void onNext(ResponseBase<ResponseNewsList> response) {
                Log.e(TAG, "" + response.getCode());
                if (response.getCode() == 0) {
                    // This result goes to the same NewsListView callback that GetNewsListImpl uses
                    // for its list.
                    view.newsListView(response.getRs());
                } else {
                    view.showError(response.getMsg());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
