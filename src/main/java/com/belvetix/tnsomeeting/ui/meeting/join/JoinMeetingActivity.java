/*
 * Hosts the join-meeting screen: it inflates join_meeting_act and places one JoinMeetingFragment
 * into its framelayout container, reusing a fragment the FragmentManager already holds there.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * 加入会议界面
 */

public class JoinMeetingActivity extends BaseActivity {

    /**
     * Lazy, so the fragment is built only when init finds no fragment already in the container.
     */
    @Inject
    Lazy<JoinMeetingFragment> mJoinMeetingFragment;

    @Override
    protected void init(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        JoinMeetingFragment joinMeetingFragment =(JoinMeetingFragment)fragmentManager.findFragmentById(R.id.framelayout);
        // After the activity is recreated the FragmentManager restores the earlier fragment, so
        // adding without this check would stack a second copy.
        if (joinMeetingFragment == null){
            joinMeetingFragment = mJoinMeetingFragment.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout,joinMeetingFragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.join_meeting_act;
    }
}
