/*
 * Goes from the home screen's join button to the join dialog, and from there into the meeting. A
 * code with one extra character keeps the join button disabled. The meeting's exact code opens the
 * whiteboard meeting screen with that meeting in its extras and finishes the dialog.
 */
package com.belvetix.tnsomeeting.ui.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The join dialog that the home screen opens takes a code and opens the meeting. */
@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void joinDialogOpensTheMeetingOfItsCode() {
        // Another account creates the meeting, so the user who logs in next joins a meeting that
        // is not their own.
        MeetingInfo meeting = rule.meetingOf("13900139000", "Weekly");
        rule.logIn("13800138000");
        Activity main = rule.launch(new Intent(rule.app, MainActivity.class));
        rule.click(main.findViewById(R.id.main_join_meeting_ext));
        JoinActivity join = rule.launchNext();
        TextView code = join.findViewById(R.id.join_meeting_invitation_code);

        // Appending a digit to the valid code makes it one character too long, and the button then
        // stays disabled.
        code.setText(meeting.getInvitationCode() + "7");
        assertFalse(join.findViewById(R.id.join_meeting_btn).isEnabled());

        code.setText(meeting.getInvitationCode());
        rule.click(join.findViewById(R.id.join_meeting_btn));
        Intent opened = rule.nextStarted();
        assertEquals(WhiteBoardMeetingActivity.class.getName(), opened.getComponent().getClassName());
        // The meeting screen receives the meeting as a parcelable extra under this key, and its id
        // must match the created meeting.
        MeetingInfo info = opened.getParcelableExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO");
        assertEquals(meeting.getMeetingId(), info.getMeetingId());
        assertTrue(join.isFinishing());
    }
}
