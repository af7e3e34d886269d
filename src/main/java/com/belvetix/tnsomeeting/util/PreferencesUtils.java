/*
 * Wraps the default SharedPreferences of a Context with typed getters that supply defaults, and
 * setters that each store one key through apply.
 */
package com.belvetix.tnsomeeting.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用 SharedPreferences 的封装
 */

public class PreferencesUtils {

    /**
     * 视频帧率档位（存于 video_frame_rate）
     */
    public static final int FRAME_RATE_LOW = 0;
    public static final int FRAME_RATE_MIDDLE = 1;
    public static final int FRAME_RATE_HIGH = 2;
    public static final int DEFAULT_FRAME_RATE = FRAME_RATE_HIGH;

    private final SharedPreferences mPreferences;

    public PreferencesUtils(Context context) {
        // The default preferences file is per app, so every instance built from any of the app's
        // contexts reads and writes the same values.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 未设置时返回空字符串
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * A key stored with another type makes this throw ClassCastException instead of returning
     * defValue.
     */
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        // apply changes the in-memory map immediately and writes to disk in the background, so a
        // read right after sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
