/*
 * Drives the language switch from the main screen through SwitchLanguageActivity. One intent from
 * Main opens the picker twice: first to show that closing after a pick starts nothing, then to
 * confirm Spanish. After confirming, it checks the stored selection, the restart intent's flags
 * and the translated company name on the restarted main screen.
 */
package com.belvetix.tnsomeeting.ui.language;

import static com.belvetix.tnsomeeting.JobRule.click;
import static com.belvetix.tnsomeeting.JobRule.launch;
import static com.belvetix.tnsomeeting.JobRule.logIn;
import static com.belvetix.tnsomeeting.JobRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchLanguageJobsTest {
    @Rule
    public JobRule rule = new JobRule();

    @Test
    public void confirmedLanguageRestartsTheAppInIt() {
        logIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_switch_language);
        // The same intent launches both picker instances below, so each starts from exactly what
        // Main sent.
        Intent open = shadowOf(main).getNextStartedActivity();
        // Spanish picked, then the dialog closed: nothing changes.
        SwitchLanguageActivity language = launch(SwitchLanguageActivity.class, open);
        click(language, R.id.switch_language_es);
        click(language, R.id.close_btn);
        assertTrue(language.isFinishing());
        assertNull(shadowOf(language).getNextStartedActivity());

        language = launch(SwitchLanguageActivity.class, open);
        click(language, R.id.switch_language_es);
        click(language, R.id.switch_language_confirm);

        // Confirming persists the choice before the restart: after the Spanish button the stored
        // selection reads 3.
        assertEquals(3, new PreferencesUtils(RuntimeEnvironment.getApplication()).getInt("language_select", 0));
        Intent restart = shadowOf(language).getNextStartedActivity();
        // Exact equality: the restart carries NEW_TASK and CLEAR_TASK and no other flag, so the
        // old task, picker included, is cleared rather than Main being stacked on top of it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivity restarted = launch(MainActivity.class, restart);
        // The restarted Main reads the new locale, so the company name comes out translated where
        // the English run in MainJobsTest shows "Tnso Meeting".
        assertEquals("Tnso Reuniones", text(restarted, R.id.main_app_company_name));
    }
}
