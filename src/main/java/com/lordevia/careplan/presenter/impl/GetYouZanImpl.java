/*
 * Requests login information through ISignBaseModelImpl.getYouZanLogin and gives the
 * ResponseYouZanInfo payload to a GetYouZanView. The request runs on the IO scheduler and the
 * results are handled on the main thread. No loading indicator is used. Exceptions go to
 * NetErrorHandler with the view.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseYouZanInfo;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetYouZanView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetYouZanImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel;
    private GetYouZanView view;

    public GetYouZanImpl(GetYouZanView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // The caller's parameter map is sent unchanged.
        iSignBaseModel.getYouZanLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<ResponseBase<ResponseYouZanInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseYouZanInfo> responseYouZanInfo) {
                        // On code 0 the server message is logged under the tag "meg" before
                        // getRs() goes to the view. Other codes go only to processCodeLogicError,
                        // and the view gets no showError call.
                        if (responseYouZanInfo.getCode() == 0) {
                            Log.e("meg", responseYouZanInfo.getMsg() + "");
                            view.getRsYouZan(responseYouZanInfo.getRs());
                        } else {
                            NetErrorHandler.processCodeLogicError(responseYouZanInfo.getCode());
                        }
                    }
                });
    }
}
