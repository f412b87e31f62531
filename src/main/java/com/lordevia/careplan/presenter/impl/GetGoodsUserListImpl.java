/*
 * Loads the list of goods users for one id. getGoodsUserList builds the parameters itself from the
 * given m_id and the stored token, calls goods_userlist and reports to a GoodsUserListView. The
 * loading indicator is shown first and hidden in onCompleted or onError. On code 0 the payload
 * goes to goodsUserListView. Otherwise the server message is shown and the code goes to
 * NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseGoods_user;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.GetGoodsUserList;
import com.lordevia.careplan.ui.view.GoodsUserListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：选择使用人
 */
public class GetGoodsUserListImpl implements GetGoodsUserList {

    private static final String TAG=GetGoodsUserListImpl.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private GoodsUserListView view;
    public GetGoodsUserListImpl(GoodsUserListView view){
        this.view=view;
    }

    @Override
    public void getGoodsUserList(String m_id) {
        view.showLoading();
        Map<String,String>params=new HashMap<>();
        // Both u_id and m_id take the given m_id. String concatenation turns a null m_id into the
        // text "null", so these two keys never hold a null value; for example, m_id "42" gives
        // u_id=42 and m_id=42.
        params.put("u_id",""+m_id);
        // The token is read from MySharePreference through the application instance on every call,
        // so it reflects the currently stored login.
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id",""+m_id);
        // token is kept out of the log
        Log.e(TAG, "m_id="+m_id);
        // The request runs on io and the callbacks on the main thread, so the view is updated on
        // the UI thread.
        iSignBaseModel.goods_userlist(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseGoods_user>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        //出错了
                        NetErrorHandler.process(e,view);
                        // Only one terminal event arrives, so hiding here and in onCompleted
                        // covers every outcome that ends the stream.
                        view.hideLoading();
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }
                    @Override
                    public void onNext(ResponseBaseT<ResponseGoods_user> responseBase) {

                        Log.e(TAG, ""+responseBase.getCode());
                        // Code 0 is the only success; for example, code 2 shows getMsg and then
                        // passes the code to processCodeLogicError.
                        if(responseBase.getCode()==0){
                            view.goodsUserListView(responseBase.getRs());
                        }else{
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });

    }
}
