/*
 * Shows the stored user's details and carries out logout for the user-info screen. On the first
 * bindView only, it loads the user from greenDAO by the app_number preference and pushes it to the
 * view. logout checks the is_logined flag and then calls the logout API on an IO thread, handling
 * the result on the main thread until the fragment's view is destroyed. On success it clears the
 * flag, deletes the stored user, shows a message, sets RESULT_OK on the host activity and sends it
 * a back press. On error it logs, hides the progress dialog and shows a failure message.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.app.Activity;
import android.util.Log;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.LogoutRequest;
import com.belvetix.tnsomeeting.api.meeting.response.LogoutResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserInfoPresenter implements UserInfoContract.Presenter {
    private static final String TAG = "UserInfoPresenter";
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    private MeetingApiService mMeetingApi;

    @Inject
    public UserInfoPresenter(PreferencesUtils preferencesUtils, DaoSession daoSession, MeetingApiService meetingApi) {
        mPreferencesUtils = preferencesUtils;
        mDaoSession = daoSession;
        mMeetingApi = meetingApi;
    }

    /**
     * Set by bindView and cleared by dropView; logout, logOutSuccess and the network callbacks all
     * call methods on it.
     */
    UserInfoContract.View mView;
    private String mLastHour;
    /**
     * Stays true until the first bindView, so the database load in firstLoad runs once per
     * presenter instance even when the view is bound again.
     */
    private boolean mFirstLoad = true;
    /**
     * Filled by firstLoad; logOutSuccess uses it to pick which stored row to delete, and it stays
     * null when no user was found.
     */
    private TbMeetingUser mMeetingUser;

    @Override
    public void bindView(UserInfoContract.View view) {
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
    public void logout() {
        if (mPreferencesUtils.getBoolean("is_logined")) {
            logOutNet();
        } else mView.showMsg(R.string.userinfo_no_login);
    }

    private void logOutNet() {
        LogoutRequest request = new LogoutRequest();

        // The host is read from preferences, with a default when none is stored, and is passed
        // with each call to the API service.
        String host = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");

        mMeetingApi.logout(host, request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable d) -> {
                    mView.showProgressDialog(true, R.string.userinfo_logout_prompt);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) mView).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<LogoutResponse>() {
                    @Override
                    public void onNext(LogoutResponse logoutResponse) {
                        // Any emitted response counts as success, because its contents are never
                        // inspected.
                        mView.showProgressDialog(false, 0);
                        logOutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "log out error: " + e);
                        mView.showProgressDialog(false, 0);
                        mView.showMsg(R.string.userinfo_logout_fail);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void firstLoad() {
        // Uses the stored app_number as the primary key; if no row matches, the view is left
        // unchanged.
        String appNumber = mPreferencesUtils.getString("app_number");
        mMeetingUser = mDaoSession.getTbMeetingUserDao().load(appNumber);
        if (mMeetingUser != null) {
            mView.setUserInfo(mMeetingUser);
        }
    }

    private void logOutSuccess() {
        // Clears the login flag first, then deletes the stored user, if one was loaded, using the
        // phone number as key. The interceptor has already cleared app_number by now.
        mPreferencesUtils.putBoolean("is_logined", false);
        if (mMeetingUser != null) {
            mDaoSession.getTbMeetingUserDao().deleteByKey(mMeetingUser.getPhone());
        }
        mView.showMsg(R.string.userinfo_logout_success);
        // Sets RESULT_OK before the back press, so the activity's caller sees that logout
        // succeeded when this screen closes.
        if (mView != null && (mView instanceof BaseFragment)) {
            Activity activity = ((BaseFragment) mView).getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.onBackPressed();
            }
        }
    }
}
