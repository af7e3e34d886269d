package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.ApplySubmitRequest;
import com.belvetix.tnsomeeting.api.meeting.request.AttendeeListRequest;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.mqtt.FullDataPacket;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.widget.WhiteBoard;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

/** Taking part in a meeting as its creator: J13, J22, J23, J28, J29 and J30. */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoardMeetingTest {
    private static final String CREATOR = "13800138000";
    private static final String OTHER = "13900139000";

    @Rule
    public MeetingRule rule = new MeetingRule();

    private MeetingInfo mMeeting;

    @Before
    public void setUp() {
        mMeeting = rule.meetingOf(CREATOR, "Board");
    }

    @Test
    public void drawingPagesAndAReconnection() throws Exception {
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());
        WhiteBoard board = screen.findViewById(R.id.whiteboard);
        TextView pages = screen.findViewById(R.id.txt_page_number);
        // J30: the meeting's name and code, where this screen shows them (its info popup's bar is hidden).
        assertTrue(((TextView) screen.findViewById(R.id.ly_meeting_info_name)).getText().toString().endsWith(":Board"));
        assertTrue(((TextView) screen.findViewById(R.id.ly_meeting_info_code)).getText().toString()
                .endsWith(mMeeting.getInvitationCode()));

        // Another participant draws a line on the page shown.
        MqttClient other = new MqttClient(rule.server.mqttUrl(), "android-77-ffff0000", new MemoryPersistence());
        other.connect();
        String page = board().getPageId();
        publish(other, "{\"ci\":\"android-77-ffff0000\",\"se\":1,\"pt\":0,\"dt\":0,\"pa\":{\"pi\":\"" + page
                + "\",\"pai\":\"r1\",\"t\":0,\"c\":\"FF0000\",\"s\":4,\"st\":{\"x\":10,\"y\":20}}}");
        publish(other, "{\"ci\":\"android-77-ffff0000\",\"se\":2,\"pt\":0,\"dt\":1,\"pa\":{\"pi\":\"" + page
                + "\",\"pai\":\"r1\",\"e\":{\"x\":500,\"y\":300}}}");
        rule.runUntil(() -> shadowOf(ScreenCaptureUtils.viewPicCapture2(board)).getDescription().contains("Path"));
        other.disconnect();

        // A single page is never offered for deletion.
        String deletePrompt = rule.app.getString(R.string.white_board_meeting_confirm_delete_page_prompt);
        rule.click(screen.findViewById(R.id.ibtn_delete_page));
        assertNotEquals(deletePrompt, rule.dialogMessage());
        rule.click(screen.findViewById(R.id.ibtn_new_page));
        rule.click(screen.findViewById(R.id.ibtn_new_page));
        rule.click(screen.findViewById(R.id.ibtn_prev_page));
        assertEquals("2/3", pages.getText().toString());
        rule.click(screen.findViewById(R.id.ibtn_delete_page));
        assertEquals(deletePrompt, rule.dialogMessage());
        rule.answerDialog(R.id.btn_confirm);
        assertEquals("1/2", pages.getText().toString());
        rule.click(screen.findViewById(R.id.ibtn_eraser));
        rule.click(rule.inWindows(R.id.autoll_clear));
        assertEquals(rule.app.getString(R.string.white_board_meeting_confirm_clear_page_prompt), rule.dialogMessage());
        rule.answerDialog(R.id.btn_confirm);
        rule.runUntil(() -> board().getPages().size() == 2 && board().getPages().get(0).getPaths().isEmpty());

        // The same client id connecting elsewhere drops this one; reconnecting brings the board
        // back, and this client's sequence goes on from what the meeting holds.
        String clientId = "android-" + mMeeting.getUserId() + "-" + new PreferencesUtils(rule.app).getString("device_id");
        MqttClient elsewhere = new MqttClient(rule.server.mqttUrl(), clientId, new MemoryPersistence());
        elsewhere.connect();
        rule.runUntil(() -> rule.app.getString(R.string.white_board_meeting_confirm_reconnection_prompt)
                .equals(rule.dialogMessage()));
        elsewhere.disconnectForcibly();
        rule.answerDialog(R.id.btn_confirm);
        rule.runUntil(() -> rule.dialogMessage() == null);
        rule.click(screen.findViewById(R.id.ibtn_new_page));
        rule.runUntil(() -> board().getPages().size() == 3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the notation takes its frame from the native image reader
    public void layoutsScreenSharingAndAnnotation() {
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());
        View videos = screen.findViewById(R.id.cl_fullscreen);

        // A layout is taken when its dialog closes.
        rule.click(screen.findViewById(R.id.ly_frame_layout));
        rule.click(rule.inWindows(R.id.ly_share_camera));
        rule.answerDialog(R.id.close_btn);
        assertTrue(videos.isShown());
        rule.click(screen.findViewById(R.id.ly_frame_layout));
        rule.click(rule.inWindows(R.id.ly_hide_share_screen));
        rule.answerDialog(R.id.close_btn);
        assertFalse(videos.isShown());

        // Without the right to draw over other apps, sharing first asks for it in the settings.
        rule.click(screen.findViewById(R.id.ly_share_screen));
        assertEquals(rule.app.getString(R.string.white_board_meeting_prompt_share_screen_prompt), rule.dialogMessage());
        rule.answerDialog(R.id.btn_ok);
        assertEquals(rule.app.getString(R.string.white_board_meeting_request_overlay_permission_prompt), rule.toast());
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The screen capture is granted: Robolectric hands out a projection whose frames are blank.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder()));
        rule.idle(2);
        assertTrue(screen.findViewById(R.id.txt_share_prompt).isShown());
        // The floating window of the share is up.
        assertNotNull(rule.inWindows(R.id.img_local_board));

        // J23: its notation button takes a frame of the shared screen and uploads it through OSS;
        // then the window closes and the board is fetched again.
        rule.idle(13);
        rule.click(rule.inWindows(R.id.img_quick_notation));
        rule.runUntil(() -> rule.inWindows(R.id.img_local_board) == null);
        assertTrue(rule.server.requests().toString(), rule.server.requests().stream().anyMatch(r -> r.startsWith("PUT oss.")));
    }

    @Test
    public void applicationForHostIsApproved() {
        MeetingApiService other = rule.as(OTHER);
        JoinMeetingRequest join = new JoinMeetingRequest();
        join.setInvitationCode(mMeeting.getInvitationCode());
        other.joinMeeting(MeetingRule.HOST, join).blockingFirst();
        ApplySubmitRequest apply = new ApplySubmitRequest();
        apply.setMeetingId(mMeeting.getMeetingId());
        other.applySubmit(MeetingRule.HOST, apply).blockingFirst();
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());

        rule.click(screen.findViewById(R.id.ly_members));
        RecyclerView attendees = screen.findViewById(R.id.ts_attend_list_view);
        RecyclerView applications = screen.findViewById(R.id.ts_apply_list_view);
        rule.runUntil(() -> applications.getAdapter().getItemCount() == 1 && attendees.getAdapter().getItemCount() == 2);
        // Robolectric's small screen leaves the lists no height: lay them out as a larger one would.
        attendees.measure(0, 0);
        attendees.layout(0, 0, 600, 600);
        applications.measure(0, 0);
        applications.layout(0, 0, 600, 600);
        // Only the attendee who is not the creator can be made a host.
        assertEquals(View.GONE, attendees.getChildAt(0).findViewById(R.id.ibtn_switch_identify).getVisibility());
        assertEquals(View.VISIBLE, attendees.getChildAt(1).findViewById(R.id.ibtn_switch_identify).getVisibility());

        rule.click(applications.getChildAt(0).findViewById(R.id.ibtn_agree_apply));
        rule.answerDialog(R.id.btn_confirm);
        String changed = rule.app.getString(R.string.ts_meeting_host_identity_change_message, CREATOR, OTHER);
        rule.runUntil(() -> changed.equals(rule.toast()) && applications.getAdapter().getItemCount() == 0);
        AttendeeListRequest request = new AttendeeListRequest();
        request.setMeetingId(mMeeting.getMeetingId());
        MeetingAttendee approved = rule.as(CREATOR).attendeeList(MeetingRule.HOST, request).blockingFirst().getData().get(1);
        assertEquals(OTHER, approved.getUsername());
        assertEquals(1, approved.getPresenterStatus());
    }

    @Test
    public void endingTheMeeting() {
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());

        rule.click(screen.findViewById(R.id.ly_exit));
        rule.answerDialog(R.id.btn_confirm);
        assertEquals(rule.app.getString(R.string.white_board_meeting_confirm_end_meeting_prompt), rule.dialogMessage());
        rule.answerDialog(R.id.btn_confirm);
        rule.runUntil(screen::isFinishing);

        // The exit packet reached the meeting, so no HTTP call was needed, and the meeting is over.
        assertFalse(rule.server.requests().contains("POST api.meeting.example/meeting/terminate"));
        JoinMeetingRequest join = new JoinMeetingRequest();
        join.setInvitationCode(mMeeting.getInvitationCode());
        assertFalse(rule.as(OTHER).joinMeeting(MeetingRule.HOST, join).blockingFirst().isSuccess());
    }

    private FullDataPacket.FullData board() {
        return new Gson().fromJson(rule.server.board(mMeeting.getMeetingId(), 0), FullDataPacket.FullData.class);
    }

    private void publish(MqttClient client, String json) throws Exception {
        client.publish("/meeting/" + mMeeting.getMeetingId(), json.getBytes(StandardCharsets.UTF_8), 0, false);
    }
}
