/*
 * Hosts the meeting history screen: it supplies the layout and, in init, puts a
 * HistoryMeetingFragment into the framelayout container unless one is already there.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class HistoryMeetingActivity extends BaseActivity {

    @Inject
    Lazy<HistoryMeetingFragment> mHistoryMeetingFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.history_meeting_act;
    }

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        HistoryMeetingFragment historyMeetingFragment = (HistoryMeetingFragment) fragmentManager.findFragmentById(R.id.framelayout);
        // A fragment found here was restored by the FragmentManager, and adding another would
        // stack a second copy, so the injected fragment is fetched only when none exists.
        if (historyMeetingFragment == null) {
            historyMeetingFragment = mHistoryMeetingFragment.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout, historyMeetingFragment);
            transaction.commit();
        }
    }
}
