package com.belvetix.tnsomeeting.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZzJobs11Scratch {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        try { rule.logIn("13800138000"); } catch (AssertionError e) { System.out.println("REQ " + rule.server.requests()); throw e; }
        System.out.println("LOGGED IN " + rule.server.requests());
        Activity main = rule.launch(new Intent(rule.app, MainActivity.class));
        ((TextView) main.findViewById(R.id.main_invitation_code)).setText("12345");
        main.findViewById(R.id.main_join_meeting).performClick();
        rule.idle(5);
        System.out.println("TOAST " + rule.toast());
    }
}
