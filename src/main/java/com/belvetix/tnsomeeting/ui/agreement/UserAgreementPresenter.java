/*
 * Presenter for the agreement screen that keeps a reference to the current view between bindView
 * and dropView. Its constructor receives preferences, a database session and the meeting API
 * through injection.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import javax.inject.Inject;

public class UserAgreementPresenter implements UserAgreementContract.Presenter {
    private static final String TAG = "UserAgreementPresenter";
    /**
     * Set only while the fragment is between onResume and onDestroy; calls on it after dropView
     * would hit null.
     */
    UserAgreementContract.View mView;
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    private MeetingApiService mMeetingApi;
    private boolean mFirstLoad = true;
    private TbMeetingUser mMeetingUser;
    private String mLastHour;

    @Inject
    public UserAgreementPresenter(PreferencesUtils mPreferencesUtils, DaoSession daoSession, MeetingApiService meetingApi) {
        this.mPreferencesUtils = mPreferencesUtils;
        this.mDaoSession = daoSession;
        this.mMeetingApi = meetingApi;
    }


    @Override
    public void bindView(UserAgreementContract.View view) {
        this.mView = view;
        if (mFirstLoad) {
            mFirstLoad = false;
        }
    }

    @Override
    public void dropView() {
        // Clearing the reference lets the destroyed fragment be collected while the
        // activity-scoped presenter lives on.
        mView = null;
    }


}
