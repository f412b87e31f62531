/*
 * Sends a follow request through getFollow with the caller's parameter map and reports to a
 * GetFollowView. There is no loading indicator. The request runs on io and the callbacks arrive on
 * the main thread. The response carries no typed payload, so success calls getFollow with no
 * arguments. A non-zero code shows the server message and goes to
 * NetErrorHandler.processCodeLogicError.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetFollowView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：关注
 */
public class GetFollowImpl implements RegisterStepM {

    private ISignBaseModelImpl iSignBaseModel = new ISignBaseModelImpl();
    private GetFollowView view;

    public GetFollowImpl(GetFollowView view) {
        this.view = view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        iSignBaseModel.getFollow(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        //出错了
                        NetErrorHandler.process(e, view);
                    }
                    @Override
                    public void onNext(ResponseBase responseBase) {


                        // Code 0 is the only success value; for example, code 1 shows the message
                        // and then forwards the code.
                        if(responseBase.getCode()==0){
                            view.getFollow();
                        }else{
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });

    }
}
