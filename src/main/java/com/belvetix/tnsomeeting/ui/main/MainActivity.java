/*
 * Hosts the main screen: it attaches one MainFragment to the framelayout container and passes
 * launch intents and new intents to the presenter. On each resume it asks the presenter for
 * channel configuration, and it relays OpenMeetingEvent posts from the event bus to the presenter.
 * The activity registers with the default EventBus in init and unregisters in onDestroy, so the
 * subscriber only receives events between those two calls.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;
import com.belvetix.tnsomeeting.ui.splash.OpenMeetingEvent;

import dagger.Lazy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @Inject
    Lazy<MainFragment> mMainFragmentProvider;
    @Inject
    MainContract.Presenter mPresenter;

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment that is already in the container, such as one the FragmentManager
        // restored after a configuration change, so a second copy isn't stacked on top of it.
        MainFragment mainFragment = (MainFragment) fragmentManager
                .findFragmentById(R.id.framelayout);
        if (mainFragment == null) {
            // The Lazy builds the fragment only on this path, and any later get() on the same Lazy
            // returns that same instance.
            mainFragment = mMainFragmentProvider.get();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.framelayout, mainFragment);
            fragmentTransaction.commit();
        }

        // A cold start from the desktop tool's local board action (Splash's packet) opens the local
        // board on the first bind; a plain start's empty packet keeps the first start's prompts.
        JumpPacket jumpPacket = getIntent().getParcelableExtra("com.belvetix.tnsomeeting.extra.JUMP_PACKET");
        // The saved-state check keeps a recreated activity from replaying its launch intent. The
        // null check covers launches that carry no packet at all.
        if (getSavedInstanceState() == null && jumpPacket != null && jumpPacket.isLocalBoard()) {
            mPresenter.handleNewIntent(getIntent());
        }

        EventBus.getDefault().register(this);
    }

    /**
     * Starts MainActivity as the root of a new task. Pairing CLEAR_TASK with NEW_TASK finishes
     * every activity already in that task first, and NEW_TASK also makes the call valid from a
     * context that isn't an activity.
     */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent, so later getIntent() calls see the newest intent instead of
        // the one that first launched the activity.
        this.setIntent(intent);
        mPresenter.handleNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from any child screen asks the presenter for the
        // channel configuration again.
        mPresenter.getChannelConfig(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenMeetingEvent event) {
        mPresenter.handleOpenMeeting();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_act;
    }

}
