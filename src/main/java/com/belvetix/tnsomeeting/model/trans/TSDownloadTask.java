/*
 * Downloads one meeting attachment in two network steps and records it in the local database.
 * start asks the API for download info about the file id, using the API host read from
 * preferences. On success, downloadSecondStatge fetches the returned attachment URL, writes the
 * body into the attachment directory, computes an MD5 and inserts a TbMeetingAttachment row. The
 * listener receives the saved path on success or null on failure, so set it before start. Failures
 * in the first step reach it on the main thread; results from the second step arrive on an io
 * thread.
 */
package com.belvetix.tnsomeeting.model.trans;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.GetDownloadInfoRequest;
import com.belvetix.tnsomeeting.api.meeting.response.GetDownloadInfoResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingAttachment;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class TSDownloadTask {
    /**
     * Server-side attachment id; it is sent as a string in the info request and reused in the file
     * name and the database row.
     */
    private int fileId;

    //一个接口，用于返回结果
    private OnDownloadloadTaskListener downloadTaskListener;
    /**
     * Receives the saved file path, or null when a request fails, the write fails or the row
     * insert throws.
     */
    public interface OnDownloadloadTaskListener {
        void onCallBackResult(String filePath);
    }

    private MeetingApiService mMeetingApiService;
    private Context mContext;
    private DaoSession mDaoSession;
    private PreferencesUtils mPreferencesUtils;


    public TSDownloadTask(int fileId, MeetingApiService meetingApiService, Context context, DaoSession daoSession, PreferencesUtils preferencesUtils) {
        this.fileId = fileId;
        this.mMeetingApiService = meetingApiService;
        this.mContext = context;
        this.mDaoSession = daoSession;
        this.mPreferencesUtils = preferencesUtils;
    }

    public void start() {
        GetDownloadInfoRequest downloadInfoRequest = new GetDownloadInfoRequest();
        //填充请求的信息
        downloadInfoRequest.setFileId(String.valueOf(fileId));
        Log.d("DownloadInfo","call getDownloadInfoRequest net");
        // Host selector read from preferences, falling back to the mainland value; it is passed as
        // the first argument of both API calls.
        String apiString = this.mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        // The request runs on an io thread and results arrive on the main thread, so the failure
        // callbacks below reach the listener on the UI thread.
        this.mMeetingApiService.getDownloadInfo(apiString, downloadInfoRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<GetDownloadInfoResponse>() {
            @Override
            public void onNext(GetDownloadInfoResponse getDownloadInfoResponse) {
                // Only a success response moves on to the second stage; from then on the listener
                // is called there, not here.
                if(getDownloadInfoResponse.isSuccess()) {
                    // Called on the main thread, but the second request subscribes on io, so this
                    // returns at once.
                    downloadSecondStatge(getDownloadInfoResponse);
                } else {
                    //获取下载信息失败，标记下载失败
                    //回调一个主UI线程中的函数
                    if(downloadTaskListener != null) {
                        downloadTaskListener.onCallBackResult(null);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                Log.e("DownloadInfoError","getDownloadInfoRequest response error: " + e);
                //获取下载信息失败，标记下载失败
                //回调一个主UI线程中的函数
                if(downloadTaskListener != null) {
                    downloadTaskListener.onCallBackResult(null);
                }
            }
            @Override
            public void onComplete() {}
        });
    }

    public void downloadSecondStatge(GetDownloadInfoResponse getDownloadInfoResponse) {
        // If getData() returns null, this line throws a NullPointerException before the second
        // request is made.
        String attahUrl = getDownloadInfoResponse.getData().getAttachment_url();
        String apiString = this.mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        // Both subscribe and observe run on io, so the disk write and the database insert stay off
        // the main thread, and the listener is invoked on an io thread; a UI listener has to
        // switch threads itself.
        mMeetingApiService.downloadFileWithDynamicUrlASync(apiString,attahUrl).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io())

                .subscribe(new DisposableObserver<Response<ResponseBody>>() {
                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        String filePath = null;

                        if (response.isSuccessful()) {
                            Log.d("DownloadInfo", "server contacted and has file");
                            String contentType = response.headers().get("Content-Type");
                            // Splits out the subtype: "image/png" gives ["image","png"] and
                            // extension "png". A missing header becomes "", which splits into one
                            // element and falls back to jpg. A value with parameters, such as
                            // "image/jpeg; q", gives a subtype that fails the check below.
                            String[] contentTypeStr = (contentType != null ? contentType : "")
                                    .split("/");

                            final String extension;
                            if (contentTypeStr.length > 1) {
                                extension = contentTypeStr[1];
                            } else {
                                extension = "jpg";
                            }

                            String format;
                            // Only jpg, png and jpeg in any case keep their subtype, and it keeps
                            // its original case. For example, "application/pdf" yields "pdf",
                            // which is replaced by jpg.
                            if (extension.toLowerCase().compareTo("jpg") == 0
                                    || extension.toLowerCase().compareTo("png") == 0
                                    || extension.toLowerCase().compareTo("jpeg") == 0) {
                                format = extension;
                            } else {
                                format = "jpg";
                            }
                            // The name depends only on the file id and the format, so downloading
                            // the same id again targets the same path, and FileOutputStream
                            // truncates the existing file.
                            String fileName = "Content-Disposition_" + fileId + "." + format;
                            // The name is appended directly, so the directory string must already
                            // end with a separator for the file to land inside it.
                            String path = FileUtils.getAttachmentDirPath(mContext) + fileName;

                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), path);

                            if (writtenToDisk) {
                                Log.d("DownloadInfo","downloadFileWithDynamicUrlASync()=>下载成功，插入数据库记录");
                                //插入数据库记录
                                TbMeetingAttachment meetingAttachment = new TbMeetingAttachment();
                                meetingAttachment.setAttachmentId(String.valueOf(fileId));
                                meetingAttachment.setAttachmentPath(path);
                                // The row stores the local path, transcode state 1, a null upload
                                // MD5 and the MD5 computed from the file just written.
                                meetingAttachment.setTranscodeState(1);
                                meetingAttachment.setUploadMD5(null);
                                String md5 = FileUtils.getFileMD5(path);
                                meetingAttachment.setDownloadMD5(md5);
                                // If the insert throws, filePath stays null, so the listener
                                // reports failure even though the file remains on disk.
                                try {
                                    mDaoSession.getTbMeetingAttachmentDao().insert(meetingAttachment);
                                    filePath = path;
                                } catch (Exception e) {
                                    Log.d("DownloadInfoException", e.toString());
                                }

                            } else {
                                filePath = null;
                                Log.d("DownloadInfo","downloadFileWithDynamicUrlASync()=>下载失败");
                            }

                            Log.d("DownloadInfo", "file download was a success? " + writtenToDisk);

                            // Reached after both a good and a failed write; filePath is null
                            // unless the insert succeeded.
                            if(downloadTaskListener != null) {
                                downloadTaskListener.onCallBackResult(filePath);
                            }
                        } else {
                            Log.d("DownloadInfo", "server contact failed");
                            if(downloadTaskListener != null) {
                                downloadTaskListener.onCallBackResult(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors report null, the same as an unsuccessful HTTP status.
                        Log.d("DownloadInfo", "server contact failed");
                        if(downloadTaskListener != null) {
                            downloadTaskListener.onCallBackResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void tryRunOnUiThread(Runnable runnable) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Copies the body to filePath in 4096-byte chunks. It returns true only when the stream was
     * read to its end and flushed; any IOException while opening, reading, writing or closing
     * returns false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String filePath) {
        try {
            File destinationFile = new File(filePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength() is -1 when the length is unknown; the value only feeds the
                // progress log and is never checked against the bytes written.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(destinationFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("fileWriting", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Closing in finally releases both streams on success and on failure; a stream is
                // null if opening it threw. An IOException from close goes to the outer catch and
                // turns even a completed copy into false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    //注册
    public void setDownloadTaskListener(OnDownloadloadTaskListener downloadTaskListener) {
        // Must be called before start for the result to be delivered; without a listener the task
        // still downloads and inserts the row but reports nothing.
        this.downloadTaskListener = downloadTaskListener;
    }
}
