/*
 * Stores the chosen app language as an int in preferences and turns it into a Locale.
 * saveSelectLanguage stores the choice and updates the application Resources at once, while
 * setLocal wraps a Context so screens created later use it. Both resolve the locale through
 * getSetLanguageLocale, and any stored value outside 1 to 3 falls back to the system locale.
 */
package com.belvetix.tnsomeeting.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 应用语言选择：0 跟随系统，1 中文，2 英文，3 西班牙文
 */

public class LanguageUtils {

    private static final String KEY_LANGUAGE_SELECT = "language_select";

    private static final int LANGUAGE_SYSTEM = 0;
    private static final int LANGUAGE_CHINESE = 1;
    private static final int LANGUAGE_ENGLISH = 2;
    private static final int LANGUAGE_SPANISH = 3;

    /**
     * An unset key reads as LANGUAGE_SYSTEM.
     */
    public static int getSelectLanguage(PreferencesUtils preferencesUtils) {
        return preferencesUtils.getInt(KEY_LANGUAGE_SELECT, LANGUAGE_SYSTEM);
    }

    /**
     * 保存所选语言，并让应用级资源立即使用该语言
     */
    public static void saveSelectLanguage(Context context, int selectLanguage, PreferencesUtils preferencesUtils) {
        // Must come first, because getSetLanguageLocale reads the choice back from preferences
        // instead of taking selectLanguage. apply updates the in-memory value at once, so that
        // read already sees it.
        preferencesUtils.putInt(KEY_LANGUAGE_SELECT, selectLanguage);
        Resources resources = context.getApplicationContext().getResources();
        // Works on a copy so the live configuration is only changed through updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(getSetLanguageLocale(context, preferencesUtils));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * 所选语言的 Locale，跟随系统时取系统语言
     */
    public static Locale getSetLanguageLocale(Context context, PreferencesUtils preferencesUtils) {
        switch (getSelectLanguage(preferencesUtils)) {
            case LANGUAGE_CHINESE:
                return Locale.SIMPLIFIED_CHINESE;
            case LANGUAGE_ENGLISH:
                return Locale.ENGLISH;
            case LANGUAGE_SPANISH:
                // Language-only Spanish locale with no country.
                return new Locale("es");
            default:
                return getSystemLocale();
        }
    }

    /**
     * 返回使用所选语言的 Context（BaseActivity.attachBaseContext）
     */
    public static Context setLocal(Context context, PreferencesUtils preferencesUtils) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getSetLanguageLocale(context, preferencesUtils));
        return context.createConfigurationContext(config);
    }

    private static Locale getSystemLocale() {
        // Resources.getSystem reflects the device setting, not the locale this class pushes into
        // the app's resources, so following the system never sticks on an earlier choice.
        Configuration config = Resources.getSystem().getConfiguration();
        // From Android N the locales form a priority list and index 0 is the preferred one; older
        // versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0);
        }
        return config.locale;
    }
}
