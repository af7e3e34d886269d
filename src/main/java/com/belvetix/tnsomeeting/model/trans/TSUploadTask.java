/*
 * Uploads a local file as a meeting attachment and reports the resulting attachment id, or null on
 * failure, through OnUploadTaskListener. start() hashes the file and looks for a local attachment
 * record with that MD5; on a hit it checks the cached copy and reports the stored id without any
 * network call. On a miss it asks MeetingApiService for credentials and an upload target, then
 * startRealFileUpload sends the file to Alibaba OSS with STS credentials and a server callback.
 * After a successful upload the file is copied through the host WhiteBoardMeetingActivity, and
 * only then is the id reported.
 */
package com.belvetix.tnsomeeting.model.trans;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.GetUploadInfoRequest;
import com.belvetix.tnsomeeting.api.meeting.response.GetUploadInfoResponse;
import com.belvetix.tnsomeeting.api.meeting.response.UploadResultResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingAttachment;
import com.belvetix.tnsomeeting.greendao.TbMeetingAttachmentDao;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

public class TSUploadTask {

    /**
     * Path of the source file; it is hashed for the cache lookup, uploaded, and passed to
     * copyAttachment.
     */
    private String filePath;
    /**
     * Sent in the upload-info request so the server can issue a target for this meeting.
     */
    private int meetingId;
    /**
     * When null, every result is silently dropped, so set it before start().
     */
    private OnUploadTaskListener uploadTaskListener;

    private MeetingApiService mMeetingApiService;
    /**
     * Supplies the lifecycle binding for the request and the host activity, which is cast to
     * WhiteBoardMeetingActivity.
     */
    private BaseFragment mFragment;
    private DaoSession mDaoSession;
    private PreferencesUtils mPreferencesUtils;


    public TSUploadTask(String filePath, int meetingId, MeetingApiService meetingApiService, BaseFragment fragment, DaoSession daoSession, PreferencesUtils preferencesUtils) {
        this.filePath = filePath;
        this.meetingId = meetingId;
        this.mMeetingApiService = meetingApiService;
        this.mFragment = fragment;
        this.mDaoSession = daoSession;
        this.mPreferencesUtils = preferencesUtils;
    }

