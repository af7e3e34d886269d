/*
 * Checks the launch screen against a local server that is started before each test and stopped
 * after it. The tests cover four cases: the launcher path to login, an offered update that is
 * downloaded and handed to the installer, an invite link while the main screen exists, and an
 * invite link on a cold start. The splash works after a delay and over the network, so
 * waitForStartedActivity mixes real sleeps with runs of the main looper. An EventBus subscriber
 * counts the open-meeting events in the warm-start case.
 */
package com.belvetix.tnsomeeting.ui.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.standin.StandInServer;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    /**
     * A new server for each test keeps the request log from carrying over from one test to the
     * next.
     */
    private StandInServer mServer;
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mServer = new StandInServer().start();
        mApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void launcherActivityShowsSplashThenLogin() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(mApp.getPackageName());
        // The launcher activity is found from the manifest, so the test follows whichever class is
        // declared there.
        ResolveInfo launcher = mApp.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(mApp, launcher.activityInfo.name);

        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        TextView version = splash.findViewById(R.id.splash_app_version);
        assertTrue(version.getText().toString().contains("1.0.0"));

        // 50 rounds of 100 ms each give the splash about five seconds to open the next screen.
        Intent next = waitForStartedActivity(50);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The version check must have reached the server by the time login is opened.
        assertTrue(mServer.requests().toString().contains("assist/version"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "new apk".getBytes(StandardCharsets.UTF_8);
        String url = mServer.putFile("new.apk", "application/vnd.android.package-archive", apk);
        // The server will report version 2.0.0 and point the download at the file it just stored.
        mServer.setVersion(2, "2.0.0", "fixes", 0, url);

        Robolectric.buildActivity(SplashActivity.class, new Intent(mApp, SplashActivity.class)).setup();
        // The dialog waits for the user: the splash opens nothing after its delay either.
        assertNull(waitForStartedActivity(25));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        assertTrue(message.getText().toString().contains("2.0.0"));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming starts the download; the installer intent is only started once the file is
        // saved.
        Intent install = waitForStartedActivity(50);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's file provider authority, not as a raw file
        // path.
        assertEquals(mApp.getPackageName() + ".fileprovider", install.getData().getAuthority());
        File file = new File(mApp.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "new.apk");
        // The saved file must match the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void inviteLinkWhileTheAppIsOpenIsHandedToTheOpenScreen() throws Exception {
        // Creating MainActivity first puts the app in the already-open state this case needs.
        Robolectric.buildActivity(MainActivity.class, new Intent(mApp, MainActivity.class)).create();
        OpenMeetingEvents subscriber = new OpenMeetingEvents();
        EventBus.getDefault().register(subscriber);
        // The finally block unregisters the subscriber, so it does not stay on the shared default
        // bus after the test.
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("teensoo://join?code=AB12CD"));
            link.setClass(mApp, SplashActivity.class);
            Activity splash = Robolectric.buildActivity(SplashActivity.class, link).create().get();

            assertTrue(splash.isFinishing());
            // Exactly one OpenMeetingEvent must be posted; zero or two events both fail.
            assertEquals(1, subscriber.count);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void inviteLinkOnAColdStartIsKeptForTheNextScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("teensoo://join?code=AB12CD"));
        link.setClass(mApp, SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, link).create();

        // With no main screen open, the code from the link is kept in preferences under this key.
        assertEquals("AB12CD", new PreferencesUtils(mApp).getString("pref_pull_up_meeting_invite_code_key"));
    }

    public static class OpenMeetingEvents {
        int count;

        @Subscribe
        public void onEvent(OpenMeetingEvent event) {
            count++;
        }
    }

    /** Runs the main looper while the splash waits and works, until an activity is started. */
    private Intent waitForStartedActivity(int tenthsOfASecond) throws InterruptedException {
        // Each round sleeps 100 ms of real time, runs the tasks queued on the main looper, then
        // takes the next started intent. It returns null once the budget runs out, for example
        // after 25 rounds, about 2.5 seconds.
        for (int i = 0; i < tenthsOfASecond; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(mApp).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        return null;
    }
}
