/*
 * Checks a four-character invitation code and makes sure camera, audio-recording and
 * external-storage permissions are granted. It then sends a join request to the meeting API and
 * hands the returned MeetingInfo back to the calling activity as its result. The bound view is
 * cast to BaseFragment throughout to get the activity, resources, permission requests and
 * lifecycle binding, so only fragment views work here. When a permission is missing,
 * submitJoinMeeting requests it with code 1 and stops; handleRequestPermissionsResult later
 * resubmits the stored mInvitationCode if none of the three was denied. Separately,
 * handleTimeChanged tracks the first two characters of a time string and pushes them to the view,
 * and bindView sends them again.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.response.JoinMeetingResponse;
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

import javax.inject.Inject;

public class JoinMeetingPresenter implements JoinMeetingContract.Presenter {

    /**
     * Set by bindView and cleared by dropView; submitJoinMeeting, the permission callback and the
     * observer callbacks use it without a null check, so a view must be bound when they run.
     */
    private JoinMeetingContract.View mView;

    /**
     * Null until handleTimeChanged sees text of at least two characters; dropView does not clear
     * it, so a newly bound view gets the last value.
     */
    private String mLastHour;

    /**
     * Kept so the permission callback can retry the join with the same code after the user answers
     * the permission dialog.
     */
    private String mInvitationCode;

    private MeetingApiService mMeetingApi;

    private PreferencesUtils mPreferencesUtils;

    @Inject
    public JoinMeetingPresenter(MeetingApiService api, PreferencesUtils preferencesUtils) {
        mMeetingApi = api;
        mPreferencesUtils = preferencesUtils;
    }

    @Override
    public void bindView(JoinMeetingContract.View view) {
        mView = view;
        // Replays the last known hour to a view bound after the time was entered, e.g. after the
        // fragment view is recreated.
        if (mLastHour != null)
            mView.updateAmOrPm(mLastHour);
        // Network availability is read once per bind, using the fragment's activity as context.
        mView.updateNewtworkState(DeviceUtils.isNetworkAvailable(((BaseFragment) mView).getActivity()));
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void handleTimeChanged(String text) {
        // Text shorter than two characters is ignored; for "09:30" the hour taken below is "09".
        if (text.length() < 2)
            return;
        String hour = text.substring(0, 2);
        // The view is updated only when the hour changes: "09:15" then "09:30" gives one update,
        // and a later "10:00" gives a second.
        if (mLastHour == null || !StringUtils.isEquals(mLastHour, hour)) {
            mLastHour = hour;
            // Text changes can arrive while no view is bound; the hour is still stored so bindView
            // can replay it.
            if (mView != null)
                mView.updateAmOrPm(mLastHour);
        }
    }

    @Override
    public void submitJoinMeeting(String invitationCode) {
        // Any length other than exactly four shows the generic failure string and sends nothing;
        // e.g. "123" or "12345" are rejected here.
        if (invitationCode.length() != 4) {
            mView.showMsg(((BaseFragment) mView).getResources().getString(R.string.join_meeting_fail_error));
            return;
        }
        mInvitationCode = invitationCode;

        // If any permission is missing the request has been issued and the join waits for
        // handleRequestPermissionsResult to call this method again.
        if (!checkNetworkMeetingPermission()) {
            return;
        }

        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setInvitationCode(mInvitationCode);
        // The API host is read from preferences by key, falling back to the given default when
        // nothing is stored; it is passed as the first argument of joinMeeting.
        String apiHost = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        // The call runs on the io scheduler, shows the progress dialog on subscription and
        // delivers results on the main thread; bindUntilEvent disposes the subscription when the
        // fragment view is destroyed, so the callbacks below do not reach a destroyed view.
        mMeetingApi.joinMeeting(apiHost, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.showProgressDialog(true, R.string.join_meeting_prompt))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<JoinMeetingResponse>() {
                    @Override
                    public void onNext(JoinMeetingResponse value) {
                        // The dialog is closed before either outcome so it never stays over a
                        // message.
                        mView.showProgressDialog(false, 0);
                        if (value.isSuccess()) {
                            joinMeetingSuccess(value);
                        } else {
                            // A response that reports failure shows the server-supplied message
                            // instead of the generic string.
                            mView.showMsg(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request or the chain shows the generic failure
                        // string.
                        mView.showProgressDialog(false, 0);
                        mView.showMsg(((BaseFragment) mView).getResources()
                                .getString(R.string.join_meeting_fail_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
        // Only request code 1, the one checkNetworkMeetingPermission uses, is handled; other codes
        // are ignored.
        switch (requestCode) {
            // request code used by checkNetworkMeetingPermission
            case 1: {
                // An interrupted permission request delivers empty arrays; in that case nothing is
                // retried.
                if (!(permissions.length > 0))
                    return;
                // Stays true only if none of the three permissions is denied; the first denial
                // found ends the loop, so at most one prompt dialog is shown.
                boolean retry = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (StringUtils.isEquals(permissions[i], Manifest.permission.CAMERA)) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            retry = false;
                            // A denial without a rationale means the system will not show its
                            // dialog again, so a prompt dialog is shown instead; with a rationale
                            // nothing is shown and the user can simply submit again.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    ((BaseFragment) mView).getActivity(), permissions[i])) {
                                mView.showPromptDialog(R.string.app_permission_camera_denied_prompt);
                            }
                            break;
                        }
                    } else if (StringUtils.isEquals(permissions[i], Manifest.permission.RECORD_AUDIO)) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            retry = false;
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    ((BaseFragment) mView).getActivity(), permissions[i])) {
                                mView.showPromptDialog(R.string.app_permission_record_denied_prompt);
                            }
                            break;
                        }
                    } else if (StringUtils.isEquals(permissions[i], Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            retry = false;
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    ((BaseFragment) mView).getActivity(), permissions[i])) {
                                mView.showPromptDialog(R.string.app_permission_storage_denied_prompt);
                            }
                            break;
                        }
                    }
                }
                // The retry goes through submitJoinMeeting, which checks the code and all
                // permissions again before sending the request.
                if (retry) {
                    submitJoinMeeting(mInvitationCode);
                }
            }
            break;
        }
    }

    /**
     * Returns true only when all three permissions are granted; otherwise asks for just the denied
     * ones in one request with code 1 and returns false. E.g. with camera granted and audio and
     * storage denied, it requests RECORD_AUDIO and WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkNetworkMeetingPermission() {
        List<String> permissionList = new ArrayList<>();
        BaseFragment baseFragment = (BaseFragment) mView;
        if (ContextCompat.checkSelfPermission(baseFragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(baseFragment.getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(baseFragment.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionList.size() > 0) {
            String[] permissionNames = permissionList.toArray(new String[permissionList.size()]);
            // Requested through the fragment so the result comes back for the fragment, with the
            // code handleRequestPermissionsResult switches on.
            baseFragment.requestPermissions(permissionNames, 1);
            return false;
        }

        return true;
    }

    /**
     * Puts the response's MeetingInfo under the meeting-info extra, sets RESULT_OK on the hosting
     * activity and then calls onBackPressed, which delivers that result to the caller.
     */
    private void joinMeetingSuccess(JoinMeetingResponse response) {
        Activity activity = ((BaseFragment) mView).getActivity();
        Intent intent = new Intent();
        intent.putExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO", (MeetingInfo) response.getData());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.onBackPressed();
    }
}