    public void start() {
        // The source file's MD5 is the cache key matched against the UploadMD5 column; greenDAO's
        // unique() throws if more than one row matches.
        String fileMD5 = FileUtils.getFileMD5(this.filePath);
        TbMeetingAttachment tbMeetingAttachment = mDaoSession.getTbMeetingAttachmentDao().queryBuilder().where(TbMeetingAttachmentDao.Properties.UploadMD5.eq(fileMD5)).unique();
        // 如果本地有记录，做缓存命中处理
        if (tbMeetingAttachment != null) {
            String meetingAttachmentId = tbMeetingAttachment.getAttachmentId();
            File targetCacheFile = new File(tbMeetingAttachment.getAttachmentPath());
            // 文件状态判断，文件不存在或者MD5对不上，则需要删除字段
            if (!targetCacheFile.exists() || !targetCacheFile.isFile() || !StringUtils.isEquals(FileUtils.getFileMD5(targetCacheFile), tbMeetingAttachment.getDownloadMD5())) {
                // The stale file and its record are both removed, so the next start() for the same
                // file misses the cache unless a new record is written.
                targetCacheFile.delete();
                mDaoSession.getTbMeetingAttachmentDao().delete(tbMeetingAttachment);
                // 尝试copy文件，如果不成功则返回空上传失败
                if (tbMeetingAttachment.getTranscodeState() == 0 && StringUtils.isNullOrEmpty(((WhiteBoardMeetingActivity) mFragment.getActivity()).copyAttachment(meetingAttachmentId, filePath))) {
                    if (uploadTaskListener != null) {
                        uploadTaskListener.onCallBackResult(null);
                    }
                    return;
                }
            }
            // Reached for a valid cache hit, after a successful re-copy, or for a stale record
            // with nonzero TranscodeState; here the listener is called synchronously inside
            // start().
            if (uploadTaskListener != null) {
                uploadTaskListener.onCallBackResult(meetingAttachmentId);
            }
            return;
        }
        // 本地记录为空，到服务器读取上传权限
        GetUploadInfoRequest getUploadInfoRequest = new GetUploadInfoRequest();
        getUploadInfoRequest.setMeetingId(this.meetingId);
        // The stored host preference is passed as the first argument to getUploadInfo; when it is
        // unset, the given default value is used.
        final String apiServer = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        // The request runs on the io scheduler and its result is delivered on the main thread;
        // once the fragment's view is destroyed the subscription is disposed and no result reaches
        // the listener.
        mMeetingApiService.getUploadInfo(apiServer, getUploadInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GetUploadInfoResponse>() {
                    @Override
                    public void onNext(final GetUploadInfoResponse response) {
                        Log.d("getUploadInfo:", response.getMsg());
                        // Only a successful response moves on to the OSS upload; a failed one
                        // reports null at once.
                        if (response.isSuccess()) {
                            startRealFileUpload(response);
                        } else {
                            if (uploadTaskListener != null) {
                                uploadTaskListener.onCallBackResult(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("getUploadInfoError:", e.toString());
                        // 获取上传信息失败，通知事件
                        if (uploadTaskListener != null) {
                            uploadTaskListener.onCallBackResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d("getUploadInfoComplete:", "onComplete");
                    }
                });

    }

    /**
     * Expects response.getData() with both its auth info and upload info present, since each is
     * dereferenced without checks.
     */
    void startRealFileUpload(final GetUploadInfoResponse response) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // 指定OSSClient使用STS鉴权模式
        OSSStsTokenCredentialProvider credentialProvider
                = new OSSStsTokenCredentialProvider(
                response.getData().getAuthInfo().getAccessKeyId(),
                response.getData().getAuthInfo().getAccessKeySecret(),
                response.getData().getAuthInfo().getSecurityToken());

        // A new OSS client is built for every upload, using the activity's application context and
        // the endpoint chosen by the server.
        OSS oss = new OSSClient(mFragment.getActivity().getApplicationContext(), response.getData().getUploadInfo().getEndpoint(), credentialProvider, conf);

        // Bucket and object key both come from the server response, so the storage location is
        // decided server-side.
        PutObjectRequest put = new PutObjectRequest(response.getData().getUploadInfo().getBucket(), response.getData().getUploadInfo().getObjectKey(), filePath);
        // 回调上传结果
        put.setCallbackParam(new HashMap<String, String>() {{
            put("callbackUrl", response.getData().getUploadInfo().getCallbackUrl());
            put("callbackBody", response.getData().getUploadInfo().getCallbackBody());
            put("callbackBodyType", "application/json");
        }});
        // 设置上传进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // These callbacks are not routed through AndroidSchedulers.mainThread() as the start()
        // observer is, so the listener may run off the main thread here.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String responseBody = result.getServerCallbackReturnBody();
                // The attachment id comes from the callback server's JSON reply, not from OSS
                // itself.
                UploadResultResponse uploadResultResponse = new Gson().fromJson(responseBody, UploadResultResponse.class);
                Log.d("PutObject", "UploadSuccess:" + uploadResultResponse);
                if (uploadResultResponse.isSuccess()) {
                    String meetingAttachmentId = String.valueOf(uploadResultResponse.getData().getMeeting_attachment_id());
                    // Clears any local record whose key equals the new id before the file is
                    // copied for that id.
                    mDaoSession.getTbMeetingAttachmentDao().deleteByKey(meetingAttachmentId);
                    WhiteBoardMeetingActivity activity = (WhiteBoardMeetingActivity) TSUploadTask.this.mFragment.getActivity();
                    // If the fragment is detached (null activity) or the copy fails, a completed
                    // upload is still reported as null.
                    if (activity == null || StringUtils.isNullOrEmpty(activity.copyAttachment(meetingAttachmentId, filePath))) {
                        meetingAttachmentId = null;
                    }
                    // 上传成功，通知事件
                    if (uploadTaskListener != null) {
                        uploadTaskListener.onCallBackResult(meetingAttachmentId);
                    }
                } else {
                    // 上传失败，通知事件
                    if (uploadTaskListener != null) {
                        uploadTaskListener.onCallBackResult(null);
                    }
                }

            }

            // Either exception may be null; whichever is present is logged, and the upload is
            // reported as null in both cases.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // 上传失败，通知事件
                if (uploadTaskListener != null) {
                    uploadTaskListener.onCallBackResult(null);
                }
            }
        });
    }

    /**
     * Set this before start(), because a cache hit reports its result before start() returns.
     */
    public void setUploadTaskListener(OnUploadTaskListener uploadTaskListener) {
        this.uploadTaskListener = uploadTaskListener;
    }

    /**
     * Receives the server attachment id as a string on success, or null for any failure.
     */
    public interface OnUploadTaskListener {
        void onCallBackResult(String attachmentId);
    }
}
