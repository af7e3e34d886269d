/*
 * Tests WhiteBoardMeetingService's packet ordering directly, with no broker involved. setUp fills
 * in the Gson and client-id fields the service reads and installs a listener that records each
 * callback as a short string in mEvents. receive() wraps JSON in an MqttMessage and passes it to
 * addMqttMessage(), and idle() runs the main looper so queued processing can finish. Each expected
 * list spells out the order of received, begin, end and stop events, so a held-back packet shows
 * up as a missing or late entry.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service's packet rules: deltas wait for the processed full data and count only when newer
 * than the meeting data holds for their client; a new page holds back later deltas until it is
 * processed; stopping drops what waits; this client's own pattern switch is not handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoardMeetingServicePacketTest {
    /**
     * ME is the service's own client id; OTHER stands for another participant.
     */
    private static final String ME = "android-1-aaaa0001";
    private static final String OTHER = "android-2-bbbb0002";

    private WhiteBoardMeetingService mService;
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        mService = new WhiteBoardMeetingService();
        mService.mGson = new Gson();
        mService.mClientId = ME;
        mService.setOnPacketProcessListener(new RecordingListener());
    }

    @Test
    public void deltasWaitForFullDataAndCountOnlyWhenNewer() {
        // A delta that arrives before any full data records nothing; it waits.
        receive(pathStart(OTHER, 5, "a"));
        // Full data (packet type 2, data type 11) with screen id 7, whose member list records
        // sequence 5 for OTHER.
        receive("{\"ci\":\"server\",\"pt\":2,\"dt\":11,\"fd\":{\"si\":7,\"pi\":\"p1\",\"p\":[{\"pi\":\"p1\"}],"
                + "\"me\":[{\"ci\":\"" + OTHER + "\",\"se\":5}]}}");
        receive(pathStart(OTHER, 6, "b"));
        // Only the full data is reported so far; both deltas are still held.
        assertEquals(Arrays.asList("received 11 true"), mEvents);
        // The screen id is taken from the full data on receipt, before it is processed.
        assertEquals(7, mService.getScreenId());

        mService.startProcess();
        idle();
        // Once the full data is processed, the held deltas follow in order: sequence 5 is not
        // newer than the 5 on record, so it reports false, while sequence 6 reports true.
        assertEquals(Arrays.asList("received 11 true", "begin 11", "end 11 true",
                "received 0 false", "received 0 true"), mEvents);

        // This client's own packets come back from the broker with the sequence it was given.
        long sequence = mService.generateNewSequence(ME);
        // The full data listed no sequence for ME, and here the new sequence is 0.
        assertEquals(0, sequence);
        receive(pathStart(ME, sequence, "c"));
        // The echoed packet with sequence 0 is reported false.
        assertEquals("received 0 false", last());
    }

    @Test
    public void newPageHoldsBackLaterDeltasAndStopDropsWaitingOnes() {
        receive("{\"ci\":\"server\",\"pt\":2,\"dt\":11,\"fd\":{\"pi\":\"p1\",\"p\":[{\"pi\":\"p1\"}],\"me\":[]}}");
        mService.startProcess();
        idle();
        // The full-data events are cleared so the assertions below see only the later packets.
        mEvents.clear();

        // A new-page packet (data type 3) for page p2 with sequence 1.
        receive("{\"ci\":\"" + OTHER + "\",\"se\":1,\"pt\":0,\"dt\":3,\"p\":[{\"pi\":\"p2\"}]}");
        receive(pathStart(OTHER, 2, "a"));
        // The new page has begun but not ended, so the delta with sequence 2 is not yet reported.
        assertEquals(Arrays.asList("received 3 true", "begin 3"), mEvents);
        idle();
        // The held delta is reported only after the page's end event.
        assertEquals(Arrays.asList("received 3 true", "begin 3", "end 3 true", "received 0 true"), mEvents);

        mEvents.clear();
        receive("{\"ci\":\"" + OTHER + "\",\"se\":3,\"pt\":0,\"dt\":3,\"p\":[{\"pi\":\"p3\"}]}");
        receive(pathStart(OTHER, 4, "b"));
        // Stopping before the looper runs means the new page never ends and the waiting delta with
        // sequence 4 is dropped without being reported.
        mService.stopProcess(true);
        idle();
        assertEquals(Arrays.asList("received 3 true", "begin 3", "stop begin", "stop end true"), mEvents);
    }

    @Test
    public void ownPatternSwitchIsNotHandedOn() {
        // A pattern switch (data type 15) sent by this client produces no event at all.
        receive("{\"ci\":\"" + ME + "\",\"se\":3,\"pt\":1,\"dt\":15,\"np\":{\"mi\":9,\"pat\":2,\"si\":1}}");
        assertEquals(new ArrayList<String>(), mEvents);

        receive("{\"ci\":\"" + OTHER + "\",\"se\":4,\"pt\":1,\"dt\":15,\"np\":{\"mi\":9,\"pat\":2,\"si\":2}}");
        assertEquals(Arrays.asList("received 15 true"), mEvents);
        // The other client's switch is reported, and the screen id 2 comes from its "np" object.
        assertEquals(2, mService.getScreenId());
    }

    /**
     * Builds a path-start delta (data type 0) on page p1 with the given sequence and path id.
     */
    private static String pathStart(String clientId, long sequence, String pathId) {
        return "{\"ci\":\"" + clientId + "\",\"se\":" + sequence + ",\"pt\":0,\"dt\":0,\"pa\":{\"pi\":\"p1\",\"pai\":\""
                + pathId + "\",\"t\":0,\"c\":\"#000000\",\"s\":2,\"st\":{\"x\":1,\"y\":1}}}";
    }

    private void receive(String json) {
        mService.addMqttMessage(new MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String last() {
        return mEvents.get(mEvents.size() - 1);
    }

    /**
     * Records only receive, process and stop callbacks; the file callbacks are left empty and add
     * nothing to the event list.
     */
    private class RecordingListener implements WhiteBoardMeetingService.OnPacketProcessListener {
        @Override
        public void onReceivedPacket(int packetType, BasePacket packet, boolean result) {
            mEvents.add("received " + packetType + " " + result);
        }

        @Override
        public void onBeginProcessPacket(int packetType) {
            mEvents.add("begin " + packetType);
        }

        @Override
        public void onEndProcessPacket(int packetType, BasePacket packet, boolean result) {
            mEvents.add("end " + packetType + " " + result);
        }

        @Override
        public void onBeginStopProcess() {
            mEvents.add("stop begin");
        }

        @Override
        public void onEndStopProcess(boolean isPassive) {
            mEvents.add("stop end " + isPassive);
        }

        @Override
        public void onBeginProcessFile(boolean captureFile, String filePath, int size, int number) {
        }

        @Override
        public void onEndProcessFile(boolean captureFile, boolean result, String attachmentId, String filePath) {
        }

        @Override
        public void onBeginOpenFile() {
        }

        @Override
        public void onBeginOpenFile(boolean captureFile, int size) {
        }

        @Override
        public void onEndOpenFile(String attachmentId, String filePath, boolean result) {
        }

        @Override
        public void onEndOpenFile(boolean result, int count, int size) {
        }
    }
}
