package com.belvetix.tnsomeeting.standin;

import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.model.mqtt.FullDataPacket;
import com.belvetix.tnsomeeting.model.mqtt.MeetingExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.MeetingPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.OnLineExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageClearPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageDeletePacket;
import com.belvetix.tnsomeeting.model.mqtt.PageNewPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageSwitchPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathControlPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathEndPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathStartPacket;
import com.belvetix.tnsomeeting.model.mqtt.QueryDataPacket;
import com.belvetix.tnsomeeting.model.mqtt.SwitchPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.TSHostChangePacket;
import com.belvetix.tnsomeeting.standin.MeetingApi.Meeting;
import com.google.gson.Gson;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The stand-in's meeting client on its MQTT broker (see StandInServer). It keeps each meeting's
 * board per pattern the way the app's FullDataPacket.FullData does, applies the drawing and page
 * packets, answers the pattern query (13 with 14) and the data query (10 with 11) on the asker's
 * topic, follows pattern switches (15), marks exits (12), forwards wills from meeting_online to
 * the meeting topic, and publishes host changes (17) for the host REST calls.
 */
class MeetingBot implements MqttCallback {
    private static final String CLIENT_ID = "standin-meeting-server";
    private static final String MEETING_TOPIC = "/meeting/";
    private static final String WILL_TOPIC = "meeting_online";

    private final MeetingApi mApi;
    private final String mUrl;
    private final Gson mGson = new Gson();
    private MqttAsyncClient mClient;

    MeetingBot(MeetingApi api, String url) {
        mApi = api;
        mUrl = url;
    }

    /** Connects and subscribes; a fresh broker under load has been seen to drop the first connection, so up to three tries. */
    void start() throws IOException {
        for (int attempt = 1; ; attempt++) {
            try {
                mClient = new MqttAsyncClient(mUrl, CLIENT_ID, new MemoryPersistence());
                mClient.setCallback(this);
                MqttConnectOptions options = new MqttConnectOptions();
                options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
                options.setCleanSession(true);
                mClient.connect(options).waitForCompletion(10000);
                mClient.subscribe(new String[]{MEETING_TOPIC + "+", WILL_TOPIC}, new int[]{0, 0}).waitForCompletion(10000);
                return;
            } catch (MqttException e) {
                try {
                    mClient.close(true);
                } catch (MqttException ignored) {
                    // the next try makes a new client
                }
                if (attempt == 3) {
                    throw new IOException(e);
                }
            }
        }
    }

