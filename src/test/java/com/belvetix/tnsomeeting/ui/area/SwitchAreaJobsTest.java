/*
 * Opens the region screen from the login screen and checks that a choice only counts once it is
 * confirmed. Picking overseas and then closing the dialog leaves the stored host at mainland.
 * Picking it and confirming stores overseas and finishes the screen. After that, the login
 * screen's next resume makes its channel-config request to the overseas host.
 */
package com.belvetix.tnsomeeting.ui.area;

import static com.belvetix.tnsomeeting.JobRule.click;
import static com.belvetix.tnsomeeting.JobRule.launch;
import static com.belvetix.tnsomeeting.JobRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SwitchAreaJobsTest {
    @Rule
    public JobRule rule = new JobRule();

    @Test
    public void confirmedRegionIsStoredAndServesTheNextCalls() {
        PreferencesUtils prefs = new PreferencesUtils(RuntimeEnvironment.getApplication());
        // setup runs the login screen through to resumed, so the pause and resume later make a
        // real lifecycle round.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.main_switch_area);
        Intent open = shadowOf(login.get()).getNextStartedActivity();
        // Overseas picked, then the dialog closed: nothing changes.
        SwitchAreaActivity area = launch(SwitchAreaActivity.class, open);
        // The detail message is formatted with the two region names in this order.
        assertEquals(area.getString(R.string.ts_home_switch_area_detail, "Mainland China", "Overseas"),
                text(area, R.id.switch_area_msg));
        click(area, R.id.switch_area_en);
        click(area, R.id.close_btn);
        // Closing the dialog after a pick keeps the stored host unchanged.
        assertEquals("pref_api_host_value_mainland", prefs.getString("pref_api_host_key"));

        area = launch(SwitchAreaActivity.class, open);
        click(area, R.id.switch_area_en);
        click(area, R.id.switch_area_confirm);

        assertTrue(area.isFinishing());
        assertEquals("pref_api_host_value_oversea", prefs.getString("pref_api_host_key"));
        // Resuming the login screen makes it request the channel config again, now from the host
        // that was just stored.
        login.pause().resume();
        // The server records each request as the method followed by the host and path, and the
        // check needs the overseas host's record.
        assertTrue(rule.server.requests().contains("GET api1.meeting.example/assist/channelConfig"));
    }
}
