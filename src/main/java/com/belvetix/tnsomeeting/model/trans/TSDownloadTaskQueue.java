/*
 * Downloads a list of attachment ids one after another by chaining TSDownloadTask instances. start
 * takes the first id off the list and runs a task for it, and that task's success callback calls
 * start again, so the list drains in order. The queue listener gets false at the first failed
 * file, leaving the remaining ids not downloaded, and true once the list is empty.
 */
package com.belvetix.tnsomeeting.model.trans;

import android.content.Context;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class TSDownloadTaskQueue {
    private List<String> mFileIds = new ArrayList<>();

    private OnTSDownloadTaskQueueListener downloadTaskQueueListener;
    public interface OnTSDownloadTaskQueueListener {
        void onCallBackResult(boolean res);
    }

    private MeetingApiService mMeetingApiService;
    private Context mContext;
    private DaoSession mDaoSession;
    private PreferencesUtils mPreferencesUtils;

    public TSDownloadTaskQueue(List<String> ids, MeetingApiService meetingApiService, Context context, DaoSession daoSession, PreferencesUtils preferencesUtils) {
        //保存传入的所有信息
        mFileIds.addAll(ids);
        this.mMeetingApiService = meetingApiService;
        this.mContext = context;
        this.mDaoSession = daoSession;
        this.mPreferencesUtils = preferencesUtils;
    }

    public void start() {
        //每次取出第0个任务并移出队列，然后创建一个任务并启动
        //队列为空时回调上层函数
        if(mFileIds.size() > 0) {
            String id = mFileIds.get(0);
            mFileIds.remove(0);

            // Integer.parseInt throws NumberFormatException for a non-numeric id, and nothing here
            // catches it.
            TSDownloadTask downloadTask = new TSDownloadTask(Integer.parseInt(id), mMeetingApiService, mContext, mDaoSession, mPreferencesUtils);
            downloadTask.setDownloadTaskListener(new TSDownloadTask.OnDownloadloadTaskListener() {
                @Override
                public void onCallBackResult(String filePath) {
                    // A null path covers every failure in TSDownloadTask, including a failed
                    // database insert after the file was written.
                    if(filePath == null) {
                        //下载失败，回调
                        if(downloadTaskQueueListener != null) {
                            downloadTaskQueueListener.onCallBackResult(false);
                        }
                    } else {
                        //继续执行
                        start();
                    }
                }
            });

            // Returns at once; the next start runs from the callback, on whichever thread the task
            // delivered it.
            downloadTask.start();
        } else {
            // An empty list on the first call reports true without any network request.
            if(downloadTaskQueueListener != null) {
                downloadTaskQueueListener.onCallBackResult(true);
            }
        }
    }

    //注册
    public void setDownloadTaskQueueListener(OnTSDownloadTaskQueueListener downloadTaskQueueListener) {
        this.downloadTaskQueueListener = downloadTaskQueueListener;
    }
}
