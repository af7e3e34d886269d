/*
 * Walks the app's screens in order. The launcher activity is resolved through the package manager,
 * then each activity is built and set up, printed, and polled for the next activity it starts. The
 * walk follows explicit intents only. It ends at an implicit intent, which is printed after "->",
 * or when a screen starts nothing; in that case the latest dialog is printed. The server is
 * stopped in finally even if a screen throws.
 */
package com.belvetix.tnsomeeting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would: the stand-in server (when it is on the class path), the
 * application of the manifest, then its launcher activity. Each screen the app opens is printed
 * with the texts it shows.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Held as Object and driven by reflection, so the test compiles and runs when
        // StandInServer is absent.
        Object server = null;
        try {
            server = Class.forName("com.belvetix.tnsomeeting.standin.StandInServer").newInstance();
            server.getClass().getMethod("start").invoke(server);
        } catch (ClassNotFoundException e) {
            System.out.println("(no stand-in server on the class path)");
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // Requires a launcher activity declared in the app's own package; the result is used
            // directly.
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Each screen runs until it opens the next one, at most five seconds.
            for (Intent intent = launch; intent != null; ) {
                // The class comes from the intent's component name; asSubclass throws if it is not
                // an Activity.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                        .setup().get();
                print(activity);
                intent = null;
                // Fifty rounds of 100 ms give each screen at most five seconds. The real sleep
                // lets work on other threads post back to the main looper, and idle then runs it.
                for (int i = 0; i < 50 && intent == null; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                    // Takes the next queued started intent off the list, so each intent is seen
                    // once.
                    intent = shadowOf(app).getNextStartedActivity();
                }
                if (intent == null) {
                    // A screen that opened nothing may be waiting on a dialog, so the latest one
                    // is shown.
                    printDialog();
                } else if (intent.getComponent() == null) {
                    System.out.println("-> " + intent);
                    intent = null;
                }
            }
        } finally {
            if (server != null) {
                server.getClass().getMethod("stop").invoke(server);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        printDialog();
    }

    private static void printDialog() {
        // Only the most recent dialog is printed; earlier ones are not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, for example "[password]". With no
            // hint, nothing is printed.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        // Children are visited depth-first in child order, so the output follows the layout's
        // order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
