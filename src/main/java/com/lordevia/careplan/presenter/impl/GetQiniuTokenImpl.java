/*
 * Fetches an upload token for the Qiniu cloud storage service and passes it to a
 * GetQiniuTokenView. Unlike the presenters that take a parameter map, reisgterStepK builds its own
 * request map from MyApplication.generateBasicMap, so callers supply nothing. The request runs on
 * an IO thread and its result is handled on the main thread. Code 0 gives the view the rs token
 * bean, other codes show the server message and go to NetErrorHandler, and thrown errors go to
 * NetErrorHandler.process with the view.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.GetQiNiuBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepK;
import com.lordevia.careplan.ui.view.GetQiniuTokenView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetQiniuTokenImpl implements RegisterStepK {
    private String TAG = GetQiniuTokenImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private GetQiniuTokenView view;                               //七牛云token接口

    public GetQiniuTokenImpl(GetQiniuTokenView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepK() {
        // The request parameters come entirely from the application-wide basic map; nothing
        // specific to this call is added.
        Map<String, String> stringMap = MyApplication.getInstance().generateBasicMap();
        Log.e(TAG, "" + stringMap);
        iSignBaseModel.getQiniuToken(stringMap).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<GetQiNiuBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures that occur before any response is parsed end here and never
                        // reach onNext; the throwable is handed to NetErrorHandler together with
                        // the view.
                        NetErrorHandler.process(e, view);
                        Log.e(TAG, "onError: " + e.getMessage());

                    }

                    @Override
                    public void onNext(ResponseBase<GetQiNiuBean> stringResponseBase) {
                        Log.e(TAG, "" + stringResponseBase.getCode());
                        if (stringResponseBase.getCode() == 0) {

                            view.getQiniuToken(stringResponseBase.getRs());
                        } else {
                            // A nonzero code first shows the server's msg on the view, then lets
                            // NetErrorHandler act on the code itself.
                            view.showError(stringResponseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(stringResponseBase.getCode());
                        }


                    }
                });

    }
}
