package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.CheckAttachmentRequest;
import com.belvetix.tnsomeeting.api.meeting.request.UploadAttachmentRequest;
import com.belvetix.tnsomeeting.api.meeting.response.CheckAttachmentResponse;
import com.belvetix.tnsomeeting.api.meeting.response.UploadAttachmentResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingAttachment;
import com.belvetix.tnsomeeting.greendao.TbMeetingAttachmentDao;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttachment;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.model.mqtt.FileTranscodePacket;
import com.belvetix.tnsomeeting.model.mqtt.FullDataPacket;
import com.belvetix.tnsomeeting.model.mqtt.MeetingExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.MeetingPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.MqttThread;
import com.belvetix.tnsomeeting.model.mqtt.NotationEnterPacket;
import com.belvetix.tnsomeeting.model.mqtt.NotationExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.OnLineExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageClearPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageDeletePacket;
import com.belvetix.tnsomeeting.model.mqtt.PageNewPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageSwitchPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathControlPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathEndPacket;
import com.belvetix.tnsomeeting.model.mqtt.PathStartPacket;
import com.belvetix.tnsomeeting.model.mqtt.QueryDataPacket;
import com.belvetix.tnsomeeting.model.mqtt.QueryPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.SwitchPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.TSHostChangePacket;
import com.belvetix.tnsomeeting.model.mqtt.TSJoinMeetingNotifyPacket;
import com.belvetix.tnsomeeting.model.trans.TSDownloadTaskQueue;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;

import dagger.android.DaggerService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import retrofit2.Response;

/**
 * 白板会议服务
 * <p>Bound by WhiteBoardMeetingActivity for one meeting. It holds the MQTT thread, turns each
 * received message into its packet class and hands it to the activity, keeps the meeting's
 * FullDataPacket, downloads the attachments its pages show, and turns local files into
 * attachments for the board.
 * <p>Packets are handled on the UI thread, where the activity hands the messages over. The board
 * applies them to the same FullDataPacket object this service keeps, so the service only checks
 * them against it: a delta counts when its sequence is newer than the one held for its client.
 * Deltas wait until startProcess has processed the full data.
 */
public class WhiteBoardMeetingService extends DaggerService {

    private static final String TAG = WhiteBoardMeetingService.class.getSimpleName();

    // 数据类型（BasePacket.DATA_TYPE_*）对应的数据包类
    private static final Class<?>[] PACKET_CLASSES = {
            PathStartPacket.class,
            PathEndPacket.class,
            PathControlPacket.class,
            PageNewPacket.class,
            PageSwitchPacket.class,
            PageClearPacket.class,
            PageDeletePacket.class,
            FileTranscodePacket.class,
            NotationEnterPacket.class,
            NotationExitPacket.class,
            QueryDataPacket.class,
            FullDataPacket.class,
            MeetingExitPacket.class,
            QueryPatternPacket.class,
            MeetingPatternPacket.class,
            SwitchPatternPacket.class,
            OnLineExitPacket.class,
            TSHostChangePacket.class,
            TSJoinMeetingNotifyPacket.class
    };

    @Inject
    Gson mGson;

    @Inject
    DaoSession mDaoSession;

    @Inject
    MeetingApiService mMeetingApiService;

    @Inject
    MeetingInfo mMeetingInfo;

    @Inject
    String mClientId;

    @Inject
    PreferencesUtils mPreferencesUtils;

    public class WhiteBoardMeetingBinder extends Binder {
        public WhiteBoardMeetingService getService() {
            return WhiteBoardMeetingService.this;
        }
    }

    /**
     * Passes the caller's listeners to the service once bound and clears them on disconnect, so
     * MQTT events and packets reach the bound caller only while connected.
     */
    public static class WhiteBoardMeetingConnection implements ServiceConnection {

        private MqttThread.MqttListener mMqttListener;
        private OnPacketProcessListener mPacketProcessListener;
        private WhiteBoardMeetingService mService;

