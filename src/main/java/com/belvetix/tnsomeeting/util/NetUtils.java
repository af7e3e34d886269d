/*
 * Reduces the active network to a short label through ConnectivityManager's NetworkInfo API.
 */
package com.belvetix.tnsomeeting.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络辅助类
 */

public class NetUtils {

    /**
     * 当前网络类型：WIFI、MOBILE、ETHERNET、OTHER，无网络时为 NONE
     */
    public static String getNetworkTypeStr(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, and a network present but not yet connected all
        // report NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any other transport reported by getType, such as a VPN or Bluetooth, collapses to OTHER.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            default:
                return "OTHER";
        }
    }
}