    void stop() {
        try {
            mClient.disconnect(0).waitForCompletion(2000);
            mClient.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            synchronized (mApi) {
                handle(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    private void handle(String topic, String json) {
        BasePacket header = mGson.fromJson(json, BasePacket.class);
        if (topic.equals(WILL_TOPIC)) {
            if (header.getDataType() == BasePacket.DATA_TYPE_ONLINE_MEETING) {
                OnLineExitPacket.Meeting will = mGson.fromJson(json, OnLineExitPacket.class).getMeeting();
                Meeting m = mApi.meetings.get(will.getMeetingId());
                if (m != null) {
                    mApi.leave(m, will.getUserId(), false);
                    publish(MEETING_TOPIC + m.meetingId, json);
                }
            }
            return;
        }
        Meeting m = mApi.meetings.get(Integer.valueOf(topic.substring(MEETING_TOPIC.length())));
        if (m == null) {
            return;
        }
        String askerTopic = topic + "/" + header.getClientId();
        switch (header.getDataType()) {
            case BasePacket.DATA_TYPE_QUERY_PATTERN: {
                MeetingPatternPacket reply = new MeetingPatternPacket();
                reply.setClientId(CLIENT_ID);
                reply.setDataState(m.pattern);
                MeetingPatternPacket.MeetingPattern pattern = new MeetingPatternPacket.MeetingPattern();
                pattern.setMeetingId(m.meetingId);
                pattern.setScreenId(m.screenId);
                pattern.setPattern(m.pattern);
                reply.setMeetingPattern(pattern);
                publish(askerTopic, mGson.toJson(reply));
                break;
            }
            case BasePacket.DATA_TYPE_QUERY_DATA: {
                int pattern = mGson.fromJson(json, QueryDataPacket.class).getQuery().getType();
                FullDataPacket reply = new FullDataPacket();
                reply.setClientId(CLIENT_ID);
                reply.setDataState(pattern);
                reply.setFullData(board(m, pattern).getFullData());
                reply.getFullData().setScreenId(m.screenId);
                publish(askerTopic, mGson.toJson(reply));
                break;
            }
            case BasePacket.DATA_TYPE_SWITCH_PATTERN: {
                SwitchPatternPacket.NewPattern next = mGson.fromJson(json, SwitchPatternPacket.class).getNewPattern();
                m.pattern = next.getPattern();
                m.screenId = next.getScreenId();
                // the white board is kept across switches; notation and projection start afresh
                if (m.pattern != BasePacket.DATA_STATE_WHITE_BOARD) {
                    m.boards.remove(m.pattern);
                }
                SwitchPatternPacket.Notation notation = next.getNotation();
                if (m.pattern == BasePacket.DATA_STATE_NOTATION && notation != null) {
                    m.boards.put(m.pattern, newBoard(notation.getPageId(), notation.getFileId(), notation.getFilePage()));
                }
                break;
            }
            case BasePacket.DATA_TYPE_METTING_EXIT: {
                MeetingExitPacket.Meeting exit = mGson.fromJson(json, MeetingExitPacket.class).getMeeting();
                mApi.leave(m, exit.getUserId(), exit.getType() == MeetingExitPacket.Meeting.TYPE_END);
                break;
            }
            default:
                if (header.getPacketType() == BasePacket.PACKET_TYPE_DELTA) {
                    applyDelta(m.boards.get(header.getDataState()), header.getDataType(), json);
                }
        }
    }

    private void applyDelta(FullDataPacket board, int dataType, String json) {
        if (board == null) {
            return;
        }
        FullDataPacket.FullData data = board.getFullData();
        if (!data.isValidPacket(mGson.fromJson(json, BasePacket.class))) {
            return;
        }
        switch (dataType) {
            case BasePacket.DATA_TYPE_PATH_START:
                data.addPathStartByPacket(mGson.fromJson(json, PathStartPacket.class));
                break;
            case BasePacket.DATA_TYPE_PATH_END:
                data.addPathEndByPacket(mGson.fromJson(json, PathEndPacket.class));
                break;
            case BasePacket.DATA_TYPE_PATH_CONTROL:
                data.addPathControlByPacket(mGson.fromJson(json, PathControlPacket.class));
                break;
            case BasePacket.DATA_TYPE_PAGE_NEW:
                data.newPageByPacket(mGson.fromJson(json, PageNewPacket.class));
                break;
            case BasePacket.DATA_TYPE_PAGE_SWITCH:
                data.switchPageByPacket(mGson.fromJson(json, PageSwitchPacket.class));
                break;
            case BasePacket.DATA_TYPE_PAGE_CLEAR:
                data.clearPageByPacket(mGson.fromJson(json, PageClearPacket.class));
                break;
            case BasePacket.DATA_TYPE_PAGE_DELETE:
                data.deletePageByPacket(mGson.fromJson(json, PageDeletePacket.class));
                break;
        }
    }

    /** The meeting's board for a pattern; a new white board has one empty page. */
    private FullDataPacket board(Meeting m, int pattern) {
        FullDataPacket board = m.boards.get(pattern);
        if (board == null) {
            board = pattern == BasePacket.DATA_STATE_WHITE_BOARD
                    ? newBoard(UUID.randomUUID().toString().substring(0, 8), null, 0)
                    : newBoard(null, null, 0);
            m.boards.put(pattern, board);
        }
        return board;
    }

    private FullDataPacket newBoard(String pageId, String fileId, int filePage) {
        FullDataPacket.FullData data = new FullDataPacket.FullData();
        data.setPages(new ArrayList<FullDataPacket.Page>());
        data.setMessages(new ArrayList<FullDataPacket.Message>());
        if (pageId != null) {
            FullDataPacket.Page page = new FullDataPacket.Page();
            page.setPageId(pageId);
            page.setFileId(fileId);
            page.setFilePage(filePage);
            data.getPages().add(page);
        }
        FullDataPacket board = new FullDataPacket();
        board.setFullData(data);
        board.disposal();
        return board;
    }

    /** Type 2: a host application was submitted; 3: userId became a host by operId; 1: userId is no longer a host. */
    void publishHostChange(int meetingId, int type, int userId, int operId) {
        TSHostChangePacket packet = new TSHostChangePacket();
        packet.setClientId(CLIENT_ID);
        TSHostChangePacket.Meeting meeting = new TSHostChangePacket.Meeting();
        meeting.setType(type);
        meeting.setMeetingId(meetingId);
        meeting.setUserId(userId);
        meeting.setOperId(operId);
        packet.setMeeting(meeting);
        publish(MEETING_TOPIC + meetingId, mGson.toJson(packet));
    }

    private void publish(String topic, String json) {
        try {
            mClient.publish(topic, json.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
