/*
 * Loads a quick list and a single quick detail entry for a GetQuickView, through two independent
 * requests that share one ISignBaseModelImpl and one view. Each method forwards the caller's
 * parameter map unchanged, runs the request on an IO thread and handles the result on the main
 * thread. A response code of 0 sends the rs payload to the matching view callback, getQuickBean or
 * getQuickDetails. Any other code is handed to NetErrorHandler without calling the view, and
 * thrown errors go to NetErrorHandler.process with the view. Neither method shows or hides a
 * loading state.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseQuickBean;
import com.lordevia.careplan.bean.ResponseQuickDetail;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.QuickListOrDetails;
import com.lordevia.careplan.ui.view.GetQuickView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetQuickImpl implements QuickListOrDetails {
    private ISignBaseModelImpl iSignBaseModel;
    private GetQuickView view;

    public GetQuickImpl(GetQuickView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }


    @Override
    public void quickList(Map<String, String> params) {
        // No loading indicator is shown, so the view gets no signal until a success callback or an
        // error arrives. Calls are not guarded against overlap, and each one delivers to the view
        // on its own.
        iSignBaseModel.getQuickList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseQuickBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase<ResponseQuickBean> responseQuickBeanResponseBase) {

                        if (responseQuickBeanResponseBase.getCode() == 0) {

                            view.getQuickBean(responseQuickBeanResponseBase.getRs());
                        } else {
                            // No message is shown on the view for a nonzero code here; only the
                            // code itself reaches NetErrorHandler.
                            NetErrorHandler.processCodeLogicError(responseQuickBeanResponseBase.getCode());
                        }


                    }
                });
    }

    @Override
    public void quickDetails(Map<String, String> params) {
        // Follows the same flow as quickList, but the model call is getQuickDetail and a
        // successful payload goes to getQuickDetails.
        iSignBaseModel.getQuickDetail(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase<ResponseQuickDetail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);

                    }

                    @Override
                    public void onNext(ResponseBase<ResponseQuickDetail> responseQuickDetailResponseBase) {

                        if (responseQuickDetailResponseBase.getCode() == 0) {

                            view.getQuickDetails(responseQuickDetailResponseBase.getRs());
                        } else {
                            NetErrorHandler.processCodeLogicError(responseQuickDetailResponseBase.getCode());
                        }


                    }
                });


    }
}
