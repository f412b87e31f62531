/*
 * Requests a recommended family list through familyList with the caller's parameter map and
 * reports to a RecommendFamily view. reisgterStepM shows the loading indicator, then subscribes
 * with the request on io and the callbacks on the main thread. The indicator is hidden by
 * onCompleted or onError. On code 0 the payload goes to recommendFamily. Otherwise the server
 * message is shown and the code goes to NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RecommendFamily;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：推荐家庭接口
 */
public class GetFamilyImpl implements RegisterStepM {

    private String TAG = GetFamilyImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel = new ISignBaseModelImpl();
    private RecommendFamily view;

    public GetFamilyImpl(RecommendFamily view) {
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Shown before the request so the hideLoading in either terminal callback always has a
        // matching show.
        view.showLoading();
        Log.e(TAG, "" + map);
        // The chain delivers at most one terminal event, so exactly one of onCompleted or onError
        // hides the indicator per call.
        iSignBaseModel.familyList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseFamilyMemberItem>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //出错了
                        NetErrorHandler.process(e, view);
                        // Hidden after NetErrorHandler.process, which receives the same view.
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseFamilyMemberItem> responseBase) {

                        Log.e(TAG, "" + responseBase.getCode());
                        // A business error still arrives through onNext, so after the else branch
                        // the stream completes and onCompleted hides the indicator; for example,
                        // code 1 shows getMsg and then goes to processCodeLogicError.
                        if (responseBase.getCode() == 0) {
                            view.recommendFamily(responseBase.getRs());
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
