/*
 * Builds the web page addresses the app opens or shares, and holds app-wide constants. The page
 * builders read the stored user id and token from MySharePreference, URL-encode the token with
 * toURLEncoded, and append both as query parameters to Base_url. The share builders leave the
 * token out. The remaining members are type codes, a page size, a version string, download paths
 * and image request codes.
 */
package com.lordevia.careplan.utils;

import android.util.Log;

import com.lordevia.careplan.MyApplication;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.net.URLEncoder;

public class ConstantValues {

    /**
     * 获取动态参数
     */
    public static String dynamicUrl() {
        String u_id;
        String token;
        token = MySharePreference.getToken(MyApplication.getInstance());
        u_id = MySharePreference.getUserId(MyApplication.getInstance());
        // A missing or empty token encodes to "", leaving token= with no value in the URL.
        URLEncoded = toURLEncoded(token);
        // Example: with u_id 7 and token "a b", the result is Base_url +
        // "index.html?token=a+b&u_id=7".
        String actUrl = Base_url + "index.html?token=" + URLEncoded + "&" + "u_id=" + u_id;
        return actUrl;
    }


    /**
     * Holds the latest encoded token; every URL builder overwrites it just before using it.
     */
    private static String URLEncoded;

    /**
     * Returns the UTF-8 form-encoded input; for example, "a b+c" becomes "a+b%2Bc". Null or empty
     * input gives "", and any exception is swallowed, which also yields "".
     */
    public static String toURLEncoded(String paramString) {
        String str = "";
        try {
            if (paramString == null || paramString.equals("")) {
                return str;
            }
            // Re-decodes the bytes of the default charset as UTF-8; on Android the default is
            // UTF-8, so the text is unchanged.
            paramString = new String((paramString.getBytes()), "UTF-8");
            str = URLEncoder.encode(paramString, "UTF-8");
        } catch (Exception localException1) {
        }
        return str;
    }


    /*
    动态详情
     */
    public static String detailUrl(int d_id) {
        String token = MySharePreference.getToken(MyApplication.getInstance());
        String u_id = MySharePreference.getUserId(MyApplication.getInstance());
        URLEncoded = toURLEncoded(token);
        // Example: u_id 7, token "a b" and d_id 3 give Base_url +
        // "views/detail.html?u_id=7&token=a+b&d_id=3".
        String actUrl = Base_url + "views/detail.html?u_id=" + u_id + "&token=" + URLEncoded + "&d_id=" + d_id;
        return actUrl;
    }


    /**
     * 点赞列表
     */
    public static String likeUrl(int d_id) {
        String token = MySharePreference.getToken(MyApplication.getInstance());
        String u_id = MySharePreference.getUserId(MyApplication.getInstance());
        URLEncoded = toURLEncoded(token);
        String actUrl = Base_url + "views/like.html?u_id=" + u_id + "&token=" + URLEncoded + "&d_id=" + d_id;
        // The logged copy omits the token, so it differs from the returned URL.
        Log.e("TAG", "actUrl: " + Base_url + "views/like.html?u_id=" + u_id + "&d_id=" + d_id);
        return actUrl;
    }

    public static String dynamicmineUrl(String m_id) {
        String token;
        String u_id = "";
        token = MySharePreference.getToken(MyApplication.getInstance());

        u_id = MySharePreference.getUserId(MyApplication.getInstance());

        URLEncoded = toURLEncoded(token);
        // The host prefix is written out here instead of using Base_url, although the two are
        // equal, so changing Base_url does not move this page.
        String url = "https://app.healthplan.example/html/" + "mydynamic.html?u_id=" + u_id + "&token=" + URLEncoded + "&m_id=" + m_id;
        String actUrl = url;
        Log.i("TAG", "actUrl: " + "https://app.healthplan.example/html/" + "mydynamic.html?u_id=" + u_id + "&m_id=" + m_id);
        return actUrl;
    }

    /**
     * 动态分享
     */
    public static String shareUrl(int d_id) {
        String u_id = MySharePreference.getUserId(MyApplication.getInstance());
        // Share links carry only the user id, the item id and share=1, with no token.
        String actUrl = Base_url + "views/share.html?u_id=" + u_id + "&d_id=" + d_id + "&share=1";
        return actUrl;
    }

    /**
     * 广场分享
     */
    public static String squareUrl(String id) {
        // This and newsUrl point at plain-http API endpoints under a different path from Base_url.
        String actUrl = "http://app.healthplan.example/api/activity/share?id=" + id;
        return actUrl;
    }

    /**
     * 新闻分享
     */
    public static String newsUrl(String id) {
        String actUrl = "http://app.healthplan.example/api/news/share?id=" + id;
        return actUrl;
    }


    /**
     * 网页基础地址
     */
    public static final String Base_url = "https://app.healthplan.example/html/";

    /**
     * 分享动态
     */
    public static final String DYNAMIC = "1";

    /**
     * 批注
     */
    public static final String COMMENT = "2";

    /**
     * 新闻介绍
     */
    public static final String NEWS = "3";

    /**
     * 分享
     */
    public static final String SHARE = "4";

    /**
     * 遗忘密码标识
     */
    public static final String FORGET = "1";

    /**
     * 计划
     */
    public static final String PLAN = "6";
    /**
     * 分页大小
     */
    public static final int PAGE_SIZE = 15;
    /**
     * 版本号
     */
    public static final String VersionCode = "1.0.0";
    /**
     * 文件下载地址
     */
    public static final String FilePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "Care.apk";

    /**
     * A folder in the download library's default save root, next to FilePath, which names a single
     * apk file.
     */
    public static final String PICPath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "Carepic";


    /**
     * 选择图片请求码
     */
    public static final int IMAGE_REQUEST_CODE = 0;

    /**
     * Differs from IMAGE_REQUEST_CODE so result handlers can tell the two requests apart.
     */
    public static final int REQUEST_PICK = 1;

}
