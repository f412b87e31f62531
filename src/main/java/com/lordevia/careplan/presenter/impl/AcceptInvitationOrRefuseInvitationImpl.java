/*
 * Sends accept and refuse requests for an invitation through ISignBaseModelImpl and reports each
 * outcome to an AcceptInvitationView. Both methods show loading first. They subscribe to the
 * model's observable so the request runs on the RxJava io scheduler, and view calls are made from
 * callbacks on the Android main thread. The view and the model are set once per presenter and
 * shared by both methods.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.AcceptInvitationOrRefuseInvitation;
import com.lordevia.careplan.ui.view.AcceptInvitationView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcceptInvitationOrRefuseInvitationImpl implements AcceptInvitationOrRefuseInvitation{

    private AcceptInvitationView view;
    /**
     * Built in the constructor rather than passed in, so each presenter instance owns its own
     * model.
     */
    private ISignBaseModelImpl iSignBaseModel;
    private static final String TAG = AcceptInvitationOrRefuseInvitationImpl.class.getSimpleName();
    public AcceptInvitationOrRefuseInvitationImpl(AcceptInvitationView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void acceptInvitation(Map<String, String> map) {
        // Loading is shown before subscribing. It is hidden in onCompleted on normal termination
        // or in onError on failure, because RxJava delivers only one of these terminal events.
        view.showLoading();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, while
        // observeOn moves every callback after it onto the main thread so view methods can touch
        // the UI.
        iSignBaseModel.acceptInvitation(map)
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
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {

                        Log.e(TAG, "接受邀请" + responseBase.getCode());

                        // Code 0 is the only success value. Any other code shows the server
                        // message, goes to the view as well and is also passed to NetErrorHandler.
                        if (responseBase.getCode() == 0) {

                            view.acceptInvitation(responseBase.getCode());

                        }else {
                            view.showError(responseBase.getMsg());
                            view.acceptInvitation(responseBase.getCode());

                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });


    }

    @Override
    public void refuseInvitation(Map<String, String> map) {

        view.showLoading();
        iSignBaseModel.refuseInvitation(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Request failures arrive here instead of onNext, and onCompleted will not
                    // follow, so loading has to be hidden in this branch as well.
                    @Override
                    public void onError(Throwable e) {
                        //将错误信息返回UI
                        NetErrorHandler.process(e, view);

                        view.hideLoading();

                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {

                        Log.e(TAG, "拒绝邀请" + responseBase.getCode());

                        // Refusal also reports through view.acceptInvitation with the raw code, so
                        // the view gets 0 on success. For code 3 it gets showError with the
                        // message, then acceptInvitation(3), then processCodeLogicError(3).
                        if (responseBase.getCode() == 0) {

                            view.acceptInvitation(responseBase.getCode());
                        }else {
                            view.showError(responseBase.getMsg());
                            view.acceptInvitation(responseBase.getCode());

                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }
                    }
                });
    }
}
