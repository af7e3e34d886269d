/*
 * Runs the whiteboard meeting screen: joining, tracking attendees, hosts and the meeting pattern
 * from MQTT packets and Agora events, screen and whiteboard sharing, and leaving. Joining is one
 * callback chain: attendee list, Agora channel, MQTT connect, subscribe, pattern query answered by
 * packet 14, then data query answered by packet 11. The MQTT steps get up to three tries each, and
 * both queries have 30 second timeouts. Sharing goes through overlay permission and capture
 * consent (request code 11) into handleOpenSuccess, steered by mShareScreenType. Leaving sends an
 * exit packet, disconnects MQTT, calls the quit or terminate API and then leaves the channel,
 * while mIsSwitching, mIsReconnection and mIsExitMeeting block re-entry.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.GuardedBy;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.ApplyManageRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ApplyQueryRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ApplySubmitRequest;
import com.belvetix.tnsomeeting.api.meeting.request.AttendeeListRequest;
import com.belvetix.tnsomeeting.api.meeting.request.AttendeeUserRequest;
import com.belvetix.tnsomeeting.api.meeting.request.CheckAttachmentRequest;
import com.belvetix.tnsomeeting.api.meeting.request.PresenterShiftRequest;
import com.belvetix.tnsomeeting.api.meeting.request.QuitMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.SaveAnnotateRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ScreenCaptureShareRequest;
import com.belvetix.tnsomeeting.api.meeting.request.ShadowScreenRequest;
import com.belvetix.tnsomeeting.api.meeting.request.TerminateMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.request.UploadAttachmentRequest;
import com.belvetix.tnsomeeting.api.meeting.response.ApplyHostListResponse;
import com.belvetix.tnsomeeting.api.meeting.response.AttendeeListResponse;
import com.belvetix.tnsomeeting.api.meeting.response.AttendeeUserResponse;
import com.belvetix.tnsomeeting.api.meeting.response.BaseResponse;
import com.belvetix.tnsomeeting.api.meeting.response.CheckAttachmentResponse;
import com.belvetix.tnsomeeting.api.meeting.response.GetMeetingShareInfoResponse;
import com.belvetix.tnsomeeting.api.meeting.response.QuitMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.SaveAnnotateResponse;
import com.belvetix.tnsomeeting.api.meeting.response.ScreenCaptureShareResponse;
import com.belvetix.tnsomeeting.api.meeting.response.ShadowScreenResponse;
import com.belvetix.tnsomeeting.api.meeting.response.TerminateMeetingResponse;
import com.belvetix.tnsomeeting.api.meeting.response.UploadAttachmentResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TSRecentOpenFile;
import com.belvetix.tnsomeeting.greendao.TSRecentOpenFileDao;
import com.belvetix.tnsomeeting.greendao.TbMeetingAttachment;
import com.belvetix.tnsomeeting.greendao.TbMeetingAttachmentDao;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.model.agora.AgoraNetworkQualityManager;
import com.belvetix.tnsomeeting.model.agora.AgoraScreenSource;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.ApplyHostModel;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttachment;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.model.mqtt.MeetingExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.MeetingPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.OnLineExitPacket;
import com.belvetix.tnsomeeting.model.mqtt.PageNewPacket;
import com.belvetix.tnsomeeting.model.mqtt.QueryDataPacket;
import com.belvetix.tnsomeeting.model.mqtt.QueryPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.SwitchPatternPacket;
import com.belvetix.tnsomeeting.model.mqtt.TSHostChangePacket;
import com.belvetix.tnsomeeting.model.mqtt.TSJoinMeetingNotifyPacket;
import com.belvetix.tnsomeeting.model.trans.TSUploadTask;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DateTimeUtils;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import retrofit2.Response;

/**
 * 白板参会界面逻辑处理类
 */
public class WhiteBoardMeetingPresenter implements WhiteBoardMeetingContract.Presenter, AgoraThread.AgoraListener, MediaScannerConnection.MediaScannerConnectionClient {
    //进入界面的提示类型=>普通提示
    public static final int PROMPT_TYPE_NORMAL = 0;
    //进入界面的提示类型=>共享白板提示
    public static final int PROMPT_TYPE_SHARE_WHITE_BOARD = 1;
    //进入界面的提示类型=>共享屏幕提示
    public static final int PROMPT_TYPE_SHARE_SCREEN = 2;

    //确认提示类型=>普通提示
    public static final int CONFIRM_TYPE_NORMAL = 0;
    //确认提示类型=>暂停参会
    public static final int CONFIRM_TYPE_PAUSE_MEETING = 1;
    //确认提示类型=>结束会议
    public static final int CONFIRM_TYPE_END_MEETING = 2;
    //确认提示类型=>清除画板页
    public static final int CONFIRM_TYPE_CLEAR_PAGE = 3;
    //确认提示类型=>删除画板页
    public static final int CONFIRM_TYPE_DELETE_PAGE = 4;
    //确认提示类型=>批注保存
    public static final int CONFIRM_TYPE_EXIT_NOTATION = 5;
    //确认提示类型=>重新连接
    public static final int CONFIRM_TYPE_RECONNECTION = 6;
    //确认提示类型=>创建者结束会议或暂停会议
    public static final int CONFIRM_TYPE_CREATOR_START_EXIT = 7;
    //确认提示类型=>主持人申请同意提交
    public static final int CONFIRM_TYPE_HOST_APPLY_SUBMIT = 8;
    //确认提示类型=>会议没有开始提示
    public static final int CONFIRM_TYPE_MEETING_DID_NOT_START = 9;

    //屏幕共享类型=>普通模式（提示模式）
    private static final int SHARE_SCREEN_TYPE_NORMAL = 0;
    //屏幕共享类型=>共享批注或白板模式
    private static final int SHARE_SCREEN_TYPE_NOTATION = 1;
    //屏幕共享类型=>共享投屏模式
    private static final int SHARE_SCREEN_TYPE_PROJECTION = 2;
    //屏幕共享类型=>白板共享类型
    private static final int SHARE_SCREEN_TYPE_WHITE_BOARD = 3;
    //屏幕共享类型=>文件共享类型
    private static final int SHARE_SCREEN_TYPE_FILE = 4;

    private static final String TAG = WhiteBoardMeetingPresenter.class.getSimpleName();
    //共享目录
    private static final String SHARE_PARENT_DIR = "share";

    private Gson mGson;
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    //白板参会界面接口
    @Nullable
    private WhiteBoardMeetingContract.View mView;
    //声网线程操作类
    private AgoraThread mAgoraThread;
    //服务器API接口
    private MeetingApiService mMeetingApiService;
    //白板界面碎片对象
    private WhiteBoardMeetingFragment mFragment;
    //白板界面活动对象
    WhiteBoardMeetingActivity mActivity;
    //会议信息对象
    MeetingInfo mMeetingInfo;
    //会议用户对象
    MeetingUser mMeetingUser;
    //客户端ID
    String mClientId;
    //会议主题字符串
    private String mMeetingTopic;
    //通知主题字符串
    private String mNotificationTopic;
    //是否是创建者标志
    private boolean mIsCreator;
    //是否已经初始化标志
    private boolean mIsInited;
    //是否正在退出会议标志
    private boolean mIsExitMeeting;
    boolean mIsSelfHost = true;
    //参会者列表
    private List<MeetingAttendee> mAttendees;
    //申领中的主持人
    private List<ApplyHostModel> mApplyHostList;
    //在线参会者列表
    private List<MeetingAttendee> mOnlineAttendees;
    //是否已经连接标志
    private boolean mIsConnectioned;
    //是否已经订阅标志
    private boolean mIsSubscribed;
    //重连进入会议标志
    private boolean mIsReconnection;
    //是否正在切换会议模式标志（切换后查询数据）
    private boolean mIsSwitchPattern;
    //是否正在切换模式标志
    private boolean mIsSwitching;
    //查询进入会议模式的异步对象
    private DisposableObserver mObserverQueryPattern;
    //查询进入会议模式的异步对象=>超时定时器
    private DisposableObserver mObserverWaitPattern;
    //查询会议数据的异步对象
    private DisposableObserver mObserverQueryData;
    //查询会议数据的异步对象=>超时定时器
    private DisposableObserver mObserverWaitData;
    //切换会议模式异步对象
    private DisposableObserver mObserverSwtichPattern;
    //分享异步对象
    private DisposableObserver mObserverShare;
    //MediaScanner连接对象
    private MediaScannerConnection mConnection;
    /**
     * Scan requests keyed by file path, guarded by mConnection. handleViewCapture adds one per
     * exported image, onMediaScannerConnected runs all that are queued, and onScanCompleted
     * removes the entry for the scanned path. An entry therefore stays queued until its scan
     * completes, even after the scan has been started.
     */
    @GuardedBy("mConnection") private HashMap<String, ScanRequest> mPending = new HashMap<String, ScanRequest>();
    //进入会议模式
    int mMeetingPattern = -1;
    //已经显示的会议模式
    private int mShowPattern = mMeetingPattern;
    //已经显示共享的用户ID
    private int mShowScreenId = -1;
    //共享类型标志
    private int mShareScreenType = SHARE_SCREEN_TYPE_NORMAL;
    //老共享类型标志（用于记录之前的共享类型）
    private int mOldShareScreenType = mShareScreenType;
    //屏幕捕获视频源
    private AgoraScreenSource mScreenSource;
    //正在共享白板模式标志
    private boolean mIsShareWhiteBoard;
    //退出方式=>0：主动退出，1：结束会议
    private int mExitType = 0;
    //显示确认提示类型
    private int mConfirmType;
    //显示缺省提示类型
    private int mPromptType;
    //需要请求权限标志
    private boolean mIsRequestPermission;
    /**
     * Holds an activity result that arrived while no view was bound (mView null). bindView replays
     * it through handleActivityResult once and clears mIsHandleResult. Only the latest such result
     * is kept, because each stash overwrites these three fields.
     */
    private Intent mData;
    private int mRequestCode;
    private int mResultCode;
    private boolean mIsHandleResult;
    //是否需要网络提示标志
    private boolean mIsNeedNetPrompt = true;
    //老屏幕分享标志（用于标记如果是老屏幕分享直接修改状态）
    private boolean mIsOldShareScreen;
    /**
     * Screen capture resources. checkOpenResult creates mMediaProjection and mImageReader, and
     * createNotationFile adds mVirtualDisplay, which mirrors the screen into the reader.
     * closeScreenCapture releases all of them and nulls the fields.
     */
    private MediaProjectionManager mProjectionManager;
    private MediaProjection mMediaProjection;
    private ImageReader mImageReader;
    private VirtualDisplay mVirtualDisplay;
    //重连次数
    private int mReconnectionNumber;
    /**
     * Counts consecutive MQTT connect failures. It is reset on connect success and when the user
     * confirms a reconnection, and the third failure ends the meeting.
     */
    private int mConnectonNumber;
    /**
     * Counts consecutive subscribe failures. It is reset on subscribe success and on connection
     * loss, and the third failure ends the meeting.
     */
    private int mSubscribeNumber;
    //查询进入会议模式的次数
    private int mQueryPatternNumber;
    //查询会议数据的次数
    private int mQueryDataNumber;
    //调用退出接口发送次数
    private int mCallExitNumber;
    //发送退出数据包发送次数
    private int mSendExitNumber;
    //是否已经发送退出接口请求标志
    private boolean mIsSendExit;
    //切换会议模式数据包
    SwitchPatternPacket mSwitchPatternPacket;
    //文件数据目录
    private String mCaptureCreateDir;
    //保存的文件夹名称
    private String mCaptureSaveDir;
    //分享到微信目标场景
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    //网络动态检测对象
    private AgoraNetworkQualityManager mAgoraNetworkQualityManager;
    //窗口视频流ID集合
    private HashMap<String, Integer> mWindStreamIdRecords;
    //窗口显示视频流集合
    private HashMap<String, Boolean> mViewVideoMap;
    //开启文件路径
    private String mOpenFilePath;
    // 微信API
    private IWXAPI wechatApi;
    // 分享信息获取响应
    private GetMeetingShareInfoResponse mGetMeetingShareInfoResponse;

    /**
     * Derives the two MQTT topics, the creator flag and the capture folder names from the injected
     * meeting and user. It also registers this presenter as the Agora listener, so channel events
     * arrive here. All collections start empty and are filled once bindView starts the join chain.
     */
    @Inject
    public WhiteBoardMeetingPresenter(Gson gson,
                               PreferencesUtils preferencesUtils,
                               DaoSession daoSession,
                               MeetingApiService meetingApiService,
                               AgoraThread agoraThread,
                               MeetingInfo meetingInfo,
                               MeetingUser meetingUser,
                               String clientId,
                               IWXAPI wechatApi) {
        mGson = gson;
        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mMeetingApiService = meetingApiService;
        mAgoraThread = agoraThread;
        mAgoraThread.setAgoraListener(this);
        mMeetingInfo = meetingInfo;
        mMeetingUser = meetingUser;
        mClientId = clientId;
        // For meeting id 42 and client id c7, the topics are /meeting/42, which this client
        // publishes every packet to, and /meeting/42/c7, the per-client topic it also subscribes
        // to.
        mMeetingTopic = "/meeting/" + mMeetingInfo.getMeetingId();
        mNotificationTopic = mMeetingTopic + "/" + mClientId;
        // A user is the creator when the meeting's owner id equals the local user id. This flag
        // gates the whiteboard share button and notation capture, and it picks which exit dialogs
        // are shown.
        mIsCreator = (mMeetingInfo.getUserId() == mMeetingUser.getUserId()) ? true : false;
        mAttendees = new ArrayList<>();
        mApplyHostList = new ArrayList<>();
        mOnlineAttendees = new ArrayList<>();

        // Captures are stored under a folder named by the meeting id. saveCaptureFileList copies
        // them into a folder named after the meeting.
        mCaptureCreateDir = String.valueOf(mMeetingInfo.getMeetingId());
        mCaptureSaveDir = mMeetingInfo.getName();
        mAgoraNetworkQualityManager = new AgoraNetworkQualityManager();
        mWindStreamIdRecords = new HashMap<>();
        mViewVideoMap = new HashMap<>();
        this.wechatApi = wechatApi;
    }

