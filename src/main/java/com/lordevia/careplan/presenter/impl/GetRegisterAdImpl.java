/*
 * Fetches registration banner data and gives it to a GetBannerView. The caller's parameters are
 * sent on an IO thread, and the ResponseBaseT result is checked on the main thread. Code 0 passes
 * rs to getBanner; any other code shows the server message and goes to NetErrorHandler. No loading
 * state is shown.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseGuidance;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetBannerView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetRegisterAdImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetBannerView view;


    public GetRegisterAdImpl(GetBannerView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        iSignBaseModel.getRegisterAd(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseGuidance>>() {
                    @Override
                    public void onCompleted() {
                        // This logs under the fixed tag "TAG". On success it runs after onNext,
                        // which logs the same text.
                        Log.i("TAG", "getBanner: ++++++++ 成功");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "getBanner: ++++++++ 失败");

                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseGuidance> bannerData) {

                        // The response type here is ResponseBaseT rather than ResponseBase, but
                        // success is still decided by getCode() == 0, and getMsg() supplies the
                        // error text.
                        if (bannerData.getCode() == 0) {
                            Log.i("TAG", "getBanner: ++++++++ 成功");
                            view.getBanner(bannerData.getRs());
                        } else {
                            view.showError(bannerData.getMsg());
                            NetErrorHandler.processCodeLogicError(bannerData.getCode());
                        }

                    }
                });
    }
}
