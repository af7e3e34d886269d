/*
 * Drives the splash screen: the first bind starts an online version check and makes sure a short
 * device id is stored, and every bind pushes the stored company name to the view. The version
 * check concatenates the network call with a wait observable that keeps the splash up for at least
 * 1500 ms from the start time. On completion the presenter opens the main or login screen based on
 * the stored login flag, unless an update was found; in that case the view's update dialog stays
 * up, and downloadApk later fetches the APK and asks the view to install it. handlePullUp stores
 * or clears an invite code taken from the launch intent. The view is cast to BaseFragment
 * throughout, so it must be one.
 */
package com.belvetix.tnsomeeting.ui.splash;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.GetOnlineVersionRequest;
import com.belvetix.tnsomeeting.api.meeting.response.VersionInfoResponse;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DateTimeUtils;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.DownloadFileUtil;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplashPresenter implements SplashContract.Presenter {

    private static final String TAG = SplashPresenter.class.getSimpleName();

    @Nullable
    private SplashContract.View mView;

    /**
     * Guards the one-time startup work in bindView. The presenter can be bound again, and without
     * this flag each rebind would repeat the version check and the device-id step.
     */
    private boolean mIsLoaded = false;
    /**
     * Set when the server reports a newer version; onComplete then skips navigation so the user
     * stays on the update dialog.
     */
    private boolean mIsNeedUpdate = false;   // 是否有更新
    /**
     * Download URL taken from the version response. It stays empty until an update is found, and
     * downloadApk reads it.
     */
    private String mApkUrl = "";             // apk 链接
    /**
     * The code and name of the newer build; installApk receives both after the download finishes.
     */
    private int mVersionCode;                // version code
    private String mVersionName;             // version name

    private PreferencesUtils mPreferencesUtils;
    private MeetingApiService mMeetingApi;

    @Inject
    public SplashPresenter(PreferencesUtils preferencesUtils,
                           MeetingApiService meetingApiService) {

        mPreferencesUtils = preferencesUtils;
        mMeetingApi = meetingApiService;
    }

    /**
     * Startup work runs only on the first bind, but the company name is refreshed on every bind.
     * When the preference is missing, the name falls back to a string resource.
     */
    @Override
    public void bindView(SplashContract.View view) {
        mView = view;
        if(!mIsLoaded) {
            mIsLoaded = true;
            // 检查更新
            checkUpdate();
            // 创建设备Id
            createDeviceId();
        }

        String defaultName = ((BaseFragment)mView).getString(R.string.app_can_changed_name_head);

        String companyName = mPreferencesUtils.getString("APP_COMPANY_NAME", defaultName);
        mView.updateCompanyName(companyName);
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * 检查在线更新
     */
    @Override
    public void checkUpdate() {

        // The app type is the device channel parsed as an int; a non-numeric channel throws
        // NumberFormatException here, before any request is made.
        GetOnlineVersionRequest request = new GetOnlineVersionRequest();
        request.setAppType(Integer.parseInt(DeviceUtils.getChannel(((BaseFragment) mView).getActivity())));

        // 将时间存储起来，延迟一定时间后才进行跳转
        String startTime = DateTimeUtils.getNowTimeWithMs();

        // 显示app版本
        mView.showAppVersion(R.string.splash_app_version_format);
        // The stored API host choice is passed as the first argument of getOnlineVersion; it
        // defaults to the mainland value.
        String vendorType = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        // 同时创建两个Observable， 其中一个Observable获取在线版本, 另一个Observable则是等待一段时间
        Observable<Object> getOnlineVersionObservable = mMeetingApi.getOnlineVersion(vendorType, request)
                .subscribeOn ( Schedulers.io() )
                .observeOn ( AndroidSchedulers.mainThread() )
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW));

        // Emits one empty string once at least 1500 ms have passed since startTime. For example,
        // if the version call took 400 ms, deffer is 400 and the thread sleeps 1100 ms; if it took
        // 2000 ms, waitSecond is -500 and the string is emitted at once. Concat subscribes to this
        // only after the version observable completes, so the delay counts from the start of the
        // request.
        Observable<Object> waitObservable = Observable.create(e -> {
            try {
                long deffer = DateTimeUtils.differeMilliSecond(DateTimeUtils.getNowTimeWithMs(), startTime);
                long waitSecond = 1500 - deffer;
                if(waitSecond > 0) {
                    Thread.sleep(waitSecond);
                }
                // 只发送一个空的字符串
                String temp = "";
                e.onNext(temp);
                e.onComplete();

            } catch (Exception ex) {
                ex.printStackTrace();
                // Rethrowing lets Observable.create turn the exception into onError, which then
                // navigates by the login flag.
                throw ex;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW));

        // Concat runs the version request first and the wait second. Any VersionInfoResponse
        // therefore reaches onNext before the String, and onComplete fires only after both have
        // finished.
        Observable
                .concat(getOnlineVersionObservable, waitObservable)
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        if(value instanceof VersionInfoResponse) {

                            Log.i(TAG, "response version info: " + value);

                            VersionInfoResponse info = (VersionInfoResponse) value;

                            PackageManager manager;
                            PackageInfo packageInfo;

                            // The installed versionCode is compared with the server's
                            // versionNumber. An update counts only when the response succeeded,
                            // carries data and the server number is strictly greater: server 12
                            // against installed 11 shows the dialog, 11 against 11 does not.
                            manager = ((BaseFragment)mView).getActivity().getPackageManager();
                            int appVersion;
                            try {
                                packageInfo = manager.getPackageInfo(((BaseFragment)mView).getActivity().getPackageName(), 0);
                                appVersion = packageInfo.versionCode;
                                if(info.isSuccess() && info.getData() != null &&
                                        info.getData().getVersionNumber() > appVersion) {

                                    mVersionCode = info.getData().getVersionNumber();
                                    mVersionName = info.getData().getVersionLabel();

                                    mView.showUpdateDialog(info.getData().getUpgradeType(),
                                            info.getData().getVersionInfo(),
                                            info.getData().getVersionLabel());

                                    // onComplete checks this flag, and downloadApk later uses the
                                    // stored URL.
                                    mIsNeedUpdate = true;
                                    mApkUrl = info.getData().getDownloadUrl();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if(value instanceof String) {
                            Log.i(TAG, "This is wait response!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mPreferencesUtils.getBoolean("is_logined")) {
                            mView.showMainActivity();
                        } else {
                            mView.showLoginActivity();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!mIsNeedUpdate) {
                            if(mPreferencesUtils.getBoolean("is_logined")) {
                                mView.showMainActivity();
                            } else {
                                mView.showLoginActivity();
                            }
                        }

                        Log.i(TAG, "splash on complete!!!");
                    }
                });
    }

    /**
     * 检查是否有设备id，不存在则创建
     */
    private void createDeviceId() {

        // A device id is created only when none is stored, so the same id is kept across launches.
        // The id is the first 8 characters of a random UUID string, which are 8 hex digits.
        if(StringUtils.isNullOrEmpty(mPreferencesUtils.getString("device_id"))) {
            // 如果不存在设备id则进行创建
            String deviceId =  UUID.randomUUID().toString().substring(0, 8);
            mPreferencesUtils.putString("device_id", deviceId);
        }
    }

    @Override
    public void downloadApk() {

        // The listener forwards progress to the view only while a view is bound; start, finish and
        // failure are only logged. The first argument is a base address for the util, while
        // mApkUrl names the file to fetch.
        DownloadFileUtil downloadFileUtil = new DownloadFileUtil("http://api.meeting.example", new DownloadFileUtil.DownloadFileListener() {
            @Override
            public void onStartDownload() {
                // 开始下载
            }

            @Override
            public void onProgress(int progress) {

                Log.i(TAG, "on progress: " + progress);
                // 更新下载中进度
                if(mView != null) {
                    mView.updateDownloadProgress(progress);
                }
            }

            @Override
            public void onFinishDownload() {
                // 完成下载
                Log.i(TAG, "finish download!");
            }

            @Override
            public void onFail(String errorInfo) {

                // 下载出错
                Log.i(TAG, "download fail: " + errorInfo);
            }
        });

        // The APK is saved under a fixed name in the app-specific external downloads directory.
        String filePath = ((BaseFragment)mView).getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/new.apk";

        // onNext asks the view to install the file at filePath, using the version code and name
        // stored by checkUpdate. downloadApk therefore only makes sense after checkUpdate has
        // found an update.
        downloadFileUtil.download(mApkUrl, filePath, new DisposableObserver<InputStream>() {


            @Override
            public void onNext(InputStream value) {

                Log.i(TAG, "file on next: " + value);
                if(mView != null) {
                    mView.installApk(filePath,
                            mVersionCode,
                            mVersionName);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "file on error: " + e);
                if(mView != null) {
                    // A failed download shows a long toast, but only while a view is still bound.
                    Toast.makeText(((BaseFragment)mView).getContext(), "更新安装包下载出错", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "file on complete");
            }
        });
    }

    /**
     * An intent with the expected custom scheme carries a meeting invite code in its code query
     * parameter, and that code is stored in preferences. Any other intent clears the stored code,
     * so an old code is not reused on a normal launch. When isFire is true, an OpenMeetingEvent is
     * also posted on the default EventBus for subscribers that open the meeting.
     */
    @Override
    public void handlePullUp(Intent intent, boolean isFire) {

        String scheme = intent.getScheme();
        if(scheme != null && scheme.equals("teensoo")) {
            // 处理拉起app的逻辑
            Uri uri = intent.getData();
            System.out.println("scheme:" + scheme);
            String metingNo = uri.getQueryParameter("code");
            mPreferencesUtils.putString("pref_pull_up_meeting_invite_code_key", metingNo);

            if(isFire) {
                // 发送打开会议的事件
                EventBus.getDefault().post(new OpenMeetingEvent());
            }
        } else {
            // 说明不是拉起
            mPreferencesUtils.putString("pref_pull_up_meeting_invite_code_key", "");
        }
    }
}
