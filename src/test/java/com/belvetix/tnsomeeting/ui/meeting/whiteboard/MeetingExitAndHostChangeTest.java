/*
 * Tests how a meeting screen reacts to other people's exits and host changes, and how it leaves
 * when its connection is taken over. setUp creates a meeting owned by CREATOR, joins CREATOR and
 * THIRD through the API, and then switches the rule to ME. Each test logs an account in, enters
 * the screen by invitation code and then acts on it from outside: with an extra MQTT client
 * publishing on the meeting topic, with a second connection under the screen's own client id, or
 * with a host-shift API call. The assertions check whether the screen finishes, which HTTP
 * requests reached the server, and which controls are visible.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.PresenterShiftRequest;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.meeting.MeetingRule;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a meeting screen does with the others' exits and host changes, and how it leaves when
 * its exit packet cannot go out.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingExitAndHostChangeTest {
    private static final String CREATOR = "13800138000";
    private static final String ME = "13900139000";
    private static final String THIRD = "13700137000";

    @Rule
    public MeetingRule rule = new MeetingRule();

    private MeetingInfo mMeeting;

    @Before
    public void setUp() {
        mMeeting = rule.meetingOf(CREATOR, "Board");
        joinAs(CREATOR);
        joinAs(THIRD);
        rule.as(ME);
    }

    @Test
    public void anAttendeeLeavingLeavesMeInAndTheCreatorLeavingTakesMeOut() throws Exception {
        rule.logIn(ME);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());
        // This client uses its own id, which differs from the screen's, so both stay connected.
        MqttClient others = new MqttClient(rule.server.mqttUrl(), "android-1-others00", new MemoryPersistence());
        others.connect();

        // A data type 12 packet naming THIRD; the screen must still be open one second later (ten
        // tenths of idling).
        publish(others, 12, "{\"t\":0,\"mi\":" + mMeeting.getMeetingId() + ",\"ui\":" + rule.userId(THIRD) + "}");
        rule.idle(10);
        assertFalse(screen.isFinishing());

        // Even a pause by the creator ends the meeting for the others.
        publish(others, 12, "{\"t\":0,\"mi\":" + mMeeting.getMeetingId() + ",\"ui\":" + mMeeting.getUserId() + "}");
        rule.runUntil(screen::isFinishing);
        others.disconnect();
        // The screen leaves without posting the quit request over HTTP.
        assertFalse(rule.server.requests().contains("POST api.meeting.example/meeting/quit"));
    }

    @Test
    public void lostConnectionNotResumedLeavesThroughQuitMeeting() throws Exception {
        rule.logIn(CREATOR);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());
        // The same "android-" + user id + "-" + device id the screen connects with; under MQTT, a
        // second connection with a client id makes the broker drop the first one.
        String clientId = "android-" + mMeeting.getUserId() + "-" + new PreferencesUtils(rule.app).getString("device_id");
        MqttClient elsewhere = new MqttClient(rule.server.mqttUrl(), clientId, new MemoryPersistence());
        elsewhere.connect();
        rule.runUntil(() -> rule.app.getString(R.string.white_board_meeting_confirm_reconnection_prompt)
                .equals(rule.dialogMessage()));
        // Declining the reconnection prompt finishes the screen, and this time it leaves through
        // the quit request.
        rule.answerDialog(R.id.btn_cancel);
        rule.runUntil(screen::isFinishing);
        elsewhere.disconnectForcibly();
        assertTrue(rule.server.requests().contains("POST api.meeting.example/meeting/quit"));
    }

    @Test
    public void hostChangeNamingMeMakesMeAHost() {
        rule.logIn(ME);
        WhiteBoardMeetingActivity screen = rule.enterByCode(mMeeting.getInvitationCode());
        // ME starts as a plain attendee, so the apply-for-host control is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_apply_host).getVisibility());

        PresenterShiftRequest shift = new PresenterShiftRequest();
        shift.setMeetingId(mMeeting.getMeetingId());
        shift.setAddId(rule.userId(ME));
        // The creator's API adds ME as presenter; blockingFirst() waits for the response before
        // the screen is watched.
        rule.as(CREATOR).presenterShift(MeetingRule.HOST, shift).blockingFirst();
        String changed = rule.app.getString(R.string.ts_meeting_host_identity_change_message, CREATOR, ME);
        rule.runUntil(() -> changed.equals(rule.toast()));
        // Becoming host shows the video-source control and hides the apply-for-host one.
        rule.runUntil(() -> screen.findViewById(R.id.ly_video_source).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ly_apply_host).getVisibility());
    }

    private void joinAs(String account) {
        JoinMeetingRequest join = new JoinMeetingRequest();
        join.setInvitationCode(mMeeting.getInvitationCode());
        rule.as(account).joinMeeting(MeetingRule.HOST, join).blockingFirst();
    }

    private void publish(MqttClient client, int dataType, String meeting) throws Exception {
        // Wraps the inner object as "m" with the publisher's own client id, sequence 0, packet
        // type 1 and the given data type. For example, dataType 12 gives "dt":12.
        String json = "{\"ci\":\"" + client.getClientId() + "\",\"se\":0,\"pt\":1,\"dt\":" + dataType + ",\"m\":" + meeting + "}";
        // Published at QoS 0 and not retained, so only clients connected at that moment receive
        // it.
        client.publish("/meeting/" + mMeeting.getMeetingId(), json.getBytes(StandardCharsets.UTF_8), 0, false);
    }
}
