/*
 * Fetches the details of one content item by id. getContentDetails builds the request parameters
 * from the stored user id and token plus the given c_id, calls contentDetails and reports to a
 * ContentDetailsView. The loading indicator is shown first and hidden in onCompleted or onError.
 * On code 0 the payload goes to contentDetailsView. Otherwise the server message is shown and the
 * code goes to NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseContentDetails;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.GetContentDetails;
import com.lordevia.careplan.ui.view.ContentDetailsView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：获取内容详情
 */
public class GetContentDetailsImpl implements GetContentDetails {

    private static final String TAG=GetContentDetailsImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private ContentDetailsView view;
    public GetContentDetailsImpl(ContentDetailsView view){
        this.view=view;
    }

    @Override
    public void getContentDetails(String c_id) {
        view.showLoading();
        // u_id and token are read from MySharePreference through the application instance on every
        // call, so a change to the stored user between calls is picked up; the caller supplies
        // only c_id.
        Map<String,String>params=new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));
        params.put("c_id",c_id);
        // token is kept out of the log
        Log.e(TAG, "c_id="+c_id);
        // The request runs on the io scheduler and the callbacks on the main thread, so the view
        // methods below can touch UI directly.
        iSignBaseModel.contentDetails(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseContentDetails>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        //出错了
                        NetErrorHandler.process(e,view);
                        // A failed stream never calls onCompleted, so the indicator shown at the
                        // start is hidden here instead.
                        view.hideLoading();
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }
                    @Override
                    public void onNext(ResponseBase<ResponseContentDetails> responseBase) {

                        Log.e(TAG, ""+responseBase.getCode());
                        // Success is code 0 only; for example, code 1 shows the server message and
                        // then hands the code to processCodeLogicError.
                        if(responseBase.getCode()==0){
                            view.contentDetailsView(responseBase.getRs());
                        }else{
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });

    }
}
