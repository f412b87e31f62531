/*
 * Builds and caches one shared Retrofit client with Gson conversion and RxJava call adapters. The
 * server address is read again on every call, and the cached client is reused until that address
 * changes.
 */
package com.lordevia.careplan;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端。服务器地址取系统属性 careplan.base_url，未设置时取字符串资源 base_url
 */
public class CareRetrofit {

    private static Retrofit retrofit;
    private static String baseUrl;

    public static Retrofit getRetrofit() {
        String url = System.getProperty("careplan.base_url");
        if (url == null) {
            // This needs MyApplication.onCreate to have run, because getInstance returns the
            // instance stored there and is null before that.
            url = MyApplication.getInstance().getString(R.string.base_url);
        }
        // The client is built again only when the address has changed.
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // The address is recorded only after the build succeeds, so the next call compares
            // against the address this client really uses.
            baseUrl = url;
        }
        return retrofit;
    }
}
