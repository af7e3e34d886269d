/*
 * Checks that the stored language_select choice drives all three LanguageUtils readers the same
 * way: the choice read back, the locale picked from it, and the locale of the context that
 * setLocal returns.
 */
package com.belvetix.tnsomeeting.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The fr qualifier gives the device a French system locale, which choice 0 must follow, and the
 * plain Application class is used instead of the one in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr", application = Application.class)
public class LanguageUtilsTest {

    @Test
    public void choiceZeroFollowsTheSystemAndOneToThreePickChineseEnglishSpanish() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtils prefs = new PreferencesUtils(context);
        String[] expected = {"fr", "zh", "en", "es"};
        for (int choice = 0; choice <= 3; choice++) {
            prefs.putInt("language_select", choice);
            assertEquals(choice, LanguageUtils.getSelectLanguage(prefs));
            assertEquals(expected[choice], LanguageUtils.getSetLanguageLocale(context, prefs).getLanguage());
            Context localized = LanguageUtils.setLocal(context, prefs);
            assertEquals(expected[choice], localized.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }
}
