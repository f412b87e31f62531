/*
 * Sends the given map through ISignBaseModelImpl.aliveTargetMessage and reports the result to an
 * AliveTargetMessageView. The parameters are logged, then the request runs on the io scheduler
 * with callbacks on the main thread while loading is shown. A response with code 0 hands its typed
 * AliveTargetMessage payload to the view. Any other code shows the server message and passes the
 * code to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.AliveTargetMessage;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.AliveTargetMessageView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  存活目标消息发布接口
 */

public class AliveTargetMessageImpl implements RegisterStepM{

    private AliveTargetMessageView view;
    private ISignBaseModelImpl iSignBaseModel;
    private String TAG = AliveTargetMessageImpl.class.getSimpleName();
    public AliveTargetMessageImpl(AliveTargetMessageView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        view.showLoading();
        Log.e(TAG, ""+map );
        iSignBaseModel.aliveTargetMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<AliveTargetMessage>>() {

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Loading is hidden here because onCompleted does not follow onError in
                    // RxJava. The throwable's message is logged after the error has been reported.
                    @Override
                    public void onError(Throwable e) {
                        //将错误信息返回UI
                        NetErrorHandler.process(e, view);

                        view.hideLoading();

                        Log.e(TAG, "onError: " +e.getMessage() );
                    }

                    @Override
                    public void onNext(ResponseBase<AliveTargetMessage> responseBase) {

                        Log.e(TAG, ""+responseBase.getCode() );
                        if (responseBase.getCode() == 0) {

                            // getRs carries the typed payload and is only read when the code is 0.
                            view.aliveTargetMessage(responseBase.getRs());

                        }else {
                            view.showError(responseBase.getMsg());

                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }
                    }
                });
    }
}
