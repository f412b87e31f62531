/*
 * Asks the server for version information and gives the ResponeVersion payload to a
 * GetVersionView. reisgterStepM passes the caller's map unchanged to
 * ISignBaseModelImpl.getVersion. The call runs on the IO scheduler and the results are handled on
 * the main thread. No loading indicator is shown.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.bean.ResponeVersion;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;
import com.lordevia.careplan.ui.view.GetVersionView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVersionImpl implements RegisterStepM {
        private ISignBaseModelImpl iSignBaseModel;
        private GetVersionView view;

        public GetVersionImpl(GetVersionView view) {
            iSignBaseModel = new ISignBaseModelImpl();
            this.view = view;
        }

        @Override
        public void reisgterStepM(Map<String, String> strMap) {
            // subscribeOn picks the IO thread for the request, and observeOn delivers the
            // callbacks on the main thread.
            iSignBaseModel.getVersion(strMap).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBase<ResponeVersion>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ResponseBase<ResponeVersion> responeVersionResponseBase) {
                            // Code 0 passes getRs() to getVersion. Any other code is handled only
                            // by processCodeLogicError, with no showError call on the view.
                            if (responeVersionResponseBase.getCode() == 0) {
                                view.getVersion(responeVersionResponseBase.getRs());
                            } else {
                                NetErrorHandler.processCodeLogicError(responeVersionResponseBase.getCode());
                            }
                        }
                    });

        }

}
