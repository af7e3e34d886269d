/*
 * Handles incoming broadcasts: when the action equals android.intent.action.BOOT_COMPLETED,
 * checked with StringUtils.isEquals, it reads Build.VERSION.SDK_INT into a local variable.
 */
package com.belvetix.tnsomeeting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belvetix.tnsomeeting.util.StringUtils;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringUtils.isEquals(intent.getAction(),"android.intent.action.BOOT_COMPLETED")) {
            int sdkInt = Build.VERSION.SDK_INT;
        }
    }
}
