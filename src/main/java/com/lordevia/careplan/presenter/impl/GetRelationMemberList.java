/*
 * Sends the caller's parameters to relationmemberList on the model over an IO thread and handles
 * the ResponseBaseT on the main thread. Code 0 gives rs to view.relationList; other codes show the
 * server message and go to NetErrorHandler. No loading state is shown or hidden.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseRelationmember;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.RelationmemberListView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能:获取关系人联系方式
 */

public class GetRelationMemberList implements RegisterStepM {
    private static final String TAG = GetRelationMemberList.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private RelationmemberListView view;

    public GetRelationMemberList(RelationmemberListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> params) {
        iSignBaseModel.relationmemberList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseRelationmember>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors skip NetErrorHandler here. The throwable's own message,
                        // which Java allows to be null, is passed straight to showError.
                        Log.i("TAG", "onError:++++++++ 失败");
                        view.showError(e.getMessage());

                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseRelationmember> responseRelationBean) {
                        if (responseRelationBean.getCode() == 0) {
                            // The member data is delivered through a view method also named
                            // relationList, although the view type here is RelationmemberListView.
                            view.relationList(responseRelationBean.getRs());
                        } else {
                            view.showError(responseRelationBean.getMsg());
                            NetErrorHandler.processCodeLogicError(responseRelationBean.getCode());
                        }

                    }
                });
    }
}
