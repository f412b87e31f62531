/*
 * Loads the invitation list for the signed-in user and feeds it to an InvitationListView. The
 * request is built here from stored preferences rather than taken from the caller: the same user
 * id goes in as both m_id and u_id, together with the session token. The request runs on an IO
 * thread and results come back on the main thread. Only code 0 reaches the view; other codes
 * surface as an error message and go to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseInvitationList;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.RegisterStepK;
import com.lordevia.careplan.ui.view.InvitationListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetInvitationListImpl implements RegisterStepK {
    private static final String TAG = GetRelationList.class.getSimpleName();
    private ISignBaseModelImpl iSignBaseModel;
    private InvitationListView view;


    public GetInvitationListImpl(InvitationListView view) {
        iSignBaseModel = new ISignBaseModelImpl();
        this.view = view;
    }

    @Override
    public void reisgterStepK() {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        // m_id and u_id carry the same stored user id, and MyApplication.getInstance() supplies
        // the Context that the preference reads need.
        map.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        map.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        map.put("token", MySharePreference.getToken(MyApplication.getInstance()));


        // keep the session token out of the log
        Map<String, String> logged = new HashMap<>(map);
        logged.remove("token");
        Log.e(TAG, "" + logged);

        // The token-bearing map, not the trimmed copy, is what goes to the server.
        iSignBaseModel.invitationList(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBaseT<ResponseInvitationList>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                // onError and onCompleted are exclusive in RxJava, so the loading indicator is
                // hidden once on either path.
                NetErrorHandler.process(e, view);
                view.hideLoading();

                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(ResponseBaseT<ResponseInvitationList> response) {
                Log.e(TAG, "" + response.getCode());
                if (response.getCode() == 0) {

                    view.invitationList(response.getRs());
                } else {
                    view.showError(response.getMsg());
                    NetErrorHandler.processCodeLogicError(response.getCode());
                }
            }
        });
    }
}
