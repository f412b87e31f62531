/*
 * Sends a goods_useraddUser request with the given map through ISignBaseModelImpl and reports to a
 * BindAddUserView. The map is logged, the request runs on the io scheduler and callbacks run on
 * the main thread, with loading shown for the duration. Code 0 passes the ResponseGoods_addUser
 * payload to bindAddUserView. Other codes show the server message and go to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseGoods_addUser;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.BindAddUserView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindAddUserImpl implements RegisterStepM {
    private BindAddUserView view;
    private ISignBaseModelImpl iSignBaseModel;

    private static final String TAG = BindAddUserImpl.class.getSimpleName();

    public BindAddUserImpl(BindAddUserView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {
        // Paired with hideLoading in both onCompleted and onError, since only one of the two runs
        // per request.
        view.showLoading();
        Log.e(TAG, "" + map);
        iSignBaseModel.goods_useraddUser(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseGoods_addUser>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //将错误信息返回UI
                        NetErrorHandler.process(e, view);
                        // Hidden after NetErrorHandler.process has reported the failure, and the
                        // throwable's message is then logged.
                        view.hideLoading();
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseGoods_addUser> responseBase) {

                        Log.e(TAG, "" + responseBase.getCode());

                        if (responseBase.getCode() == 0) {

                            // The payload from getRs is handed over as it is, and it is only read
                            // for code 0.
                            view.bindAddUserView(responseBase.getRs());

                        } else {
                            view.showError(responseBase.getMsg());

                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }

                    }
                });
    }
}
