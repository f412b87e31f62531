/*
 * Loads a comment list through commentList with the caller's parameter map and hands it to a
 * CommentListView. The loading indicator is shown before subscribing and hidden by whichever
 * terminal callback runs, onCompleted or onError. The request runs on io and the results are
 * delivered on the main thread. Code 0 passes the payload to commentList. Any other code shows the
 * server message, logs the code and forwards it to NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseCommentList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.CommentListView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：评论列表
 */
public class GetCommentListImpl implements RegisterStepM {

    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private CommentListView view;

    public GetCommentListImpl(CommentListView view){
        this.view=view;
    }

    private String TAG=GetCommentListImpl.class.getSimpleName();

    @Override
    public void reisgterStepM(Map<String, String> map) {

        // Must come before the subscription so that hideLoading in a terminal callback always
        // follows a matching showLoading.
        view.showLoading();
        Log.e(TAG, ""+map);

        iSignBaseModel.commentList(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseCommentList>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        //出错了
                        NetErrorHandler.process(e,view);
                        // onError and onCompleted are mutually exclusive end events, so hiding
                        // here covers failures such as network errors.
                        view.hideLoading();
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }
                    @Override
                    public void onNext(ResponseBase<ResponseCommentList> responseBase) {

                        Log.e(TAG, ""+responseBase.getCode());
                        // The code is logged before branching; for example, code 0 calls
                        // commentList, while code 2 shows getMsg and goes to
                        // processCodeLogicError.
                        if(responseBase.getCode()==0){
                            view.commentList(responseBase.getRs());
                        }else{
                            view.showError(responseBase.getMsg());
                            Log.i("TAG", "onNext: ===="+responseBase.getCode());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