    /**
     * Called each time the view attaches. The first call wires up the fragment, activity, media
     * scanner and projection manager, then starts the join chain. Later calls only resume work
     * that was waiting for a view: a pending overlay permission check and a stashed activity
     * result.
     */
    @Override
    public void bindView(@NonNull WhiteBoardMeetingContract.View view) {
        mView = view;
        // mIsInited limits setup and queryAttendeeList to one run per presenter, even when the
        // view is dropped and rebound.
        if(!mIsInited){
            mIsInited = true;
            // The view must be a WhiteBoardMeetingFragment whose activity is a
            // WhiteBoardMeetingActivity; any other view type throws ClassCastException here.
            mFragment = (WhiteBoardMeetingFragment) mView;
            mActivity = (WhiteBoardMeetingActivity)mFragment.getActivity();
            // Connecting now lets later scans run at once. Requests added before the connection
            // completes are run by onMediaScannerConnected.
            mConnection = new MediaScannerConnection(mActivity, this);
            mConnection.connect();
            mProjectionManager = (MediaProjectionManager)mActivity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mView.updateLayoutSize();
            mView.updatePictureNumber(mCaptureCreateDir);
            queryAttendeeList();
        }

        // mIsRequestPermission is set when checkOverlayPermission returned false. On return the
        // grant is re-checked here. Below API level 23 the flag is only cleared, with no
        // follow-up.
        if (mIsRequestPermission) {
            mIsRequestPermission = false;
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(mActivity)) {
                    handleOverlaySuccess();
                } else {
                    handleOverlayFailure();
                }
            }
        }

        // Replays a capture-consent or overlay result that handleActivityResult received while
        // mView was null.
        if (mIsHandleResult) {
            mIsHandleResult = false;
            handleActivityResult(mRequestCode, mResultCode, mData);
        }
    }

    /**
     * Stops any capture and restores the default video source before the view goes, then
     * disconnects the media scanner. After mView is cleared, callbacks that test it for null
     * (onLeaveChannel, checkMeetingStart) skip their UI work.
     */
    @Override
    public void dropView() {
        closeScreenCapture(true);
        mConnection.disconnect();
        mView = null;
    }

    /**
     * First step of joining. The attendee list fills mAttendees so later Agora and MQTT events can
     * resolve user ids. joinChannel runs from both onComplete and onError, so the join continues
     * when the list fails to load. A response with isSuccess false leaves mAttendees as it was and
     * still reaches onComplete.
     */
    private void queryAttendeeList() {
        mView.showProgressDialog(R.string.white_board_meeting_join_prompt);

        AttendeeListRequest requestEntity = new AttendeeListRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        // The server calls here that take an API host all read it from this preference with the
        // same default, so changing the setting affects every one of them.
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.attendeeList(apiHost, requestEntity)
                 //请求线程
                .subscribeOn(Schedulers.io())
                 //回调线程
                .observeOn(AndroidSchedulers.mainThread())
                //生命周期管理
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                //订阅
                .subscribe(new DisposableObserver<AttendeeListResponse>() {
            @Override
            public void onNext(AttendeeListResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    mAttendees.clear();
                    mAttendees.addAll(baseResponse.getData());
                    Log.d(TAG, "查询参会者列表成功=>已有参会者人数=" + mAttendees.size());
                    // Host state can be decided here because isHostOfCurUser reads the list just
                    // loaded. getHostApplyList returns early when the user is not a host.
                    mView.updateBottomBarHostModel(isHostOfCurUser());
                    getHostApplyList(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "查询参会者列表失败");
                joinChannel();
            }

            @Override
            public void onComplete() {
                joinChannel();
            }
        });
    }

    /**
     * Fetches one attendee that mAttendees does not know, for a user id seen on the channel. On
     * success the attendee is added to both lists. If it is a presenter and fewer than four tiles
     * are shown, it also gets a video tile. streamId is the Agora uid that triggered the lookup,
     * but a recorded window stream for the user takes priority. Failures are ignored, so that user
     * stays unknown until another event.
     */
    private void queryAttendeeUser(int userId, int streamId) {
        AttendeeUserRequest requestEntity = new AttendeeUserRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        requestEntity.setUserId(userId);
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.getAttendeeUserInfo(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<AttendeeUserResponse>() {
                    @Override
                    public void onNext(AttendeeUserResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            MeetingAttendee attendee = baseResponse.getData();
                            if (attendee != null) {
                                mAttendees.add(attendee);
                                addOnelineAttendee(attendee);
                                if (attendee.getPresenterStatus() == 1 && canAddViewVideo()) {
                                    String key = String.valueOf(userId);
                                    if (mWindStreamIdRecords.containsKey(key)) {
                                        mView.addAttendee(attendee, mWindStreamIdRecords.get(key));
                                    } else {
                                        mView.addAttendee(attendee, streamId);
                                    }
                                    mViewVideoMap.put(key, true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Linear search returning the first attendee with this user id, or null. Callers must handle
     * null for users who joined after the last list load.
     */
    private MeetingAttendee findAttendee(int userId) {
        for (int i = 0; i < mAttendees.size(); i++) {
            MeetingAttendee attendee = mAttendees.get(i);
            if (attendee.getUserId() == userId) {
                return attendee;
            }
        }
        return null;
    }

    /**
     * Polls on an io thread every 100 ms, with no cap, until the activity reports its meeting
     * service connected. The Agora thread then starts and joins the channel named by the meeting,
     * using the user id as uid, and the answer arrives in onJoinChannel. doFinally also runs if
     * the lifecycle binding disposes the chain.
     */
    private void joinChannel() {
        mView.showProgressDialog(R.string.white_board_meeting_join_prompt);
        //先等待服务连接成功在加入频道
        Observable.create((ObservableEmitter<Object> emitter) -> {
            while (true) {
                if (mActivity.isMeetingServiceConnected()) {
                    break;
                }

                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doFinally(() -> {
                    Log.d(TAG, "调用声网线程加入频道=>会议ID=" + mMeetingInfo.getMeetingId() + "，用户ID=" + mMeetingUser.getUserId());
                    mAgoraThread.start();
                    mAgoraThread.waitAndJoinChannel(String.valueOf(mMeetingInfo.getChannelName()), mMeetingUser.getUserId());
                }).subscribe();
    }

    /**
     * An Agora SDK init error ends the meeting as an active exit.
     */
    @Override
    public void onInitError() {
        Log.d(TAG, "声网SDK初始化错误");
        exitMeeting(true);
    }

    /**
     * Once the channel is joined, the local user is ensured in mAttendees. If the server list
     * lacked it, a record is built from MeetingUser, with presenter status 1 only for the creator.
     * A presenter gets a tile whose stream id is its own user id. Only after this does the
     * activity start its MQTT thread and connect. A failed join exits without touching MQTT.
     */
    @Override
    public void onJoinChannel(boolean result) {
        if (result) {
            MeetingAttendee attendee = findAttendee(mMeetingUser.getUserId());
            if (attendee == null) {
                attendee = new MeetingAttendee();
                attendee.setUserId(mMeetingUser.getUserId());
                attendee.setUsername(mMeetingUser.getUsername());
                attendee.setHeadImg(mMeetingUser.getHeadImg());
                attendee.setPhone(mMeetingUser.getPhone());
                attendee.setPresenterStatus(mIsCreator ? 1 : 0);
                attendee.setSource(1);
                mAttendees.add(attendee);
            }

            if (attendee.getPresenterStatus() == 1 && canAddViewVideo()) {
                mView.addAttendee(attendee, attendee.getUserId());
                mViewVideoMap.put(String.valueOf(attendee.getUserId()), true);
            }
            addOnelineAttendee(attendee);
            Log.d(TAG, "加入频道成功");
            mActivity.startMqttThread();
            connectMqtt();
        } else {
            Log.d(TAG, "加入频道失败");
            exitMeeting(true);
        }
    }

    /**
     * Returns recent-file records newest first. OpenTime is a fixed-width digit string in
     * yyyyMMddHHmmssSSS form, so descending string order is also descending time order. The result
     * is null, not an empty list, when there is no DaoSession or the query throws.
     */
    @Override
    public List<TSRecentOpenFile> getAllRecentOpenFileRecords() {
        List<TSRecentOpenFile> fileList = null;
        try {
            if (mDaoSession != null) {
                fileList = mDaoSession.getTSRecentOpenFileDao().queryBuilder().orderDesc(TSRecentOpenFileDao.Properties.OpenTime).list();
            }
        } catch (Exception ex) {
        }

        return fileList;
    }

    /**
     * Maps an Agora uid to a user. A uid above 100000000 is the user id plus that offset, so
     * 100000123 is user 123. A known user is marked online. If that user is a presenter and there
     * is room, it gets a tile on its recorded window stream, or else on the raw uid. Packet 18
     * also calls this, with a plain user id.
     */
    @Override
    public void onUserJoined(int uid) {
        int userId = 0;
        if (uid > 100000000) {
            userId = uid - 100000000;
        } else {
            userId = uid;
        }
        MeetingAttendee attendee = findAttendee(userId);
        if (attendee != null) {
            addOnelineAttendee(attendee);
            if (attendee.getPresenterStatus() == 1 && canAddViewVideo()) {
                String key = String.valueOf(attendee.getUserId());
                if (mWindStreamIdRecords.containsKey(key)) {
                    mView.addAttendee(attendee, mWindStreamIdRecords.get(key));
                } else {
                    mView.addAttendee(attendee, uid);
                }
                mViewVideoMap.put(key, true);
            }
        } else {
            // An unknown uid above 1001 that ends in 001 is a window stream of user uid / 1000, so
            // 123001 belongs to user 123. The uid is recorded under that user's key, and later
            // tiles for user 123 use stream 123001.
            if (uid > 1001 && ((uid % 1000) == 1)) {
                int mainUserId = uid / 1000;
                MeetingAttendee mainAttendee = findAttendee(mainUserId);
                String key = String.valueOf(mainUserId);
                if (mWindStreamIdRecords.containsKey(key)) {
                    mWindStreamIdRecords.put(key, uid);
                } else {
                    mWindStreamIdRecords.put(key, uid);
                }
                // If the owner is known, its tile switches to the window stream at once. Otherwise
                // the owner is fetched, and queryAttendeeUser adds the tile with this stream.
                if (mainAttendee != null) {
                    if (mainAttendee.getPresenterStatus() == 1 && canAddViewVideo()) {
                        mView.addAttendee(mainAttendee, uid);
                        mViewVideoMap.put(key, true);
                    }
                    addOnelineAttendee(mainAttendee);
                } else {
                    queryAttendeeUser(mainUserId, uid);
                }
                return;
            }
            // Any other unknown uid is looked up as a user id of its own.
            queryAttendeeUser(userId, uid);
        }
    }

    /**
     * Handles a stream or user going away. For a uid above the offset, the tile is only pointed
     * back at the user's main stream. If the meeting owner leaves with reason 0, this client exits
     * passively. Otherwise the attendee is dropped unless the reason is 2, and a departing window
     * stream restores the owner's tile. Packet 12 calls this with reason 0 and packet 16 with
     * 9527. The value 9527 removes the attendee but never triggers the owner exit.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        if (uid > 100000000) {
            int userId = uid - 100000000;
            MeetingAttendee attendee = findAttendee(userId);
            if (attendee != null) {
                mView.updateStreamId(attendee, attendee.getUserId());
            }
        } else {
            if (uid == mMeetingInfo.getUserId() && reason == 0) {
                exitMeeting(false);
            } else {
                MeetingAttendee attendee = findAttendee(uid);
                if (attendee != null) {
                    // Reason 2 skips removal from the lists and the view; only the tile map entry
                    // below is cleared.
                    if (reason != 2) {
                        mAttendees.remove(attendee);
                        removeOnelineAttendee(attendee);
                        mView.removeAttendee(attendee.getUserId());
                    }
                }

                // Dropping the key frees a slot under canAddViewVideo's four-tile limit.
                String key = String.valueOf(uid);
                if (mViewVideoMap != null && mViewVideoMap.containsKey(key)) {
                    mViewVideoMap.remove(key);
                }

                // For example, uid 123001 going offline removes the window record for user 123 and
                // re-adds that user's tile on stream 123, provided user 123 is still known.
                if (uid > 1001 && ((uid % 1000) == 1)) {
                    int userId = uid / 1000;
                    MeetingAttendee mainAttendee = findAttendee(userId);
                    String userKey = String.valueOf(userId);
                    if (mainAttendee != null && mWindStreamIdRecords.containsKey(userKey)) {
                        mWindStreamIdRecords.remove(userKey);
                        mView.addAttendee(mainAttendee, mainAttendee.getUserId());
                    }
                }
            }
        }
    }

    /**
     * Any Agora error reported here ends the meeting as an active exit; the error code is only
     * logged.
     */
    @Override
    public void onAgoraError(int err) {
        Log.d(TAG, "声网SDK发生错误=>错误编码=" + err);
        exitMeeting(true);
    }

    /**
     * Last step of the exit chain, reached after leaveChannel. The null check covers a view that
     * was already dropped.
     */
    @Override
    public void onLeaveChannel() {
        if (mView != null) {
            mView.closeProgressDialog();
            mView.exitWhiteBoardMeeting();
        }
    }

    /**
     * Feeds each quality report to AgoraNetworkQualityManager and acts only when the manager says
     * to notify. In a bad environment, every attendee is flagged. Unless video is already at the
     * lowest quality, the lowest settings are stored and then reloaded, except while the video is
     * a screen share. Both the fragment and the activity then receive the network icon state.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (mAgoraNetworkQualityManager != null) {
            mAgoraNetworkQualityManager.addQualityReport(txQuality, rxQuality);
            if (mAgoraNetworkQualityManager.isShouldNotifyEnv()) {
                boolean bBadNetowrkQualityEnvFlag = !mAgoraNetworkQualityManager.isFlowEnviroment();
                if (bBadNetowrkQualityEnvFlag) {
                    for (int i = 0; i < mAttendees.size(); i++) {
                        mAttendees.get(i).bBadNetworkQualityEnvFlag = bBadNetowrkQualityEnvFlag;
                    }
                    if (mAgoraThread != null && !mAgoraThread.isLowestVideoQualityQ()) {
                        switchToLowestVideoConfigToast();
                        if (!mAgoraThread.isVideoShareScreen()) {
                            mAgoraThread.loadPreferences();
                        }
                    }
                }

                if (mAgoraNetworkQualityManager.isStateChanged()) {
                    mView.updateVideoNetworkQuality();

                }
                mView.updateNetworkStateIcon(!bBadNetowrkQualityEnvFlag);
                mActivity.updateNetworkStateIcon(!bBadNetowrkQualityEnvFlag);
            }
        }
    }

    /**
     * Stores 480x270 at the low frame rate as the video preferences, and onNetworkQuality then
     * reloads them through the Agora thread. Each step is guarded, so a missing view or preference
     * store just skips that part.
     */
    @Override
    public void switchToLowestVideoConfigToast() {
        if (mView != null) {
            mView.showToastMessage(R.string.white_board_meeting_network_instability_sitch_lowest_video_cofig);
        }
        if (mPreferencesUtils != null) {
            mPreferencesUtils.putInt("video_definition_width", 480);
            mPreferencesUtils.putInt("video_definition_height", 270);
            mPreferencesUtils.putInt("video_frame_rate", PreferencesUtils.FRAME_RATE_LOW);
        }
    }

    /**
     * Connects MQTT with the client id and user id, and the result comes back through
     * handleConnectSuccess or handleConnectFailure. This is also the retry target after a failed
     * connect and after a confirmed reconnection, which is why the dialog text follows
     * mIsReconnection.
     */
    private void connectMqtt() {
        mView.closeAllDialogAndWindow();
        if (mIsReconnection) {
            mView.showProgressDialog(R.string.white_board_meeting_reconnection_prompt);
        } else {
            mView.showProgressDialog(R.string.white_board_meeting_join_prompt);
        }

        Log.d(TAG, "连接MQTT=>客户端ID=" + mClientId);
        mActivity.connectMqtt(mClientId, mMeetingUser.getUserId());
    }

    /**
     * Subscribes to the meeting topic and this client's notification topic, both at QoS 0. The
     * result comes back through handleSubscribeSuccess or handleSubscribeFailure. It returns
     * without subscribing when MQTT is not connected or an exit has begun.
     */
    private void subscribeTopic() {
        if (mIsReconnection) {
            mView.showProgressDialog(R.string.white_board_meeting_reconnection_prompt);
        } else {
            mView.showProgressDialog(R.string.white_board_meeting_join_prompt);
        }

        synchronized (this){
            if (!mIsConnectioned || mIsExitMeeting) {
                return;
            }
        }

        Log.d(TAG, "订阅主题=>主题=" + mMeetingTopic + "&" + mNotificationTopic);

        String[] topics = new String[]{mMeetingTopic, mNotificationTopic};
        int[] qos = new int[]{0, 0};

        mActivity.subscribeTopic(topics, qos);
    }

    /**
     * Asks the server for the current meeting pattern. A true result only means the packet was
     * published. The pattern itself arrives as packet 14 in handleReceivedPacket, which cancels
     * this query and its timeout. The meeting ends after three failed publishes in a row, or if no
     * reply comes within 30 seconds.
     */
    private void queryMeetingPattern() {
        if (mIsReconnection) {
            mView.showProgressDialog(R.string.white_board_meeting_reconnection_prompt);
        } else {
            mView.showProgressDialog(R.string.white_board_meeting_join_prompt);
        }

        // Each call replaces any earlier query and restarts the 30 second timer, so a retry gets a
        // full new wait.
        cancelQueryPattern();
        waitPatternTimeout();

        Observable observable = Observable.create(emitter ->{
            QueryPatternPacket packet = new QueryPatternPacket();
            packet.setClientId(mClientId);
            packet.setSequence(0);
            QueryPatternPacket.Query query = new QueryPatternPacket.Query();
            query.setMeetingId(mMeetingInfo.getMeetingId());
            packet.setQuery(query);

            sendCommPacket(packet, 0, false, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            });
        });


        // Checked before subscribing, so nothing is published once the connection is lost or an
        // exit has begun. The check takes the same monitor that handleConnectionLost holds while
        // it clears these flags.
        synchronized (this) {
            if (!mIsConnectioned || mIsExitMeeting) {
                return;
            }
        }

        // Counts failed publishes in a row. The first and second failures retry at once; the third
        // shows the join failure toast and exits. A success resets the count.
        mObserverQueryPattern = new DisposableObserver<Boolean>(){
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    mQueryPatternNumber = 0;
                } else {
                    mQueryPatternNumber++;
                    if (mQueryPatternNumber >= 3) {
                        mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                        exitMeeting(true);
                    } else {
                        queryMeetingPattern();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mQueryPatternNumber++;
                if (mQueryPatternNumber >= 3) {
                    mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                    exitMeeting(true);
                } else {
                    queryMeetingPattern();
                }
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverQueryPattern);

    }

    /**
     * Disposes the observer if it is still live and clears the field. A disposed observer delivers
     * nothing more, so a late publish result cannot act.
     */
    private void cancelQueryPattern() {
        if (mObserverQueryPattern != null && !mObserverQueryPattern.isDisposed()) {
            mObserverQueryPattern.dispose();
            mObserverQueryPattern = null;
        }
    }

    /**
     * A 30 second watchdog for the pattern query. It emits false, which ends the meeting, unless
     * packet 14 or a new query disposes it first.
     */
    private void waitPatternTimeout() {
        cancelWaitPattern();

        Observable observable = Observable.just(Boolean.valueOf(false)).delay(30, TimeUnit.SECONDS);


        synchronized (this) {
            if (!mIsConnectioned || mIsExitMeeting) {
                return;
            }
        }

        mObserverWaitPattern = new DisposableObserver<Boolean>(){

            @Override
            public void onNext(Boolean success) {
                if (!success) {
                    mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                    exitMeeting(true);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverWaitPattern);
    }

    private void cancelWaitPattern() {
        if (mObserverWaitPattern != null && !mObserverWaitPattern.isDisposed()) {
            mObserverWaitPattern.dispose();
            mObserverWaitPattern = null;
        }
    }

    /**
     * Asks the server for the full data of the current pattern, publishing after delayMillis. The
     * reply is packet 11. handleReceivedPacket cancels this query and its timer and retries or
     * exits on a failed reply, and handleEndProcessPacket shows the result. The dialog text
     * prefers reconnection, then switching, then joining.
     */
    private void queryMeetingData(long delayMillis) {
        if (mIsReconnection) {
            mView.showProgressDialog(R.string.white_board_meeting_reconnection_prompt);
        } else {
            if (mIsSwitchPattern) {
                mView.showProgressDialog(R.string.white_board_meeting_switch_meeting_pattern_prompt);
            } else {
                mView.showProgressDialog(R.string.white_board_meeting_join_prompt);
            }
        }

        cancelQueryData();
        // The watchdog uses the same delay, so it fires 30 seconds after the publish. With
        // delayMillis 1500, the packet goes out at 1.5 s and the timeout fires at 31.5 s.
        waitDataTimeout(delayMillis);

        Observable observable = Observable.create(emitter ->{
            QueryDataPacket packet = new QueryDataPacket();
            packet.setClientId(mClientId);
            packet.setSequence(0);
            // Both the packet's data state and the query type carry mMeetingPattern, so the
            // pattern must be set before this runs.
            packet.setDataState(mMeetingPattern);
            QueryDataPacket.Query query = new QueryDataPacket.Query();
            query.setType(mMeetingPattern);
            query.setMeetingId(mMeetingInfo.getMeetingId());
            packet.setQuery(query);

            sendCommPacket(packet, 0, false, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            });
        });

        synchronized (this) {
            if (!mIsConnectioned || mIsExitMeeting) {
                return;
            }
        }

        // Every delivered result raises mQueryDataNumber, whether it succeeded or not, and callers
        // reset it to 0 before a fresh query. Trace after a reset: the publish succeeds (1),
        // packet 11 fails and retries (2), it fails again and retries (3), then it fails once more
        // and exits because the count is 3. Failed publishes count toward the same limit.
        mObserverQueryData =  new DisposableObserver<Boolean>(){
            @Override
            public void onNext(Boolean success) {
                mQueryDataNumber++;
                if (!success) {
                    if (mQueryDataNumber >= 3) {
                        if (mIsSwitchPattern) {
                            mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                        } else {
                            mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                        }
                        exitMeeting(true);
                    } else {
                        queryMeetingData(0);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mQueryDataNumber++;
                if (mQueryDataNumber >= 3) {
                    if (mIsSwitchPattern) {
                        mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                    } else {
                        mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                    }
                    exitMeeting(true);
                } else {
                    queryMeetingData(0);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        observable.delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverQueryData);

    }

    /**
     * Like cancelQueryPattern, this stops a pending data query from acting on a late result.
     */
    private void cancelQueryData() {
        if (mObserverQueryData != null && !mObserverQueryData.isDisposed()) {
            mObserverQueryData.dispose();
            mObserverQueryData = null;
        }
    }

    /**
     * Watchdog for the data query; see queryMeetingData for its timing. Like the pattern watchdog,
     * it shows the join failure toast and ends the meeting if it is not disposed in time.
     */
    private void waitDataTimeout(long delayMillis) {
        cancelWaitData();
        Observable observable = Observable.just(Boolean.valueOf(false)).delay(30, TimeUnit.SECONDS);

        synchronized (this) {
            if (!mIsConnectioned || mIsExitMeeting) {
                return;
            }
        }

        mObserverWaitData = new DisposableObserver<Boolean>(){
            @Override
            public void onNext(Boolean success) {
                if (!success) {
                    mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                    exitMeeting(true);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        observable.delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverWaitData);
    }

    private void cancelWaitData() {
        if (mObserverWaitData != null && !mObserverWaitData.isDisposed()) {
            mObserverWaitData.dispose();
            mObserverWaitData = null;
        }
    }

    /**
     * Handles a dropped MQTT connection. It clears connection and subscription state and cancels
     * the pending pattern and data queries, their timers and any pattern switch, so none of them
     * acts on the dead link. Sharing stops, the app comes to the front, and activity processing
     * stops with true. handleEndStopProcess then offers reconnection or exits. mIsReconnection
     * stays true until packet 11 succeeds; until then dialog texts change and pattern switches are
     * refused.
     */
    @Override
    public void handleConnectionLost(Throwable cause) {
        synchronized (this) {
            mIsConnectioned = false;
            mIsSubscribed = false;
            mSubscribeNumber = 0;
            Log.d(TAG, "MQTT连接丢失");
            mView.closeAllDialogAndWindow();

            cancelQueryPattern();
            cancelWaitPattern();
            cancelQueryData();
            cancelWaitData();
            cancelSwicthPattern();
            mIsReconnection = true;
            mIsSwitchPattern = false;
            if (mIsShareWhiteBoard) {
                mIsShareWhiteBoard = false;
                mView.updateShareWhiteBoardView(false, false);
                mView.stopShareWhiteBoard();
            }
            closeScreenCapture(true);
            mActivity.hideOverlayWindow();
            MeetingApplication application = (MeetingApplication)mActivity.getApplicationContext();
            if (!application.isAppFront()) {
                application.moveTaskToFront(mActivity);
            }
            mActivity.stopProcess(true);
        }
    }

    /**
     * Messages are queued for the activity only while connected and subscribed; anything arriving
     * before that or after a loss is dropped.
     */
    @Override
    public void handleMessageArrived(String topic, MqttMessage message) {
        if (mIsConnectioned && mIsSubscribed) {
            mActivity.addMqttMessage(message);
        }
    }

    /**
     * Runs under the presenter's monitor. subscribeTopic enters the same monitor again, which
     * Java's reentrant locks allow.
     */
    @Override
    public void handleConnectSuccess(IMqttToken asyncActionToken) {
        synchronized (this) {
            mIsConnectioned = true;
            mConnectonNumber = 0;
            Log.d(TAG, "连接MQTT成功");
            subscribeTopic();
        }
    }

    /**
     * Retries connectMqtt until three failures in a row, then exits. The counter is updated
     * outside the lock.
     */
    @Override
    public void handleConnectFailure(IMqttToken asyncActionToken, Throwable exception) {
        synchronized (this) {
            mIsConnectioned = false;
            Log.d(TAG, "连接MQTT失败");
        }

        mConnectonNumber++;
        if (mConnectonNumber >= 3) {
            mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
            exitMeeting(true);
        } else {
            connectMqtt();
        }
    }

    /**
     * On a successful subscribe, resets the retry count, asks for the meeting pattern, and sets
     * local audio from the user's host status.
     */
    @Override
    public void handleSubscribeSuccess(IMqttToken asyncActionToken) {
        mIsSubscribed = true;
        mSubscribeNumber = 0;
        Log.d(TAG, "订阅主题成功");
        queryMeetingPattern();
        updateLocalUserlVoice();
    }

    /**
     * Allows up to three subscribe attempts in a row before exiting.
     */
    @Override
    public void handleSubscribeFailure(IMqttToken asyncActionToken, Throwable exception) {
        mIsSubscribed = false;
        Log.d(TAG, "订阅主题失败");
        mSubscribeNumber++;
        if (mSubscribeNumber >= 3) {
            mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
            exitMeeting(true);
        } else {
            subscribeTopic();
        }
    }

    /**
     * During exit, disconnect success and disconnect failure both continue to callExitInterface,
     * so a failed disconnect does not stop the exit.
     */
    @Override
    public void handleDisconnectSuccess(IMqttToken asyncActionToken) {
        Log.d(TAG, "断开MQTT连接成功");
        callExitInterface();
    }

    @Override
    public void handleDisconnectFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.d(TAG, "断开MQTT连接失败");
        callExitInterface();
    }

    /**
     * Routes each received packet. packetType decides the handling and the class the packet is
     * cast to: 14 pattern reply, 11 data reply, 12 meeting exit, 16 online exit, 17 host change,
     * 18 join notice, 15 pattern switch. Type 3 is handled only in the begin and end process
     * callbacks. Any other type with a good result is drawn on the board. A false result is
     * ignored, except for type 11.
     */
    @Override
    public void handleReceivedPacket(int packetType, BasePacket packet, boolean result) {
        //如果正在退出会议则不接收任何数据包
        if (mIsExitMeeting) {
            return;
        }

        if (packetType == 14) {
            if (result) {
                mMeetingPattern = ((MeetingPatternPacket)packet).getMeetingPattern().getPattern();
                cancelQueryPattern();
                cancelWaitPattern();
                // Pattern 2 with this user as the screen owner means the user rejoined into its
                // own projection. Instead of querying data, it starts the overlay permission and
                // capture path with the projection type. handleOpenSuccess then shows the overlay
                // and queries data, and a refused overlay or capture ends the meeting.
                if (mMeetingPattern == 2 && mActivity.getScreenId() == mMeetingUser.getUserId()) {
                    synchronized (this) {
                        // While a switch is in progress, this reply is dropped without querying
                        // data.
                        if (mIsSwitching) {
                            return;
                        }

                        mIsSwitching = true;
                        mOldShareScreenType = mShareScreenType;
                        mShareScreenType = SHARE_SCREEN_TYPE_PROJECTION;
                        Log.d(TAG, "检查悬浮窗权限=>共享类型=" + mShareScreenType);
                        mIsRequestPermission = mView.checkOverlayPermission() ? false : true;
                    }
                } else {
                    mQueryDataNumber = 0;
                    queryMeetingData(0);
                    // In pattern 1, the creator's screen becomes the video source.
                    // handleOpenSuccess sets this up in its notation branch once capture consent
                    // is given.
                    if (mMeetingPattern == 1 && mIsCreator) {
                        mOldShareScreenType = mShareScreenType;
                        mShareScreenType = SHARE_SCREEN_TYPE_NOTATION;
                        openScreenCapture();
                    }
                }
            }
        } else if (packetType == 11) {
            cancelQueryData();
            cancelWaitData();
            // A good data reply clears reconnection, rebuilds the shown pattern and restarts
            // packet processing. The share-whiteboard button is offered only to the creator in
            // pattern 0.
            if (result) {
                mIsReconnection = false;
                updateShowPattern();
                mView.updateShareWhiteBoardView(mShowPattern == 0 && mIsCreator ? true : false, false);
                mActivity.startProcess();
            } else {
                // A failed reply retries after 1500 ms; see queryMeetingData for how the count
                // reaches 3.
                if (mQueryDataNumber >= 3) {
                    if (mIsSwitchPattern) {
                        mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                    } else {
                        mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                    }
                    exitMeeting(true);
                } else {
                    queryMeetingData(1500);
                }
            }
        } else if (packetType == 12) {
            if (result) {
                MeetingExitPacket exitPacket = (MeetingExitPacket)packet;
                // If the exiting user owns the meeting, this client exits passively. The
                // onUserOffline call below also reaches exitMeeting, which returns early the
                // second time.
                if (exitPacket.getMeeting().getUserId() == mMeetingInfo.getUserId()) {
                    exitMeeting(false);
                }
                onUserOffline(exitPacket.getMeeting().getUserId(), 0);
            }
        } else if (packetType == 16) {
            if (result) {
                OnLineExitPacket exitPacket = (OnLineExitPacket)packet;
                if (exitPacket.getMeeting().getUserId() > 0) {
                    int userId = mMeetingUser.getUserId();
                    int operId = exitPacket.getMeeting().getUserId();
                }
                // Because 9527 is not 2, the user is removed from the lists and the view. Because
                // it is not 0, even the owner's id does not end the meeting here.
                onUserOffline(exitPacket.getMeeting().getUserId(), 9527);
            }
        } else if (packetType == 17) {
            if (result) {
                // The member list is refreshed in the background only while the member view is
                // hidden.
                if (!mView.isMemberViewVisible()) {
                    queryMemberDataAndRefreshHost(false);
                }
                TSHostChangePacket exitPacket = (TSHostChangePacket)packet;
                // Subtype 3 names a target and an operator. Both must be known for the change
                // toast to appear. When the target is the local user, it gets presenter status 1
                // and client role 1. Subtype 2 makes a host reload the pending host applications.
                if (exitPacket.getMeeting().getType() == 3) {
                    MeetingAttendee attendee = findAttendee(exitPacket.getMeeting().getUserId());
                    MeetingAttendee operAttendee = findAttendee(exitPacket.getMeeting().getOperId());//执行的
                    if (attendee != null && operAttendee != null) {
                        String message = mFragment.getString(R.string.ts_meeting_host_identity_change_message, operAttendee.getUsername(), attendee.getUsername());

                        mView.showToastMessage(message);
                        if (attendee.getUserId() == mMeetingUser.getUserId()) {
                            if (mAgoraThread != null) {
                                mMeetingInfo.setPresenterStatus(1);
                                mAgoraThread.setClientRole(1);
                            }
                        }
                    }
                } else if (exitPacket.getMeeting().getType() == 2) {
                    if (isHostOfCurUser()) {
                        getHostApplyList(false);
                    }
                }
            }
        }else if (packetType == 18) {
            if (result) {
                TSJoinMeetingNotifyPacket packetData = (TSJoinMeetingNotifyPacket)packet;
                // Passes a plain user id to onUserJoined, so ids above 100000000 or ending in 001
                // go through the same uid mapping.
                onUserJoined(packetData.getMeeting().getUserId());
            }
        } else if (packetType == 15) {
            if (result) {
                // Another client switched the pattern. Sharing is torn down by checking the old
                // pattern before the new one is read from the packet.
                mView.closeAllDialogAndWindow();
                mView.stopDelayUpdateProjectionView();
                if (mIsShareWhiteBoard) {
                    mIsShareWhiteBoard = false;
                    closeScreenCapture(true);
                    mView.updateShareWhiteBoardView(false, false);
                    mView.stopShareWhiteBoard();
                }
                if (mMeetingPattern == 1 && mIsCreator) {
                    Log.d(TAG, "之前是批注模式并且是会议创建人时，需要关闭屏幕共享");
                    closeScreenCapture(true);
                }
                mMeetingPattern = ((SwitchPatternPacket)packet).getNewPattern().getPattern();
                // Full data for the old pattern is discarded and requested again after 500 ms as a
                // switch, which selects the switch dialog and failure texts.
                mActivity.deleteFullDataPacket();
                mQueryDataNumber = 0;
                mIsReconnection = false;
                mIsSwitchPattern = true;
                queryMeetingData(500);

                if (mMeetingPattern == 1 && mIsCreator) {
                    mOldShareScreenType = mShareScreenType;
                    mShareScreenType = SHARE_SCREEN_TYPE_NOTATION;
                    openScreenCapture();
                }
            }
        } else if (packetType != 3) {
            if (result) {
                mView.updateWhiteBoardByPacket(packet);
            }
        }
    }

    /**
     * Rebuilds what the view shows from mMeetingPattern and the activity's screen owner. It closes
     * the old projection stream first and opens the new one last. On the first show, pattern 0 in
     * a meeting of type 2 is shown as 3. Moves between -1 or 0 and 3 pass false for self-sharing;
     * other moves pass whether this user owns the screen.
     */
    private void updateShowPattern() {
        closeProjectionVideoStream();

        int screenId = mActivity.getScreenId();
        int pattern = mMeetingPattern;
        if (mShowPattern == -1 && pattern == 0 && mMeetingInfo.getType() == 2) {
            pattern = 3;
        }
        if ((mShowPattern == -1 || mShowPattern == 0) && pattern == 3) {
            mView.updateShowPattern(pattern, false, mClientId);
        } else if (mShowPattern == 3 && pattern == 0) {
            mView.updateShowPattern(pattern, false, mClientId);
        } else {
            mView.updateShowPattern(pattern, screenId == mMeetingUser.getUserId() ? true : false, mClientId);
        }
        mShowPattern = pattern;
        mShowScreenId = screenId;

        openProjectionVideoStream();
    }

    /**
     * Only a shown pattern 2 has a stream to close. The local owner stops the preview and returns
     * to the default source, while a viewer detaches the remote view for mShowScreenId.
     */
    private void closeProjectionVideoStream() {
        if (mShowPattern == 2) {
            mView.updateProjectionView(null);
            if (mShowScreenId == mMeetingUser.getUserId()) {
                mAgoraThread.stopPreview();
                mAgoraThread.setVideoSource(new AgoraDefaultSource());
                Log.d(TAG, "关闭投屏视频流=>切换成默认视频源，本地用户ID=" + mShowScreenId);
            } else {
                mAgoraThread.setupRemoteVideo(null, mShowScreenId);
                Log.d(TAG, "关闭投屏视频流=>停止接收远端视频流，远端用户ID=" + mShowScreenId);
            }
        }
    }

    /**
     * For pattern 2, the local owner streams its screen through an AgoraScreenSource sized to the
     * display, and enables local video when the device has no camera. A viewer instead asks the
     * view to show the owner's remote stream with 4000L. For projection and normal shares, the
     * task then moves to the back so the screen beneath is what gets shared.
     */
    private void openProjectionVideoStream() {
        if (mShowPattern == 2) {
            if (mShowScreenId == mMeetingUser.getUserId()) {
                DisplayMetrics metrics = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                mScreenSource = new AgoraScreenSource(mMediaProjection, metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
                mAgoraThread.loadShareScreenPreferences();
                mAgoraThread.setVideoSource(mScreenSource);
                mAgoraThread.startPreview();
                try {
                    if (mAgoraThread.getCameraNumber() == 0) {
                        mAgoraThread.enableLocalVideo(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.updateProjectionView(null);
                Log.d(TAG, "开启投屏视频流=>切换成屏幕视频源，本地用户ID=" + mShowScreenId);
                if (mShareScreenType == SHARE_SCREEN_TYPE_PROJECTION || mShareScreenType == SHARE_SCREEN_TYPE_NORMAL) {
                    mActivity.moveTaskToBack(true);
                }
            } else {
                mView.updateProjectionView(mShowScreenId, 4000L);
                Log.d(TAG, "开启投屏视频流=>开始接收远端视频流，远端用户ID=" + mShowScreenId);
            }
        }
    }

    /**
     * Shows a progress dialog when the activity begins a data reply (11) or a new page (3). It is
     * ignored during exit.
     */
    @Override
    public void handleBeginProcessPacket(int packetType) {
        if (mIsExitMeeting) {
            return;
        }

        if (packetType == 11) {
            if (mIsReconnection) {
                mView.showProgressDialog(R.string.white_board_meeting_reconnection_prompt);
            } else {
                if (mIsSwitchPattern) {
                    mView.showProgressDialog(R.string.white_board_meeting_switch_meeting_pattern_prompt);
                } else {
                    mView.showProgressDialog(R.string.white_board_meeting_join_prompt);
                }
            }
        } else if (packetType == 3) {
            mView.showProgressDialog(R.string.white_board_meeting_new_page_prompt);
        }
    }

    /**
     * Finishes packets 11 and 3 after the activity has processed them; a failed one ends the
     * meeting.
     */
    @Override
    public void handleEndProcessPacket(int packetType, BasePacket packet, boolean result) {
        if (mIsExitMeeting) {
            return;
        }

        if (packetType == 11) {
            if (result) {
                mView.closeProgressDialog();

                // mIsNeedNetPrompt starts true and is set false only here. So the auto-close
                // dialog and the four second meeting start check run once per presenter, not again
                // on reconnects.
                if (mIsNeedNetPrompt) {
                    mIsNeedNetPrompt = false;
                    mConfirmType = CONFIRM_TYPE_NORMAL;
                    mView.showAutoCloseDialog(
                            R.string.white_board_meeting_reconnection_title_prompt,
                            R.string.white_board_meeting_reconnection_msg_prompt,
                            R.string.white_board_meeting_reconnection_ok_prompt);

                    checkMeetingStart();
                }

                // Only patterns 0 and 1 draw the full data on the board.
                if (mMeetingPattern == 0 || mMeetingPattern == 1) {
                    mView.updateWhiteBoardByPacket(packet);
                }

            } else {
                if (mIsSwitchPattern) {
                    mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                } else {
                    mView.showToastMessage(R.string.white_board_meeting_join_failure_prompt);
                }
                exitMeeting(true);
            }
        } else if (packetType == 3) {
            if (result) {
                mView.closeProgressDialog();
                mView.updateWhiteBoardByPacket(packet);
            } else {
                mView.showToastMessage(R.string.white_board_meeting_new_page_failure_prompt);
                exitMeeting(true);
            }
        }
    }

    @Override
    public void handleBeginStopProcess() {
        if (mIsExitMeeting) {
            return;
        }

        mView.showProgressDialog(R.string.white_board_meeting_begin_stop_process_prompt);
    }

    @Override
    public void handleEndStopProcess(boolean result) {
        if (mIsExitMeeting) {
            return;
        }

        // When result is true and three confirmed reconnections have already been used, the
        // meeting exits. Before that, the reconnection confirm dialog appears. mReconnectionNumber
        // rises each time that dialog is confirmed.
        if (result) {
            if (mReconnectionNumber >= 3) {
                mView.showToastMessage(R.string.white_board_meeting_exceed_reconnection_number_prompt);
                exitMeeting(true);
            } else {
                mView.closeProgressDialog();
                handleConfirmDialogShow(CONFIRM_TYPE_RECONNECTION);
            }
        }
    }

    @Override
    public void handleBeginOpenFile() {
        mView.showProgressDialog(R.string.white_board_meeting_open_file_prompt);
    }

    @Override
    public void handleBeginOpenFile(boolean captureFile, int pageCount) {
        if (!captureFile) {
            mView.showProgressDialog(R.string.white_board_meeting_open_file_prompt);
        }
    }

    /**
     * number is zero-based, so the first of five capture files shows as 1 of 5.
     */
    @Override
    public void handleBeginProcessFile(boolean captureFile, String filePath, int size, int number) {
        if (captureFile) {
            mView.showProgressDialog(R.string.white_board_meeting_open_capture_file_prompt_format, number + 1, size);
        }
    }

    @Override
    public void handleEndProcessFile(boolean captureFile, boolean result, String filePath, String fileName) {
        if (result) {
            mView.openFileByWhiteBoard(filePath, fileName);
        }
    }

    @Override
    public void handleEndOpenFile(String filePath, String fileName, boolean result) {
        mView.closeProgressDialog();
        if (result) {
            mView.openFileByWhiteBoard(filePath, fileName);
        } else {
            mView.showToastMessage(R.string.white_board_meeting_open_file_failure_prompt);
        }
    }

    /**
     * With result false, the failure toast appears only when no file opened (count 0 or less); a
     * partial open shows no toast.
     */
    @Override
    public void handleEndOpenFile(boolean result, int count, int size) {
        mView.closeProgressDialog();
        if (result) {
            mView.showToastMessage(R.string.white_board_meeting_open_capture_file_result_prompt_format, count, size);
        } else  if (count <= 0){
            mView.showToastMessage(R.string.white_board_meeting_open_file_failure_prompt);
        }
    }

    /**
     * Starts leaving the meeting, and the first call wins. mIsExitMeeting, set under the monitor,
     * makes later calls return and makes the packet and process callbacks ignore input. activeExit
     * only picks the progress text. mExitType, set earlier by the confirm dialog, chooses between
     * leaving (0) and ending (1). Capture and overlays close and pending queries are cancelled
     * before the exit packet goes out.
     */
    private void exitMeeting(boolean activeExit) {
        synchronized (this) {
            if (mIsExitMeeting) {
                return;
            }
            mIsExitMeeting = true;

            Log.d(TAG, "退出会议=>是否主动退出=" + activeExit + "，退出类型=" + mExitType);
            closeScreenCapture(true);
            mActivity.hideOverlayWindow();
            MeetingApplication application = (MeetingApplication)mActivity.getApplicationContext();
            if (!application.isAppFront()) {
                application.moveTaskToFront(mActivity);
            }
        }

        mView.closeAllDialogAndWindow();
        mView.showProgressDialog(activeExit ? R.string.white_board_meeting_exit_meeing_prompt : R.string.white_board_other_exit_meeting_prompt);

        cancelSwicthPattern();
        cancelWaitData();
        cancelQueryData();
        cancelWaitPattern();
        cancelQueryPattern();

        mActivity.stopProcess(false);
        sendExitPacket();
    }

    /**
     * Publishes the exit packet when MQTT is connected. Success sets mIsSendExit, so
     * callExitInterface skips the server call. After three failed publishes in a row, it moves on
     * to disconnect anyway. Without a connection, it goes straight to disconnectMqtt.
     */
    private void sendExitPacket() {
        if (mActivity.isMqttConnected()) {
            Observable.<Boolean>create(emitter -> {
                MeetingExitPacket packet = new MeetingExitPacket();
                packet.setClientId(mClientId);
                packet.setSequence(0);
                packet.setDataState(mMeetingPattern);
                MeetingExitPacket.Meeting meeting = new MeetingExitPacket.Meeting();
                meeting.setType(mExitType);
                meeting.setMeetingId(mMeetingInfo.getMeetingId());
                meeting.setUserId(mMeetingUser.getUserId());
                packet.setMeeting(meeting);

                sendCommPacket(packet, 0, false, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                });
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new DisposableObserver<Boolean>(){
                @Override
                public void onNext(Boolean success) {
                    if (success) {
                        mIsSendExit = true;
                        disconnectMqtt();
                    } else {
                        mSendExitNumber++;
                        if (mSendExitNumber >= 3) {
                            disconnectMqtt();
                        } else {
                            sendExitPacket();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mSendExitNumber++;
                    if (mSendExitNumber >= 3) {
                        disconnectMqtt();
                    } else {
                        sendExitPacket();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            disconnectMqtt();
        }
    }

    /**
     * When connected, the disconnect callback continues the chain. When not, callExitInterface is
     * called directly, so the chain still ends in leaveChannel.
     */
    private void disconnectMqtt() {
        if (mActivity.isMqttConnected()) {
            Log.d(TAG, "断开MQTT连接");
            mActivity.disconnectMqtt();
        } else {
            callExitInterface();
        }
    }

    /**
     * Tells the server the user left (type 0, quit) or ended the meeting (type 1, terminate),
     * unless the exit packet already went out. After three failures in a row it still calls
     * leaveChannel, so server errors do not hold the user in the meeting.
     */
    private void callExitInterface() {
        if (mIsSendExit) {
            leaveChannel();
        } else {
            if (mExitType == 0) {
                QuitMeetingRequest requestEntity = new QuitMeetingRequest();
                requestEntity.setMeetingId(mMeetingInfo.getMeetingId());

                String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
                mMeetingApiService.quitMeeting(apiHost, requestEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new DisposableObserver<QuitMeetingResponse>() {
                    @Override
                    public void onNext(QuitMeetingResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            Log.d(TAG, "发送退出会议请求成功");
                            mIsSendExit = true;
                            leaveChannel();
                        } else {
                            mCallExitNumber++;
                            Log.d(TAG, "发送退出会议请求失败");
                            if (mCallExitNumber >= 3) {
                                mIsSendExit = true;
                                leaveChannel();
                            } else {
                                callExitInterface();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCallExitNumber++;
                        Log.d(TAG, "发送退出会议请求失败");
                        if (mCallExitNumber >= 3) {
                            mIsSendExit = true;
                            leaveChannel();
                        } else {
                            callExitInterface();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else if (mExitType == 1) {
                TerminateMeetingRequest requestEntity = new TerminateMeetingRequest();
                requestEntity.setMeetingId(mMeetingInfo.getMeetingId());

                String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
                mMeetingApiService.terminateMeeting(apiHost, requestEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new DisposableObserver<TerminateMeetingResponse>() {
                    @Override
                    public void onNext(TerminateMeetingResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            Log.d(TAG, "发送退出会议请求成功");
                            mIsSendExit = true;
                            leaveChannel();
                        } else {
                            mCallExitNumber++;
                            Log.d(TAG, "发送退出会议请求失败");
                            if (mCallExitNumber >= 3) {
                                mIsSendExit = true;
                                leaveChannel();
                            } else {
                                callExitInterface();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCallExitNumber++;
                        Log.d(TAG, "发送退出会议请求失败");
                        if (mCallExitNumber >= 3) {
                            mIsSendExit = true;
                            leaveChannel();
                        } else {
                            callExitInterface();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Once Agora confirms, onLeaveChannel finishes the exit.
     */
    private void leaveChannel() {
        Log.d(TAG, "调用声网线程离开频道");
        mAgoraThread.leaveChannel();

    }

    @Override
    public String findAttachment(String contentId) {
        return mActivity.findAttachment(contentId);
    }

    /**
     * Publishes the packet as JSON on the meeting topic, but only while connected and subscribed.
     * Otherwise nothing is sent and the listener is not called, so an emitter waiting on it
     * receives no result.
     */
    @Override
    public void sendCommPacket(BasePacket packet, int status, boolean retained, IMqttActionListener listener) {
        if (mIsConnectioned && mIsSubscribed) {
            String content = mGson.toJson(packet);
            Log.e(TAG, "数据包 = " + content);
            mActivity.publishMessage(mMeetingTopic, content, status, retained, listener);
        }
    }

    /**
     * Moves the shown pattern toward the requested one, refusing while another switch or a
     * reconnection runs. mIsSwitching is set on entry. Branches that finish here clear it.
     * Branches that start async work (overlay permission, notation file, switch packet) leave it
     * set for their callbacks to clear. Patterns 3 and 4 change only the local view and send no
     * packet.
     */
    @Override
    public void handleSwitchMeetingPattern(int pattern) {
        synchronized (this) {
            if (mIsSwitching || mIsReconnection) {
                return;
            }

            mIsSwitching = true;
            Log.d(TAG, "切换会议模式处理=>当前模式=" + mShowPattern + "，切换模式=" + pattern);
            // From 0, or from 3 toward 2, a screen share starts. Both share types reset to normal
            // and overlay permission is checked, continuing in handleOverlaySuccess.
            if (mShowPattern == 0 || (mShowPattern == 3 && pattern == 2)) {
                if (pattern == 2) {
                    mOldShareScreenType = SHARE_SCREEN_TYPE_NORMAL;
                    mShareScreenType = SHARE_SCREEN_TYPE_NORMAL;
                    Log.d(TAG, "检查悬浮窗权限=>共享类型=" + mShareScreenType);
                    // Without mIsOldShareScreen, the shown pattern becomes 2 at once, before any
                    // packet is sent.
                    if (!mIsOldShareScreen) {
                        mShowPattern = pattern;
                    }
                    mIsRequestPermission = mView.checkOverlayPermission() ?  false : true;
                    return;
                } else if (pattern == 3 || pattern == 4) {
                    mView.updateShowPattern(pattern, false, null);
                    mShowPattern = pattern;
                    mView.updateShareWhiteBoardView(false, false);
                    mIsSwitching = false;
                    return;
                }
            } else if (mShowPattern == 3 && (pattern == 0)) {
                mView.updateShowPattern(pattern, false, null);
                mShowPattern = pattern;
                mView.updateShareWhiteBoardView(mIsCreator, false);
                mIsSwitching = false;
                return;
            } else if (mShowPattern == 4 && pattern == 3) {
                mView.updateShowPattern(pattern, false, null);
                mShowPattern = pattern;
                mView.updateShareWhiteBoardView(mIsCreator, false);
                mIsSwitching = false;
                return;
            } else if (mShowPattern == 3 && pattern == 4) {
                mView.updateShowPattern(pattern, false, null);
                mShowPattern = pattern;
                mView.updateShareWhiteBoardView(mIsCreator, false);
                mIsSwitching = false;
                return;
            } else if (mShowPattern == 4 && pattern == 0) {
                mView.updateShowPattern(pattern, false, null);
                mShowPattern = pattern;
                mView.updateShareWhiteBoardView(mIsCreator, false);
                mIsSwitching = false;
                return;
            } else if (mShowPattern == 1 && pattern == 2) {
                if (mIsCreator) {
                    Log.d(TAG, "之前是批注模式并且是会议创建人时，需要关闭屏幕共享");
                    closeScreenCapture(true);
                }

                Log.d(TAG, "检查悬浮窗权限=>共享类型=" + mShareScreenType);
                mIsRequestPermission = mView.checkOverlayPermission() ?  false : true;
                return;
            } else if (mShowPattern == 2) {
                if (pattern == 0) {
                    if (mIsOldShareScreen) {
                        sendSwitchPatternPacket(pattern, null);
                        return;
                    }
                    MeetingApplication application = (MeetingApplication)mActivity.getApplicationContext();
                    if (!application.isAppFront()) {
                        application.moveTaskToFront(mActivity);
                    }
                    mActivity.hideOverlayWindow();
                    mShowPattern = pattern;
                    mIsSwitching = false;
                    closeShareWhiteBoardClick();
                    return;
                } else if (pattern == 1) {
                    createNotationFile();
                    return;
                }
            }

            // Any other combination, including a request for the pattern already shown, changes
            // nothing and frees the switch flag.
            mIsSwitching = false;
        }
    }

    /**
     * Takes a screenshot for a notation page. The overlay is hidden so it is not captured. A
     * virtual display mirroring the screen into mImageReader is created on first use, and the
     * calling thread sleeps 200 ms so a frame can arrive. The bitmap is then written to
     * notation.jpg under projection on an io thread and recycled. A null bitmap or failed save
     * clears mIsSwitching and shows a toast.
     */
    private void createNotationFile() {
        mActivity.hideOverlayWindow();
        try {
            // This needs the projection and reader from checkOpenResult. Without them no display
            // is made, and getCaptureBitmap returns null.
            if (mVirtualDisplay == null && mMediaProjection != null && mImageReader != null) {
                DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture",
                        metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        mImageReader.getSurface(), null, null);
            }
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bmp = getCaptureBitmap();
        mActivity.showOverlayWindow();
        MeetingApplication application = (MeetingApplication)mActivity.getApplicationContext();
        if (!application.isAppFront()) {
            application.moveTaskToFront(mActivity);
        }
        mView.showProgressDialog(R.string.white_board_meeting_create_notation_file_prompt);
        Observable.create((ObservableEmitter<File> emitter) -> {
            if (bmp != null) {
                File file = FileUtils.saveBitmapToFile(mActivity, bmp, "projection", "notation.jpg");
                if (!bmp.isRecycled()){
                    bmp.recycle();
                    System.gc();
                }
                if (file == null) {
                    emitter.onError(new Throwable());
                } else {
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            } else {
                emitter.onError(new Throwable());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        mView.closeProgressDialog();
                        // Old share mode publishes a pattern 1 switch with this file. Otherwise
                        // uploadNotationFile adds the file to the board as a new page.
                        if (mIsOldShareScreen) {
                            sendSwitchPatternPacket(1, file.getPath());
                        } else {
                            uploadNotationFile(file.getPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsSwitching = false;
                        mView.closeProgressDialog();
                        mView.showToastMessage(R.string.white_board_meeting_create_notation_file_failure_prompt);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads the snapshot and publishes a PageNewPacket that adds it to the board as a new page.
     * Once that packet is sent the overlay and whiteboard share stop, full data is requested after
     * 500 ms, and the shown pattern returns to 0. Every outcome clears mIsSwitching.
     */
    public void uploadNotationFile(String path) {
        mView.showProgressDialog(R.string.white_board_meeting_switch_meeting_pattern_prompt);
        cancelWaitData();
        cancelQueryData();
        cancelSwicthPattern();
        // The upload and the publish run on an io thread. An empty or null file id from the upload
        // task emits false without publishing.
        Observable observable = Observable.create(emitter ->{
            TSUploadTask uploadTask = new TSUploadTask(path, mMeetingInfo.getMeetingId(), mMeetingApiService, mFragment, mDaoSession, mPreferencesUtils);
            uploadTask.setUploadTaskListener(new TSUploadTask.OnUploadTaskListener() {
                @Override
                public void onCallBackResult(String fileId) {
                    if (StringUtils.isNullOrEmpty(fileId)) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    } else {
                        PageNewPacket packet = new PageNewPacket();
                        packet.setClientId(mClientId);
                        packet.setSequence(mActivity.generateNewSequence(mClientId));
                        packet.setDataState(mMeetingPattern);
                        List<PageNewPacket.Page> pages = new ArrayList<>();
                        PageNewPacket.Page page = new PageNewPacket.Page();
                        // A page id is the first eight characters of a random UUID, such as
                        // 3f2a9c1e.
                        page.setPageId(UUID.randomUUID().toString().substring(0, 8));
                        page.setFileId(fileId);
                        page.setFilePage(1);
                        pages.add(page);
                        packet.setPages(pages);
                        sendCommPacket(packet, 0, false, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                emitter.onNext(true);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                emitter.onNext(false);
                                emitter.onComplete();
                            }
                        });
                    }
                }
            });
            uploadTask.start();
        });

        mObserverSwtichPattern = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // The data reload sets mIsSwitchPattern, so its progress and failure texts are
                // those of a switch rather than a join.
                synchronized (this) {
                    if (success) {
                        Log.d(TAG, "发送切换模式包=>发送成功");

                        mActivity.hideOverlayWindow();
                        closeShareWhiteBoardClick();

                        mActivity.deleteFullDataPacket();
                        mQueryDataNumber = 0;
                        mIsReconnection = false;
                        mIsSwitchPattern = true;
                        queryMeetingData(500);
                        mIsSwitching = false;

                        mShowPattern = 0;
                        closeShareWhiteBoardClick();
                    } else {
                        Log.d(TAG, "发送切换模式包=>发送失败");
                        mIsSwitching = false;
                        mView.closeProgressDialog();
                        mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                synchronized (this) {
                    Log.d(TAG, "发送切换模式包=>发送出错，异常信息=" + e);
                    mIsSwitching = false;
                    mView.closeProgressDialog();
                    mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverSwtichPattern);
    }

    /**
     * Reads the newest frame from mImageReader into an ARGB bitmap. It returns null when there is
     * no display or no frame. Rows may be padded: width 1080 with pixel stride 4 and row stride
     * 4352 gives (4352 - 4320) / 4 = 8 padding pixels. A 1088-wide bitmap is filled and then
     * cropped to 1080.
     */
    private Bitmap getCaptureBitmap() {
        Bitmap bitmap = null;
        if (mImageReader != null && mVirtualDisplay != null) {
            Image image = mImageReader.acquireLatestImage();
            if (image == null) {
                return null;
            } else {
                int width = image.getWidth();
                int height = image.getHeight();
                final Image.Plane[] planes = image.getPlanes();
                final ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                //每行填充的像素数
                int rowPadding = (rowStride - pixelStride * width) / pixelStride;

                // create bitmap
                bitmap = Bitmap.createBitmap(width + rowPadding, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                // The image is closed after copying so the one-image reader can accept the next
                // frame.
                image.close();

                if (rowPadding != 0) {
                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    bitmap.recycle();
                    System.gc();
                    bitmap = newBitmap;
                }
            }
        }
        return bitmap;
    }

    /**
     * Publishes the SwitchPatternPacket for this pattern, whose notation, for pattern 1, names the
     * uploaded file, and tells the emitter whether it was sent.
     */
    private void publishSwitchPattern(ObservableEmitter emitter, int pattern, String notationFileId) {
        // The packet is kept in mSwitchPatternPacket because sendSwitchPatternPacket's observer
        // reads the new pattern from it after the publish.
        mSwitchPatternPacket = new SwitchPatternPacket();
        mSwitchPatternPacket.setClientId(mClientId);
        mSwitchPatternPacket.setSequence(mActivity.generateNewSequence(mClientId));
        mSwitchPatternPacket.setDataState(mMeetingPattern);
        SwitchPatternPacket.NewPattern newPattern = new SwitchPatternPacket.NewPattern();
        newPattern.setMeetingId(mMeetingInfo.getMeetingId());
        newPattern.setPattern(pattern);
        if (pattern == 1) {
            SwitchPatternPacket.Notation notation = new SwitchPatternPacket.Notation();
            notation.setPageId(UUID.randomUUID().toString().substring(0, 8));
            notation.setFileId(notationFileId);
            notation.setFilePage(1);
            newPattern.setNotation(notation);
        }
        // Every switch sent from here names the local user as screen id, whatever the pattern.
        newPattern.setScreenId(mMeetingUser.getUserId());
        mSwitchPatternPacket.setNewPattern(newPattern);

        sendCommPacket(mSwitchPatternPacket, 0, false, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                emitter.onNext(true);
                emitter.onComplete();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
    }

    /**
     * Publishes a SwitchPatternPacket; for pattern 1 the notation file is uploaded first and the
     * packet's notation names it. mObserverSwtichPattern handles the result on the main thread.
     */
    private void sendSwitchPatternPacket(int pattern, String filePath) {
        // Cancels pending data queries and any earlier switch first, so only this switch's result
        // is acted on.
        Log.d(TAG, "发送切换模式包=>当前模式=" + mMeetingPattern + "，切换模式=" + pattern + "，批注文件路径=" + filePath);
        mView.showProgressDialog(R.string.white_board_meeting_switch_meeting_pattern_prompt);
        cancelWaitData();
        cancelQueryData();
        cancelSwicthPattern();
        Observable observable = Observable.create(emitter ->{
            // For pattern 1, the notation file is uploaded on this io thread first, and an empty
            // file id emits false.
            if (pattern == 1) {
                TSUploadTask uploadTask = new TSUploadTask(filePath, mMeetingInfo.getMeetingId(), mMeetingApiService, mFragment, mDaoSession, mPreferencesUtils);
                uploadTask.setUploadTaskListener(new TSUploadTask.OnUploadTaskListener() {
                    @Override
                    public void onCallBackResult(String fileId) {
                        if (StringUtils.isNullOrEmpty(fileId)) {
                            emitter.onNext(false);
                            emitter.onComplete();
                        } else {
                            publishSwitchPattern(emitter, pattern, fileId);
                        }
                    }
                });
                uploadTask.start();
            } else {
                // A switch to 2 from anything but notation first calls shadowScreen synchronously.
                // An unsuccessful HTTP status or response body emits false, and no packet is sent.
                if (pattern == 2 && mMeetingPattern != 1) {
                    ShadowScreenRequest requestEntity = new ShadowScreenRequest();
                    requestEntity.setMeetingId(mMeetingInfo.getMeetingId());

                    String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
                    Response<ShadowScreenResponse> response = mMeetingApiService.shadowScreen(apiHost, requestEntity).execute();
                    if (!response.isSuccessful() || !response.body().isSuccess()) {
                        emitter.onNext(false);
                        emitter.onComplete();
                        return;
                    }
                }
                publishSwitchPattern(emitter, pattern, null);
            }
        });


        mObserverSwtichPattern = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // On success the local pattern follows the sent packet. A projection being left is
                // closed, and full data is dropped and reloaded after 500 ms. Notation starts the
                // creator's capture. A projection owned here shows the overlay, first opening the
                // picked file in another app when it is a file share.
                synchronized (this) {
                    if (success) {
                        Log.d(TAG, "发送切换模式包=>发送成功");
                        if (mMeetingPattern == 2) {
                            closeScreenCapture(true);
                            mActivity.hideOverlayWindow();
                        }

                        mMeetingPattern = mSwitchPatternPacket.getNewPattern().getPattern();
                        mActivity.switchMeetingPattern(mSwitchPatternPacket);

                        mActivity.deleteFullDataPacket();
                        mQueryDataNumber = 0;
                        mIsReconnection = false;
                        mIsSwitchPattern = true;
                        queryMeetingData(500);

                        if (mMeetingPattern == 1 && mIsCreator) {
                            mOldShareScreenType = mShareScreenType;
                            mShareScreenType = SHARE_SCREEN_TYPE_NOTATION;
                            openScreenCapture();
                        } else if (mMeetingPattern == 2 && mActivity.getScreenId() == mMeetingUser.getUserId()) {
                            if (mShareScreenType == SHARE_SCREEN_TYPE_FILE) {
                                mView.closeOpenFileTypePopup();
                                mView.openFileByOtherApp(mOpenFilePath);
                            } else if (mShareScreenType == SHARE_SCREEN_TYPE_NORMAL) {

                            } else if (mShareScreenType == SHARE_SCREEN_TYPE_WHITE_BOARD) {

                            }
                            mActivity.showOverlayWindow();
                        }
                        mIsSwitching = false;
                    } else {
                        Log.d(TAG, "发送切换模式包=>发送失败");
                        // A failed projection switch for a file share releases the capture that
                        // was opened for it.
                        if (pattern == 2 && mShareScreenType == SHARE_SCREEN_TYPE_FILE) {
                            closeScreenCapture(true);
                        }
                        mIsSwitching = false;
                        mView.closeProgressDialog();
                        mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                synchronized (this) {
                    Log.d(TAG, "发送切换模式包=>发送出错，异常信息=" + e);
                    if (pattern == 2 && mShareScreenType == SHARE_SCREEN_TYPE_FILE) {
                        closeScreenCapture(true);
                    }
                    mIsSwitching = false;
                    mView.closeProgressDialog();
                    mView.showToastMessage(R.string.white_board_meeting_switch_meeting_pattern_failure_prompt);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverSwtichPattern);
    }

    /**
     * Resolves an attachment id for a local file by its MD5. It blocks on network calls, so it
     * must run off the main thread. A local record is checked first, and its download is discarded
     * when the file is missing or its MD5 differs. Otherwise the server is asked whether the MD5
     * is known, and the file is uploaded if not. With transcode state 0, the local file is copied
     * into the attachment store. An empty copy path, or any failed request, returns null.
     */
    private String uploadAndDownloadFile(String path) throws IOException {
        String md5 = FileUtils.getFileMD5(path);
        TbMeetingAttachment attachment = mDaoSession.getTbMeetingAttachmentDao().queryBuilder().where(TbMeetingAttachmentDao.Properties.UploadMD5.eq(md5)).unique();
        String attachmentId = null;
        if (attachment == null) {
            CheckAttachmentRequest requestEntity = new CheckAttachmentRequest();
            requestEntity.setAttachmentMD5(md5);

            String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
            //查询文件是否已经上传
            Response<CheckAttachmentResponse> checkResponse = mMeetingApiService.checkAttachment(apiHost, requestEntity).execute();
            if (checkResponse.isSuccessful() && checkResponse.body().isSuccess()) {
                MeetingAttachment fileModel = checkResponse.body().getData();
                // A positive attachment id means the server already has this file, so no upload is
                // needed.
                if (fileModel.getAttachmentId() > 0) {
                    attachmentId = String.valueOf(fileModel.getAttachmentId());
                    // The local record for this id is deleted so no stale entry outlives the new
                    // copy.
                    mDaoSession.getTbMeetingAttachmentDao().deleteByKey(attachmentId);
                    if (fileModel.getTranscodeState() == 0) {
                        String filePath = mActivity.copyAttachment(attachmentId, path);
                        if (StringUtils.isNullOrEmpty(filePath)) {
                            return null;
                        }
                    }
                } else {
                    UploadAttachmentRequest uploadRequestEntity = new UploadAttachmentRequest();
                    uploadRequestEntity.setMeetingId(mMeetingInfo.getMeetingId());
                    uploadRequestEntity.setAttachment(new File(path));
                    Response<UploadAttachmentResponse> uploadRsponse = mMeetingApiService.uploadAttachment(apiHost, uploadRequestEntity).execute();
                    if (uploadRsponse.isSuccessful() && uploadRsponse.body().isSuccess()) {
                        MeetingAttachment uploadFileModel = uploadRsponse.body().getData();
                        attachmentId = String.valueOf(uploadFileModel.getAttachmentId());
                        mDaoSession.getTbMeetingAttachmentDao().deleteByKey(attachmentId);
                        if (uploadFileModel.getTranscodeState() == 0) {
                            String filePath = mActivity.copyAttachment(attachmentId, path);
                            if (StringUtils.isNullOrEmpty(filePath)) {
                                return null;
                            }
                        }
                    } else {
                        //上传失败
                        return null;
                    }
                }
            } else {
                //查询失败
                return null;
            }
        } else {
            attachmentId = attachment.getAttachmentId();

            File file = new File(attachment.getAttachmentPath());
            // The cached copy is kept only when it exists as a regular file and its MD5 equals the
            // recorded download MD5.
            if (!file.exists() || !file.isFile() || !StringUtils.isEquals(FileUtils.getFileMD5(file), attachment.getDownloadMD5())) {
                file.delete();
                mDaoSession.getTbMeetingAttachmentDao().delete(attachment);
                if (attachment.getTranscodeState() == 0) {
                    String filePath = mActivity.copyAttachment(attachmentId, path);
                    if (StringUtils.isNullOrEmpty(filePath)) {
                        return null;
                    }
                }
            }
        }
        return attachmentId;
    }

    /**
     * A picked file is shared through the screen share path with the file share type, then
     * recorded as recently opened.
     */
    @Override
    public void handleFilePick(String path) {
        mOpenFilePath = path;
        handleOpenFileTypeChose(false);
        insertRecentOpenFileRecord(path);
    }

    /**
     * Works like handleFilePick, but the file is not added to the recent records.
     */
    @Override
    public void handleUnSuportFilePick(String path) {
        mOpenFilePath = path;
        handleOpenFileTypeChose(false);
    }

    /**
     * true opens the file inside the whiteboard through the activity. false shares it by screen:
     * mIsSwitching is set and the file share type is chosen. Overlay permission and capture
     * consent then lead to handleOpenSuccess, which opens the file in another app after 1200 ms. A
     * screen share is refused while switching or reconnecting.
     */
    @Override
    public void handleOpenFileTypeChose(boolean openFile) {
        if (openFile) {
            mActivity.openFile(mMeetingInfo.getMeetingId(), mOpenFilePath);
            mView.closeOpenFileTypePopup();
        } else {
            synchronized (this) {
                if (mIsSwitching || mIsReconnection) {
                    return;
                }

                mIsSwitching = true;
                mOldShareScreenType = SHARE_SCREEN_TYPE_FILE;
                mShareScreenType = SHARE_SCREEN_TYPE_FILE;
                Log.d(TAG, "检查悬浮窗权限=>共享类型=" + mShareScreenType);
                mIsRequestPermission = mView.checkOverlayPermission() ?  false : true;
            }
        }
    }

    /**
     * Stores the path with the current time in yyyyMMddHHmmssSSS form using insertOrReplace, so a
     * record with the same key is replaced. Errors are ignored.
     */
    public void insertRecentOpenFileRecord(String filePath) {
        if (filePath != null && mDaoSession != null) {
            try {
                String openTime = DateTimeUtils.getFormatDateTime(Calendar.getInstance().getTime(), "yyyyMMddHHmmssSSS");
                TSRecentOpenFile record = new TSRecentOpenFile();
                record.setFilePath(filePath);
                record.setOpenTime(openTime);
                mDaoSession.getTSRecentOpenFileDao().insertOrReplace(record);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * When the one requested permission is granted, request code 3 opens the file picker and code
     * 4 the picture list. On denial with no rationale to show, as after the user chose not to be
     * asked again, a storage prompt is shown.
     */
    @Override
    public void handleRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //3：选择文件存储权限，4：查看截图存储权限
        if (requestCode == 3) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mView.showFilePicker();
            } else {
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                    mPromptType = PROMPT_TYPE_NORMAL;
                    mView.showPromptDialog(R.string.app_permission_storage_denied_prompt, R.string.dialog_prompt_btn_ok, true);
                }
            }
        } else if (requestCode == 4) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mView.showPictureList(mCaptureCreateDir);
            } else {
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                    mPromptType = PROMPT_TYPE_NORMAL;
                    mView.showPromptDialog(R.string.app_permission_storage_denied_prompt, R.string.dialog_prompt_btn_ok, true);
                }
            }
        }
    }

    /**
     * Returns the live field, so callers see later changes and their own changes reach this
     * presenter.
     */
    @Override
    public List<MeetingAttendee> getMeetingAttendees() {
        return mAttendees;
    }

    /**
     * Asks the user for screen capture consent. The answer comes back as request code 11 in
     * handleActivityResult, possibly after bindView if the view was dropped in the meantime.
     */
    @Override
    public void openScreenCapture() {
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        mFragment.startActivityForResult(captureIntent, 11);
        Log.d(TAG, "开启屏幕录制=>共享类型=" + mShareScreenType);
    }

    /**
     * Releases the screen source (turning local video off when there is no camera), the reader,
     * the virtual display and the projection, then stops the preview. Each resource is
     * null-checked, so with nothing open only the preview stops. isReset true also restores the
     * default video source; stopping a whiteboard share passes false.
     */
    private void closeScreenCapture(boolean isReset) {
        if (mScreenSource != null) {
            try {
                if (mAgoraThread.getCameraNumber() == 0) {
                    mAgoraThread.enableLocalVideo(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mScreenSource.release();
            mScreenSource = null;
        }

        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }

        mAgoraThread.stopPreview();
        if (isReset) {
            mAgoraThread.setVideoSource(new AgoraDefaultSource());
        }
        Log.d(TAG, "关闭屏幕录制=>共享类型=" + mShareScreenType);
    }

    /**
     * While no view is bound, the result is stored and bindView replays it. Request code 10
     * re-checks overlay permission. Code 11 turns the capture consent into a projection and
     * continues in handleOpenSuccess or handleOpenFailure.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (mView == null) {
            mIsHandleResult = true;
            mRequestCode = requestCode;
            mResultCode = resultCode;
            mData = data;
            return;
        }

        //10：悬浮窗权限请求，11：屏幕录制请求
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(mActivity)) {
                    handleOverlaySuccess();
                } else {
                    handleOverlayFailure();
                }
            }
        } else if (requestCode == 11) {
            if (checkOpenResult(resultCode, data)) {
                handleOpenSuccess();
            } else {
                handleOpenFailure();
            }
        }
    }

    /**
     * If a whiteboard share is running, that share stops without closing capture, and
     * handleOpenSuccess reuses the existing projection. Otherwise capture consent is requested.
     */
    @Override
    public void handleOverlaySuccess() {
        Log.d(TAG, "请求悬浮窗权限成功处理=>共享类型=" + mShareScreenType);
        if (mIsShareWhiteBoard) {
            mIsShareWhiteBoard = false;
            mView.updateShareWhiteBoardView(mIsCreator, false);
            mView.stopShareWhiteBoard();
            handleOpenSuccess();
        } else {
            openScreenCapture();
        }
    }

    /**
     * Ends the switch. A notation share falls back to the previous type. A projection share, which
     * only the rejoin path under packet 14 sets, ends the meeting.
     */
    private void handleOverlayFailure() {
        Log.d(TAG, "请求悬浮窗权限失败处理=>共享类型=" + mShareScreenType);
        mIsSwitching = false;
        if (mShareScreenType == SHARE_SCREEN_TYPE_NOTATION) {
            mShareScreenType = mOldShareScreenType;
        } else if (mShareScreenType == SHARE_SCREEN_TYPE_PROJECTION) {
            //请求失败，退出会议
            exitMeeting(true);
        }
    }

    /**
     * A null projection means consent was refused, and everything is released. Otherwise an RGBA
     * ImageReader at display size, holding one image, is made for notation snapshots.
     */
    private boolean checkOpenResult(int resultCode, Intent data) {
        mMediaProjection = mProjectionManager.getMediaProjection(resultCode, data);
        if (mMediaProjection == null) {
            closeScreenCapture(true);
            Log.d(TAG, "检查屏幕录制开启结果=>开启失败，共享类型=" + mShareScreenType);

            return false;
        }

        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 1);
        Log.d(TAG, "检查屏幕录制开启结果=>开启成功，共享类型=" + mShareScreenType);

        return true;
    }

    /**
     * Starts the share chosen by mShareScreenType once a projection exists. The original type is
     * kept for the final log because some branches restore mOldShareScreenType first.
     */
    private void handleOpenSuccess() {
        int shareScreenType = mShareScreenType;
        // For notation, the screen becomes the Agora video source, streamed under the share screen
        // preferences.
        if (mShareScreenType == SHARE_SCREEN_TYPE_NOTATION) {
            mShareScreenType = mOldShareScreenType;
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            mScreenSource = new AgoraScreenSource(mMediaProjection, metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            mAgoraThread.loadShareScreenPreferences();
            mAgoraThread.setVideoSource(mScreenSource);
            mAgoraThread.startPreview();
            try {
                if (mAgoraThread.getCameraNumber() == 0) {
                    mAgoraThread.enableLocalVideo(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mShareScreenType == SHARE_SCREEN_TYPE_PROJECTION) {
            mShareScreenType = mOldShareScreenType;
            mActivity.showOverlayWindow();
            mIsSwitching = false;
            mQueryDataNumber = 0;
            queryMeetingData(0);
        } else if (mShareScreenType == SHARE_SCREEN_TYPE_WHITE_BOARD) {
            mIsShareWhiteBoard = true;
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            mScreenSource = new AgoraScreenSource(mMediaProjection, metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            mView.updateShareWhiteBoardView(true, true);
            mView.startShareWhiteBoard(mScreenSource);
            try {
                if (mAgoraThread.getCameraNumber() == 0) {
                    mAgoraThread.enableLocalVideo(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mIsOldShareScreen) {
                sendSwitchPatternPacket(2, null);
            } else {
                mIsShareWhiteBoard = true;
                DisplayMetrics metrics = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                mScreenSource = new AgoraScreenSource(mMediaProjection, metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
                mView.updateShareWhiteBoardView(true, true);
                mView.startShareWhiteBoard(mScreenSource);
                try {
                    if (mAgoraThread.getCameraNumber() == 0) {
                        mAgoraThread.enableLocalVideo(true);
                    }

                    mActivity.showOverlayWindow();
                    // Handler() binds to the current thread's looper, which here is the main
                    // thread that delivers activity results.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mIsSwitching = false;
                            mView.closeProgressDialog();
                            if (mShareScreenType == SHARE_SCREEN_TYPE_FILE) {
                                mShowPattern = 2;
                                mView.closeOpenFileTypePopup();
                                mView.openFileByOtherApp(mOpenFilePath);
                            } else {
                                mActivity.moveTaskToBack(true);
                            }
                        }
                    };
                    mView.showProgressDialog(R.string.white_board_meeting_switch_meeting_pattern_prompt);
                    handler.postDelayed(runnable, 1200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Log.d(TAG, "开启屏幕录制成功处理=>共享类型=" + shareScreenType);
    }

    /**
     * Passes the shown pattern so the offered layouts match it.
     */
    @Override
    public void showLayoutSelectView() {
        mView.showLayoutSelectView(mShowPattern);
    }

    /**
     * Applies the same fallback as handleOverlayFailure when capture consent is refused.
     */
    private void handleOpenFailure() {
        mIsSwitching = false;
        if (mShareScreenType == SHARE_SCREEN_TYPE_NOTATION) {
            mShareScreenType = mOldShareScreenType;
        } else if (mShareScreenType == SHARE_SCREEN_TYPE_PROJECTION) {
            //请求失败，退出会议
            exitMeeting(true);
        }
    }

    private void cancelSwicthPattern() {
        if (mObserverSwtichPattern != null && !mObserverSwtichPattern.isDisposed()) {
            mObserverSwtichPattern.dispose();
            mObserverSwtichPattern = null;
        }
    }

    /**
     * When the activity becomes visible while projection is on or shown, the share ends by
     * switching to 0, unless an exit, switch or reconnection is running. The nested lock in
     * handleSwitchMeetingPattern is reentrant.
     */
    @Override
    public void handleStartVisible() {
        synchronized (this) {
            if (mIsExitMeeting || mIsSwitching || mIsReconnection) {
                return;
            }

            if (mMeetingPattern == 2 || mShowPattern == 2) {
                handleSwitchMeetingPattern(0);
            }
        }
    }

    /**
     * With the video bar shown, the share button appears only for the creator in pattern 0. The
     * second argument keeps the current sharing state.
     */
    @Override
    public void handleVideoBarViewChanged(boolean isShown) {
        if (isShown) {
            mView.updateShareWhiteBoardView((mShowPattern == 0 && mIsCreator) ? true : false, mIsShareWhiteBoard);
        } else {
            mView.updateShareWhiteBoardView(false, mIsShareWhiteBoard);
        }
    }

    /**
     * In pattern 0 without a running share, folding hides the share button and unfolding shows it.
     */
    @Override
    public void handleActionBarFolding(boolean isFolding) {
        if (mShowPattern == 0 && !mIsShareWhiteBoard) {
            mView.updateShareWhiteBoardView(!isFolding, false);
        }
    }

    @Override
    public void handleSharePromptClick() {
        mView.updateShareWhiteBoardView(true, true);
    }

    /**
     * Toggles the whiteboard share. Stopping keeps the video source (isReset false). Starting
     * shows a prompt for the first three starts, counted in preferences: stored values 0, 1 and 2
     * show the prompt and become 1, 2 and 3. From 3 on, capture consent is requested directly.
     * After the prompt, handlePromptDialogClick starts the share.
     */
    @Override
    public void handleShareWhiteBoardClick() {
        if (mIsShareWhiteBoard) {
            mIsShareWhiteBoard = false;
            closeScreenCapture(false);
            mView.updateShareWhiteBoardView(mIsCreator, false);
            mView.stopShareWhiteBoard();
        } else {
            int promptNumber = mPreferencesUtils.getInt("share_white_board_prompt_number", 0);
            if (promptNumber < 3) {
                mPreferencesUtils.putInt("share_white_board_prompt_number", ++promptNumber);
                mPromptType = PROMPT_TYPE_SHARE_WHITE_BOARD;
                mView.showPromptDialog(R.string.white_board_meeting_prompt_share_white_board_prompt, R.string.white_board_meeting_prompt_share_white_board_ok_button_text, false);
            } else {
                mOldShareScreenType = SHARE_SCREEN_TYPE_WHITE_BOARD;
                mShareScreenType = SHARE_SCREEN_TYPE_WHITE_BOARD;
                openScreenCapture();
            }
        }
    }

    @Override
    public void showVideoSourceSelView() {
        mView.showVideoSourceSelView(mIsShareWhiteBoard);
    }

    /**
     * Stops a running whiteboard share without resetting the video source; it does nothing when no
     * share runs.
     */
    @Override
    public void closeShareWhiteBoardClick() {
        if (mIsShareWhiteBoard) {
            mIsShareWhiteBoard = false;
            closeScreenCapture(false);
            mView.updateShareWhiteBoardView(mIsCreator, false);
            mView.stopShareWhiteBoard();
        }
    }

    /**
     * Works like the start half of handleShareWhiteBoardClick and shares the same prompt counter.
     */
    @Override
    public void openShareWhiteBoardClick() {
        if (!mIsShareWhiteBoard) {
            int promptNumber = mPreferencesUtils.getInt("share_white_board_prompt_number", 0);
            if (promptNumber < 3) {
                mPreferencesUtils.putInt("share_white_board_prompt_number", ++promptNumber);
                mPromptType = PROMPT_TYPE_SHARE_WHITE_BOARD;
                mView.showPromptDialog(R.string.white_board_meeting_prompt_share_white_board_prompt, R.string.white_board_meeting_prompt_share_white_board_ok_button_text, false);
            } else {
                mOldShareScreenType = SHARE_SCREEN_TYPE_WHITE_BOARD;
                mShareScreenType = SHARE_SCREEN_TYPE_WHITE_BOARD;
                openScreenCapture();
            }
        }
    }

    @Override
    public void handleShareStopAnimationEnd() {
        if (mIsShareWhiteBoard) {
            mView.updateShareWhiteBoardView(false, true);
        }
    }

    /**
     * Screen share has its own prompt counter under the same three-prompt rule, and then switches
     * to pattern 2.
     */
    @Override
    public void handleShareScreenClick() {
        int promptNumber = mPreferencesUtils.getInt("share_screen_prompt_number", 0);
        if (promptNumber < 3) {
            mPreferencesUtils.putInt("share_screen_prompt_number", ++promptNumber);
            mPromptType = PROMPT_TYPE_SHARE_SCREEN;
            mView.showPromptDialog(R.string.white_board_meeting_prompt_share_screen_prompt, R.string.white_board_meeting_prompt_share_screen_ok_button_text, false);
        } else {
            handleSwitchMeetingPattern(2);
        }
    }

    /**
     * The creator chooses between ending and pausing the meeting; everyone else only gets the
     * pause confirm.
     */
    @Override
    public void handleExitConfirm() {
        if (mIsCreator) {
            handleCreatorExitConfirmDialogShow();
        } else {
            handleConfirmDialogShow(CONFIRM_TYPE_PAUSE_MEETING);
        }
    }

    /**
     * Confirm leads to the end-meeting confirm and cancel to the pause confirm, both through
     * handleConfirmDialogClick.
     */
    public void handleCreatorExitConfirmDialogShow() {
        mConfirmType = CONFIRM_TYPE_CREATOR_START_EXIT;
        mView.showConfirmDialog(
                R.string.white_board_meeting_confirm_creator_pause_meeting_prompt,
                R.string.popup_meeting_exit_end_meeting,
                R.string.popup_meeting_exit_pause_meeting,
                true);
    }

    /**
     * Records the type so handleConfirmDialogClick knows which dialog answered. The notation type
     * saves right away with no dialog. Types without a case show nothing here.
     */
    @Override
    public void handleConfirmDialogShow(int type) {
        mConfirmType = type;
        switch (mConfirmType) {
            case CONFIRM_TYPE_PAUSE_MEETING:
                mView.showConfirmDialog(
                        R.string.white_board_meeting_confirm_pause_meeting_prompt,
                        R.string.white_board_meeting_confirm_pause_meeting_confirm_button_text,
                        R.string.dialog_confirm_btn_cancel,
                        true
                );
                break;
            case CONFIRM_TYPE_END_MEETING:
                mView.showConfirmDialog(
                        R.string.white_board_meeting_confirm_end_meeting_prompt,
                        R.string.white_board_meeting_confirm_end_meeting_confirm_button_text,
                        R.string.dialog_confirm_btn_cancel,
                        true
                );
                break;
            case CONFIRM_TYPE_CLEAR_PAGE:
                mView.showConfirmDialog(
                        R.string.white_board_meeting_confirm_clear_page_prompt,
                        R.string.white_board_meeting_confirm_clear_page_confirm_button_text,
                        R.string.dialog_confirm_btn_cancel,
                        true
                );
                break;
            case CONFIRM_TYPE_DELETE_PAGE:
                mView.showConfirmDialog(
                        R.string.white_board_meeting_confirm_delete_page_prompt,
                        R.string.white_board_meeting_confirm_delete_page_confirm_button_text,
                        R.string.dialog_confirm_btn_cancel,
                        true
                );
                break;
            case CONFIRM_TYPE_EXIT_NOTATION:
                saveNotation();
                break;
            case CONFIRM_TYPE_RECONNECTION:
                mView.showConfirmDialog(
                        R.string.white_board_meeting_confirm_reconnection_prompt,
                        R.string.white_board_meeting_confirm_reconnection_confirm_button_text,
                        R.string.white_board_meeting_confirm_reconnection_cancel_button_text,
                        false
                );
                break;
            default:
                break;
        }
    }

    /**
     * Confirming pause or end sets mExitType before exiting, which picks quit or terminate in
     * callExitInterface. Confirming a reconnection resets the connect retries, counts one more
     * reconnection and reconnects; cancelling it exits. The creator dialog chains to the end or
     * pause dialog, and confirming the not-started dialog exits.
     */
    @Override
    public void handleConfirmDialogClick(int button) {
        //3：确认按钮，2：取消按钮
        if (button == 3) {
            switch (mConfirmType) {
                case CONFIRM_TYPE_PAUSE_MEETING:
                    mExitType = 0;
                    exitMeeting(true);
                    break;
                case CONFIRM_TYPE_END_MEETING:
                    mExitType = 1;
                    exitMeeting(true);
                    break;
                case CONFIRM_TYPE_CLEAR_PAGE:
                    mView.clearWhiteBoardPage();
                    break;
                case CONFIRM_TYPE_DELETE_PAGE:
                    mView.deleteWhiteBoardPage();
                    break;
                case CONFIRM_TYPE_EXIT_NOTATION:
                    saveNotation();
                    break;
                case CONFIRM_TYPE_RECONNECTION:
                    mConnectonNumber = 0;
                    mReconnectionNumber++;
                    connectMqtt();
                    break;
                case CONFIRM_TYPE_CREATOR_START_EXIT:
                    mConfirmType = CONFIRM_TYPE_END_MEETING;
                    handleConfirmDialogShow(CONFIRM_TYPE_END_MEETING);
                    break;
                case CONFIRM_TYPE_HOST_APPLY_SUBMIT:
                    OnApplyHostAction();
                    break;
                case CONFIRM_TYPE_MEETING_DID_NOT_START:
                    exitMeeting(true);
                    break;
            }
        } else if (button == 2) {
            if (mConfirmType == CONFIRM_TYPE_EXIT_NOTATION) {
                handleSwitchMeetingPattern(2);
            } else if (mConfirmType == CONFIRM_TYPE_RECONNECTION) {
                exitMeeting(true);
            } else if (mConfirmType == CONFIRM_TYPE_CREATOR_START_EXIT) {
                mConfirmType = CONFIRM_TYPE_PAUSE_MEETING;
                handleConfirmDialogShow(CONFIRM_TYPE_PAUSE_MEETING);
            }
        }
    }

    /**
     * Only button 1 acts, carrying out the share the prompt announced.
     */
    @Override
    public void handlePromptDialogClick(int button) {
        if (button == 1) {
            if (mPromptType == PROMPT_TYPE_SHARE_WHITE_BOARD) {
                mOldShareScreenType = SHARE_SCREEN_TYPE_WHITE_BOARD;
                mShareScreenType = SHARE_SCREEN_TYPE_WHITE_BOARD;
                openScreenCapture();
            } else if (mPromptType == PROMPT_TYPE_SHARE_SCREEN) {
                handleSwitchMeetingPattern(2);
            }
        }
    }

    /**
     * Saves the notation on the server, then switches to projection. A failure only shows a toast
     * and leaves the pattern as it was.
     */
    private void saveNotation() {
        mView.showProgressDialog(R.string.white_board_meeting_save_notation_prompt);

        SaveAnnotateRequest requestEntity = new SaveAnnotateRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.saveAnnotate(apiHost, requestEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<SaveAnnotateResponse>() {
            @Override
            public void onNext(SaveAnnotateResponse baseResponse) {
                mView.closeProgressDialog();
                if (baseResponse.isSuccess()) {
                    handleSwitchMeetingPattern(2);
                } else {
                    mView.showToastMessage(R.string.white_board_meeting_save_notation_failure_prompt);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
                mView.showToastMessage(R.string.white_board_meeting_save_notation_failure_prompt);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * For share, the image is saved as share.jpg under the share folder and shared by QR code.
     * Otherwise it is saved under the meeting's capture folder with a millisecond timestamp name,
     * copied to the export folder, and queued for media scanning so it enters the media store. The
     * capture count refreshes after every non-share save attempt.
     */
    @Override
    public void handleViewCapture(Bitmap bmp, boolean share) {
        File file = FileUtils.saveBitmapToFile(mActivity, bmp, share ? SHARE_PARENT_DIR : mCaptureCreateDir, share ? "share.jpg" : System.currentTimeMillis() + ".jpg");
        if (file == null) {
            if (share) {
                mView.showToastMessage(R.string.white_board_meeting_share_capture_file_failure_prompt);
            } else {
                mView.showToastMessage(R.string.white_board_meeting_view_capture_failure_prompt);
            }
        } else {
            if (share) {
                LinkedHashSet<File> files = new LinkedHashSet<>();
                files.add(file);
                shareCaptureFileList(files);
            } else {
                // The export name is a fixed prefix, the current milliseconds, and the capture's
                // extension.
                File exportFile = new File(FileUtils.getMeetingImageSaveFullDirPath() + "hhyexport" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(file.getPath()));
                boolean result = FileUtils.copyFile(file, exportFile, false);
                if (result) {
                    // The request is queued under the mConnection lock. It runs at once when the
                    // scanner is connected; otherwise connect() leads to onMediaScannerConnected,
                    // which runs the queue.
                    synchronized (mConnection) {
                        ScanRequest request = new ScanRequest(exportFile.getPath(), null);
                        mPending.put(request.path, request);
                        if (mConnection.isConnected()) {
                            request.exec(mConnection);
                        } else {
                            mConnection.connect();
                        }
                    }
                    mView.showToastMessage(String.format(((BaseFragment) mView).getString(R.string.white_board_meeting_view_capture_save_success_prompt_format), "/tnso/image/"));
                } else {
                    mView.showToastMessage(R.string.white_board_meeting_view_capture_save_failure_prompt);
                }

                mView.updatePictureNumber(mCaptureCreateDir);
            }
        }
    }

    /**
     * Converts the set to paths in iteration order and opens them through the activity with the
     * flag set to true.
     */
    @Override
    public void openCaptureFileList(Set<File> files) {
        Iterator<File> it = files.iterator();
        int i = 0;
        String[] filePaths = new String[files.size()];
        while (it.hasNext()) {
            filePaths[i++] = it.next().getPath();
        }
        mActivity.openFile(mMeetingInfo.getMeetingId(), true, filePaths);
    }

    /**
     * Uploads the pictures with meeting id 0 and shows the returned QR code URL in the window
     * opened first. Closing that window disposes mObserverShare, so a late reply is ignored.
     */
    @Override
    public void shareCaptureFileList(Set<File> files) {
        mView.showQrCodeWindow();
        ScreenCaptureShareRequest requestEntity = new ScreenCaptureShareRequest();
        requestEntity.setMeetingId(0);
        requestEntity.setPictures(files);

        mObserverShare = new DisposableObserver<ScreenCaptureShareResponse>() {
            @Override
            public void onNext(ScreenCaptureShareResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    mView.updateQrcodeUrl(baseResponse.getData().getQrCodeUrl());
                } else {
                    mView.closeQrCodeWindow();
                    mView.showToastMessage(R.string.white_board_meeting_share_capture_file_failure_prompt);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeQrCodeWindow();
                mView.showToastMessage(R.string.white_board_meeting_share_capture_file_failure_prompt);
                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        };

        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.shareScreenCapture(apiHost, requestEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(mObserverShare);
    }

    @Override
    public void handleCloseQrCodeWindow() {
        if (mObserverShare != null && !mObserverShare.isDisposed()) {
            mObserverShare.dispose();
        }
    }

    @Override
    public void handleShowPictureList() {
        mView.showPictureList(mCaptureCreateDir);
    }

    @Override
    public void handleDeleteCaptureFile() {
        mView.updatePictureNumber(mCaptureCreateDir);
    }

    /**
     * Copies run on an io thread. A failed copy marks the result false, but the later files are
     * still copied. The toast reports the overall result, and onComplete closes the dialog.
     */
    @Override
    public void saveCaptureFileList(Set<File> files) {
        mView.showProgressDialog(R.string.white_board_meeting_save_capture_file_prompt);
        Observable.<Boolean>create(e -> {
            boolean result = true;
            // Copies go under the first storage path, into a folder named after the meeting. The
            // result is false when no storage path exists or a copy fails.
            String[] paths = FileUtils.getStoragePaths(mActivity);
            if (paths != null && paths.length > 0) {
                File parentFile = new File(paths[0] + File.separator + mCaptureSaveDir);
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                String parentPath = parentFile.getPath();
                File file = null;
                Iterator<File> it = files.iterator();
                while (it.hasNext()) {
                    file = it.next();
                    if (!FileUtils.copyFile(file, new File(parentPath + File.separator + file.getName()), false)) {
                        result = false;
                    }
                }
            } else {
                result = false;
            }
            e.onNext(result);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.showToastMessage(R.string.white_board_meeting_save_capture_file_success_prompt);
                        } else {
                            mView.showToastMessage(R.string.white_board_meeting_save_capture_file_failure_prompt);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMessage(R.string.white_board_meeting_save_capture_file_error_prompt);
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeProgressDialog();
                    }
                });

    }

    /**
     * Runs every queued scan on connect. Entries stay in mPending until onScanCompleted removes
     * them, so unfinished scans run again after a reconnect.
     */
    @Override
    public void onMediaScannerConnected() {
        synchronized (mConnection) {
            for (ScanRequest request : mPending.values()) {
                request.exec(mConnection);
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        synchronized (mConnection) {
            mPending.remove(path);
        }
    }

    /**
     * One scan of one path. A null MIME type lets the scanner infer the type from the file
     * extension.
     */
    private static class ScanRequest {
        public final String path;
        public final String mimeType;

        public ScanRequest(String path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }

        public void exec(MediaScannerConnection connection) {
            connection.scanFile(path, mimeType);
        }
    }

    /**
     * These Agora callbacks take no action in this presenter.
     */
    @Override
    public void onReconnectionFailed() {

    }

    @Override
    public void onRejoinChannel() {

    }

    @Override
    public void onAgoraWarn(int warn) {

    }

    @Override
    public void onConnectionInterrupted() {

    }

    /**
     * Reloads attendees and brings the local role, video tiles, host panel and microphone in line
     * with them. Hosts get the apply list, which then updates the member view. Others get the
     * member view directly, without applications. onComplete closes the progress dialog even when
     * showProgress was false.
     */
    @Override
    public void queryMemberDataAndRefreshHost(final boolean showProgress) {
        if (showProgress) {
            mView.showProgressDialog(R.string.ts_login_fb_loading_code_text);
        }
        AttendeeListRequest requestEntity = new AttendeeListRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.attendeeList(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<AttendeeListResponse>() {
            @Override
            public void onNext(AttendeeListResponse baseResponse) {

                if (baseResponse.isSuccess()) {
                    mAttendees.clear();
                    mAttendees.addAll(baseResponse.getData());
                    checkLocalIdentifyChange();
                    syncOnlineAttendee2VideoBar();
                    if (isHostOfCurUser()) {
                        getHostApplyList(showProgress);
                        mView.updateBottomBarHostModel(true);

                    } else {
                        if (showProgress) {
                            mView.closeProgressDialog();
                        }
                        mView.updateHostMemberView(mOnlineAttendees, mAttendees, false, null, showProgress, mViewVideoMap);
                        mView.updateBottomBarHostModel(false);
                    }
                    updateLocalUserlVoice();
                    Log.d(TAG, "查询参会者列表成功=>已有参会者人数=" + mAttendees.size());
                } else {
                    if (showProgress) {
                        mView.closeProgressDialog();
                    }
                    if (baseResponse.getMsg() != null && baseResponse.getMsg().length() > 0) {
                        mView.showToastMessage(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (showProgress) {
                    mView.closeProgressDialog();
                }
                Log.d(TAG, "查询参会者列表失败");
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        });
    }

    /**
     * The creator always counts as host; anyone else needs presenter status 1 in the last loaded
     * list.
     */
    public boolean isHostOfCurUser(){
        int userId = mMeetingUser.getUserId();
        if(userId == mMeetingInfo.getUserId())return true;
        MeetingAttendee meta = findAttendee(mMeetingUser.getUserId());
        if (meta !=null && meta.getPresenterStatus() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Non-hosts return at once. The member view is updated only when the apply list loads, and on
     * failure it keeps its old content.
     */
    public void getHostApplyList(boolean showProgress){
        if(!isHostOfCurUser())return;
        ApplyQueryRequest requestEntity = new ApplyQueryRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.applySubmitQuery(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<ApplyHostListResponse>() {
            @Override
            public void onNext(ApplyHostListResponse baseResponse) {
                if(showProgress){
                    mView.closeProgressDialog();
                }
                if (baseResponse.isSuccess()) {
                    mApplyHostList.clear();
                    mApplyHostList.addAll(baseResponse.getData());
                    mView.updateHostMemberView(mOnlineAttendees, mAttendees, isHostOfCurUser(), mApplyHostList, showProgress, mViewVideoMap);
                } else {//查询失败
                    if (baseResponse.getMsg() != null && baseResponse.getMsg().length() > 0) {
                        mView.showToastMessage(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(showProgress){
                    mView.closeProgressDialog();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Submits a host application. Success refreshes the members and shows a fixed confirmation
     * toast. The progress dialog is closed by the refresh's onComplete and by this call's own
     * onComplete.
     */
    @Override
    public void OnApplyHostAction(){
        mView.showProgressDialog(R.string.ts_login_fb_loading_code_text);

        ApplySubmitRequest requestEntity = new ApplySubmitRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.applySubmit(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    queryMemberDataAndRefreshHost(false);
                    mView.showToastMessage("已经提交申请");
                } else {
                    mView.closeProgressDialog();
                    if (baseResponse.getMsg() != null && baseResponse.getMsg().length() > 0) {
                        mView.showToastMessage(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        });
    }

    /**
     * Sends operation type 1 for this application; onDisagreeAction is the same call with type 2.
     * Success refreshes the members, which redraws the apply list for hosts.
     */
    @Override
    public void onAgreeAction(ApplyHostModel model){
        mView.showProgressDialog(R.string.ts_login_fb_loading_code_text);
        ApplyManageRequest requestEntity = new ApplyManageRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        requestEntity.setApplyId(model.getApplyId());
        requestEntity.setOpType(1);
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.applyManage(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    queryMemberDataAndRefreshHost(false);
                } else {
                    mView.closeProgressDialog();
                    if (baseResponse.getMsg() != null && baseResponse.getMsg().length() > 0) {
                        mView.showToastMessage(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        });
    }

    @Override
    public void onDisagreeAction(ApplyHostModel model){
        mView.showProgressDialog(R.string.ts_login_fb_loading_code_text);
        ApplyManageRequest requestEntity = new ApplyManageRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        requestEntity.setApplyId(model.getApplyId());
        requestEntity.setOpType(2);
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.applyManage(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    queryMemberDataAndRefreshHost(false);
                } else {
                    mView.closeProgressDialog();
                    if (baseResponse.getMsg() != null && baseResponse.getMsg().length() > 0) {
                        mView.showToastMessage(baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        });
    }

    /**
     * Makes the attendee a presenter by sending only addId.
     */
    @Override
    public void OnAddHostAction(MeetingAttendee model){
        if(model == null)return;
        mView.showProgressDialog(R.string.ts_login_fb_loading_code_text);
        PresenterShiftRequest requestEntity = new PresenterShiftRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        requestEntity.setAddId(model.getUserId());
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.presenterShift(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                if(result.isSuccess()){
                    queryMemberDataAndRefreshHost(false);
                } else {
                    mView.closeProgressDialog();
                    if (result.getMsg() != null && result.getMsg().length() > 0) {
                        mView.showToastMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }

        });
    }

    /**
     * Removes the attendee as presenter by sending only removeId. On success its tile entry is
     * dropped to free the slot, and removing oneself shows the exit-host toast.
     */
    @Override
    public void OnRmoveHostAction(MeetingAttendee attendee){
        if(attendee == null)return;
        mView.showProgressDialog(R.string.ts_login_fb_loading_code_text);
        PresenterShiftRequest requestEntity = new PresenterShiftRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        requestEntity.setRemoveId(attendee.getUserId());
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.presenterShift(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                if(result.isSuccess()){
                    queryMemberDataAndRefreshHost(false);
                    String key = String.valueOf(attendee.getUserId());
                    if (mViewVideoMap.containsKey(key)) {
                        mViewVideoMap.remove(key);
                    }
                    if (mMeetingUser.getUserId() == attendee.getUserId()) {
                        mView.showToastMessage(R.string.white_board_exit_host_toast);
                    }
                } else {
                    mView.closeProgressDialog();
                    if (result.getMsg() != null && result.getMsg().length() > 0) {
                        mView.showToastMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        });
    }

    /**
     * Sends both ids in one request. The toast appears when the local user is the one removed.
     */
    @Override
    public void OnSwitchHostAction(MeetingAttendee old_model,MeetingAttendee new_model){
        if(new_model == null || old_model == null)return;
        mView.showProgressDialog(R.string.ts_login_fb_loading_code_text);
        PresenterShiftRequest requestEntity = new PresenterShiftRequest();
        requestEntity.setMeetingId(mMeetingInfo.getMeetingId());
        requestEntity.setRemoveId(old_model.getUserId());
        requestEntity.setAddId(new_model.getUserId());
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.presenterShift(apiHost, requestEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse result) {
                if(result.isSuccess()){
                    queryMemberDataAndRefreshHost(false);
                    if (mMeetingUser.getUserId() == old_model.getUserId()) {
                        mView.showToastMessage(R.string.white_board_exit_host_toast);
                    }
                } else {
                    mView.closeProgressDialog();
                    if (result.getMsg() != null && result.getMsg().length() > 0) {
                        mView.showToastMessage(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        });
    }

    /**
     * Adds to the online list unless a user with the same id is already there; null is ignored.
     */
    private void addOnelineAttendee(MeetingAttendee model){
        if(model == null)return;
        for(int i=0; i<mOnlineAttendees.size(); i++){
            MeetingAttendee attendee = mOnlineAttendees.get(i);
            if(attendee.getUserId() == model.getUserId())return;
        }
        mOnlineAttendees.add(model);
    }

    /**
     * Removes the first online entry with the same user id, if there is one.
     */
    private void removeOnelineAttendee(MeetingAttendee model){
        for(int i=0; i<mOnlineAttendees.size(); i++){
            MeetingAttendee attendee = mOnlineAttendees.get(i);
            if(attendee.getUserId() == model.getUserId()){
                mOnlineAttendees.remove(i);
                return;
            }
        }
    }

    /**
     * Brings the tiles in line with presenter status for each online attendee that has a record in
     * mAttendees. In mViewVideoMap, true means shown and false means a presenter left out by the
     * four-tile limit. A presenter with an entry is re-added or removed to match it. A presenter
     * without an entry is shown if there is room, else recorded as false. Non-presenters lose both
     * tile and entry. Recorded window streams are used when present.
     */
    private void syncOnlineAttendee2VideoBar(){
        for(int i=0; i<mOnlineAttendees.size(); i++){
            MeetingAttendee attendee = mOnlineAttendees.get(i);
            MeetingAttendee localAttendee = findAttendee(attendee.getUserId());
            if(localAttendee == null)continue;
            // The online entry takes the presenter status from the list, because the two lists can
            // hold separate objects for one user.
            attendee.setPresenterStatus(localAttendee.getPresenterStatus());
            //需要队加入视频流
            if(localAttendee.getPresenterStatus() == 1){
                String key = String.valueOf(localAttendee.getUserId());
                if(mViewVideoMap.containsKey(key)) {
                    if (mViewVideoMap.get(key).booleanValue()) {
                        if (mWindStreamIdRecords.containsKey(key)) {
                            mView.addAttendee(localAttendee, mWindStreamIdRecords.get(key));
                        } else {
                            mView.addAttendee(localAttendee, localAttendee.getUserId());
                        }
                    } else {
                        mView.removeAttendee(localAttendee.getUserId());
                    }
                }else {
                    if(canAddViewVideo()){
                        if (mWindStreamIdRecords.containsKey(key)) {
                            mView.addAttendee(localAttendee, mWindStreamIdRecords.get(key));
                        } else {
                            mView.addAttendee(localAttendee, localAttendee.getUserId());
                        }
                        mViewVideoMap.put(key,true);
                    } else{
                        mView.removeAttendee(localAttendee.getUserId());
                        mViewVideoMap.put(key,false);
                    }
                }
            } else {
                mView.removeAttendee(localAttendee.getUserId());
                String key = String.valueOf(localAttendee.getUserId());
                if(mViewVideoMap.containsKey(key)) {
                    mViewVideoMap.remove(key);
                }
            }
        }
    }

    /**
     * Asks for confirmation before applying; confirming calls OnApplyHostAction through
     * handleConfirmDialogClick.
     */
    @Override
    public void handleApplyHostSubmit(){
        mConfirmType = CONFIRM_TYPE_HOST_APPLY_SUBMIT;
        mView.showConfirmDialog(R.string.white_board_apply_host_msg,
                R.string.dialog_confirm_btn_confirm,
                R.string.dialog_confirm_btn_cancel,
                true);
    }

    /**
     * Four seconds after the first full data load, checks that someone is online and that at least
     * one online attendee is a presenter. If not, it shows the not-started dialog, whose confirm
     * exits. The Handler posts to the calling thread's looper.
     */
    public void checkMeetingStart(){

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mOnlineAttendees ==null || mOnlineAttendees.size() == 0){
                    mConfirmType = CONFIRM_TYPE_MEETING_DID_NOT_START;
                    if (mView != null) {
                        mView.showConfirmDialog(R.string.white_board_meeting_did_not_start,
                                R.string.white_board_meeting_did_not_start_msg,
                                R.string.dialog_confirm_btn_confirm,
                                R.string.dialog_confirm_btn_cancel,
                                true);
                    }
                    return;
                }
                boolean bFound = false;
                for(int i=0; i< mOnlineAttendees.size(); i++){
                    MeetingAttendee atd = mOnlineAttendees.get(i);
                    if(atd.getPresenterStatus()==1){
                        bFound =true;
                        break;
                    }
                }
                if(bFound ==false) {
                    mConfirmType = CONFIRM_TYPE_MEETING_DID_NOT_START;
                    if (mView != null) {
                        mView.showConfirmDialog(R.string.white_board_meeting_did_not_start,
                                R.string.white_board_meeting_did_not_start_msg,
                                R.string.dialog_confirm_btn_confirm,
                                R.string.dialog_confirm_btn_cancel,
                                true);
                    }
                }
            }
        }, 4000);
    }

    /**
     * Local audio is enabled only when the user is a host and disabled for everyone else.
     */
    public void updateLocalUserlVoice(){
        if(mAgoraThread != null) {
            boolean bEnabled = isHostOfCurUser();
            mAgoraThread.enableLocalAudio(bEnabled);
        }
    }

    @Override
    public void setEnableSpeakerphone(boolean bEnabled){
        if(mAgoraThread != null) {
            mAgoraThread.setEnableSpeakerphone(bEnabled);
        }
    }

    @Override
    public void OnViewVideoStateChange(){
        syncOnlineAttendee2VideoBar();
    }

    /**
     * Counts shown tiles (true entries), and room remains while that count is below four. For
     * example, three true and two false entries give a count of 3, so one more tile fits. A null
     * map means no room.
     */
    public boolean canAddViewVideo(){
        int ncount = 0;
        if(mViewVideoMap == null)return false;
        Set keys = mViewVideoMap.keySet();
        for (Object key : keys) {
            if(mViewVideoMap.get(key).booleanValue()){
                ncount++;
            }
        }
        if(ncount < 4){
            return true;
        }
        return false;
    }

    /**
     * Share info is fetched once and cached in mGetMeetingShareInfoResponse, and later invites
     * reuse it. The progress dialog opens on subscribe and closes with the reply or the error.
     */
    @Override
    public void wechatInvite() {
        if (mGetMeetingShareInfoResponse != null) {
            weChatShareAction();
            return;
        }
        // 微信分享
        mMeetingApiService.queryMeetingShareInfo().subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mView.showProgressDialog(R.string.history_meeting_loading))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GetMeetingShareInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetMeetingShareInfoResponse getMeetingShareInfoResponse) {
                        mView.closeProgressDialog();
                        if (getMeetingShareInfoResponse != null) {
                            // 存储请求结果，便于多次使用
                            mGetMeetingShareInfoResponse = getMeetingShareInfoResponse;
                            weChatShareAction();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a webpage share from the cached templates, filled with the stored user's name and the
     * meeting's name and invitation code. The app logo is the thumbnail, and the share goes to the
     * chat scene in mTargetScene. Nothing is sent when no user is stored under the saved app
     * number.
     */
    private void weChatShareAction() {
        String appNumber = mPreferencesUtils.getString("app_number");
        TbMeetingUser meetingUser = mDaoSession.getTbMeetingUserDao().load(appNumber);

        // 分享信息内容需要动态替换数据
        if (meetingUser != null && mMeetingInfo != null) {
            String shareContent = StringUtils.replaceShareText(
                    mGetMeetingShareInfoResponse.getShareText(),
                    meetingUser.getUsername(),
                    mMeetingInfo.getName(),
                    mMeetingInfo.getInvitationCode()
            );
            String shareUrl = StringUtils.replaceShareUrl(
                    mGetMeetingShareInfoResponse.getShareUrl(),
                    mMeetingInfo.getInvitationCode()
            );

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mGetMeetingShareInfoResponse.getShareTitle();
            // 信息内容
            msg.description = shareContent;
            Bitmap bmp = BitmapFactory.decodeResource(mFragment.getResources(), R.mipmap.ic_share_meeting_logo);
            //设置缩略图
            msg.thumbData = FileUtils.bmpToByteArray(bmp, true);

            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = StringUtils.buildTransaction("webpage");
            req.message = msg;
            //WXSceneTimeline 表示发送到朋友圈，WXSceneSession 表示发送给朋友
            req.scene = mTargetScene;
            // 调用api接口，发送数据到微信
            wechatApi.sendReq(req);
        }
    }

    /**
     * Fills the copy-link template with the inviter name, meeting name and invitation code, then
     * shows the text. If share info is not cached yet, it is fetched first.
     */
    @Override
    public void copyInviteCode() {
        if (mGetMeetingShareInfoResponse != null) {
            String appNumber = mPreferencesUtils.getString("app_number");
            TbMeetingUser meetingUser = mDaoSession.getTbMeetingUserDao().load(appNumber);
            // A guest who joined by code has no stored user, so their name in the meeting is used.
            String copyLinkText = StringUtils.replaceCopyLinkText(
                    mGetMeetingShareInfoResponse.getCopyText(),
                    meetingUser != null ? meetingUser.getUsername() : mMeetingUser.getUsername(),
                    mMeetingInfo.getName(),
                    mMeetingInfo.getInvitationCode()
            );
            mView.showCopyLinkShareView(copyLinkText);
            return;
        }
        mMeetingApiService.queryMeetingShareInfo().subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mView.showProgressDialog(R.string.history_meeting_loading))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GetMeetingShareInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetMeetingShareInfoResponse getMeetingShareInfoResponse) {
                        mView.closeProgressDialog();
                        if (getMeetingShareInfoResponse != null) {
                            // 存储请求结果，便于多次使用
                            mGetMeetingShareInfoResponse = getMeetingShareInfoResponse;

                            // Uses the same fill as the cached path, so both paths produce the
                            // same text.
                            String appNumber = mPreferencesUtils.getString("app_number");
                            TbMeetingUser meetingUser = mDaoSession.getTbMeetingUserDao().load(appNumber);
                            // 填充邀请码数据
                            String copyLinkText = StringUtils.replaceCopyLinkText(
                                    mGetMeetingShareInfoResponse.getCopyText(),
                                    meetingUser != null ? meetingUser.getUsername() : mMeetingUser.getUsername(),
                                    mMeetingInfo.getName(),
                                    mMeetingInfo.getInvitationCode()
                            );
                            mView.showCopyLinkShareView(copyLinkText);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Publishes a join notice after delayMillis, with type 1 for a presenter, 2 otherwise, and the
     * local user id. Its observer is stored in mObserverQueryData, so cancelQueryData would cancel
     * it too. Its result is ignored.
     */
    private void sendJoinMeetingData(long delayMillis){
        Observable observable = Observable.create(emitter ->{
            TSJoinMeetingNotifyPacket packet = new TSJoinMeetingNotifyPacket();
            packet.setClientId(mClientId);
            packet.setSequence(0);
            packet.setDataState(mMeetingPattern);
            TSJoinMeetingNotifyPacket.Meeting meeting = new TSJoinMeetingNotifyPacket.Meeting();
            int type = mMeetingInfo.getPresenterStatus()==1?1:2;
            meeting.setType(type);
            meeting.setMeetingId(mMeetingInfo.getMeetingId());
            meeting.setUserId(mMeetingUser.getUserId());
            packet.setMeeting(meeting);

            sendCommPacket(packet, 0, false, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            });
        });

        synchronized (this) {

            if (!mIsConnectioned || mIsExitMeeting) {
                return;
            }
        }

        mObserverQueryData = new DisposableObserver<Boolean>(){
            @Override
            public void onNext(Boolean success) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        observable
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserverQueryData);
    }
    //本地身份发生变化时，设置本地是加入静音还是加入发言身份
    private void checkLocalIdentifyChange(){
        // Does nothing without a local record or when the presenter status is unchanged. The
        // stored status is updated together with the client role (1 for presenter, 2 otherwise).
        // Without an Agora thread neither changes, so a later call tries again.
        MeetingAttendee localAttendee = findAttendee(mMeetingUser.getUserId());
        if(localAttendee == null)return;
        if(localAttendee.getPresenterStatus() == mMeetingInfo.getPresenterStatus())return;
        if(mAgoraThread != null){
            mMeetingInfo.setPresenterStatus(localAttendee.getPresenterStatus());
            if(localAttendee.getPresenterStatus() == 1) {
                mAgoraThread.setClientRole(1);
            } else {
                mAgoraThread.setClientRole(2);
            }
        }
    }

    /**
     * Exits as a passive exit and keeps the current mExitType.
     */
    @Override
    public void forceExitMeeting(){
        exitMeeting(false);
    }

    private void tesDownloadFile(int index) throws IOException {

    }
}
