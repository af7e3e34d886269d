/*
 * Creates a meeting owned by one user, then logs in as another and opens the join screen directly.
 * The meeting's own invitation code is refused on the screen with the error toast, and no join
 * request reaches the server. A four-digit code then passes the check and is sent, and the
 * server's refusal text replaces the earlier toast.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The join screen no other screen opens checks for a code of four characters, as written,
 * so the six-character codes of meetings are refused and only four-character ones are asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingActivityTest {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void fourCharacterCodeIsAskedForAndOthersRefused() {
        MeetingInfo meeting = rule.meetingOf("13900139000", "Weekly");
        rule.logIn("13800138000");
        JoinMeetingActivity join = rule.launch(new Intent(rule.app, JoinMeetingActivity.class));
        TextView code = join.findViewById(R.id.edt_code);

        // meetingOf returns the created meeting, and its invitation code is typed exactly as
        // given.
        code.setText(meeting.getInvitationCode());
        rule.click(join.findViewById(R.id.btn_join_submit));
        assertEquals(rule.app.getString(R.string.join_meeting_fail_error), rule.toast());
        // requests holds method and path strings, so a missing join entry shows that the code was
        // refused before any network call.
        assertFalse(rule.server.requests().contains("POST api.meeting.example/meeting/join"));

        code.setText("4821");
        // The fourth box shows the fourth typed character, here the 1 of 4821.
        assertEquals("1", ((TextView) join.findViewById(R.id.txt_code_four)).getText().toString());
        rule.click(join.findViewById(R.id.btn_join_submit));
        rule.runUntil(() -> rule.server.requests().contains("POST api.meeting.example/meeting/join"));
        // The earlier error toast may still be the latest one, so the test waits for a different
        // text before reading the server's answer.
        rule.runUntil(() -> !rule.app.getString(R.string.join_meeting_fail_error).equals(rule.toast()));
        assertEquals("No meeting has this invitation code", rule.toast());
    }
}
