/*
 * Checks a guest join from the login screen. A meeting is created for a host account, the
 * quick-join button on login opens the join screen, and the invitation code and nickname are typed
 * in. Confirming opens the whiteboard meeting screen. The test then asks the server, as the host,
 * for the attendee list and expects the nickname there.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.request.AttendeeListRequest;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the login screen, a guest joins with a code and a nickname, without an account. */
@RunWith(RobolectricTestRunner.class)
public class QuickJoinTest {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void guestJoinsUnderItsNickname() {
        MeetingInfo meeting = rule.meetingOf("13900139000", "Weekly");
        Activity login = rule.launch(new Intent(rule.app, LoginActivity.class));
        rule.click(login.findViewById(R.id.quick_join_meeting_btn));
        QuickJoinActivity quickJoin = rule.launchNext();
        TextView code = quickJoin.findViewById(R.id.quick_join_invite_code);

        // Dropping the first character gives a code one character short, which must leave the
        // confirm button disabled.
        code.setText(meeting.getInvitationCode().substring(1));
        assertFalse(quickJoin.findViewById(R.id.quick_join_meeting_confirm).isEnabled());

        code.setText(meeting.getInvitationCode());
        ((TextView) quickJoin.findViewById(R.id.quick_join_nick_name)).setText("Guest Li");
        rule.click(quickJoin.findViewById(R.id.quick_join_meeting_confirm));
        WhiteBoardMeetingActivity screen = rule.launchNext();
        WhiteBoard board = screen.findViewById(R.id.whiteboard);
        // Waits until the board shows page 1, so the join has finished before the attendee list is
        // read.
        rule.runUntil(() -> board.getPageNumber() == 1);

        AttendeeListRequest request = new AttendeeListRequest();
        request.setMeetingId(meeting.getMeetingId());
        List<String> names = new ArrayList<>();
        // The list is fetched under the host's account. blockingFirst waits for the first response
        // instead of returning early.
        for (MeetingAttendee attendee : rule.as("13900139000").attendeeList(MeetingRule.HOST, request).blockingFirst().getData()) {
            names.add(attendee.getUsername());
        }
        // Comparing the whole list's text means any extra attendee, the host included, fails the
        // check, not only a missing nickname.
        assertEquals("[Guest Li]", names.toString());
    }
}
