/*
 * Puts an activity into sticky immersive mode through system UI flags. The LAYOUT flags let
 * content draw behind the bars, so it does not jump when they appear or hide.
 */
package com.belvetix.tnsomeeting.util;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏/导航栏辅助类
 */

public class StatusBarUtils {

    /**
     * 沉浸模式：隐藏状态栏和导航栏，从边缘滑动时临时显示
     */
    public static void setImmersiveMode(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
