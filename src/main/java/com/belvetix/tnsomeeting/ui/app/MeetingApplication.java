/*
 * Starts the dagger.android graph for the app and tracks activities through lifecycle callbacks
 * registered in onCreate. Each created activity is appended to a list and removed when destroyed,
 * and a counter goes up on start and down on stop. The list drives closeActivityExcept,
 * exitApplication and isAppStarted, the counter drives isAppFront, and three boolean flags hold
 * state that callers set and read.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.ui.jump.JumpActivity;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app component, keeps the living activities in creation order and the meeting flags
 * that the jump screen reads.
 */
public class MeetingApplication extends DaggerApplication {
    /**
     * Holds live activities in creation order; entries leave only in onActivityDestroyed, so a
     * finishing activity stays listed until it is destroyed.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    // 处于前台(已 start 未 stop)的 Activity 数
    private int mStartedCount;

    private boolean mIsNetworkMeeting;
    private boolean mIsLocalMeeting;
    private boolean mIsShareScreen;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mStartedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Stop follows every start, so with A started, B started and A stopped the count
                // is 1 and isAppFront stays true.
                mStartedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component receives one Gson and one PreferencesUtils built here, which its bindings
        // can hand to injected classes.
        return DaggerAppComponent.builder()
                .application(this)
                .gson(new Gson())
                .preferencesUtils(new PreferencesUtils(this))
                .build();
    }

    /**
     * Finishes every activity except the given one and those of the given class.
     */
    public void closeActivityExcept(Activity except, Class<?> exceptClass) {
        // Loops over a copy so that changes to mActivities during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity != except && activity.getClass() != exceptClass) {
                activity.finish();
            }
        }
    }

    public void exitApplication() {
        // With both arguments null, no live activity matches, since none is null and getClass
        // never returns null, so every tracked activity is finished.
        closeActivityExcept(null, null);
    }

    /**
     * True once a screen beyond the splash and jump screens is open.
     */
    public boolean isAppStarted() {
        // For example, with only SplashActivity and JumpActivity listed the loop ends and returns
        // false; once MainActivity is created it returns true.
        for (Activity activity : mActivities) {
            if (!(activity instanceof JumpActivity) && !(activity instanceof SplashActivity)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAppFront() {
        return mStartedCount > 0;
    }

    public void moveTaskToFront(Activity activity) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // MOVE_TASK_WITH_HOME brings the home task up beneath this one, so leaving the task
        // returns to the home screen.
        manager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
    }

    public boolean isNetworkMeeting() {
        return mIsNetworkMeeting;
    }

    public void setNetworkMeeting(boolean isNetworkMeeting) {
        mIsNetworkMeeting = isNetworkMeeting;
    }

    public boolean isLocalMeeting() {
        return mIsLocalMeeting;
    }

    public void setLocalMeeting(boolean isLocalMeeting) {
        mIsLocalMeeting = isLocalMeeting;
    }

    public void setShareScreen(boolean isShareScreen) {
        mIsShareScreen = isShareScreen;
    }
}
