/*
 * Fetches a dynamic plan list through getDynamicPlan with the caller's parameter map and passes it
 * to a GetDynamicPlanView. There is no loading indicator. The request runs on io and the callbacks
 * arrive on the main thread. Only a response with code 0 reaches the view, through getPlan. Other
 * codes go to NetErrorHandler.processCodeLogicError alone.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetDynamicPlanView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：获取动态计划
 */
public class GetDynamicPlanImpl implements RegisterStepM {
    private ISignBaseModelImpl iSignBaseModel=new ISignBaseModelImpl();
    private GetDynamicPlanView view;

    public GetDynamicPlanImpl(GetDynamicPlanView view){
        this.view=view;
    }

    @Override
    public void reisgterStepM(Map<String, String> map) {

        // subscribeOn sends the request to io wherever it appears, while observeOn keeps getPlan
        // on the main thread.
        iSignBaseModel.getDynamicPlan(map).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<PlanListBean>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(ResponseBase<PlanListBean> planListBean) {
                        // On code 0 the server message is logged and the PlanListBean payload goes
                        // to getPlan. For example, code 1 skips the view entirely and goes only to
                        // processCodeLogicError.
                        if(planListBean.getCode()==0){
                            Log.e("meg", ""+planListBean.getMsg());
                            view.getPlan(planListBean.getRs());
                        }else{
                            NetErrorHandler.processCodeLogicError(planListBean.getCode());
                        }
                    }
                });
    }
}
