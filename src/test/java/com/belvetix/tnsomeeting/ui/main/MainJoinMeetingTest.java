/*
 * Uses MeetingRule to create a meeting as one account and log in as another, then types codes into
 * Main. A code missing its first character is refused without a join request. The full code opens
 * WhiteBoardMeetingActivity, which is run until its board holds a page, and the test then checks
 * that the reconnection prompt shows.
 */
package com.belvetix.tnsomeeting.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A logged-in user joins a meeting by the code typed on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainJoinMeetingTest {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void codeOnTheHomeScreenOpensTheMeeting() {
        MeetingInfo meeting = rule.meetingOf("13900139000", "Weekly");
        rule.logIn("13800138000");
        MainActivity main = rule.launch(new Intent(rule.app, MainActivity.class));
        TextView code = main.findViewById(R.id.main_invitation_code);

        // substring(1) drops the first character, so the code no longer matches and the app never
        // posts meeting/join.
        code.setText(meeting.getInvitationCode().substring(1));
        rule.click(main.findViewById(R.id.main_join_meeting));
        assertEquals(rule.app.getString(R.string.join_meeting_fail_error), rule.toast());
        assertFalse(rule.server.requests().contains("POST api.meeting.example/meeting/join"));

        code.setText(meeting.getInvitationCode());
        rule.click(main.findViewById(R.id.main_join_meeting));
        WhiteBoardMeetingActivity screen = rule.launchNext();
        WhiteBoard board = screen.findViewById(R.id.whiteboard);
        // Drives the looper until the board has loaded its first page, failing after MeetingRule's
        // time limit.
        rule.runUntil(() -> board.getPageNumber() == 1);
        assertEquals(rule.app.getString(R.string.white_board_meeting_reconnection_msg_prompt), rule.dialogMessage());
    }
}
