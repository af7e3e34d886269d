package com.belvetix.tnsomeeting.ui.meeting;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.compat.Compatibility;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.JobRule;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.CreateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.RegisterOrLoginRequest;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.service.OverlayService;
import com.belvetix.tnsomeeting.ui.app.AppModuleAccess;
import com.belvetix.tnsomeeting.standin.StandInServer;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingService;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The meeting jobs' test bench: the stand-in server, the meeting permissions granted, services
 * created on their first bind as Android does, and the main looper run while the app's Rx and
 * MQTT threads work.
 */
public class MeetingRule extends ExternalResource {
    public static final String HOST = "pref_api_host_value_mainland";
    public StandInServer server;
    public Application app;
    private final List<ActivityController<?>> mActivities = new ArrayList<>();
    private final List<ServiceController<?>> mServices = new ArrayList<>();
    private final Map<String, Integer> mUserIds = new HashMap<>();

    @Override
    protected void before() throws Throwable {
        server = new StandInServer().start();
        ShadowChoreographer.setPaused(true);
        // ButterKnife 8 takes no click until a runnable posted on the clicked view runs; a view
        // gone before it ran (a dialog of the last test) leaves that gate shut for the process.
        Field gate = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        JobRule.projectionNeedsNoCallback();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A meeting activity binds its services in init, after its injection: create them then.
        app.registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!(activity instanceof WhiteBoardMeetingActivity)) {
                    return;
                }
                bindable(activity, WhiteBoardMeetingService.class);
                bindable(activity, OverlayService.class);
            }
        });
    }

    @Override
    protected void after() {
        // The services first, which ends their MQTT connections, then what they handed on, then
        // the screens.
        for (ServiceController<?> controller : mServices) {
            controller.destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : mActivities) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The engines this thread made for other devices leave their channels.
        RtcEngine.destroy();
        Compatibility.clearOverrides();
        server.stop();
    }

    private void bindable(Activity activity, Class<? extends Service> serviceClass) {
        ServiceController<? extends Service> controller = Robolectric.buildService(serviceClass).create();
        mServices.add(controller);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(activity, serviceClass),
                new ComponentName(app, serviceClass), controller.get().onBind(null));
    }

    /** The app's API client, signed in as this account (its tokens replace the stored ones). */
    public MeetingApiService as(String account) {
        MeetingApiService api = AppModuleAccess.meetingApiService(app);
        RegisterOrLoginRequest login = new RegisterOrLoginRequest();
        login.setAccount(account);
        login.setPassword("secret");
        mUserIds.put(account, api.login(HOST, login).blockingFirst().getData().getUserId());
        return api;
    }

    /** The user id of an account signed in through {@link #as}. */
    public int userId(String account) {
        return mUserIds.get(account);
    }

    /** A meeting this account creates through the API. */
    public MeetingInfo meetingOf(String account, String name) {
        CreateMeetingRequest create = new CreateMeetingRequest();
        create.setName(name);
        create.setType(1);
        return as(account).createMeeting(HOST, create).blockingFirst().getData();
    }

    /** Logs in on the app's login screen with the password form, which closes it when done. */
    public void logIn(String account) {
        Activity login = launch(new Intent(app, LoginActivity.class));
        click(login.findViewById(R.id.login_pwd_type));
        ((TextView) login.findViewById(R.id.login_user)).setText(account);
        ((TextView) login.findViewById(R.id.login_pwd)).setText("secret");
        click(login.findViewById(R.id.login_submit));
        runUntil(login::isFinishing);
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Another device of this account (signed in through {@link #as}) joining the meeting's Agora
     * channel.
     */
    public RtcEngine joinChannel(MeetingInfo meeting, String account) throws Exception {
        RtcEngine engine = RtcEngine.create(app, "other-device", new IRtcEngineEventHandler() {});
        engine.joinChannel(null, meeting.getChannelName(), "", userId(account));
        return engine;
    }

    /** Clicks a button of the meeting screen's bottom bar, unfolding the bar first as a user would. */
    public void clickBottomBar(Activity screen, int id) {
        View bar = screen.findViewById(R.id.bottom_action_bar);
        if (bar.findViewById(R.id.ibtn_bottom_bar_expand).isShown()) {
            click(bar.findViewById(R.id.ibtn_bottom_bar_expand));
        }
        View button = bar.findViewById(id);
        if (!button.isShown()) {
            throw new AssertionError(app.getResources().getResourceEntryName(id) + " is not shown");
        }
        click(button);
    }

    /** Clicks a view and runs the looper for a frame, which lets ButterKnife take the next click. */
    public void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Creates the activity an intent names, up to resumed and visible. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            mActivities.add(controller);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the next activity the app started. */
    public <T extends Activity> T launchNext() {
        Intent intent = nextStarted();
        return launch(intent);
    }

    /** Joins by code from the main screen and waits until the meeting screen shows its board. */
    public WhiteBoardMeetingActivity enterByCode(String code) {
        Activity main = launch(new Intent(app, MainActivity.class));
        ((TextView) main.findViewById(R.id.main_invitation_code)).setText(code);
        click(main.findViewById(R.id.main_join_meeting));
        WhiteBoardMeetingActivity meeting = launchNext();
        WhiteBoard board = meeting.findViewById(R.id.whiteboard);
        runUntil(() -> board.getPageNumber() > 0);
        return meeting;
    }

    /** A view in any window: activities, dialogs and popups, the latest first. */
    @SuppressWarnings("unchecked")
    public <T extends View> T inWindows(int id) {
        List<View> roots = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        return null;
    }

    /**
     * Taps an item of a list as a finger would (its item clicks come from touch gestures): through
     * its window, so whatever lies on top there takes the tap.
     */
    public void tap(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        int[] at = new int[2];
        item.getLocationInWindow(at);
        float x = at[0] + item.getWidth() / 2f;
        float y = at[1] + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = item.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The message of the dialog on top, or null when none shows. */
    public String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString();
    }

    /**
     * Clicks a button of the dialog on top, after a frame: a dialog that an app thread showed at
     * the end of the last run is not attached yet, and ButterKnife's gate would stay shut once it
     * is dismissed.
     */
    public void answerDialog(int buttonId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    /** Hands a finished activity's result back to the activity that started it. */
    public void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts. */
    public Intent nextStarted() {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Runs the main looper until the condition holds, at most 20 seconds. Its clock moves with
     * the real time the app's threads take, and frames come only as it moves, so endless
     * animations (the sharing prompt) end each run.
     */
    public void runUntil(Callable<Boolean> condition) {
        if (!JobRule.runUntil(condition)) {
            throw new AssertionError("timed out; last toast: " + toast() + "; requests: " + server.requests());
        }
    }

    /** Runs the main looper for tenths of a second, its clock with it. */
    public void idle(int tenths) {
        JobRule.idle(tenths);
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        public void onActivityDestroyed(Activity activity) {}
    }
}
