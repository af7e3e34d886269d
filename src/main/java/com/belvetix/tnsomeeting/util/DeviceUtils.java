/*
 * Gives static helpers with no state of their own that read facts about the app and device on each
 * call: package and version, install channel, a device identifier, full display size, server
 * region, network state and whether telephony exists. Several lookups fall back to a fixed value
 * instead of throwing: an empty string for the version, "1" for the channel, and false for the
 * network and phone checks.
 */
package com.belvetix.tnsomeeting.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 设备信息辅助类
 */

public class DeviceUtils {

    /**
     * 清单 meta-data 中渠道号的名字
     */
    private static final String META_DATA_CHANNEL = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "1";

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is returned as an empty string, so callers only ever get a
            // string.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 渠道号（数字字符串），取清单 application 的 meta-data "CHANNEL"，没有时为 "1"
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(META_DATA_CHANNEL) != null) {
                // Numeric meta-data values are read as Integer, so String.valueOf turns
                // android:value="12" into "12"; a missing key or a missing metaData bundle falls
                // through to DEFAULT_CHANNEL.
                return String.valueOf(info.metaData.get(META_DATA_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * 设备唯一标识：ANDROID_ID，取不到时用闪屏生成的 device_id
     */
    public static String getDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isNullOrEmpty(androidId)) {
            // Used only when ANDROID_ID is null or empty; the result is whatever is stored under
            // device_id.
            return new PreferencesUtils(context).getString("device_id");
        }
        return androidId;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static int getScreenWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the status and navigation bar areas, so width and height cover the
        // whole display rather than the app window.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * 未设置服务器区域或为大陆时视为在大陆
     */
    public static boolean isInMainLand(PreferencesUtils preferencesUtils) {
        // Any stored value other than the mainland one returns false.
        return StringUtils.isEquals(preferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland"),
                "pref_api_host_value_mainland");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 是否运行在手机上（有通话功能），大屏/平板设备返回 false
     */
    public static boolean isPhoneRunning(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null TelephonyManager also returns false.
        return manager != null && manager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }
}
