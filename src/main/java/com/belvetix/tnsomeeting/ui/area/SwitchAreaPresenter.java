/*
 * Keeps the selected area in preferences under one key. bindView stores the view and at once
 * pushes the saved tag into it, falling back to the mainland tag when nothing is saved. saveArea
 * overwrites the key with whatever tag it receives, and dropView releases the view.
 */
package com.belvetix.tnsomeeting.ui.area;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import javax.inject.Inject;

public class SwitchAreaPresenter implements SwitchAreaContract.Presenter {
    private static final String TAG = "SwitchAreaPresenter";

    SwitchAreaContract.View mView;
    private TbMeetingUser mMeetingUser;
    private String mLastHour;
    private PreferencesUtils mPreferencesUtils;
    private DaoSession mDaoSession;
    private MeetingApiService mMeetingApi;
    private boolean mFirstLoad = true;

    @Inject
    public SwitchAreaPresenter(PreferencesUtils preferencesUtils,
                             DaoSession daoSession,
                             MeetingApiService meetingApi) {
        this.mPreferencesUtils = preferencesUtils;
        this.mDaoSession = daoSession;
        this.mMeetingApi = meetingApi;

    }

    @Override
    public void bindView(SwitchAreaContract.View view) {
        mView = view;

        // With no stored value, the default makes the mainland button appear selected the first
        // time the screen opens.
        mView.setSelectArea(
                mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland"));
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void saveArea(String area) {
        // Stores the tag as given; nothing here limits it to the two tags the view recognises.
        mPreferencesUtils.putString("pref_api_host_key", area);
    }
}
