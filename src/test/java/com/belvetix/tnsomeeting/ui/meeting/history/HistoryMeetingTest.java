package com.belvetix.tnsomeeting.ui.meeting.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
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

/** My meetings, newest first in pages of ten, and a newest one joined again. */
@RunWith(RobolectricTestRunner.class)
public class HistoryMeetingTest {
    @Rule
    public MeetingRule rule = new MeetingRule();

    @Test
    public void newestMeetingsPageAndOneIsJoinedAgain() {
        for (int i = 1; i <= 11; i++) {
            rule.meetingOf("13800138000", "Meeting " + i);
        }
        rule.logIn("13800138000");
        Activity main = rule.launch(new Intent(rule.app, MainActivity.class));
        rule.click(main.findViewById(R.id.main_my_meeting));
        HistoryMeetingActivity history = rule.launchNext();
        RecyclerView newest = history.findViewById(R.id.history_lately_recycler);
        rule.runUntil(() -> newest.getAdapter().getItemCount() == 10);
        newest.scrollToPosition(9);
        rule.runUntil(() -> newest.getAdapter().getItemCount() == 11);

        // The full history list takes no taps.
        rule.click(history.findViewById(R.id.history_text));
        RecyclerView all = history.findViewById(R.id.history_recycler);
        rule.runUntil(() -> all.getLayoutManager().findViewByPosition(0) != null);
        rule.tap(all, 0);
        rule.idle(5);
        assertNull(shadowOf(rule.app).getNextStartedActivity());

        rule.click(history.findViewById(R.id.history_lately));
        newest.scrollToPosition(0);
        rule.runUntil(() -> newest.getLayoutManager().findViewByPosition(0) != null);
        TextView first = newest.getLayoutManager().findViewByPosition(0).findViewById(R.id.history_name);
        assertEquals("Meeting 11", first.getText().toString());
        // A tap while the grid's items change, before its next layout, is not taken for an item.
        newest.getAdapter().notifyDataSetChanged();
        rule.tap(newest, 0);
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        // Back on "lately", its grid lies over the history grid: a tap where the history grid
        // lists a meeting opens the lately meeting shown there.
        Rect listed = new Rect();
        Rect over = new Rect();
        all.getLayoutManager().findViewByPosition(0).getGlobalVisibleRect(listed);
        newest.getGlobalVisibleRect(over);
        assertTrue(over.contains(listed));
        rule.tap(all, 0);
        Intent opened = rule.nextStarted();
        assertEquals(WhiteBoardMeetingActivity.class.getName(), opened.getComponent().getClassName());
        MeetingInfo info = opened.getParcelableExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO");
        assertEquals("Meeting 11", info.getName());
    }
}
