/*
 * Sends like and unlike requests and reports them to a LikeView. Like calls
 * ISignBaseModelImpl.like and EscLike calls escLike, each with the caller's map unchanged. Each
 * runs its request on the IO scheduler and its callbacks on the main thread. Both report success
 * through the same likeSuccess call, so the view cannot tell from the callback which action
 * finished. Neither method shows a loading indicator.
 */
package com.lordevia.careplan.presenter.impl;

import android.util.Log;

import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.presenter.interfacedo.LikeOrEscLike;
import com.lordevia.careplan.ui.view.LikeView;
import com.lordevia.careplan.utils.NetErrorHandler;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LikeOrEscLikeImpl implements LikeOrEscLike {
    /**
     * The log tag is read once when the presenter is built and used by both requests.
     */
    private String TAG = RegisterComment.class.getSimpleName();
    private LikeView view;
    private ISignBaseModelImpl iSignBaseModel;

    public LikeOrEscLikeImpl(LikeView view) {
        this.view = view;
        iSignBaseModel = new ISignBaseModelImpl();
    }


    @Override
    public void Like(Map<String, String> map) {
        // The full parameter map is logged before the request is sent.
        Log.e(TAG, map + "");
        iSignBaseModel.like(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);
                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {
                        Log.e(TAG, responseBase.getCode() + "");
                        // Code 0 from the like request calls likeSuccess. For example, code 4
                        // shows getMsg() and passes 4 to processCodeLogicError.
                        if (responseBase.getCode() == 0) {
                            view.likeSuccess();
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }

    @Override
    public void EscLike(Map<String, String> map) {
        // Same flow as Like but against escLike. Calls may overlap, because neither method waits
        // for the other's request to finish.
        Log.e(TAG, map + "");
        iSignBaseModel.escLike(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErrorHandler.process(e, view);

                    }

                    @Override
                    public void onNext(ResponseBase responseBase) {

                        // The code is logged here under the tag "CODE" rather than TAG.
                        Log.e("CODE", responseBase.getCode() + "");
                        // Success calls the same likeSuccess as Like, so the view must know which
                        // action it started.
                        if (responseBase.getCode() == 0) {
                            view.likeSuccess();
                        } else {
                            view.showError(responseBase.getMsg());
                            NetErrorHandler.processCodeLogicError(responseBase.getCode());
                        }
                    }
                });
    }
}