        public WhiteBoardMeetingConnection(MqttThread.MqttListener mqttListener,
                                           OnPacketProcessListener packetProcessListener) {
            mMqttListener = mqttListener;
            mPacketProcessListener = packetProcessListener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for the in-process binder returned by onBind.
            mService = ((WhiteBoardMeetingBinder) service).getService();
            mService.setMqttListener(mMqttListener);
            mService.setOnPacketProcessListener(mPacketProcessListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService.setMqttListener(null);
            mService.setOnPacketProcessListener(null);
            mService = null;
        }

        public WhiteBoardMeetingService getService() {
            return mService;
        }
    }

    public interface OnPacketProcessListener {
        // result: the packet is new for the meeting data (deltas) or was read (other packets)
        void onReceivedPacket(int packetType, BasePacket packet, boolean result);

        // full data (11) after startProcess, or a new page (3), while its attachments download
        void onBeginProcessPacket(int packetType);

        void onEndProcessPacket(int packetType, BasePacket packet, boolean result);

        void onBeginStopProcess();

        void onEndStopProcess(boolean isPassive);

        // files opened on the board: number counts from 0 up to size - 1
        void onBeginProcessFile(boolean captureFile, String filePath, int size, int number);

        void onEndProcessFile(boolean captureFile, boolean result, String attachmentId, String filePath);

        void onBeginOpenFile();

        void onBeginOpenFile(boolean captureFile, int size);

        void onEndOpenFile(String attachmentId, String filePath, boolean result);

        void onEndOpenFile(boolean result, int count, int size);
    }

    private final WhiteBoardMeetingBinder mBinder = new WhiteBoardMeetingBinder();
    private MqttThread mMqttThread;
    private MqttThread.MqttListener mMqttListener;
    private OnPacketProcessListener mPacketProcessListener;

    // 会议全量数据（白板显示的也是这个对象）
    private volatile FullDataPacket mFullDataPacket;
    // 共享者（屏幕ID）
    private volatile int mScreenId;
    // 全量数据已处理，增量包可以处理
    private boolean mIsProcessing;
    // 正在下载附件，后面的增量包等待
    private boolean mIsDownloading;
    // 等待处理的增量包
    private final LinkedList<BasePacket> mDeltaPackets = new LinkedList<>();
    private DisposableObserver<Boolean> mObserverDownload;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        cancelDownload();
        if (mMqttThread != null) {
            mMqttThread.exit();
            mMqttThread = null;
        }
        super.onDestroy();
    }

    public void setMqttListener(MqttThread.MqttListener mqttListener) {
        mMqttListener = mqttListener;
        if (mMqttThread != null) {
            mMqttThread.setMqttListener(mqttListener);
        }
    }

    public void setOnPacketProcessListener(OnPacketProcessListener listener) {
        mPacketProcessListener = listener;
    }

    public int getScreenId() {
        return mScreenId;
    }

    /**
     * Returns -1 while there is no meeting data, like the activity while unbound.
     */
    public long generateNewSequence(String clientId) {
        FullDataPacket fullDataPacket = mFullDataPacket;
        if (fullDataPacket == null) {
            return -1L;
        }
        return fullDataPacket.getFullData().generateNewSequence(clientId);
    }

    /** MQTT开始 **/

    public void startMqttThread() {
        if (mMqttThread == null) {
            mMqttThread = new MqttThread(this, mMqttListener);
        }
        mMqttThread.start();
    }

    /**
     * The user id goes into the will packet the broker sends if this client drops off.
     */
    public void connectMqtt(String clientId, int userId) {
        if (mMqttThread != null) {
            mMqttThread.setMeetingInfo(mMeetingInfo, userId);
            mMqttThread.connect(clientId);
        }
    }

    public void subscribeTopic(String[] topics, int[] qoss) {
        if (mMqttThread != null) {
            mMqttThread.subscribe(topics, qoss);
        }
    }

    public void publishMessage(String topic, String message, int qos, boolean retained, IMqttActionListener listener) {
        if (mMqttThread != null) {
            mMqttThread.publish(topic, message, qos, retained, listener);
        }
    }

    public void disconnectMqtt() {
        if (mMqttThread != null) {
            mMqttThread.disconnect();
        }
    }

    public boolean isMqttConnected() {
        return mMqttThread != null && mMqttThread.isConnected();
    }

    public void writePacketLog(String log) {
        Log.d(TAG, log);
    }

    /** MQTT结束 **/

    /** 数据包处理开始 **/

