/*
 * Joins a meeting from a six-character invitation code. joinMeeting first checks the code length
 * and the camera, microphone and storage permissions, then posts a token-clearing event and sends
 * the request. The request runs on an IO thread, and its result is delivered on the main thread
 * while the fragment's view is alive. On success the presenter saves the token, replaces the
 * stored meeting user with the temporary user, builds a MeetingInfo for the view to open and
 * closes the host activity with RESULT_OK. bindView must come before joinMeeting, and the bound
 * view must be a BaseFragment, because the presenter casts it to reach the activity and lifecycle.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import android.Manifest;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.QuickJoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.response.QuickJoinMeetingResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to user actions from the UI ({@link QuickJoinFragment}), retrieves the data and updates the
 * UI as required.
 */
public class QuickJoinPresenter implements QuickJoinContract.Presenter {
    private static final String TAG = QuickJoinPresenter.class.getSimpleName();
    /**
     * Holds the chosen API host tag that is read before the request, and receives the meeting
     * token after a successful join.
     */
    private PreferencesUtils mPreferencesUtils;

    /**
     * Set by bindView and cleared by dropView; joinMeeting, the permission check and every
     * observer callback go through it.
     */
    QuickJoinContract.View mView;
    private MeetingApiService mMeetingApi;
    private DaoSession mDaoSession;

    /**
     * Makes firstLoad run only on the first bindView of this presenter instance, however often the
     * view is rebound.
     */
    private boolean mFirstLoad = true;

    private String mLastHour;

    @Inject
    public QuickJoinPresenter(PreferencesUtils preferencesUtils,
                              DaoSession daoSession,
                              MeetingApiService meetingApiService) {
        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mMeetingApi = meetingApiService;
    }

    @Override
    public void bindView(QuickJoinContract.View view) {
        // Each bind replaces the view; only the first one also triggers firstLoad.
        mView = view;

        if (mFirstLoad) {
            mFirstLoad = false;
            firstLoad();
        }
    }

    @Override
    public void dropView() {
        // Drops the reference so the presenter keeps no view after the screen goes away.
        mView = null;
    }

    private void firstLoad() {
    }

    @Override
    public void joinMeeting(String meetingCode, String userName) {
        if (meetingCode.length() == 6) {
            // When a permission is missing, a request is issued and this call simply ends; nothing
            // here retries the join after the user answers.
            if (!checkNetworkMeetingPermission()) {
                return;
            }
            // 清空token
            EventBus.getDefault().post(new ClearTokenEvent());

            QuickJoinMeetingRequest request = new QuickJoinMeetingRequest();
            request.setInvitationCode(meetingCode);

            // The name falls back in order: the given name, then the device name, then the first 8
            // characters of a random UUID such as "3f2a9c1d".
            if (userName == null || userName.length() == 0) {
                userName = DeviceUtils.getDeviceName();
                if (userName == null || userName.length() == 0) {
                    userName = UUID.randomUUID().toString().substring(0, 8);
                }
            }
            request.setUsername(userName);

            // The tag uses the same value strings the settings screen passes to saveAreaTag, and
            // defaults to mainland when nothing is stored.
            String tag = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
            // userName is reassigned above, so the lambda needs an effectively final copy.
            final String finalUserName = userName;
            mMeetingApi.quickJoinMeeting(tag, request)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(d -> {
                        mView.showProgressDialog(true, R.string.join_meeting_prompt);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new DisposableObserver<QuickJoinMeetingResponse>() {
                        @Override
                        public void onNext(QuickJoinMeetingResponse quickJoinMeetingResponse) {
                            mView.showProgressDialog(false, 0);
                            if (quickJoinMeetingResponse.isSuccess()) {
                                String token = quickJoinMeetingResponse.getData().getToken();
                                // The stored token is overwritten only when the response carries a
                                // non-empty one.
                                if (!StringUtils.isNullOrEmpty(token)) {
                                    mPreferencesUtils.putString("meeting_token", token);
                                }
                                TbMeetingUser userInfo = new TbMeetingUser();
                                userInfo.setUserId(quickJoinMeetingResponse.getData().getTemporayUserId());
                                userInfo.setUsername(finalUserName);
                                userInfo.setHeadImg("");
                                userInfo.setPhone("");
                                // Deleting all rows first leaves the table with exactly this
                                // temporary user.
                                mDaoSession.getTbMeetingUserDao().deleteAll();
                                long ret = mDaoSession.getTbMeetingUserDao().insert(userInfo);
                                Log.e(TAG, "insert ret = " + ret);

                                MeetingInfo meetingInfo = new MeetingInfo();
                                meetingInfo.setMeetingId(quickJoinMeetingResponse.getData().getMeetingId());
                                meetingInfo.setName(quickJoinMeetingResponse.getData().getName());
                                meetingInfo.setType(quickJoinMeetingResponse.getData().getType());
                                meetingInfo.setInvitationCode(quickJoinMeetingResponse.getData().getInvitationCode());
                                meetingInfo.setMeetingStatus(quickJoinMeetingResponse.getData().getMeetingStatus());
                                meetingInfo.setEndTime(quickJoinMeetingResponse.getData().getEndTime());
                                meetingInfo.setUserId(quickJoinMeetingResponse.getData().getUserId());
                                meetingInfo.setUsername(quickJoinMeetingResponse.getData().getUsername());
                                meetingInfo.setChannelName(quickJoinMeetingResponse.getData().getChannelName());

                                mView.showMeetingActivity(meetingInfo);
                                // Only after the meeting screen is requested does the host get
                                // RESULT_OK and close through its back handling.
                                Activity activity = ((BaseFragment) mView).getActivity();
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.onBackPressed();
                                }
                            } else {
                                // A failed join shows the server's own message.
                                mView.showMsg(quickJoinMeetingResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing failures hide the dialog and show the generic
                            // failure string instead.
                            mView.showProgressDialog(false, 0);
                            mView.showMsg(R.string.join_meeting_fail_error);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            mView.showMsg(R.string.join_meeting_fail_error);
        }
    }

    /**
     * Collects every permission reported as denied (-1 is PERMISSION_DENIED) and requests all of
     * them at once with request code 1. For example, with camera granted and microphone and
     * storage denied, two permissions are requested and false is returned. It returns true only
     * when none are missing.
     */
    private boolean checkNetworkMeetingPermission() {
        BaseFragment fragment = (BaseFragment) mView;
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == -1) {
            list.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == -1) {
            list.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        int permissionSize = list.size();
        if (permissionSize > 0) {
            // Requesting through the fragment sends the answer to that fragment's permission
            // callback.
            fragment.requestPermissions(list.toArray(new String[permissionSize]), 1);
            return false;
        }
        return true;
    }
}
