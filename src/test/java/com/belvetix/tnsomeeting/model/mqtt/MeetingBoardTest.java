/*
 * Runs whole meetings over MQTT inside one JVM. Each test starts a StandInServer, then logs in and
 * creates a meeting through the app's own API client. Every Member owns an MqttThread that
 * connects and subscribes to the meeting topic and to its own client topic, and its callbacks feed
 * one queue per member. A member joins by asking for the meeting pattern and then for the full
 * data. After that it applies the delta packets it reads from its queue to its own FullData, so
 * the boards of members who drew and of one who joined late can be compared as JSON. The other
 * tests cover a retained publish and a refused connect.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.CreateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.RegisterOrLoginRequest;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.standin.StandInServer;
import com.belvetix.tnsomeeting.ui.app.AppModuleAccess;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Members of one meeting, each on the app's MqttThread, share one board through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingBoardTest {
    private static final Gson GSON = new Gson();

    /**
     * Started before each test and stopped only after every member thread has exited.
     */
    private StandInServer mServer;
    private MeetingInfo mMeeting;
    /**
     * Each Member adds itself here before it connects, so tearDown exits its thread even when that
     * member's connect or subscribe assertion fails.
     */
    private final List<Member> mMembers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server has to be listening before the API client makes its first call. Login comes
        // before createMeeting because MeetingApiClientTest shows that createMeeting is refused
        // without it.
        mServer = new StandInServer().start();
        MeetingApiService api = AppModuleAccess.meetingApiService(RuntimeEnvironment.getApplication());
        RegisterOrLoginRequest login = new RegisterOrLoginRequest();
        login.setAccount("13800138000");
        login.setPassword("secret");
        // blockingFirst waits for the first response, so setUp finishes with the session and the
        // meeting already in place.
        api.login("pref_api_host_value_mainland", login).blockingFirst();
        CreateMeetingRequest create = new CreateMeetingRequest();
        create.setName("Board");
        create.setType(1);
        // The meeting id becomes part of every Member's topic through a field initializer, so it
        // must be set before any Member is built.
        mMeeting = api.createMeeting("pref_api_host_value_mainland", create).blockingFirst().getData();
    }

    @After
    public void tearDown() {
        // Threads are exited before the server stops, so no member is still connected when it goes
        // away.
        for (Member member : mMembers) {
            member.thread.exit();
        }
        mServer.stop();
    }

    @Test
    public void twoDrawingAndOneJoiningLateHaveTheSameBoard() throws Exception {
        Member alice = new Member("android-1-aaaa0001", 1);
        Member bob = new Member("android-2-bbbb0002", 2);
        alice.join();
        bob.join();

        // Bob's condition checks getPaths for null first. A completed first path on his current
        // page means Bob has applied Alice's start, control and end packets.
        alice.stroke("a1", 10, 10, 30, 30);
        bob.until(data -> data.getCurrentPage().getPaths() != null
                && data.getCurrentPage().getPaths().get(0).getStatus() == FullDataPacket.Path.STATUS_COMPLETED);
        // The operation changes Bob's own board and returns the packet, which send then publishes
        // so the others can apply it.
        bob.send(bob.data().newPageByOperation(bob.clientId, 0));
        bob.stroke("b1", 50, 50, 70, 90);
        // Alice keeps applying deltas until she holds both pages and her current page has a
        // completed first path.
        alice.until(data -> data.getPages().size() == 2 && data.getCurrentPage().getPaths() != null
                && data.getCurrentPage().getPaths().get(0).getStatus() == FullDataPacket.Path.STATUS_COMPLETED);

        // Carol builds her board only from the full-data answer to join, after all the drawing has
        // happened.
        Member carol = new Member("android-3-cccc0003", 3);
        carol.join();

        // A page id plus the pages' JSON must match for all three members, so any path or page
        // that differs fails the test.
        assertEquals(2, carol.data().getPages().size());
        assertEquals(bob.data().getPageId(), carol.data().getPageId());
        assertEquals(pages(alice), pages(carol));
        assertEquals(pages(bob), pages(carol));
    }

    @Test
    public void aRetainedMessageReachesALaterSubscriber() throws Exception {
        Member alice = new Member("android-1-aaaa0001", 1);
        BlockingQueue<Object> published = new LinkedBlockingQueue<>();
        // The message is published with QoS 1 and retained, to Bob's client topic, before Bob
        // exists.
        alice.thread.publish("/meeting/" + mMeeting.getMeetingId() + "/android-2-bbbb0002", "{}", 1, true,
                new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        published.add("published");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        published.add(exception);
                    }
                });
        // The failure callback queues the exception, so a failed publish shows up in the
        // assertEquals message. A null result means nothing was reported within ten seconds.
        assertEquals("published", published.poll(10, TimeUnit.SECONDS));

        // The Member constructor has already consumed the connected and subscribed events, so the
        // next event must be the message itself.
        Member bob = new Member("android-2-bbbb0002", 2);
        Object event = bob.mEvents.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertTrue(((MqttMessage) event).isRetained());
    }

    @Test
    public void aRefusedConnectIsReportedOnce() throws Exception {
        BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        // The proxy records the name of every callback method it receives and returns null for
        // each of them.
        MqttThread thread = new MqttThread(RuntimeEnvironment.getApplication(), (MqttThread.MqttListener)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MqttThread.MqttListener.class},
                        (proxy, method, args) -> calls.add(method.getName()) ? null : null));
        int closedPort;
        // Binds an ephemeral port and closes it again, so the address below is expected to have no
        // listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Set before start and connect, so that this thread's connect aims at the closed port.
        System.setProperty(StandInServer.MQTT_URL_PROPERTY, "tcp://127.0.0.1:" + closedPort);
        thread.start();
        thread.connect("android-4-dddd0004");
        assertEquals("onConnectFailure", calls.poll(10, TimeUnit.SECONDS));
        // A second second of silence checks that the refusal was reported once and that no other
        // callback followed it.
        assertNull(calls.poll(1, TimeUnit.SECONDS));
        thread.exit();
    }

    private static String pages(Member member) {
        // Both the page id and the serialized pages go into one string, so a single assertEquals
        // compares the whole board.
        return member.data().getPageId() + GSON.toJson(member.data().getPages());
    }

    /** One member: the app's MqttThread on the meeting topics, keeping the board as the app does. */
    private class Member implements MqttThread.MqttListener {
        final String clientId;
        final MqttThread thread;
        /**
         * The same topic carries every member's packets, so a sender also receives its own.
         */
        private final String mTopic = "/meeting/" + mMeeting.getMeetingId();
        /**
         * Holds the status strings from the callbacks and the MqttMessages, in arrival order. The
         * constructor consumes the status strings, and next() reads the messages.
         */
        private final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<>();
        /**
         * Null until join, and data() is usable only after that. While it is null, next() skips
         * any delta it meets and throws it away.
         */
        private FullDataPacket mBoard;

        /**
         * The order is: register for teardown, set the meeting, start, connect, wait for the
         * connected event, subscribe, and wait for the subscribed event. If the connect is refused
         * the queue yields "connect failed" and the first assertEquals fails.
         */
        Member(String clientId, int userId) throws InterruptedException {
            this.clientId = clientId;
            Application app = RuntimeEnvironment.getApplication();
            thread = new MqttThread(app, this);
            mMembers.add(this);
            thread.setMeetingInfo(mMeeting, userId);
            thread.start();
            thread.connect(clientId);
            assertEquals("connected", mEvents.poll(10, TimeUnit.SECONDS));
            // Subscribes at QoS 0 to the shared meeting topic and to the topic addressed to this
            // client alone.
            thread.subscribe(new String[]{mTopic, mTopic + "/" + clientId}, new int[]{0, 0});
            assertEquals("subscribed", mEvents.poll(10, TimeUnit.SECONDS));
        }

        FullDataPacket.FullData data() {
            return mBoard.getFullData();
        }

        /** Asks the pattern (13, answered by 14), then the data of that pattern (10, answered by 11). */
        void join() throws InterruptedException {
            QueryPatternPacket queryPattern = new QueryPatternPacket();
            queryPattern.setClientId(clientId);
            QueryPatternPacket.Query query = new QueryPatternPacket.Query();
            query.setMeetingId(mMeeting.getMeetingId());
            queryPattern.setQuery(query);
            send(queryPattern);
            // Packets of other types that arrive before the answer are consumed here. On a first
            // join they are dropped, because mBoard is still null.
            MeetingPatternPacket pattern = GSON.fromJson(next(BasePacket.DATA_TYPE_MEETING_PATTERN), MeetingPatternPacket.class);

            QueryDataPacket queryData = new QueryDataPacket();
            queryData.setClientId(clientId);
            // The pattern from the answer serves as both the data state and the query type of the
            // data request.
            queryData.setDataState(pattern.getMeetingPattern().getPattern());
            QueryDataPacket.Query dataQuery = new QueryDataPacket.Query();
            dataQuery.setType(pattern.getMeetingPattern().getPattern());
            dataQuery.setMeetingId(mMeeting.getMeetingId());
            queryData.setQuery(dataQuery);
            send(queryData);
            mBoard = GSON.fromJson(next(BasePacket.DATA_TYPE_FULL_DATA), FullDataPacket.class);
            // disposal runs before the data is used, as FullDataPacketSequenceTest also does after
            // parsing.
            mBoard.disposal();
        }

        /**
         * Each operation updates this member's own board and returns a packet to publish. Start
         * carries the first point, control carries both points, and end carries the last point.
         */
        void stroke(String pathId, float x1, float y1, float x2, float y2) {
            send(data().addPathStartByOperation(clientId, 0, pathId, FullDataPacket.Path.TYPE_BRUSH,
                    "#FF0000", 4f, 0f, 0f, 1f, x1, y1).getPathStartPacket());
            send(data().addPathControlByOperation(clientId, 0, pathId, x1, y1, x2, y2).getPathControlPacket());
            send(data().addPathEndByOperation(clientId, 0, pathId, x2, y2).getPathEndPacket());
        }

        void send(BasePacket packet) {
            assertNotNull(packet);
            // Published with QoS 0, not retained, and with no listener, so a failed publish goes
            // unnoticed here.
            thread.publish(mTopic, GSON.toJson(packet), 0, false, null);
        }

        /** Applies arriving packets to the board until the condition holds. */
        void until(Predicate<FullDataPacket.FullData> condition) throws InterruptedException {
            // next(-1) returns after each applied delta, so the condition is checked again after
            // every change to the board.
            while (!condition.test(data())) {
                next(-1);
            }
        }

        /** The next packet of this data type; drawing and page packets met on the way are applied. */
        private String next(int dataType) throws InterruptedException {
            while (true) {
                // Each wait for a single event is bounded at ten seconds. A null from the poll
                // fails the assertion with the wanted type and the client in its message.
                Object event = mEvents.poll(10, TimeUnit.SECONDS);
                assertNotNull("no packet " + dataType + " for " + clientId, event);
                String json = new String(((MqttMessage) event).getPayload(), StandardCharsets.UTF_8);
                BasePacket header = GSON.fromJson(json, BasePacket.class);
                // A packet of the wanted type is returned without being applied.
                if (header.getDataType() == dataType) {
                    return json;
                }
                // Only delta packets that isValidPacket accepts reach apply. The rest, and all
                // deltas before join, are skipped.
                if (mBoard != null && header.getPacketType() == BasePacket.PACKET_TYPE_DELTA && data().isValidPacket(header)) {
                    apply(header.getDataType(), json);
                    if (dataType == -1) {
                        return json;
                    }
                }
            }
        }

        /**
         * Only path start, path end, path control and new-page packets change the board. Every
         * other data type is ignored.
         */
        private void apply(int dataType, String json) {
            FullDataPacket.FullData data = data();
            switch (dataType) {
                case BasePacket.DATA_TYPE_PATH_START:
                    data.addPathStartByPacket(GSON.fromJson(json, PathStartPacket.class));
                    break;
                case BasePacket.DATA_TYPE_PATH_END:
                    data.addPathEndByPacket(GSON.fromJson(json, PathEndPacket.class));
                    break;
                case BasePacket.DATA_TYPE_PATH_CONTROL:
                    data.addPathControlByPacket(GSON.fromJson(json, PathControlPacket.class));
                    break;
                case BasePacket.DATA_TYPE_PAGE_NEW:
                    data.newPageByPacket(GSON.fromJson(json, PageNewPacket.class));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMessageArrived(String topic, MqttMessage message) {
            mEvents.add(message);
        }

        @Override
        public void onConnectSuccess(IMqttToken asyncActionToken) {
            mEvents.add("connected");
        }

        @Override
        public void onSubscribeSuccess(IMqttToken asyncActionToken) {
            mEvents.add("subscribed");
        }

        @Override
        public void onConnectionLost(Throwable cause) {
        }

        @Override
        public void onConnectFailure(IMqttToken asyncActionToken, Throwable exception) {
            mEvents.add("connect failed");
        }

        @Override
        public void onDisconnectSuccess(IMqttToken asyncActionToken) {
        }

        @Override
        public void onDisconnectFailure(IMqttToken asyncActionToken, Throwable exception) {
        }

        @Override
        public void onSubscribeFailure(IMqttToken asyncActionToken, Throwable exception) {
            mEvents.add("subscribe failed");
        }
    }
}