    /**
     * Deltas queue up and are handled in order once processing runs; every other packet is
     * handed on at once.
     */
    public void addMqttMessage(MqttMessage message) {
        BasePacket packet = parsePacket(message);
        if (packet == null) {
            return;
        }

        if (packet.getPacketType() == BasePacket.PACKET_TYPE_DELTA) {
            mDeltaPackets.add(packet);
            processDeltaPackets();
        } else {
            receivePacket(packet);
        }
    }

    /**
     * The data type picks the class, since several packets use the same keys for other bodies.
     * Unreadable messages and unknown types give null.
     */
    private BasePacket parsePacket(MqttMessage message) {
        try {
            String json = new String(message.getPayload(), StandardCharsets.UTF_8);
            BasePacket basePacket = mGson.fromJson(json, BasePacket.class);
            int dataType = basePacket.getDataType();
            if (dataType < 0 || dataType >= PACKET_CLASSES.length) {
                return null;
            }
            return (BasePacket) mGson.fromJson(json, PACKET_CLASSES[dataType]);
        } catch (Exception e) {
            Log.e(TAG, "数据包解析失败", e);
            return null;
        }
    }

    private void receivePacket(BasePacket packet) {
        switch (packet.getDataType()) {
            case BasePacket.DATA_TYPE_FULL_DATA: {
                // New meeting data replaces the old; deltas wait for startProcess again.
                cancelDownload();
                FullDataPacket fullDataPacket = (FullDataPacket) packet;
                fullDataPacket.disposal();
                mFullDataPacket = fullDataPacket;
                mScreenId = fullDataPacket.getFullData().getScreenId();
                mIsProcessing = false;
            }
            break;
            case BasePacket.DATA_TYPE_MEETING_PATTERN:
                mScreenId = ((MeetingPatternPacket) packet).getMeetingPattern().getScreenId();
                break;
            case BasePacket.DATA_TYPE_SWITCH_PATTERN:
                // The broker sends this client's own switch back; switchMeetingPattern has already
                // taken it.
                if (StringUtils.isEquals(packet.getClientId(), mClientId)) {
                    return;
                }
                mScreenId = ((SwitchPatternPacket) packet).getNewPattern().getScreenId();
                break;
        }

        if (mPacketProcessListener != null) {
            mPacketProcessListener.onReceivedPacket(packet.getDataType(), packet, true);
        }
    }

    /**
     * A delta counts only when its sequence is newer than the one the meeting data holds for its
     * client: this drops what the full data already contains, repeats, and this client's own
     * packets coming back from the broker. A new page waits for its attachments before the next
     * delta is handled.
     */
    private void processDeltaPackets() {
        while (mIsProcessing && !mIsDownloading && !mDeltaPackets.isEmpty()) {
            FullDataPacket fullDataPacket = mFullDataPacket;
            if (fullDataPacket == null) {
                return;
            }

            BasePacket packet = mDeltaPackets.poll();
            boolean isValid = fullDataPacket.getFullData().isValidPacket(packet);
            if (mPacketProcessListener != null) {
                mPacketProcessListener.onReceivedPacket(packet.getDataType(), packet, isValid);
            }

            if (isValid && packet.getDataType() == BasePacket.DATA_TYPE_PAGE_NEW) {
                processPageNewPacket((PageNewPacket) packet);
            }
        }
    }

    private void processPageNewPacket(PageNewPacket packet) {
        if (mPacketProcessListener != null) {
            mPacketProcessListener.onBeginProcessPacket(BasePacket.DATA_TYPE_PAGE_NEW);
        }

        List<String> fileIds = new ArrayList<>();
        for (PageNewPacket.Page page : packet.getPages()) {
            fileIds.add(page.getFileId());
        }

        mIsDownloading = true;
        mObserverDownload = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mIsDownloading = false;
                if (mPacketProcessListener != null) {
                    mPacketProcessListener.onEndProcessPacket(BasePacket.DATA_TYPE_PAGE_NEW, packet, result);
                }
                processDeltaPackets();
            }

            @Override
            public void onError(Throwable e) {
                onNext(false);
            }

