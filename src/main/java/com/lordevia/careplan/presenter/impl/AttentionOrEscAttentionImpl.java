/*
 * Sends attention and escAttention requests built from the given map through ISignBaseModelImpl
 * and reports to an AttentionView. Both methods share the same view and model. Each shows loading
 * before the request, runs the request on the io scheduler and handles callbacks on the main
 * thread. Code 0 is success. Any other code shows the server message and goes to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.AttentionOrEscAttention;
import com.lordevia.careplan.ui.view.AttentionView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttentionOrEscAttentionImpl implements AttentionOrEscAttention {

    private AttentionView view;
    private ISignBaseModelImpl iSignBaseModel;

    private String TAG = AttentionOrEscAttentionImpl.class.getSimpleName();


    public AttentionOrEscAttentionImpl (AttentionView view) {

        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();

    }

    @Override
    public void Attention(Map<String, String> map) {

        // Shown before the call and hidden in onCompleted or onError, whichever terminates the
        // stream.
        view.showLoading();
        iSignBaseModel.attention(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Failures of the request itself arrive here instead of onNext, and
                    // onCompleted will not run, so loading must be hidden in this branch too.
                    @Override
                    public void onError(Throwable e) {
                        //将错误信息返回UI
                        NetErrorHandler.process(e, view);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {

                        Log.e(TAG, "关注成功" +responseBase.getCode() );

                        // Only code 0 reaches attentionSuccess. A code of 5, for example, shows
                        // getMsg and then calls processCodeLogicError(5).
                        if (responseBase.getCode() == 0) {

                            view.attentionSuccess();

                        }else {

                            view.showError(responseBase.getMsg());

                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }
                    }
                });

    }

    @Override
    public void EscAttention(Map<String, String> map) {

        // Same flow as Attention, but against escAttention.
        view.showLoading();

        iSignBaseModel.escAttention(map)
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

                        Log.e(TAG, "取消关注成功" +responseBase.getCode() );
                        if (responseBase.getCode() == 0) {

                            // Success here calls the same attentionSuccess as Attention, so the
                            // callback alone does not say which of the two requests finished.
                            view.attentionSuccess();

                        }else {
                            view.showError(responseBase.getMsg());

                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }
                    }
                });

    }



}
