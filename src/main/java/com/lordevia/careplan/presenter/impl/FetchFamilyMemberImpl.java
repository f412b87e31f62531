/*
 * Loads the family member list for a member id and passes it to a FamilyMemberListView. fetch
 * builds the request map itself, adding the stored token from MySharePreference. It sends the map
 * through ISignBaseModelImpl.familyList on the io scheduler, with callbacks on the main thread.
 * Code 0 hands the ResponseFamilyMemberItem payload to onFetchFamilyMember, and any other code
 * shows the server message without going to NetErrorHandler.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.FetchFamilyMember;
import com.lordevia.careplan.ui.view.FamilyMemberListView;
import com.lordevia.careplan.utils.MySharePreference;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FetchFamilyMemberImpl implements FetchFamilyMember {

    private FamilyMemberListView view;
    private ISignBaseModelImpl model;

    public FetchFamilyMemberImpl(FamilyMemberListView view) {
        this.view = view;
        this.model = new ISignBaseModelImpl();
    }

    @Override
    public void fetch(String m_id) {

        view.showLoading();
        // The same id fills both m_id and u_id. fetch("42") sends m_id=42, u_id=42 and the token
        // read through the application instance.
        Map<String, String> params = new HashMap<String, String >();
        params.put("m_id", m_id);
        params.put("u_id", m_id);
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));

        model.familyList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBaseT<ResponseFamilyMemberItem>>() {
                    @Override
                    public void onCompleted() {

                        // Hidden on normal completion. onError hides it on the failure path, since
                        // only one of the two runs.
                        view.hideLoading();
                    }

                    // Failures hide loading, print the stack trace and show the error. They do not go through
                    // NetErrorHandler.
                    @Override
                    public void onError(Throwable e) {

                        view.hideLoading();
                        e.printStackTrace();
                        // getMessage can be null for some throwables, and toString then still
                        // gives at least the class name.
                        view.showError(e.getMessage() != null ? e.getMessage() : e.toString());

                    }

                    @Override
                    public void onNext(ResponseBaseT<ResponseFamilyMemberItem> responseBase) {

                        if (responseBase.getCode() == 0)
                        {
                            view.onFetchFamilyMember(responseBase.getRs());
                        }
                        else {
                            view.showError(responseBase.getMsg());
                        }
                    }
                });
    }
}
