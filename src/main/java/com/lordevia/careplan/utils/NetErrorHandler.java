/*
 * Turns network failures into user-facing messages and reacts to server error codes. process maps
 * a Throwable through getNetErrorMessage and shows the result on an IBaseView. If the error is not
 * recognized, it shows a no-connection message, but only when no network is available.
 * processCodeLogicError ends the session on code 105: it logs out of the Youzan SDK, clears the
 * stored token and opens LoginActivity in a fresh task. nickNameMap builds request parameters from
 * the stored id and token.
 */
package com.lordevia.careplan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.login.LoginActivity;
import com.lordevia.careplan.ui.view.IBaseView;
import com.google.gson.JsonSyntaxException;
import com.youzan.sdk.YouzanSDK;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class NetErrorHandler {

    public static String getNetErrorMessage(Throwable throwable) {

        // The stack trace is printed for every throwable, mapped or not; a null argument throws
        // here.
        throwable.printStackTrace();
        if (throwable instanceof UnknownHostException) {
            return MyApplication.getInstance().getResources().getString(R.string.network_error);
        } else if (throwable instanceof SocketTimeoutException) {
            return MyApplication.getInstance().getResources().getString(R.string.network_timeout);
        } else if (throwable instanceof JsonSyntaxException) {
            return MyApplication.getInstance().getResources().getString(R.string.json_syntax_error);
        }
        // Any other throwable, such as a ConnectException, returns null so that process falls
        // through to the connectivity check.
        return null;
    }

    public static void process(Throwable throwable, IBaseView view) {

        if (NetErrorHandler.getNetErrorMessage(throwable) != null) {
            view.showError(NetErrorHandler.getNetErrorMessage(throwable));
        } else if (!isNetConnected(MyApplication.getInstance())) {
            view.showError(MyApplication.getInstance().getResources().getString(R.string.network_lian));
        }

    }

    public static void processCodeLogicError(int code) {
        // 105: token 失效
        if (code == 105 && MyApplication.getInstance() != null) {
            //有赞退出账号
            YouzanSDK.userLogout(MyApplication.getInstance());
            // Storing null removes the key, so getToken then returns "" and later URLs carry an
            // empty token.
            MySharePreference.setToken(MyApplication.getInstance(), null);
            // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK, and
            // CLEAR_TASK discards the existing back stack so earlier screens cannot be returned
            // to.
            MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
    }


    public static boolean isNetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when no network is active, because getActiveNetworkInfo then gives null.
        return networkInfo != null && networkInfo.isAvailable();
    }


    public static Map<String, String> nickNameMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        // m_id repeats the caller's own user id, and register_id is always sent empty.
        params.put("m_id",  MySharePreference.getUserId(MyApplication.getInstance()) );
        params.put("register_id", "");
        return params;
    }



}
