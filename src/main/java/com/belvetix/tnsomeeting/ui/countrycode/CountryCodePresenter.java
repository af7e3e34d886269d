/*
 * Drives a join-meeting screen. joinMeeting checks for a six-character invite code and for runtime
 * permissions, then posts a quick-join request through MeetingApiService on an IO thread and
 * handles the reply on the main thread. On success it saves the returned token in preferences and
 * makes the temporary user the only stored meeting user. It then builds a MeetingInfo for the view
 * to open and closes the host activity with RESULT_OK. The bound view must be a BaseFragment,
 * because the presenter casts it for lifecycle binding, permission requests and access to the
 * activity; joinMeeting needs a bound view, since dropView sets it to null.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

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

public class CountryCodePresenter implements CountryCodeContract.Presenter {

    private final static String TAG = CountryCodePresenter.class.getSimpleName();

    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    private MeetingApiService mMeetingApi;
    /**
     * Package-private and set to null by dropView; every view call in this class assumes a view is
     * bound.
     */
    CountryCodeContract.View mView;
    private String mLastHour;

    /**
     * Lets bindView run firstLoad only on the first bind of this presenter instance, not on each
     * later bind after dropView.
     */
    private boolean mFirstLoad = true;

    @Inject
    public CountryCodePresenter(PreferencesUtils preferencesUtils,
                                DaoSession daoSession,
                                MeetingApiService meetingApi) {
        this.mPreferencesUtils = preferencesUtils;
        this.mDaoSession = daoSession;
        this.mMeetingApi = meetingApi;
    }


    @Override
    public void bindView(CountryCodeContract.View view) {
        mView = view;
        if (mFirstLoad) {
            mFirstLoad = false;
            firstLoad();
        }
    }

    @Override
    public void dropView() {
        mView = null;
    }

    private void firstLoad() {
    }

    @Override
    public void joinMeeting(String inviteCode, String userName) {
        // Only an exact length of six passes. For example, "12345" shows the join-failure message
        // and sends nothing. A null inviteCode throws a NullPointerException here.
        if (inviteCode.length() != 6) {
            mView.showMsg(R.string.join_meeting_fail_error);
            return;
        }
        // When a permission is missing, the helper has already asked the system for it and the
        // join stops here; the user has to tap join again after granting.
        if (!checkNetworkMeetingPermission()) {
            return;
        }

        QuickJoinMeetingRequest request = new QuickJoinMeetingRequest();
        request.setInvitationCode(inviteCode);

        // Fall back to the device name, then to a random short name
        String ramdonName = (userName == null || userName.length() == 0) ? DeviceUtils.getDeviceName() : userName;
        if (ramdonName == null || ramdonName.length() == 0) {
            // Last resort: the first 8 characters of a random UUID string, which are hex digits.
            ramdonName = UUID.randomUUID().toString().substring(0, 8);
        }
        request.setUsername(ramdonName);

        // The API host is read from preferences on every call, so a changed host setting applies
        // to the next join; the second argument is used when the key is not set.
        String url = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        // Effectively-final copy, so the observer below stores the same name that was sent in the
        // request.
        final String userNameRD = ramdonName;
        // doOnSubscribe shows the progress dialog when the subscription starts. observeOn delivers
        // onNext and onError on the main thread for UI work. bindUntilEvent disposes the
        // subscription when the fragment's view is destroyed, so no callbacks arrive after that.
        mMeetingApi.quickJoinMeeting(url, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.join_meeting_prompt))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<QuickJoinMeetingResponse>() {
                    @Override
                    public void onNext(QuickJoinMeetingResponse response) {

                        // Dismissed before the branch, so the dialog closes on success and on a
                        // failure the server reports.
                        mView.showProgressDialog(false, 0);

                        if (response.isSuccess()) {
                            String token = response.getData().getToken();
                            // An empty or missing token leaves any token saved earlier in place.
                            if (!StringUtils.isNullOrEmpty(token)) {
                                mPreferencesUtils.putString("meeting_token", token);
                            }

                            TbMeetingUser user = new TbMeetingUser();
                            user.setUserId(response.getData().getTemporayUserId());
                            user.setUsername(userNameRD);
                            user.setHeadImg("");
                            user.setPhone("");

                            // Deleting all rows before the insert leaves this user as the only row
                            // in the table.
                            mDaoSession.getTbMeetingUserDao().deleteAll();
                            long ret = mDaoSession.getTbMeetingUserDao().insert(user);

                            // greenDAO's insert returns the row id of the new entity.
                            Log.e(TAG, "insert ret = " + ret);

                            // Copies the reply fields the meeting screen needs;
                            // showMeetingActivity chooses the screen from the type.
                            MeetingInfo meetingInfo = new MeetingInfo();
                            meetingInfo.setMeetingId(response.getData().getMeetingId());
                            meetingInfo.setName(response.getData().getName());
                            meetingInfo.setType(response.getData().getType());
                            meetingInfo.setInvitationCode(response.getData().getInvitationCode());
                            meetingInfo.setMeetingStatus(response.getData().getMeetingStatus());
                            meetingInfo.setEndTime(response.getData().getEndTime());
                            meetingInfo.setUserId(response.getData().getUserId());
                            meetingInfo.setUsername(response.getData().getUsername());
                            meetingInfo.setChannelName(response.getData().getChannelName());

                            mView.showMeetingActivity(meetingInfo);

                            // setResult comes before onBackPressed so that the result is already
                            // set when the activity closes.
                            Activity activity = ((BaseFragment) mView).getActivity();
                            if (activity != null) {
                                activity.setResult(Activity.RESULT_OK);
                                activity.onBackPressed();
                            }

                        } else {
                            // The server rejected the join, so its own message is shown.
                            mView.showMsg(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors get a generic message instead of the
                        // exception text.
                        mView.showProgressDialog(false, 0);
                        mView.showMsg(R.string.join_meeting_fail_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Adds camera, audio recording and external-storage write to the list when checkSelfPermission
     * returns -1 (PERMISSION_DENIED), and requests only those with request code 1. Returns true
     * only when all three are already granted. The answer to the request arrives in the fragment's
     * permission-result callback, not here.
     */
    private boolean checkNetworkMeetingPermission() {
        BaseFragment fragment = (BaseFragment) mView;
        List<String> permissionList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == -1) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.RECORD_AUDIO) == -1) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionList.size() > 0) {
            fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), 1);
            return false;
        }

        return true;
    }
}
