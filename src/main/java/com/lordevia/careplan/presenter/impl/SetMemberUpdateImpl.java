/*
 * Sends a member update map via the model's upDate call and reports success or failure to a
 * RegisterView. Loading is shown before subscribing. The request runs on the IO scheduler and
 * results come back on the Android main thread. Code 0 calls view.register(), while other codes
 * show the returned message and pass the code to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.UserUpDate;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetMemberUpdateImpl implements UserUpDate {

    private String TAG = SetMemberUpdateImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private RegisterView view;

    public SetMemberUpdateImpl(RegisterView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void userUpDate(Map<String, String> update) {
        view.showLoading();
        Log.e(TAG, "" + update);
        iSignBaseModel.upDate(update).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBase>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures go to NetErrorHandler with the view and are logged, then the
                // loading indicator is cleared. This is the only callback that calls hideLoading.
                NetErrorHandler.process(e, view);

                Log.e(TAG, "" + e);
                view.hideLoading();
            }

            @Override
            public void onNext(ResponseBase t) {

                Log.e(TAG, "" + t.getCode());
                if (t.getCode() == 0) {
                    view.register();
                } else {
                    view.showError(t.getMsg());
                    NetErrorHandler.processCodeLogicError(t.getCode());
                }
            }
        });
    }
}
