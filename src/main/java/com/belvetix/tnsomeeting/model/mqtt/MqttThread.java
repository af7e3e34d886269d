/*
 * Runs a Paho MQTT async client on a dedicated background thread with its own Looper. Calls made
 * from another thread are turned into Messages for ThreadHandler and replayed on this thread in
 * arrival order. Callers must call start() first; each public operation then polls until run() has
 * created the handler, and does nothing once exit() has run. Broker events and action results flow
 * back to one MqttListener through tryRunOnUiThread, while publish results go to the listener
 * passed with each publish call.
 */
package com.belvetix.tnsomeeting.model.mqtt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;

import java.io.UnsupportedEncodingException;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttThread extends Thread {

    /**
     * Default broker URI; when the system property mqtt.server.url is set, connect() uses it
     * instead.
     */
    private static final String MQTT_SERVER_URL = "tcp://203.0.113.10:1883";

    /**
     * Bundle keys that carry publish arguments across the handler; the per-call listener travels
     * separately in Message.obj.
     */
    private static final String PUBLISH_TOPIC = "publish_topic";
    private static final String PUBLISH_MESSAGE = "publish_message";
    private static final String PUBLISH_QOS = "publish_qos";
    private static final String PUBLISH_RETAINED = "publish_retained";

    /**
     * Bundle keys for the parallel topic and QoS arrays of a subscribe request.
     */
    private static final String SUBSCRIBE_TOPIC_ARRAY = "subscribe_topic_array";
    private static final String SUBSCRIBE_QOS_ARRAY = "subscribe_qos_array";

    /**
     * Message.what codes read by ThreadHandler; each one re-enters the public method of the
     * matching name, this time on this thread.
     */
    private static final int MESSAGE_EXIT = 0;
    private static final int MESSAGE_CONNECT = 1;
    private static final int MESSAGE_SUBSCRIBE = 2;
    private static final int MESSAGE_PUBLISH = 3;
    private static final int MESSAGE_DISCONNECT = 4;

    /**
     * Receives broker events and action results through tryRunOnUiThread, so calls run on the UI
     * thread when the context is an Activity, and otherwise on whichever thread reported the
     * event.
     */
    public interface MqttListener {
        void onMessageArrived(String topic, MqttMessage message);

        void onConnectionLost(Throwable cause);

        void onConnectSuccess(IMqttToken asyncActionToken);

        void onConnectFailure(IMqttToken asyncActionToken, Throwable exception);

        void onDisconnectSuccess(IMqttToken asyncActionToken);

        void onDisconnectFailure(IMqttToken asyncActionToken, Throwable exception);

        void onSubscribeSuccess(IMqttToken asyncActionToken);

        void onSubscribeFailure(IMqttToken asyncActionToken, Throwable exception);
    }

    /**
     * Static handler bound to the looper prepared in run(); it holds the thread until release()
     * drops the reference, after which late messages fall through the null check.
     */
    private static class ThreadHandler extends Handler {

        private MqttThread mMqttThread;

        public ThreadHandler(MqttThread aMqttThread) {
            mMqttThread = aMqttThread;
        }

        public void release() {
            mMqttThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mMqttThread == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_EXIT:
                    mMqttThread.exit();
                    break;
                case MESSAGE_CONNECT:
                    // String.valueOf turns a null client id into the text "null".
                    mMqttThread.connect(String.valueOf(msg.obj));
                    break;
                case MESSAGE_SUBSCRIBE: {
                    Bundle bundle = msg.getData();
                    mMqttThread.subscribe(
                            bundle.getStringArray(SUBSCRIBE_TOPIC_ARRAY),
                            bundle.getIntArray(SUBSCRIBE_QOS_ARRAY)
                    );
                }
                break;
                case MESSAGE_PUBLISH: {
                    Bundle bundle = msg.getData();
                    mMqttThread.publish(
                            bundle.getString(PUBLISH_TOPIC),
                            bundle.getString(PUBLISH_MESSAGE),
                            bundle.getInt(PUBLISH_QOS),
                            bundle.getBoolean(PUBLISH_RETAINED),
                            (IMqttActionListener) msg.obj
                    );
                }
                break;
                case MESSAGE_DISCONNECT:
                    mMqttThread.disconnect();
                    break;
            }
        }
    }


    /**
     * Decides in tryRunOnUiThread whether callbacks are posted to an Activity's UI thread.
     */
    private Context mContext;
    /**
     * Created in run() and set to null by exit(); posting from other threads depends on
     * waitInitCompleted having seen it exist.
     */
    private ThreadHandler mThreadHandler;

    /**
     * Built on the first connect only and reused afterwards, so its will keeps the meeting info
     * that was set before that first connect.
     */
    private MqttConnectOptions mMqttConnectOptions;
    /**
     * Replaced on each connect and set to null by exit and by every disconnect outcome;
     * isConnected() and the subscribe and publish guards read it from caller threads.
     */
    private MqttAsyncClient mMqttAsyncClient;
    private MqttListener mMqttListener;
    /**
     * Read only while the first connect builds the will; if it is null then, no will is set.
     */
    private MeetingInfo mMeetingInfo;
    private int mlocalUserId;

    /**
     * Lifecycle flags: started is set by start(), inited once the handler exists, and destroyed
     * once exit() runs here. None is ever cleared. They are volatile, since callers on other
     * threads poll and check them.
     */
    private volatile boolean mIsStarted;
    private volatile boolean mIsInited;
    private volatile boolean mIsDestoryed;

    public MqttThread(Context aContext, MqttListener aMqttListener) {
        mContext = aContext;
        mMqttListener = aMqttListener;
    }

    public MqttListener getMqttListener() {
        return mMqttListener;
    }

    public void setMqttListener(MqttListener aMqttListener) {
        mMqttListener = aMqttListener;
    }

    /**
     * Thread.start throws if called twice; the flag turns later calls into no-ops.
     */
    @Override
    public synchronized void start() {
        if (mIsStarted) {
            return;
        }
        mIsStarted = true;
        super.start();
    }

    /**
     * Must be called before the first connect to affect the will, because mMqttConnectOptions is
     * cached after that.
     */
    public void setMeetingInfo(MeetingInfo aMeetingInfo, int alocalUserId) {
        mMeetingInfo = aMeetingInfo;
        mlocalUserId = alocalUserId;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // mIsInited is set only after mThreadHandler is assigned, so callers released by
        // waitInitCompleted find a handler; Looper.loop then blocks until exit() quits it.
        Looper.prepare();
        mThreadHandler = new ThreadHandler(this);
        mIsInited = true;
        Looper.loop();
    }

    /**
     * From another thread it only queues MESSAGE_EXIT. On this thread it marks the instance
     * destroyed first, so later public calls return early. It then disconnects synchronously,
     * quits the looper so run() returns, and drops the handler.
     */
    public synchronized void exit() {
        waitInitCompleted();
        if (!mIsStarted || mIsDestoryed) {
            return;
        }
        if (Thread.currentThread() != this) {
            mThreadHandler.sendEmptyMessage(MESSAGE_EXIT);
            return;
        }
        mIsDestoryed = true;
        try {
            if (mMqttAsyncClient != null && mMqttAsyncClient.isConnected()) {
                mMqttAsyncClient.disconnect().waitForCompletion();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        // quit() drops messages still queued, so operations posted before this point but not yet
        // handled never run.
        Looper.myLooper().quit();
        mMqttAsyncClient = null;
        mThreadHandler.release();
        mThreadHandler = null;
    }

    /**
     * Polls every 100 ms until run() sets mIsInited; if start() was never called it returns at
     * once, and the caller's mIsStarted check ends the call.
     */
    private void waitInitCompleted() {
        while (mIsStarted && !mIsInited) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks this thread until the connect resolves, so messages queued behind it run against the
     * finished connection. Every failure reaches onConnectFailure exactly once, either from Paho's
     * onFailure or from the catch block.
     */
    public void connect(String aClientId) {
        waitInitCompleted();
        if (!mIsStarted || mIsDestoryed) {
            return;
        }
        if (Thread.currentThread() != this) {
            Message message = mThreadHandler.obtainMessage();
            message.what = MESSAGE_CONNECT;
            message.obj = aClientId;
            message.sendToTarget();
            return;
        }
        IMqttToken connectToken = null;
        try {
            if (mMqttConnectOptions == null) {
                mMqttConnectOptions = new MqttConnectOptions();
                mMqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
                mMqttConnectOptions.setCleanSession(true);
                // With meeting info present, the options carry a will: the broker publishes this
                // JSON to meeting_online, at QoS 0 and not retained, if the link drops without a
                // clean disconnect.
                if (mMeetingInfo != null) {
                    //遗言包
                    OnLineExitPacket onLineExitPacket = new OnLineExitPacket();
                    onLineExitPacket.setClientId(aClientId);
                    onLineExitPacket.setSequence(0L);
                    OnLineExitPacket.Meeting meeting = new OnLineExitPacket.Meeting();
                    meeting.setType(OnLineExitPacket.Meeting.TYPE_PAUSE);
                    meeting.setMeetingId(mMeetingInfo.getMeetingId());
                    meeting.setUserId(mlocalUserId);
                    onLineExitPacket.setMeeting(meeting);
                    String json = new Gson().toJson(onLineExitPacket);
                    String topic = "meeting_online";
                    mMqttConnectOptions.setWill(topic, json.getBytes("UTF-8"), 0, false);
                }
            }
            // A live client is closed before the field is overwritten, so its connection is not
            // left open.
            try {
                if (mMqttAsyncClient != null && mMqttAsyncClient.isConnected()) {
                    mMqttAsyncClient.disconnect().waitForCompletion();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
            // MemoryPersistence keeps in-flight QoS state in memory only.
            mMqttAsyncClient = new MqttAsyncClient(System.getProperty("mqtt.server.url", MQTT_SERVER_URL), aClientId, new MemoryPersistence());
            mMqttAsyncClient.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> mMqttListener.onConnectionLost(cause));
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> mMqttListener.onMessageArrived(topic, message));
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {

                }
            });
            connectToken = mMqttAsyncClient.connect(mMqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> mMqttListener.onConnectSuccess(asyncActionToken));
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> mMqttListener.onConnectFailure(asyncActionToken, exception));
                    }
                }
            });
            // A failed connect throws here after onFailure has already run, which is why the catch
            // block checks connectToken.
            connectToken.waitForCompletion();
        } catch (MqttException | UnsupportedEncodingException e) {
            // Failures to build the client or encode the will reach the listener with a null
            // token. A failed connect has reached it through onFailure, and waitForCompletion only
            // throws that failure again.
            e.printStackTrace();
            if (mMqttListener != null && connectToken == null) {
                tryRunOnUiThread(() -> mMqttListener.onConnectFailure(null, e));
            }
        }
    }

    /**
     * Activity.runOnUiThread runs the task at once when already on the UI thread and posts it
     * otherwise; with a non-Activity context the task runs synchronously on the current thread.
     */
    private void tryRunOnUiThread(Runnable aRunnable) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(aRunnable);
        } else {
            aRunnable.run();
        }
    }

    /**
     * Topics and QoS values pair by index, so both arrays need the same length. The connected
     * check comes before the thread check, so a call from another thread is dropped silently
     * unless the client is already connected at that moment.
     */
    public void subscribe(String[] aTopicArray, int[] aQosArray) {
        waitInitCompleted();
        if (!mIsStarted || mIsDestoryed) {
            return;
        }
        if (mMqttAsyncClient == null || !mMqttAsyncClient.isConnected()) {
            return;
        }
        if (Thread.currentThread() != this) {
            Message message = mThreadHandler.obtainMessage();
            message.what = MESSAGE_SUBSCRIBE;
            Bundle bundle = new Bundle();
            bundle.putStringArray(SUBSCRIBE_TOPIC_ARRAY, aTopicArray);
            bundle.putIntArray(SUBSCRIBE_QOS_ARRAY, aQosArray);
            message.setData(bundle);
            message.sendToTarget();
            return;
        }
        IMqttToken subscribeToken = null;
        try {
            subscribeToken = mMqttAsyncClient.subscribe(aTopicArray, aQosArray, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> mMqttListener.onSubscribeSuccess(asyncActionToken));
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> mMqttListener.onSubscribeFailure(asyncActionToken, exception));
                    }
                }
            });
            // Waiting keeps the next queued operation from starting before the broker answers the
            // subscribe.
            subscribeToken.waitForCompletion();
        } catch (MqttException e) {
            e.printStackTrace();
            // A failed subscribe has reached the listener through onFailure already.
            if (mMqttListener != null && subscribeToken == null) {
                tryRunOnUiThread(() -> {
                    mMqttListener.onSubscribeFailure(null, e);
                });
            }
        }
    }

    /**
     * Unlike subscribe, this does not wait for delivery, and the outcome goes only to
     * aIMqttActionListener, never to mMqttListener. The same silent drop applies when not
     * connected, and the payload is encoded as UTF-8, so it must not be null.
     */
    public void publish(String aTopic, String aPayload, int aQos,
                        boolean aRetained, IMqttActionListener aIMqttActionListener) {
        waitInitCompleted();
        if (!mIsStarted || mIsDestoryed) {
            return;
        }
        if (mMqttAsyncClient == null || !mMqttAsyncClient.isConnected()) {
            return;
        }
        if (Thread.currentThread() != this) {
            Message message = mThreadHandler.obtainMessage();
            message.what = MESSAGE_PUBLISH;
            Bundle bundle = new Bundle();
            bundle.putString(PUBLISH_TOPIC, aTopic);
            bundle.putString(PUBLISH_MESSAGE, aPayload);
            bundle.putInt(PUBLISH_QOS, aQos);
            bundle.putBoolean(PUBLISH_RETAINED, aRetained);
            message.setData(bundle);
            message.obj = aIMqttActionListener;
            message.sendToTarget();
            return;
        }
        try {
            mMqttAsyncClient.publish(
                    aTopic,
                    aPayload.getBytes("UTF-8"),
                    aQos,
                    aRetained,
                    null,
                    aIMqttActionListener
            );
        } catch (MqttException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // Synchronous failures call the listener directly on this thread with a null token,
            // not through tryRunOnUiThread.
            if (aIMqttActionListener != null) {
                aIMqttActionListener.onFailure(null, e);
            }
        }
    }

    /**
     * With no live client, it reports onDisconnectSuccess with a null token without contacting the
     * broker. Otherwise every outcome clears mMqttAsyncClient, so the next connect builds a new
     * client.
     */
    public void disconnect() {
        waitInitCompleted();
        if (!mIsStarted || mIsDestoryed) {
            return;
        }
        if (Thread.currentThread() != this) {
            mThreadHandler.sendEmptyMessage(MESSAGE_DISCONNECT);
            return;
        }
        if (mMqttAsyncClient == null || !mMqttAsyncClient.isConnected()) {
            mMqttAsyncClient = null;
            if (mMqttListener != null) {
                tryRunOnUiThread(() -> {
                    mMqttListener.onDisconnectSuccess(null);
                });
            }
            return;
        }
        IMqttToken disconnectToken = null;
        try {
            disconnectToken = mMqttAsyncClient.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    mMqttAsyncClient = null;
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> {
                            mMqttListener.onDisconnectSuccess(asyncActionToken);
                        });
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    mMqttAsyncClient = null;
                    if (mMqttListener != null) {
                        tryRunOnUiThread(() -> {
                            mMqttListener.onDisconnectFailure(asyncActionToken, exception);
                        });
                    }
                }
            });
            // Blocks until the disconnect resolves; a failure thrown here has already reached
            // onFailure, which is why the catch block checks disconnectToken.
            disconnectToken.waitForCompletion();
        } catch (MqttException e) {
            e.printStackTrace();
            mMqttAsyncClient = null;
            // A failed disconnect has reached the listener through onFailure already.
            if (mMqttListener != null && disconnectToken == null) {
                tryRunOnUiThread(() -> {
                    mMqttListener.onDisconnectFailure(null, e);
                });
            }
        }
    }

    /**
     * Callable from any thread; returns false before start, after exit, and before the first
     * connect.
     */
    public boolean isConnected() {
        if (mIsStarted && !mIsDestoryed
                && mMqttAsyncClient != null && mMqttAsyncClient.isConnected()) {
            return true;
        }
        return false;
    }
}
