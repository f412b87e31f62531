/*
 * Sends a bindUsert request with the given map through ISignBaseModelImpl and tells a
 * BindUsertView whether it succeeded. Loading is shown before the request, which runs on the io
 * scheduler with callbacks on the main thread. The response type carries no typed payload here, so
 * success is signalled by the no-argument bindUsertView call.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.BindUsertView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindUsertImpl implements RegisterStepM {
    private BindUsertView view;
    /**
     * Created in the constructor, so each presenter owns its own model.
     */
    private ISignBaseModelImpl iSignBaseModel;

    private static final String TAG = BindUsertImpl.class.getSimpleName();

    public BindUsertImpl(BindUsertView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        // Each outcome hides this again: onCompleted after a delivered response, onError when the
        // request fails.
        view.showLoading();
        Log.e(TAG, ""+map );
        iSignBaseModel.bindUsert(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //将错误信息返回UI
                        NetErrorHandler.process(e, view);

                        view.hideLoading();

                        Log.e(TAG, "onError: " +e.getMessage() );
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {

                        Log.e(TAG, ""+responseBase.getCode() );
                        // Code 0 alone counts as success. For example, code 2 shows getMsg and
                        // then processCodeLogicError(2) runs.
                        if (responseBase.getCode() == 0) {

                            view.bindUsertView();

                        }else {
                            view.showError(responseBase.getMsg());

                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }
                    }
                });

    }
}
