/*
 * Sends collection and escCollection requests built from the given map through ISignBaseModelImpl
 * and reports to a CollectionView. Neither method shows or hides a loading indicator. Each runs
 * its request on the io scheduler and handles callbacks on the main thread. Request failures go to
 * NetErrorHandler.process. Code 0 calls collectionSuccess, and any other code shows the server
 * message and goes to processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.CollectionOrEscCollection;
import com.lordevia.careplan.ui.view.CollectionView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionOrEscCollectionImpl implements CollectionOrEscCollection {

    private ISignBaseModelImpl iSignBaseModel;
    private CollectionView view;

    public CollectionOrEscCollectionImpl(CollectionView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }

    @Override
    public void Collection(Map<String, String> map) {


        // There is no showLoading here, so no callback has anything to hide, and onCompleted is
        // left empty.
        iSignBaseModel.collection(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        Log.e("CODE", responseBase.getCode()+"" );
                        // Only code 0 is success. The code is logged under the tag "CODE" first,
                        // whatever its value.
                        if (responseBase.getCode() == 0) {
                            view.collectionSuccess();
                        }else {
                            view.showError(responseBase.getMsg());
                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }
                    }
                });


    }

    @Override
    public void EscCollection(Map<String, String> map) {
        // Mirrors Collection against escCollection, with the same callbacks.
        iSignBaseModel.escCollection(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests reach only NetErrorHandler.process, and the view gets no
                        // other call in this case.
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        Log.e("CODE", responseBase.getCode()+"" );
                        if (responseBase.getCode() == 0) {
                            // Both requests end in the same collectionSuccess call, so the
                            // callback itself does not show which of the two succeeded.
                            view.collectionSuccess();
                        }else {
                            view.showError(responseBase.getMsg());
                            //逻辑错误
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());

                        }
                    }
                });
    }
}
