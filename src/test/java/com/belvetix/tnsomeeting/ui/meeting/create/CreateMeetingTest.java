/*
 * Drives one scenario through MeetingRule, which logs users in, starts activities, clicks, waits
 * on conditions and exposes the server's requests and stored boards. The first user goes from the
 * main screen to the creation screen. The name checks there are tried before a valid name is
 * accepted. The invitation code read after creation is the only thing passed to the second user,
 * who joins with it once the first has paused. Each step waits with runUntil on a condition, not a
 * fixed delay, so every assertion sees the state the previous asynchronous step produced.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.mqtt.FullDataPacket;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.widget.WhiteBoard;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Creating a meeting, and the whiteboard meeting as a whole: a logged-in user creates a meeting on
 * its screen, enters it, draws a line, adds a page and turns back to the first, pauses the
 * meeting, and the next user to join by the code sees that board.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMeetingTest {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void boardOfACreatedMeetingIsSeenByTheNextToJoin() {
        rule.logIn("13800138000");
        MainActivity main = rule.launch(new Intent(rule.app, MainActivity.class));
        rule.click(main.findViewById(R.id.main_create_meeting));
        // launchNext picks up the activity that the preceding click asked to start, so it has to
        // follow that click.
        CreateMeetingActivity create = rule.launchNext();
        TextView name = create.findViewById(R.id.meeting_name);

        // An empty name gets the no-name toast. The 31-character name after it gets the too-long
        // toast, and the 13-character name that follows is accepted, so the accepted length lies
        // from 13 up to 30 characters.
        name.setText("");
        rule.click(create.findViewById(R.id.meeting_create));
        assertEquals(rule.app.getString(R.string.create_meeting_fail_noname), rule.toast());
        name.setText("A review of this year's designs");
        rule.click(create.findViewById(R.id.meeting_create));
        assertEquals(rule.app.getString(R.string.create_meeting_fail_tooLong), rule.toast());

        name.setText("Design review");
        rule.click(create.findViewById(R.id.meeting_create));
        // The code and period are read only once the enter container shows, because the screen
        // fills them in on creation.
        rule.runUntil(() -> create.findViewById(R.id.meeting_enter_container).isShown());
        // Strips every non-digit, so only the code's digits remain, whatever label or spacing the
        // view puts around them.
        String code = ((TextView) create.findViewById(R.id.meeting_invitation_code)).getText().toString()
                .replaceAll("\\D", "");
        assertEquals(6, code.length());
        // The period must hold a date in the form yyyy-MM-dd, followed by a space and more text.
        assertTrue(((TextView) create.findViewById(R.id.meeting_period)).getText().toString().matches(".*\\d{4}-\\d\\d-\\d\\d .*"));
        rule.click(create.findViewById(R.id.meeting_copy_invite_code));
        // The copy button opens a dialog, and inWindows searches the open windows for the link
        // text, so the wait ends once that dialog is attached.
        rule.runUntil(() -> rule.inWindows(R.id.meeting_copy_link_text) != null);
        TextView invitation = rule.inWindows(R.id.meeting_copy_link_text);
        assertTrue(invitation.getText().toString().contains("Design review\". Invitation code: " + code));
        // Closes the copy dialog before the creation screen is used again.
        ShadowDialog.getLatestDialog().dismiss();

        rule.click(create.findViewById(R.id.meeting_enter));
        // Entering finishes the creation screen. returnResult hands its result back to main, which
        // then starts the whiteboard meeting that launchNext picks up.
        rule.runUntil(create::isFinishing);
        rule.returnResult(main, create);
        WhiteBoardMeetingActivity meeting = rule.launchNext();
        WhiteBoard board = meeting.findViewById(R.id.whiteboard);
        // Drawing waits until the board has its first page.
        rule.runUntil(() -> board.getPageNumber() == 1);
        // One stroke from (20,30) through the midpoint (70,60) to (120,90).
        draw(board, 20, 30, 120, 90);
        rule.click(meeting.findViewById(R.id.ibtn_new_page));
        // Back on the first page, which the next to join (not a host, so without page buttons) sees.
        rule.click(meeting.findViewById(R.id.ibtn_prev_page));
        // The id comes from the extra the whiteboard was started with, and it selects the board
        // the server holds for this meeting.
        int meetingId = ((MeetingInfo) meeting.getIntent().getParcelableExtra(
                "com.belvetix.tnsomeeting.extra.MEETING_INFO")).getMeetingId();
        // The wait ends once the server's board has both pages, the stroke on the first page, and
        // the first page as current, so both page changes and the drawing have reached it.
        rule.runUntil(() -> {
            FullDataPacket.FullData held = new Gson().fromJson(rule.server.board(meetingId, 0), FullDataPacket.FullData.class);
            return held.getPages().size() == 2 && held.getPages().get(0).getPaths().size() == 1
                    && held.getPageId().equals(held.getPages().get(0).getPageId());
        });

        // Leaving as the creator: the first choice (end) is declined, the second (pause) taken.
        rule.clickBottomBar(meeting, R.id.ly_exit);
        // Cancel on the first dialog declines ending the meeting. The pause prompt that follows is
        // checked before it is confirmed.
        rule.answerDialog(R.id.btn_cancel);
        assertEquals(rule.app.getString(R.string.white_board_meeting_confirm_pause_meeting_prompt), rule.dialogMessage());
        rule.answerDialog(R.id.btn_confirm);
        rule.runUntil(meeting::isFinishing);

        // The second user joins with the digits read on the creation screen, and enterByCode
        // returns the whiteboard they land on.
        rule.logIn("13900139000");
        WhiteBoardMeetingActivity second = rule.enterByCode(code);
        WhiteBoard secondBoard = second.findViewById(R.id.whiteboard);
        // Two pages at index 0 show that the joiner received the stored page list and current
        // page, not an empty board.
        assertEquals(2, secondBoard.getPageNumber());
        assertEquals(0, secondBoard.getPageIndex());
        // The shadow's description of the captured bitmap lists what was drawn on it. A Path entry
        // there comes from the first user's stroke.
        assertTrue(shadowOf(ScreenCaptureUtils.viewPicCapture2(secondBoard)).getDescription().contains("Path"));
    }

    /**
     * Sends a down, a move to the midpoint and an up, 20 ms apart. All three share one down time,
     * so the board receives them as one gesture.
     */
    private void draw(View board, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
