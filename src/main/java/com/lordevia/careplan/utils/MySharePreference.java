/*
 * Wraps one private SharedPreferences file named "Care" that stores session and profile values.
 * The file and a single Editor are created on first use and kept in static fields, so later calls
 * ignore the Context they pass. Each setter puts one value and calls apply, which writes in the
 * background. The saveUserInfo overloads convert login responses into a ResponseUserInfo and store
 * it as JSON under "userInfo", which getUserInfo parses back.
 */
package com.lordevia.careplan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lordevia.careplan.bean.ResponseThirdBind;
import com.lordevia.careplan.bean.ResponseUmengLogin;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.google.gson.Gson;

public class MySharePreference {
    //share存储器
    private static SharedPreferences sharedPreferences = null;
    /**
     * 编辑器
     */
    private static SharedPreferences.Editor sp_editor = null;

    /**
     * 读取的SharedPreferences对象
     *
     * @param c 上下文对像
     * @return SharedPreferences
     */
    public static SharedPreferences getPrefInstance(Context c) {
        // 尚未创建时创建
        if (sharedPreferences == null) {
            sharedPreferences = c.getSharedPreferences("Care", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }


    /**
     * 存储对象
     *
     * @param c 上下文对像
     * @return SharedPreferences.Editor
     */
    public static SharedPreferences.Editor getEditorInstance(Context c) {
        // Every write reuses this one Editor, and each apply commits whatever it holds, including
        // values put by other setters that have not yet been applied.
        if (sp_editor == null) {
            sp_editor = getPrefInstance(c).edit();
        }
        return sp_editor;
    }


    public static ResponseUserInfo getUserInfo(Context context) {
        // Returns null when nothing is stored or the value is empty; malformed JSON makes Gson
        // throw instead.
        String data = getPrefInstance(context).getString("userInfo", null);
        if (!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, ResponseUserInfo.class);
        }
        return null;
    }

    public static void saveUserInfo(Context context, ResponseUserInfo userInfo) {
        // A null context skips the write, so the previously stored profile stays in place.
        if (context == null) return;
        if (userInfo != null) {
            String userInfoStr = new Gson().toJson(userInfo);
            getEditorInstance(context).putString("userInfo", userInfoStr).apply();
        } else {
            // Putting null removes the key, so getUserInfo returns null afterwards.
            getEditorInstance(context).putString("userInfo", null).apply();
        }
    }

    public static void saveUserInfo(Context context, ResponseThirdBind userInfo) {
        if (context == null) return;
        if (userInfo != null) {
            // Only height, weight and id are copied. The other fields stay as the constructor
            // leaves them, and this object replaces any fuller profile stored before.
            ResponseUserInfo info = new ResponseUserInfo();
            // Height and weight arrive as text. A value such as "170.5" makes Integer.parseInt
            // throw NumberFormatException, and then nothing is saved.
            if (!TextUtils.isEmpty(userInfo.getHeight()))
                info.setHeight(Integer.parseInt(userInfo.getHeight()));
            if (!TextUtils.isEmpty(userInfo.getWeight()))
                info.setWeight(Integer.parseInt(userInfo.getWeight()));
            info.setId(userInfo.getId());
            String userInfoStr = new Gson().toJson(info);
            getEditorInstance(context).putString("userInfo", userInfoStr).apply();
        } else {
            getEditorInstance(context).putString("userInfo", null).apply();
        }
    }

    /**
     * Performs the same conversion as the ResponseThirdBind overload, for the other login response
     * type.
     */
    public static void saveUserInfo(Context context, ResponseUmengLogin userInfo) {
        if (context == null) return;
        if (userInfo != null) {
            ResponseUserInfo info = new ResponseUserInfo();
            if (!TextUtils.isEmpty(userInfo.getHeight()))
                info.setHeight(Integer.parseInt(userInfo.getHeight()));
            if (!TextUtils.isEmpty(userInfo.getWeight()))
                info.setWeight(Integer.parseInt(userInfo.getWeight()));
            info.setId(userInfo.getId());
            String userInfoStr = new Gson().toJson(info);
            getEditorInstance(context).putString("userInfo", userInfoStr).apply();
        } else {
            getEditorInstance(context).putString("userInfo", null).apply();
        }
    }

    public static void setToken(Context context, String token) {
        getEditorInstance(context).putString("token", token).apply();
    }

    public static String getToken(Context context) {
        // A missing token reads as "" rather than null, unlike getPhone and the getters below,
        // which default to null.
        return getPrefInstance(context).getString("token", "");
    }


    /**
     * The int is stored as text, so getUserId returns, for example, "42", or "" when it is unset.
     */
    public static void setUserId(Context context, int id) {
        getEditorInstance(context).putString("id", String.valueOf(id)).apply();
    }

    public static String getUserId(Context context) {
        return getPrefInstance(context).getString("id", "");
    }


    public static void setPhone(Context context, String token) {
        getEditorInstance(context).putString("phone", token).apply();
    }

    public static String getPhone(Context context) {
        return getPrefInstance(context).getString("phone", null);
    }


    /**
     * 推送id
     */
    public static void setJpushId(Context context, String id) {
        getEditorInstance(context).putString("registrationId", id).apply();
    }

    public static String getJpushId(Context context) {
        return getPrefInstance(context).getString("registrationId", null);
    }


    public static void setRid(Context context, String rid) {
        getEditorInstance(context).putString("rid", rid).apply();
    }

    public static String getRid(Context context) {
        return getPrefInstance(context).getString("rid", null);
    }


    /**
     * 用户名
     */
    public static void setName(Context context, String rid) {
        getEditorInstance(context).putString("name", rid).apply();
    }

    public static String getName(Context context) {
        return getPrefInstance(context).getString("name", null);
    }

    /**
     * 用户头像
     *
     */
    public static void setPic(Context context, String url) {
        getEditorInstance(context).putString("headurl", url).apply();
    }

    public static String getpic(Context context) {
        return getPrefInstance(context).getString("headurl", null);
    }

    /**
     * 资讯展示时间
     *
     */
    public static void setTime(Context context, String time) {
        getEditorInstance(context).putString("time", time).apply();
    }

    public static String getTime(Context context) {
        return getPrefInstance(context).getString("time", null);
    }

    /**
     * 轮播图头条展示时间
     *
     */
    public static void setToutiao(Context context, String time) {
        getEditorInstance(context).putString("toutiao", time).apply();
    }

    public static String getToutiao(Context context) {
        return getPrefInstance(context).getString("toutiao", null);
    }

}
