package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Binder;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.ApplySubmitRequest;
import com.belvetix.tnsomeeting.api.meeting.request.AttendeeListRequest;
import com.belvetix.tnsomeeting.api.meeting.request.GetDownloadInfoRequest;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.PresenterShiftRequest;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.mqtt.FullDataPacket;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.widget.WhiteBoard;
import com.google.gson.Gson;

import io.agora.rtc.RtcEngine;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowToast;

/** Taking part in a meeting as its creator. */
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
        joined(OTHER);
        PresenterShiftRequest shift = new PresenterShiftRequest();
        shift.setMeetingId(mMeeting.getMeetingId());
        shift.setAddId(rule.userId(OTHER));
        rule.as(CREATOR).presenterShift(MeetingRule.HOST, shift).blockingFirst();
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());
        WhiteBoard board = screen.findViewById(R.id.whiteboard);
        TextView pages = screen.findViewById(R.id.txt_page_number);
        // The meeting's name and code, where this screen shows them (its info popup's bar is hidden).
        assertTrue(((TextView) screen.findViewById(R.id.ly_meeting_info_name)).getText().toString().endsWith(":Board"));
        assertTrue(((TextView) screen.findViewById(R.id.ly_meeting_info_code)).getText().toString()
                .endsWith(mMeeting.getInvitationCode()));

        // Another host joins on their own device: the video bar takes their tile (its count shows in
        // the bottom bar) until they leave.
        TextView tiles = screen.findViewById(R.id.ly_meeting_info_online_users);
        RtcEngine device = rule.joinChannel(mMeeting, OTHER);
        rule.runUntil(() -> tiles.getText().toString().endsWith(":2"));
        device.leaveChannel();
        rule.runUntil(() -> tiles.getText().toString().endsWith(":1"));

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
    public void layoutsScreenSharingAndAnnotation() throws Exception {
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());
        WhiteBoard board = screen.findViewById(R.id.whiteboard);
        View videos = screen.findViewById(R.id.cl_fullscreen);

        // A layout is taken when its dialog closes.
        rule.clickBottomBar(screen, R.id.ly_frame_layout);
        rule.click(rule.inWindows(R.id.ly_share_camera));
        rule.answerDialog(R.id.close_btn);
        assertTrue(videos.isShown());
        rule.clickBottomBar(screen, R.id.ly_frame_layout);
        rule.click(rule.inWindows(R.id.ly_hide_share_screen));
        rule.answerDialog(R.id.close_btn);
        assertFalse(videos.isShown());

        // Without the right to draw over other apps, sharing first asks for it in the settings.
        rule.clickBottomBar(screen, R.id.ly_share_screen);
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

        // Its notation button takes a frame of the shared screen and uploads it through OSS;
        // the frame becomes a new page of the board, for everyone in the meeting, and the window
        // closes. The board shows the frame (blank, so black) on that page.
        MqttClient other = new MqttClient(rule.server.mqttUrl(), "android-77-ffff0000", new MemoryPersistence());
        other.connect();
        List<String> heard = new CopyOnWriteArrayList<>();
        other.subscribe("/meeting/" + mMeeting.getMeetingId(),
                (topic, message) -> heard.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        rule.idle(13);
        rule.click(rule.inWindows(R.id.img_quick_notation));
        rule.runUntil(() -> rule.inWindows(R.id.img_local_board) == null && board.getPageNumber() == 2 && board.getPageIndex() == 1);
        String fileId = board().getPages().get(1).getFileId();
        GetDownloadInfoRequest download = new GetDownloadInfoRequest();
        download.setFileId(fileId);
        String md5 = rule.as(CREATOR).getDownloadInfo(MeetingRule.HOST, download).blockingFirst().getData().getAttachment_md5();
        assertEquals(md5, FileUtils.getFileMD5(screen.findAttachment(fileId)));
        Bitmap shown = ScreenCaptureUtils.viewPicCapture2(board);
        assertEquals(Color.BLACK, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertTrue(heard.stream().anyMatch(packet -> packet.contains("\"dt\":3") && packet.contains("\"fi\":\"" + fileId + "\"")));
        other.disconnect();
    }

    @Test
    public void applicationForHostIsApproved() throws Exception {
        ApplySubmitRequest apply = new ApplySubmitRequest();
        apply.setMeetingId(mMeeting.getMeetingId());
        joined(OTHER).applySubmit(MeetingRule.HOST, apply).blockingFirst();
        // The other attendee is in the channel on their own device before this screen joins.
        rule.joinChannel(mMeeting, OTHER);
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());

        rule.clickBottomBar(screen, R.id.ly_members);
        RecyclerView hosts = screen.findViewById(R.id.ts_host_list_view);
        RecyclerView attendees = screen.findViewById(R.id.ts_attend_list_view);
        RecyclerView applications = screen.findViewById(R.id.ts_apply_list_view);
        rule.runUntil(() -> applications.getAdapter().getItemCount() == 1 && attendees.getAdapter().getItemCount() == 2);
        // Only the attendee who is not the creator can be made a host.
        assertEquals(View.GONE, laidOut(attendees).getChildAt(0).findViewById(R.id.ibtn_switch_identify).getVisibility());
        assertEquals(View.VISIBLE, attendees.getChildAt(1).findViewById(R.id.ibtn_switch_identify).getVisibility());

        rule.click(laidOut(applications).getChildAt(0).findViewById(R.id.ibtn_agree_apply));
        rule.answerDialog(R.id.btn_confirm);
        String changed = rule.app.getString(R.string.ts_meeting_host_identity_change_message, CREATOR, OTHER);
        rule.runUntil(() -> changed.equals(rule.toast()) && applications.getAdapter().getItemCount() == 0);
        assertEquals(1, attendee(1).getPresenterStatus());

        // The new host, online, is listed among the hosts, and is removed from there.
        rule.runUntil(() -> hosts.getAdapter().getItemCount() == 2);
        rule.click(laidOut(hosts).getChildAt(1).findViewById(R.id.img_close));
        rule.answerDialog(R.id.btn_confirm);
        rule.runUntil(() -> hosts.getAdapter().getItemCount() == 1);
        assertEquals(0, attendee(1).getPresenterStatus());

        // The creator hands the host role to them: its row's switch (which the row keeps hidden),
        // then the attendee picked in the list.
        rule.click(laidOut(hosts).getChildAt(0).findViewById(R.id.ibtn_switch_identify));
        rule.click(laidOut(attendees).getChildAt(1).findViewById(R.id.ibtn_agree_apply));
        rule.answerDialog(R.id.btn_confirm);
        rule.runUntil(() -> ShadowToast.showedToast(rule.app.getString(R.string.white_board_exit_host_toast)));
        assertEquals(0, attendee(0).getPresenterStatus());
        assertEquals(1, attendee(1).getPresenterStatus());
    }

    @Test
    public void endingTheMeeting() {
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());

        rule.clickBottomBar(screen, R.id.ly_exit);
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

    @Test
    public void joiningAMeetingSwitchedToVideoShowsTheVideoPattern() throws Exception {
        MqttClient other = new MqttClient(rule.server.mqttUrl(), "android-77-ffff0000", new MemoryPersistence());
        other.connect();
        publish(other, "{\"ci\":\"android-77-ffff0000\",\"se\":1,\"pt\":1,\"dt\":15,\"np\":{\"mi\":"
                + mMeeting.getMeetingId() + ",\"pat\":3}}");
        other.disconnect();
        rule.logIn(CREATOR);
        Activity main = rule.launch(new Intent(rule.app, MainActivity.class));
        ((TextView) main.findViewById(R.id.main_invitation_code)).setText(mMeeting.getInvitationCode());
        rule.click(main.findViewById(R.id.main_join_meeting));
        WhiteBoardMeetingActivity screen = rule.launchNext();

        TextView whiteBoard = screen.findViewById(R.id.actionbar_whiteboard_status);
        rule.runUntil(() -> rule.app.getString(R.string.white_board_show).equals(whiteBoard.getText().toString()));
        assertFalse(screen.findViewById(R.id.ly_share_white_board).isShown());
    }

    /** An attendee of the meeting as the stand-in holds it, in the order they joined. */
    private MeetingAttendee attendee(int index) {
        AttendeeListRequest request = new AttendeeListRequest();
        request.setMeetingId(mMeeting.getMeetingId());
        return rule.as(CREATOR).attendeeList(MeetingRule.HOST, request).blockingFirst().getData().get(index);
    }

    /**
     * Robolectric's small screen leaves the member lists no height: lays one out as a larger one
     * would.
     */
    private RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        return list;
    }

    private MeetingApiService joined(String account) {
        MeetingApiService api = rule.as(account);
        JoinMeetingRequest join = new JoinMeetingRequest();
        join.setInvitationCode(mMeeting.getInvitationCode());
        api.joinMeeting(MeetingRule.HOST, join).blockingFirst();
        return api;
    }

    private FullDataPacket.FullData board() {
        return new Gson().fromJson(rule.server.board(mMeeting.getMeetingId(), 0), FullDataPacket.FullData.class);
    }

    private void publish(MqttClient client, String json) throws Exception {
        client.publish("/meeting/" + mMeeting.getMeetingId(), json.getBytes(StandardCharsets.UTF_8), 0, false);
    }
}