            @Override
            public void onComplete() {

            }
        };
        downloadAttachments(fileIds).subscribe(mObserverDownload);
    }

    /**
     * Downloads the attachments of the full data's pages, hands the full data on, and then the
     * deltas that waited for it. Without full data nothing happens.
     */
    public void startProcess() {
        FullDataPacket fullDataPacket = mFullDataPacket;
        if (fullDataPacket == null) {
            return;
        }
        cancelDownload();

        if (mPacketProcessListener != null) {
            mPacketProcessListener.onBeginProcessPacket(BasePacket.DATA_TYPE_FULL_DATA);
        }

        List<String> fileIds = new ArrayList<>();
        for (FullDataPacket.Page page : fullDataPacket.getFullData().getPages()) {
            fileIds.add(page.getFileId());
        }

        mIsDownloading = true;
        mObserverDownload = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                mIsDownloading = false;
                if (mPacketProcessListener != null) {
                    mPacketProcessListener.onEndProcessPacket(BasePacket.DATA_TYPE_FULL_DATA, fullDataPacket, result);
                }
                if (result) {
                    mIsProcessing = true;
                    processDeltaPackets();
                }
            }

            @Override
            public void onError(Throwable e) {
                onNext(false);
            }

            @Override
            public void onComplete() {

            }
        };
        downloadAttachments(fileIds).subscribe(mObserverDownload);
    }

    /**
     * isPassive is true when the connection was lost, false when the meeting is being left.
     */
    public void stopProcess(boolean isPassive) {
        if (mPacketProcessListener != null) {
            mPacketProcessListener.onBeginStopProcess();
        }

        cancelDownload();
        mIsProcessing = false;
        mDeltaPackets.clear();

        if (mPacketProcessListener != null) {
            mPacketProcessListener.onEndStopProcess(isPassive);
        }
    }

    /**
     * Called before new meeting data is queried; deltas wait until it has been processed.
     */
    public void deleteFullDataPacket() {
        cancelDownload();
        mFullDataPacket = null;
        mIsProcessing = false;
    }

    public void switchMeetingPattern(SwitchPatternPacket switchPatternPacket) {
        mScreenId = switchPatternPacket.getNewPattern().getScreenId();
    }

    private void cancelDownload() {
        if (mObserverDownload != null && !mObserverDownload.isDisposed()) {
            mObserverDownload.dispose();
        }
        mObserverDownload = null;
        mIsDownloading = false;
    }

    /**
     * Downloads, one at a time, the attachments not yet stored locally; the result arrives on the
     * UI thread, true when all are there.
     */
    private Observable<Boolean> downloadAttachments(List<String> fileIds) {
        Set<String> downloadIds = new LinkedHashSet<>();
        for (String fileId : fileIds) {
            if (!StringUtils.isNullOrEmpty(fileId) && findAttachment(fileId) == null) {
                downloadIds.add(fileId);
            }
        }

        return Observable.<Boolean>create(emitter -> {
            TSDownloadTaskQueue downloadTaskQueue = new TSDownloadTaskQueue(new ArrayList<>(downloadIds),
                    mMeetingApiService, this, mDaoSession, mPreferencesUtils);
            downloadTaskQueue.setDownloadTaskQueueListener(new TSDownloadTaskQueue.OnTSDownloadTaskQueueListener() {
                @Override
                public void onCallBackResult(boolean result) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            });
            downloadTaskQueue.start();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /** 数据包处理结束 **/

    /** 附件开始 **/

    /**
     * Local path of a stored attachment, or null. A row whose file is gone is dropped, so the
     * attachment can be downloaded again.
     */
    public String findAttachment(String attachmentId) {
        if (StringUtils.isNullOrEmpty(attachmentId)) {
            return null;
        }
        TbMeetingAttachmentDao attachmentDao = mDaoSession.getTbMeetingAttachmentDao();
        TbMeetingAttachment attachment = attachmentDao.load(attachmentId);
        if (attachment == null) {
            return null;
        }
        if (new File(attachment.getAttachmentPath()).isFile()) {
            return attachment.getAttachmentPath();
        }
        attachmentDao.delete(attachment);
        return null;
    }

    /**
     * Copies a local file into the attachment store as that attachment and records it, the
     * source's MD5 as upload MD5. Returns the stored path, or null when the copy fails.
     */
    public String copyAttachment(String attachmentId, String filePath) {
        String path = FileUtils.getAttachmentDirPath(this) + "Content-Disposition_" + attachmentId
                + "." + FileUtils.getFileExtension(filePath);
        if (!FileUtils.copyFile(new File(filePath), new File(path), false)) {
            return null;
        }
        TbMeetingAttachment attachment = new TbMeetingAttachment(attachmentId, path, MeetingAttachment.STATE_NOT,
                FileUtils.getFileMD5(filePath), FileUtils.getFileMD5(path));
        mDaoSession.getTbMeetingAttachmentDao().insertOrReplace(attachment);
        return path;
    }

    /**
     * Turns a local file into a meeting attachment: a stored copy with the same MD5, else the one
     * the server already has, else a new upload. The file is then stored locally under the
     * attachment id. Returns the id, or null on any failure.
     */
    private String uploadAttachment(int meetingId, String filePath) {
        try {
            String md5 = FileUtils.getFileMD5(filePath);
            TbMeetingAttachment attachment = mDaoSession.getTbMeetingAttachmentDao().queryBuilder()
                    .where(TbMeetingAttachmentDao.Properties.UploadMD5.eq(md5)).unique();
            if (attachment != null && findAttachment(attachment.getAttachmentId()) != null) {
                return attachment.getAttachmentId();
            }

            String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
            CheckAttachmentRequest checkRequest = new CheckAttachmentRequest();
            checkRequest.setAttachmentMD5(md5);
            Response<CheckAttachmentResponse> checkResponse = mMeetingApiService.checkAttachment(apiHost, checkRequest).execute();
            if (!checkResponse.isSuccessful() || !checkResponse.body().isSuccess()) {
                return null;
            }
            MeetingAttachment meetingAttachment = checkResponse.body().getData();
            if (meetingAttachment.getAttachmentId() <= 0) {
                UploadAttachmentRequest uploadRequest = new UploadAttachmentRequest();
                uploadRequest.setMeetingId(meetingId);
                uploadRequest.setAttachment(new File(filePath));
                Response<UploadAttachmentResponse> uploadResponse = mMeetingApiService.uploadAttachment(apiHost, uploadRequest).execute();
                if (!uploadResponse.isSuccessful() || !uploadResponse.body().isSuccess()) {
                    return null;
                }
                meetingAttachment = uploadResponse.body().getData();
            }

            String attachmentId = String.valueOf(meetingAttachment.getAttachmentId());
            return copyAttachment(attachmentId, filePath) == null ? null : attachmentId;
        } catch (IOException e) {
            Log.e(TAG, "上传附件失败", e);
            return null;
        }
    }

    /**
     * Opens one file on the board: it becomes an attachment off the UI thread, then the listener
     * gets its id and path to add the page.
     */
    public void openFile(int meetingId, String filePath) {
        if (mPacketProcessListener != null) {
            mPacketProcessListener.onBeginOpenFile();
        }
        Schedulers.io().scheduleDirect(() -> {
            String attachmentId = uploadAttachment(meetingId, filePath);
            if (mPacketProcessListener != null) {
                mPacketProcessListener.onEndOpenFile(attachmentId, filePath, attachmentId != null);
            }
        });
    }

    /**
     * Opens several files (screen captures when captureFile is set) one after another; the end
     * reports how many of them opened.
     */
    public void openFile(int meetingId, boolean captureFile, String... filePaths) {
        if (mPacketProcessListener != null) {
            mPacketProcessListener.onBeginOpenFile(captureFile, filePaths.length);
        }
        Schedulers.io().scheduleDirect(() -> {
            int count = 0;
            for (int i = 0; i < filePaths.length; i++) {
                if (mPacketProcessListener != null) {
                    mPacketProcessListener.onBeginProcessFile(captureFile, filePaths[i], filePaths.length, i);
                }
                String attachmentId = uploadAttachment(meetingId, filePaths[i]);
                if (attachmentId != null) {
                    count++;
                }
                if (mPacketProcessListener != null) {
                    mPacketProcessListener.onEndProcessFile(captureFile, attachmentId != null, attachmentId, filePaths[i]);
                }
            }
            if (mPacketProcessListener != null) {
                mPacketProcessListener.onEndOpenFile(count > 0, count, filePaths.length);
            }
        });
    }

    /** 附件结束 **/
}
