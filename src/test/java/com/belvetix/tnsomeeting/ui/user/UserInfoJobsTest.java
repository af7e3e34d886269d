/*
 * Checks the profile screen and logout. The test logs in, opens the main screen, taps its header
 * and launches the profile screen from the intent that tap started. Logout must show a toast, send
 * a request, clear the login preferences and empty the stored users. A second tap must be refused.
 * Finally, the profile's result is handed back to the main screen, which must open login and
 * finish.
 */
package com.belvetix.tnsomeeting.ui.user;

import static com.belvetix.tnsomeeting.JobRule.click;
import static com.belvetix.tnsomeeting.JobRule.launch;
import static com.belvetix.tnsomeeting.JobRule.logIn;
import static com.belvetix.tnsomeeting.JobRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.greendao.DaoMaster;
import com.belvetix.tnsomeeting.greendao.MeetingOpenHelper;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoJobsTest {
    @Rule
    public JobRule rule = new JobRule();

    @Test
    public void profileShowsTheUserAndLogoutReturnsToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtils prefs = new PreferencesUtils(app);
        logIn("13800138000");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_head_container);
        // This intent is used twice: once to launch the profile screen, and later as the request
        // that the result is delivered for.
        Intent profile = shadowOf(main).getNextStartedActivity();
        UserInfoActivity user = launch(UserInfoActivity.class, profile);
        assertEquals("13800138000", text(user, R.id.user_name));

        click(user, R.id.user_login_out);
        assertEquals(app.getString(R.string.userinfo_logout_success), ShadowToast.getTextOfLatestToast());
        assertTrue(rule.server.requests().contains("POST api.meeting.example/user/logout"));
        assertFalse(prefs.getBoolean("is_logined"));
        // Logout leaves the token as an empty string, not missing.
        assertEquals("", prefs.getString("meeting_token"));
        // Opens the app's database file by its package-based name to confirm that no user rows are
        // left after logout. The database is closed afterwards.
        MeetingOpenHelper db = new MeetingOpenHelper(app, app.getPackageName() + ".db");
        assertEquals(0, new DaoMaster(db.getWritableDb()).newSession().getTbMeetingUserDao().count());
        db.close();
        // Logging out twice is refused by the screen.
        click(user, R.id.user_login_out);
        assertEquals(app.getString(R.string.userinfo_no_login), ShadowToast.getTextOfLatestToast());

        // Feeding the profile's result code to the main screen is what makes it start login and
        // finish.
        shadowOf(main).receiveResult(profile, shadowOf(user).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
