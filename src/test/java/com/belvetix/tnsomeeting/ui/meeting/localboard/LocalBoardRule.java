package com.belvetix.tnsomeeting.ui.meeting.localboard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.compat.Compatibility;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.service.OverlayService;
import com.belvetix.tnsomeeting.standin.StandInServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * The desktop jobs' bench: the stand-in server; a device with its primary storage mounted, the
 * storage and overlay permissions granted and OverlayService bindable; the screen-capture consent
 * answered as the system dialog does; the main looper run while the app's Rx threads work.
 */
public class LocalBoardRule extends ExternalResource {
    public StandInServer server;
    public Application app;
    /** The primary storage root, as the file picker lists it. */
    public File storage;
    private final List<ActivityController<?>> mActivities = new ArrayList<>();
    private ServiceController<OverlayService> mOverlay;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer().start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        ShadowStorageManager storageManager = Shadow.extract(app.getSystemService(StorageManager.class));
        storageManager.addStorageVolume(new StorageVolumeBuilder("primary", storage, "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        mOverlay = Robolectric.buildService(OverlayService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OverlayService.class),
                mOverlay.get().onBind(null));
        JobRule.projectionNeedsNoCallback();
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : mActivities) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        mOverlay.destroy();
        Compatibility.clearOverrides();
        idle(2);
        server.stop();
    }

    /** Creates the activity an intent names, up to resumed and visible. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            mActivities.add(controller);
            idle(1);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An intent from another app, aimed at the activity the manifest's filters give it to. */
    public Intent resolve(Intent intent) {
        ResolveInfo target = app.getPackageManager().resolveActivity(intent.setPackage(app.getPackageName()), 0);
        if (target == null) {
            throw new AssertionError("no activity takes " + intent);
        }
        return intent.setClassName(app, target.activityInfo.name);
    }

    /** Waits for the next activity the app starts. */
    public Intent nextStarted() {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Answers the screen-capture consent the activity asked for, as "Start now" does. */
    public void allowScreenCapture(Activity activity) {
        Intent request = nextStarted();
        if (!request.getComponent().getClassName().endsWith("MediaProjectionPermissionActivity")) {
            throw new AssertionError("no screen-capture consent asked: " + request);
        }
        Binder projection = new Binder();
        projection.attachInterface(new IMediaProjection.Default(), "android.media.projection.IMediaProjection");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", projection));
        idle(1);
    }

    /**
     * A tap on the drawn screen: the frame runs before it (a new window is laid out and attached)
     * and after it (the app's buttons take one click per frame).
     */
    public void click(View view) {
        idle(0);
        if (!view.performClick()) {
            throw new AssertionError("not clickable: " + view);
        }
        idle(0);
    }

    /** Taps the file or folder of this name in the open file picker. */
    public void pick(String name) {
        RecyclerView files = window(R.id.rv_file);
        for (int i = 0; i < files.getChildCount(); i++) {
            View row = files.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_title)).getText().toString())) {
                click(row.findViewById(R.id.ll_parent));
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** A one-finger stroke through the points (x, y, x, y, ...) in the view's coordinates. */
    public void draw(View view, float... points) {
        long start = SystemClock.uptimeMillis();
        int last = points.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + i * 10, action, points[i], points[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(0);
    }

    /** The view with this id in the newest window that has one: popups and overlay windows included. */
    @SuppressWarnings("unchecked")
    public <T extends View> T window(int id) {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = windowManager.getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds: at most 20 seconds. */
    public void runUntil(Callable<Boolean> condition) {
        if (!JobRule.runUntil(condition)) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs the main looper, its clock keeping pace, for tenths of a second. */
    public void idle(int tenths) {
        JobRule.idle(tenths);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
