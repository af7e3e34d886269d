/*
 * Covers MainActivity's home screen. With a user logged in, it shows the number and the English
 * company name and refuses a short code. Each button starts its own screen, and only a second back
 * press finishes the activity. With no login, the first resume fills default region preferences
 * and hands over to Login. Once a region is set, a later resume asks the server for the channel
 * config without overwriting the chosen region.
 */
package com.belvetix.tnsomeeting.ui.main;

import static com.belvetix.tnsomeeting.JobRule.click;
import static com.belvetix.tnsomeeting.JobRule.launch;
import static com.belvetix.tnsomeeting.JobRule.logIn;
import static com.belvetix.tnsomeeting.JobRule.text;
import static com.belvetix.tnsomeeting.JobRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.join.JoinActivity;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.setting.SettingActivity;
import com.belvetix.tnsomeeting.ui.user.UserInfoActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @Rule
    public JobRule rule = new JobRule();

    private final PreferencesUtils mPrefs = new PreferencesUtils(RuntimeEnvironment.getApplication());

    @Test
    public void mainShowsTheUserOpensEachScreenAndLeavesOnTheSecondBack() {
        logIn("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class);
        assertEquals("13800138000", text(main, R.id.main_name));
        assertEquals("Tnso Meeting", text(main, R.id.main_app_company_name));
        type(main, R.id.main_invitation_code, "12345");
        click(main, R.id.main_join_meeting);
        // A five-character code gets the join-fail toast.
        assertEquals(main.getString(R.string.join_meeting_fail_error), ShadowToast.getTextOfLatestToast());

        int[] buttons = {R.id.main_head_container, R.id.main_join_meeting_ext, R.id.main_create_meeting,
                R.id.main_my_meeting, R.id.main_white_board, R.id.main_setting, R.id.main_switch_language};
        Class<?>[] screens = {UserInfoActivity.class, JoinActivity.class, CreateMeetingActivity.class,
                HistoryMeetingActivity.class, LocalBoardActivity.class, SettingActivity.class, SwitchLanguageActivity.class};
        // The two arrays run in parallel: button i must start screens[i]. Each check consumes the
        // started intent, so the next iteration sees only its own.
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The first back press only toasts the exit prompt and leaves Main running; the second
        // finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.app_exit_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void channelConfigOnResumeFillsTheRegionOnlyWhileNoneIsChosen() {
        // setup() takes Main to resumed with no login stored.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // On that first resume the empty preferences receive the mainland host, area code 86 and
        // screen sharing switched on.
        assertEquals("pref_api_host_value_mainland", mPrefs.getString("pref_api_host_key"));
        assertEquals("86", mPrefs.getString("pref_moblie_pcode"));
        assertTrue(mPrefs.getBoolean("pref_share_screen_open_key"));
        // Not signed in: Main hands over to Login.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // After the Login intent is consumed the queue is empty, so Login is the one activity Main
        // started.
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // With a region already chosen, the channel config request goes to the api1 host, and the
        // oversea value survives its response.
        mPrefs.putString("pref_api_host_key", "pref_api_host_value_oversea");
        main.pause().resume();
        assertTrue(rule.server.requests().contains("GET api1.meeting.example/assist/channelConfig"));
        assertEquals("pref_api_host_value_oversea", mPrefs.getString("pref_api_host_key"));
    }
}
