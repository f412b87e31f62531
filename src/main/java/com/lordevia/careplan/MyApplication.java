/*
 * Holds the process-wide Application instance and sets up the contacts and file download libraries
 * at start. Lifecycle callbacks keep a list of every activity that has been created and not yet
 * destroyed, and exit() walks that list. generateBasicMap reads the stored user id and token each
 * time it is called, so it always reflects the current login. getInstance returns null until
 * onCreate has run.
 */
package com.lordevia.careplan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.github.tamir7.contacts.Contacts;
import com.liulishuo.filedownloader.FileDownloader;
import com.lordevia.careplan.utils.MySharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：全局上下文、公共请求参数和退出
 */
public class MyApplication extends Application {

    /**
     * Assigned once in onCreate; CareRetrofit reads its string resources through this instance.
     */
    private static MyApplication instance;

    //消息推送开关，设置页读写
    public static boolean mPushBtn = true;

    //打开中的页面，exit() 时全部关闭
    private List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the library setup and the callback registration, so any later caller
        // of getInstance gets a non-null context.
        instance = this;
        Contacts.initialize(this);
        FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity is added on create and removed on destroy, so the list holds only
                // live activities, in creation order.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 公共请求参数：u_id、token、m_id（m_id 即登录用户 id）
     */
    public Map<String, String> generateBasicMap() {
        Map<String, String> params = new HashMap<>();
        // The values are read fresh from MySharePreference on each call, so a map built before
        // login or logout keeps the old values.
        params.put("u_id", MySharePreference.getUserId(this));
        params.put("token", MySharePreference.getToken(this));
        params.put("m_id", MySharePreference.getUserId(this));
        return params;
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void exit() {
        // The loop runs over a copy because finishing leads to onActivityDestroyed removing
        // entries from activities. Iterating the live list while it shrinks could throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
