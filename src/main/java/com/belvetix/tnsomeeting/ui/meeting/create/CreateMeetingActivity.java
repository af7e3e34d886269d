/*
 * Hosts the meeting-creation screen in a fixed-size window. On init it places a single
 * CreateMeetingFragment into R.id.framelayout. The fragment comes through an injected Lazy, so it
 * is only built when the container is empty.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class CreateMeetingActivity extends BaseActivity {
    @Inject
    Lazy<CreateMeetingFragment> mCreateOneFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Window size is a multiple of the dp_1 dimension in pixels. For example, if dp_1 is 2 px,
        // the window is 620×2 = 1240 px wide and 360×2 = 720 px tall.
        attributes.width = getResources().getDimensionPixelSize(R.dimen.dp_1) * 620;
        attributes.height = getResources().getDimensionPixelSize(R.dimen.dp_1) * 360;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CreateMeetingFragment fragment = (CreateMeetingFragment) fragmentManager
                .findFragmentById(R.id.framelayout);
        // A fragment already in the container, such as one the FragmentManager restored after the
        // activity was recreated, is reused so a second copy is not added on top.
        if (fragment == null) {
            // Create the fragment
            fragment = mCreateOneFragment.get();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout, fragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.create_meeting_act;
    }
}
