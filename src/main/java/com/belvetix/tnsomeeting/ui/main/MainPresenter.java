/*
 * Drives the main screen. It reads login state from preferences and the user row from the DAO
 * session, tells the bound view what to show, and joins meetings through the meeting API, doing
 * the network work on an IO thread and delivering results on the main thread. New intents are
 * always stashed in fields, and activity results are stashed when no view is bound; bindView
 * replays both, so it must run after them for them to take effect. Login, activity-result and
 * permission callbacks loop back into the same actions, keyed by the integer codes passed to
 * showLoginActivity and requestPermissions. Channel configuration fetched from the server is
 * written into the preferences that later API calls read for their host key.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.GetChannelConfigRequest;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.response.GetChannelConfigResponse;
import com.belvetix.tnsomeeting.api.meeting.response.JoinMeetingResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DateTimeUtils;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter implements MainContract.Presenter {
    private MainActivity mActivity;
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    private MeetingApiService mMeetingApi;
    /**
     * Holds the injected packet or the one from the last new intent; jumpActivity consumes it and
     * sets it to null.
     */
    private JumpPacket mJumpPacket;
    /**
     * Null between dropView and the next bindView; handleActivityResult is the only method that
     * tests it, and the others expect a bound view.
     */
    @Nullable
    private MainContract.View mView;
    /**
     * The same object as mView cast to the fragment; it is set in bindView's init block and used
     * by handleDialogClick to start activities.
     */
    private MainFragment mFragment;

    /**
     * DateTimeUtils timestamp string of the last back press that showed the exit toast; it is null
     * until the first press.
     */
    private String mLastPressedTime;
    /**
     * Code typed while logged out, kept so that a login result with request code 3 can retry the
     * join.
     */
    private String mInvitationCode;
    /**
     * Makes only the first bindView load the account here; later loads happen in the init block or
     * in result handling.
     */
    private boolean mIsLoaded;
    /**
     * False until the first pass through bindView's init block; the overlay prompt appears only
     * while it is false.
     */
    private boolean mIsInited;
    private boolean mIsNewIntent;
    private boolean mIsActivityResult;
    /**
     * Set when handleActivityResult arrives with no view bound; the three fields below hold that
     * result for bindView to replay.
     */
    private boolean mIsHandleResult;
    private int mRequestCode;
    private int mResultCode;
    private Intent mData;

    @Inject
    public MainPresenter(MainActivity activity, PreferencesUtils preferencesUtils, DaoSession daoSession,
                         MeetingApiService meetingApiService, JumpPacket jumpPacket) {
        mActivity = activity;
        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mMeetingApi = meetingApiService;
        mJumpPacket = jumpPacket;
    }

    /**
     * Order matters: the view is stored first because every later step calls it, a pending result
     * is replayed before the init block, and the company name is refreshed last on every bind.
     */
    @Override
    public void bindView(MainContract.View view) {
        mView = view;

        // The account is loaded once per presenter here. The init block below loads it again
        // after a new intent or result.
        if (!mIsLoaded) {
            mIsLoaded = true;

            loadAccount();
        }

        mView.updateNewtworkState(DeviceUtils.isNetworkAvailable(((BaseFragment) mView).getActivity()));

        // The flag is cleared before the replay; the replay now sees a bound view, so it handles
        // the result instead of stashing it again.
        if (mIsHandleResult) {
            mIsHandleResult = false;
            handleActivityResult(mRequestCode, mResultCode, mData);
        }

        // Runs on the first bind and on any bind after a new intent or a flagged result; any other
        // rebind only refreshes the network state and the company name.
        if (!mIsInited || mIsNewIntent || mIsActivityResult) {
            mFragment = (MainFragment) mView;
            // On the first pass the account was already loaded above, so it is reloaded only on
            // later passes.
            if (mIsInited) {
                loadAccount();
            }
            // 首次初始化时提示开启桌面工具（悬浮窗权限）
            if (!mIsInited && mPreferencesUtils.getBoolean("other_is_desktop_tool_on", true) &&
                    Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(mActivity)) {
                // The preference defaults to true, so the prompt shows unless that preference has
                // been stored as false; the API-level check runs before canDrawOverlays, which
                // exists only from API 23.
                mView.showConfirmDialog(R.string.main_confirm_desktop_tool_on_tittle, R.string.main_confirm_desktop_tool_on_prompt,
                        R.string.main_confirm_desktop_tool_on_confirm_button_text);
            }

            // A new intent wins: when both flags are set, only the jump runs, and both flags are
            // cleared below.
            if (mIsNewIntent) {
                mView.closeConfirmDialog();
                jumpActivity();
            } else if (mIsActivityResult) {
                mView.closeConfirmDialog();
                handleActivityResult(mRequestCode, mResultCode, mData);
            }

            // Clearing the flags after handling keeps a plain rebind from repeating the jump or
            // the result.
            mIsActivityResult = false;
            mIsNewIntent = false;
            mIsInited = true;
        }

        // A stored company name overrides the string-resource default; handleActivityResult
        // repeats this after a successful result.
        String defcompanyName = ((BaseFragment) mView).getString(R.string.app_can_changed_name_head);
        String companyName = mPreferencesUtils.getString("APP_COMPANY_NAME", defcompanyName);
        mView.updateCompanyName(companyName);
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Has three outcomes. Logged in with a matching user row shows the account and resumes any
     * pending invite join. Logged in with no row clears the login flag and shows the logged-out
     * state. Not logged in opens login with code 1 and finishes the host activity.
     */
    private void loadAccount() {
        boolean isLogined = mPreferencesUtils.getBoolean("is_logined");
        if (isLogined) {
            String appNumber = mPreferencesUtils.getString("app_number");
            // The stored app number is the key for the user row lookup.
            TbMeetingUser user = mDaoSession.getTbMeetingUserDao().load(appNumber);
            if (user != null) {
                mView.setLoginAccount(user.getUsername(), user.getHeadImg());
                checkJoinMeetingAction();
            } else {
                mPreferencesUtils.putBoolean("is_logined", false);
                mView.setLogout();
            }
        } else {
            mView.setLogout();
            mView.showLoginActivity(1);
            ((BaseFragment) mView).getActivity().finish();
        }
    }

    /**
     * Uses the packet once: a local-board packet starts the local board, subject to the storage
     * permission, and the packet is dropped either way so a later rebind cannot jump again.
     */
    private void jumpActivity() {
        if (mJumpPacket == null) {
            return;
        }

        // 跳转到本地会议版
        if (mJumpPacket.isLocalBoard()) {
            gotoLocalBoard();
        }

        mJumpPacket = null;
    }

    /**
     * Only click type 3 acts, opening the system overlay-permission screen for this app's package;
     * other types are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void handleDialogClick(int clickType) {
        switch (clickType) {
            case 3:
                // 跳转到悬浮窗权限设置界面
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + mActivity.getPackageName()));
                mFragment.startActivity(intent);
                break;
        }
    }

    /**
     * Starts the system Wi-Fi picker by its action string from the given activity, without asking
     * for a result.
     */
    @Override
    public void gotoWifiSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        activity.startActivity(intent);
    }

    /**
     * Code 0 opens user info and code 1 opens login; on RESULT_OK, handleActivityResult reloads
     * the account for both.
     */
    @Override
    public void loginOrLogout() {
        boolean isLogined = mPreferencesUtils.getBoolean("is_logined");
        if (isLogined) {
            // 用户信息界面
            mView.showUserInfoActivity(0);
        } else {
            // 跳转到登录界面
            mView.showLoginActivity(1);
        }
    }

    @Override
    public void switchLanguage() {
        // 切换语言界面
        mView.showSwitchLanguageActivity(12);
    }

    /**
     * When logged out, login opens with code 2, so a successful result reloads the account and
     * calls this method again.
     */
    @Override
    public void createMeeting() {
        boolean isLogined = mPreferencesUtils.getBoolean("is_logined");
        if (isLogined) {
            // 创建会议界面
            mView.showCreateMeetingActivity();
        } else {
            // 跳转到登录界面
            mView.showLoginActivity(2);
        }
    }

    /**
     * Only a six-character code is sent: for example "123456" goes on to the permission check,
     * while "12345" shows the failure toast at once. If camera, audio or storage permission is
     * missing, a code-1 request is made and the method returns without calling the API.
     */
    @Override
    public void joinMeeting(final String invitationCode) {
        boolean isLogined = mPreferencesUtils.getBoolean("is_logined");
        if (isLogined) {
            if (invitationCode.length() == 6) {
                if (!checkNetworkMeetingPermission()) {
                    return;
                }
                JoinMeetingRequest request = new JoinMeetingRequest();
                request.setInvitationCode(invitationCode);

                // The host key comes from preferences and defaults to the mainland value until
                // getChannelConfig stores another.
                String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

                // The chain is bound to the fragment's DESTROY_VIEW event, so the stream ends when
                // the view is destroyed and a later response does not reach onNext.
                mMeetingApi.joinMeeting(apiHost, request)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.join_meeting_prompt))
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new DisposableObserver<JoinMeetingResponse>() {
                            @Override
                            public void onNext(JoinMeetingResponse joinMeetingResponse) {
                                mView.showProgressDialog(false, 0);
                                // A server-side failure shows the server's message, while
                                // transport errors go to onError and show a fixed string.
                                if (joinMeetingResponse.isSuccess()) {
                                    mView.showMeetingActivity(joinMeetingResponse.getData());
                                } else {
                                    mView.showToastMessage(joinMeetingResponse.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showProgressDialog(false, 0);
                                mView.showToastMessage(R.string.join_meeting_fail_error);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                mView.showToastMessage(R.string.join_meeting_fail_error);
            }
        } else {
            // When logged out, the code is kept and login opens with code 3; on RESULT_OK,
            // handleActivityResult calls this method again with that code.
            mInvitationCode = invitationCode;
            // 跳转到登录界面
            mView.showLoginActivity(3);
        }
    }

    /**
     * Uses the same login gate as createMeeting, with code 4 so that history reopens after login.
     */
    @Override
    public void gotoHistoryMeeting() {
        boolean isLogined = mPreferencesUtils.getBoolean("is_logined");
        if (isLogined) {
            // 跳转到历史会议
            mView.showHistoryMeetingActivity();
        } else {
            // 跳转到登录界面
            mView.showLoginActivity(4);
        }
    }

    /**
     * Needs only the storage permission. If it is missing, a code-2 request is made, and a grant
     * makes handleRequestPermissionsResult call this method again.
     */
    @Override
    public void gotoLocalBoard() {
        if (!checkLocalMeetingPermission()) {
            return;
        }

        // 启动本机会议版
        mView.showLocalBoardActivity();
    }

    @Override
    public void gotoSetting() {
        // 设置界面
        mView.showSettingActivity();
    }

    /**
     * Brings the launcher to the front; the current activity is not finished.
     */
    @Override
    public void gotoHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(intent);
    }

    /**
     * 处理新的Intent，保存其中的跳转数据
     */
    @Override
    public void handleNewIntent(Intent intent) {
        mIsNewIntent = true;
        // Replaces any earlier packet, with null if the intent lacks the extra, in which case
        // jumpActivity returns at once.
        mJumpPacket = intent.getParcelableExtra("com.belvetix.tnsomeeting.extra.JUMP_PACKET");
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Each unbound call overwrites the stored fields, so only the last such result is
        // replayed.
        if (mView == null) {
            mIsHandleResult = true;
            mRequestCode = requestCode;
            mResultCode = resultCode;
            mData = data;
            return;
        }

        // Non-OK results are ignored entirely, including the company-name refresh.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes 0 to 4 match those passed to showUserInfoActivity and showLoginActivity;
                // after login, codes 2 to 4 rerun the action that needed it.
                case 0:
                    loadAccount();
                    break;
                case 1:
                    loadAccount();
                    break;
                case 2:
                    loadAccount();
                    createMeeting();
                    break;
                case 3:
                    // With no stored invite code, code 3 does nothing, not even reload the
                    // account.
                    if (!TextUtils.isEmpty(mInvitationCode)) {
                        loadAccount();
                        joinMeeting(mInvitationCode);
                    }

                    break;
                case 4:
                    loadAccount();
                    gotoHistoryMeeting();

                    break;
                case 5:
                    // Code 5 opens the meeting described by the MEETING_INFO extra of the returned
                    // data.
                    MeetingInfo meetingInfo = data.getParcelableExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO");
                    mView.showMeetingActivity(meetingInfo);

                    break;
                default:
                    break;
            }

            String defcompanyName = ((BaseFragment) mView).getString(R.string.app_can_changed_name_head);
            String companyName = mPreferencesUtils.getString("APP_COMPANY_NAME", defcompanyName);
            mView.updateCompanyName(companyName);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Example: the first press stores the time and shows the toast. A second press 1200 ms
        // later exits the application, while one 2000 ms later shows the toast again and restarts
        // the window.
        if (StringUtils.isNullOrEmpty(mLastPressedTime) || DateTimeUtils.differeMilliSecond(mLastPressedTime, DateTimeUtils.getNowTimeWithMs()) > 1500) {
            mLastPressedTime = DateTimeUtils.getNowTimeWithMs();

            mView.showToastMessage(R.string.app_exit_prompt);
        } else {
            ((MeetingApplication) ((BaseActivity) ((BaseFragment) mView).getActivity()).getApplicationContext()).exitApplication();
        }
        // Returns true in both branches, so every back press counts as handled.
        return true;
    }

    /**
     * Example: with camera granted and audio and storage denied, it requests RECORD_AUDIO and
     * WRITE_EXTERNAL_STORAGE in one code-1 request and returns false.
     */
    private boolean checkNetworkMeetingPermission() {
        boolean hasPermission = true;

        BaseFragment fragment = (BaseFragment) mView;

        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Returning false makes the caller stop and wait for handleRequestPermissionsResult.
        if (permissions.size() > 0) {
            hasPermission = false;
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), 1);
        }

        return hasPermission;
    }

    /**
     * Checks storage only, with request code 2, which pairs with gotoLocalBoard.
     */
    private boolean checkLocalMeetingPermission() {
        boolean hasPermission = true;

        BaseFragment fragment = (BaseFragment) mView;

        if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            hasPermission = false;
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }

        return hasPermission;
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2: a grant retries the local board. On denial, the prompt appears only when no
        // rationale should be shown. Code 1: once every meeting permission is granted the stored
        // invite code is joined, and a refusal drops it.
        if (requestCode == 2) {
            BaseFragment fragment = (BaseFragment) mView;

            // A grant counts only when there is exactly one result; any other length is treated as
            // a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoLocalBoard();
            } else {
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[0])) {
                    mView.showPromptDialog(R.string.app_permission_storage_denied_prompt);
                }
            }
        } else if (requestCode == 1) {
            // Starting from length > 0 makes an empty result array, as from a cancelled request,
            // count as denied; every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                checkJoinMeetingAction();
            } else {
                mPreferencesUtils.putString("pref_pull_up_meeting_invite_code_key", "");
            }
        }
    }

    /**
     * The no-argument overload only opens the join screen; the one-argument joinMeeting does the
     * actual join.
     */
    @Override
    public void joinMeeting() {
        mView.showJoinMeetingActivity();
    }

    /**
     * The pending code is kept until the permissions are granted, then cleared before joining, so
     * it is used only once.
     */
    private void checkJoinMeetingAction() {
        String inviteCode = mPreferencesUtils.getString("pref_pull_up_meeting_invite_code_key");
        // Null and empty both mean no join is pending.
        if (inviteCode != null && inviteCode.length() > 0) {
            if (!checkNetworkMeetingPermission()) {
                return;
            }
            mPreferencesUtils.putString("pref_pull_up_meeting_invite_code_key", "");
            joinMeeting(inviteCode);
        }
    }

    /**
     * Repeats loadAccount's logged-in checks without view updates or logout, only resuming a
     * pending invite join.
     */
    @Override
    public void handleOpenMeeting() {
        boolean isLogined = mPreferencesUtils.getBoolean("is_logined");
        if (isLogined) {
            String appNumber = mPreferencesUtils.getString("app_number");
            TbMeetingUser user = mDaoSession.getTbMeetingUserDao().load(appNumber);
            if (user != null) {
                checkJoinMeetingAction();
            }
        }
    }

    /**
     * Not bound to the fragment lifecycle, and errors are ignored, so a failed call leaves the
     * preferences as they were.
     */
    @Override
    public void getChannelConfig(Context context) {
        String channel = DeviceUtils.getChannel(context);

        GetChannelConfigRequest request = new GetChannelConfigRequest();
        // parseInt throws NumberFormatException, before any request is made, if the channel is not
        // a decimal integer.
        request.seChannel(Integer.parseInt(channel));

        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        mMeetingApi.getChannelConfig(apiHost, request)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetChannelConfigResponse>() {
                    @Override
                    public void onNext(GetChannelConfigResponse getChannelConfigResponse) {
                        if (getChannelConfigResponse.isSuccess() && getChannelConfigResponse.getData() != null) {
                            // Read with a null default, so the host is set from the config only when
                            // none is stored yet.
                            String apiHost = mPreferencesUtils.getString("pref_api_host_key", null);
                            if (getChannelConfigResponse.getData().getApi() != null && apiHost == null) {
                                // The host key is chosen by substring match on the returned API
                                // address; an address that matches neither leaves the key unset,
                                // so calls keep using the mainland default.
                                if (getChannelConfigResponse.getData().getApi().contains("api.meeting.example")) {
                                    mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_mainland");
                                } else if (getChannelConfigResponse.getData().getApi().contains("api1.meeting.example")) {
                                    mPreferencesUtils.putString("pref_api_host_key", "pref_api_host_value_oversea");
                                }
                            }

                            // The pcode is written only when present, so a missing one keeps the
                            // old value, while the share-screen flag is written on every
                            // successful response.
                            if (getChannelConfigResponse.getData().getPcode() != null) {
                                mPreferencesUtils.putString("pref_moblie_pcode", getChannelConfigResponse.getData().getPcode());
                            }

                            mPreferencesUtils.putBoolean("pref_share_screen_open_key", getChannelConfigResponse.getData().isShareScreen());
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
}
