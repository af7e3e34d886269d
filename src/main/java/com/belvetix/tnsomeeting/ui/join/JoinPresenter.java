/*
 * Joins a meeting by invitation code on behalf of a bound view. The view is attached by bindView
 * and released by dropView. joinMeeting rejects codes that are not exactly six characters, then
 * checks the camera, microphone and storage permissions, and only then sends the request to the
 * meeting API on the IO scheduler. The response arrives on the main thread and is tied to the
 * fragment's view lifecycle. On success it opens the meeting screen and finishes the host
 * activity; otherwise it shows the server's message. The view must be a BaseFragment, because both
 * the permission check and the lifecycle binding cast it to one.
 */
package com.belvetix.tnsomeeting.ui.join;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.JoinMeetingRequest;
import com.belvetix.tnsomeeting.api.meeting.response.JoinMeetingResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JoinPresenter implements JoinContract.Presenter {
    private static final String TAG = "JoinPresenter";
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;

    private MeetingApiService mMeetingApi;

    /**
     * Cleared on the first bindView, so firstLoad runs once per presenter instance even when the
     * view is bound again.
     */
    private boolean mFirstLoad = true;

    JoinContract.View mView;
    private String mLastHour;


    @Inject
    public JoinPresenter(PreferencesUtils preferencesUtils, DaoSession daoSession,
                         MeetingApiService meetingApi) {
        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mMeetingApi = meetingApi;
    }

    /**
     * Every other method reads mView, so bindView must be called before joinMeeting.
     */
    @Override
    public void bindView(JoinContract.View view) {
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

    @Override
    public void joinMeeting(String invitationCode) {
        // Any other length returns silently with no message; for example "12345" stops here. The
        // code must be non-null, or length() throws.
        if (invitationCode.length() != 6) {
            return;
        }

        // When a permission is missing, a request has just been issued and this join is dropped;
        // joinMeeting has to be called again after the user grants it.
        if (!checkNetworkMeetingPermission()) {
            return;
        }

        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setInvitationCode(invitationCode);
        // Reads the host from preferences, falling back to the mainland value when the key is
        // unset, and passes it with each request.
        String apiHost = mPreferencesUtils.getString("pref_api_host_key",
                "pref_api_host_value_mainland");

        // doOnSubscribe sits below subscribeOn, so the progress dialog is shown on the calling
        // thread before the IO work begins. bindUntilEvent ends the stream when the fragment's
        // view is destroyed.
        mMeetingApi.joinMeeting(apiHost, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                    mView.showProgressDialog(true, R.string.join_meeting_prompt)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment)mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<JoinMeetingResponse>() {
                    @Override
                    public void onNext(JoinMeetingResponse joinMeetingResponse) {
                        // The dialog is hidden before the branch, so it closes on success and on a
                        // server-reported failure alike.
                        mView.showProgressDialog(false, 0);

                        if (joinMeetingResponse.isSuccess()) {
                            mView.showMeetingActivity(joinMeetingResponse.getData());

                            // getActivity returns null once the fragment is detached, hence the
                            // check before finishing.
                            Activity activity = ((BaseFragment) mView).getActivity();
                            if (activity != null) activity.finish();
                        } else {
                            mView.showMsg(joinMeetingResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request shows a fixed string resource, not server
                        // text.
                        mView.showProgressDialog(false, 0);
                        mView.showMsg(R.string.join_meeting_fail_error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Collects each of the three permissions that is currently denied and asks for all of them in
     * one request with code 1. Returns true only when none is missing. For example, with the
     * camera granted but audio and storage denied, it requests RECORD_AUDIO and
     * WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkNetworkMeetingPermission(){
        BaseFragment view =  (BaseFragment)mView;

        List<String> neededPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            neededPermissions.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_DENIED) {
            neededPermissions.add(Manifest.permission.RECORD_AUDIO);
        }

        if (ContextCompat.checkSelfPermission(view.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (neededPermissions.size() > 0) {
            view.requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 1);
            return false;
        }

        return true;
    }

    /**
     * Called only from the first bindView; it performs no work.
     */
    private void firstLoad() {

    }
}
