/*
 * Loads a list of target messages and gives it to a TargetMessageView, with a loading indicator
 * around the request. reisgterStepM shows loading, logs the parameter map and calls
 * ISignBaseModelImpl.targetMessageList, whose responses are wrapped in ResponseBaseT rather than
 * ResponseBase. The request runs on the IO scheduler and the results are handled on the main
 * thread. Code 0 passes the ResponseTargetMessageList payload to the view, and other codes show
 * the message and go to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseTargetMessageList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.message.fragment.ConcernFragment;
import com.lordevia.careplan.ui.view.TargetMessageView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetTargetMessageImpl implements RegisterStepM {
    private static final String TAG = ConcernFragment.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private TargetMessageView view;

    public GetTargetMessageImpl(TargetMessageView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The indicator is hidden again in onCompleted or onError, whichever ends the stream.
        view.showLoading();
        Log.e(TAG, map + "");
        // The caller's map is sent unchanged, so it must already hold every parameter the request
        // needs.
        iSignBaseModel.targetMessageList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseTargetMessageList>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions go to NetErrorHandler with the view, then loading is hidden
                        // and the message is logged.
                        NetErrorHandler.process(e, view);
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseTargetMessageList> responseBase) {
                        Log.e(TAG, responseBase.getCode() + "");
                        // Only code 0 reaches targetMessageView. Any other value goes to both
                        // showError and processCodeLogicError.
                        if (responseBase.getCode() == 0) {
                            view.targetMessageView(responseBase.getRs());
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
