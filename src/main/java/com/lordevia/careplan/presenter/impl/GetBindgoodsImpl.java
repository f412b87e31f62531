/*
 * Requests user-goods data through goods_usergoods using the caller's parameter map and reports to
 * a GetBindgoodsView. reisgterStepM shows the loading indicator, then subscribes with the request
 * on io and the callbacks on the main thread. On code 0 the payload goes to getBindgoodsView.
 * Otherwise the server message is shown and the code goes to
 * NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseGoods;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetBindgoodsView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：获取是否绑定商品
 */
public class GetBindgoodsImpl implements RegisterStepM {

    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private GetBindgoodsView view;
    public GetBindgoodsImpl(GetBindgoodsView view){
        this.view=view;
    }
    private static final String TAG=GetBindgoodsImpl.class.getSimpleName();

    @Override
    public void reisgterStepM(Map<String, String> map) {

        // Shown before subscribing so the indicator covers the whole round trip; the matching
        // hideLoading runs in onCompleted or onError.
        view.showLoading();
        Log.e(TAG, ""+map);
        iSignBaseModel.goods_usergoods(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseGoods>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        //出错了
                        NetErrorHandler.process(e,view);
                        // In RxJava a stream that ends in onError never reaches onCompleted, so
                        // the indicator has to be hidden here too.
                        view.hideLoading();
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }
                    @Override
                    public void onNext(ResponseBaseT<ResponseGoods> responseBase) {

                        Log.e(TAG, ""+responseBase.getCode());
                        // A non-zero code still arrives as a normal onNext, so the stream then
                        // completes and onCompleted hides the indicator; only code 0 reaches
                        // getBindgoodsView.
                        if(responseBase.getCode()==0){
                            view.getBindgoodsView(responseBase.getRs());
                        }else{
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });

    }
}
