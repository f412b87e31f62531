/*
 * Creates an implementation of the given API interface from the Retrofit object that
 * CareRetrofit.getRetrofit() returns.
 */
package com.lordevia.careplan.utils;

import com.lordevia.careplan.CareRetrofit;

/**
 * 服务获取
 */
public class CareHTTPService {

    public static <T> T getService(Class<T> tClass) {
        return CareRetrofit.getRetrofit().create(tClass);
    }
}
