/*
 * Fetches a plan list through the model's planList call with caller-supplied parameters and
 * delivers it to a PlanListView. The request runs on the IO scheduler with callbacks on the main
 * thread. Code 0 passes getRs() to the view; other codes show the server message and go to
 * NetErrorHandler. Transport failures go to NetErrorHandler.process.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponsePlanList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.PlanListView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPlanListImpl implements RegisterStepM {
    private String TAG = GetPlanListImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private PlanListView view;

    public GetPlanListImpl(PlanListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        Log.e(TAG, "" + map);

        iSignBaseModel.planList(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<ResponsePlanList>>() {
            @Override
            public void onCompleted() {
                // This class hides the loading indicator on completion or error but never shows
                // it, so any indicator must be shown by the caller beforehand.
                view.hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);
                view.hideLoading();

                // Errors are logged under the fixed tag RegisterPhoneImpl, not under TAG.
                Log.e("RegisterPhoneImpl", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(ResponseBase<ResponsePlanList> response) {
                Log.e("CODE", "" + response.getCode());
                if (response.getCode() == 0) {

                    view.planList(response.getRs());
                } else {

                    view.showError(response.getMsg());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
