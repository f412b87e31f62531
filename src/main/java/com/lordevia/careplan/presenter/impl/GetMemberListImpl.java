/*
 * Fetches a member list for a MemerListView using the parameter map the caller passes in. The
 * request is subscribed on the IO scheduler and observed on the main thread. A loading indicator
 * is shown before the request starts and hidden when the stream completes or errors. A code of 0
 * delivers getRs() to the view. Any other code shows the response message and passes the code to
 * NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseMemberList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.MemerListView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMemberListImpl implements RegisterStepM {
    /**
     * getName() yields the fully qualified class name as the log tag, unlike the getSimpleName()
     * tags used elsewhere.
     */
    private static final String TAG = GetMemberListImpl.class.getName();
    private ISignBaseModelImpl iSignBaseModel;
    private MemerListView view;

    public GetMemberListImpl(MemerListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }
    @Override
    public void reisgterStepM(Map<String, String> map) {
        view.showLoading();
        Log.e(TAG, "" + map);
        iSignBaseModel.memberList(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponseMemberList>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                // An error ends the stream without onCompleted, so the indicator must be hidden
                // here as well.
                view.hideLoading();
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(ResponseBase<ResponseMemberList> responseBase) {
                Log.e(TAG, "" + responseBase.getCode());
                if (responseBase.getCode() == 0) {
                    view.registerMemerListView(responseBase.getRs());
                } else {
                    view.showError(responseBase.getMsg());
                    NetErrorHandler.processCodeLogicError(responseBase.getCode());
                }
            }
        });
    }
}
