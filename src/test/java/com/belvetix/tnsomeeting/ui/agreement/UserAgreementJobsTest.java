/*
 * Opens the user agreement from the login screen's link, then relaunches the agreement screen once
 * for each stored language value. For each one it checks which packaged HTML page the WebView
 * loaded and that the asset exists and is not empty.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import static com.belvetix.tnsomeeting.JobRule.click;
import static com.belvetix.tnsomeeting.JobRule.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementJobsTest {
    @Rule
    public JobRule rule = new JobRule();

    @Test
    public void agreementOpensInTheChosenLanguage() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        click(login, R.id.login_user_agreement_text);
        // The intent that the link started is reused for every launch below.
        Intent open = shadowOf(login).getNextStartedActivity();
        PreferencesUtils prefs = new PreferencesUtils(RuntimeEnvironment.getApplication());
        // The array index is the stored language value. Value 0 gives the English page, 1 the page
        // with no suffix, 2 English again, and 3 the Spanish page.
        String[] pages = {"ts_user_agreement_en.html", "ts_user_agreement.html", "ts_user_agreement_en.html",
                "ts_user_agreement_es.html"};
        for (int language = 0; language < pages.length; language++) {
            // Written before each launch, so the screen built by that launch picks up the value.
            prefs.putInt("language_select", language);
            WebView page = launch(UserAgreementActivity.class, open).findViewById(R.id.ts_user_agreement_web_view);
            assertEquals("file:///android_asset/" + pages[language], shadowOf(page).getLastLoadedUrl());
            // The page is packaged: the app's assets open it.
            try (InputStream in = login.getAssets().open(pages[language])) {
                // Reading one byte proves that the asset opened and is not empty.
                assertTrue(in.read() != -1);
            }
        }
    }
}
