/*
 * Reads device facts: whether a navigation bar is shown, the IMEI and the Wi-Fi MAC address.
 */
package com.lordevia.careplan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class Common {

    /**
     * 设备是否有底部虚拟导航栏（读系统配置 config_showNavigationBar）
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // Looks up the system bool resource by name. If it does not exist, getIdentifier returns 0
        // and the method returns false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    /**
     * 设备 IMEI，需要 READ_PHONE_STATE 权限
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdIMEI(Context context) {
        // Needs the READ_PHONE_STATE permission at run time. The lint checks are only suppressed
        // here.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * WLAN MAC 地址
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        // WifiManager is taken from the application context instead of the caller's context.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}
