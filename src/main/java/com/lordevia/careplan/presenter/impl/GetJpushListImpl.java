/*
 * Requests a push-message list with caller-supplied parameters and hands the result to a
 * GetJpushListView. The call runs on an IO thread with callbacks on the main thread. Code 0
 * delivers the payload, while any other code shows the server message and goes to NetErrorHandler.
 * Transport failures go to NetErrorHandler.process. No loading indicator is shown or hidden here.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.JpushListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetJpushListView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetJpushListImpl implements RegisterStepM {

    private ISignBaseModelImpl iSignBaseModel;
    private GetJpushListView view;

    public GetJpushListImpl(GetJpushListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        iSignBaseModel.getJpushList(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase<JpushListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NetErrorHandler.process(e, view);

            }

            @Override
            public void onNext(ResponseBase<JpushListBean> resp) {
                //更新UI
                if (resp.getCode() == 0) {
                    // Code 0 is the success value, and only then is getRs() read and passed on.
                    view.getJpushList(resp.getRs());

                } else {
                    view.showError(resp.getMsg());
                    NetErrorHandler.processCodeLogicError(resp.getCode());
                }
            }
        });

    }
}
