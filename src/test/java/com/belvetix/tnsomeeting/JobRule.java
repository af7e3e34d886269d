package com.belvetix.tnsomeeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.compat.Compatibility;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvetix.tnsomeeting.standin.StandInServer;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For tests that go through the app's screens: starts the stand-in server and runs RxJava's io,
 * computation and main-thread schedulers on the calling thread, so a click has its answer when it
 * returns.
 */
public class JobRule extends ExternalResource {
    /** MediaProjection's "callback required" change. */
    private static final long MEDIA_PROJECTION_REQUIRES_CALLBACK = 269849258L;

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer().start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    /**
     * The app targets SDK 28, where a media projection needs no callback; Robolectric enables that
     * change ("callback required") whatever the target SDK. Compatibility.clearOverrides undoes it.
     */
    public static void projectionNeedsNoCallback() {
        Compatibility.setOverrides(new Compatibility.ChangeConfig(Collections.<Long>emptySet(),
                Collections.singleton(MEDIA_PROJECTION_REQUIRES_CALLBACK)));
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Clicks, then runs what the click posted (ButterKnife takes the next click only after that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Signs in by password on the login screen, as a new user of the stand-in; the main screen it
     * opens is left unstarted.
     */
    public static void logIn(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.start_user_login_btn);
        click(login, R.id.login_pwd_type);
        type(login, R.id.login_user, phone);
        type(login, R.id.login_pwd, "secret");
        click(login, R.id.login_submit);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean isShown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * For screens whose work runs on the app's own threads: runs the main looper, its clock keeping
     * pace with real time, until the condition holds; false after 20 seconds.
     */
    public static boolean runUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (condition.call()) {
                    return true;
                }
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return false;
    }

    /** Runs the main looper for tenths of a second, its clock keeping pace with real time. */
    public static void idle(int tenths) {
        for (int i = 0; i < tenths; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
