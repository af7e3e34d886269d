/*
 * Declares the Dagger bindings for the whiteboard meeting screen. The activity module reads the
 * meeting from the launching intent, builds the signed-in user from the local database and derives
 * a client id from these values. The service module hands out the same meeting and client id,
 * reading them only from the static fields below.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;
import com.belvetix.tnsomeeting.ui.app.ServiceScoped;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

public class WhiteBoardMeetingModule {
    // Values provided in the activity scope, kept so the service module can hand them out too.
    private static MeetingInfo mMeetingInfo;
    /**
     * Last client id built by provideClientId; it stays null until that method runs and is
     * overwritten each time it runs again.
     */
    private static String mClientId;

    @Module
    public abstract static class WhiteBoardMeetingActivityModule {


        @ActivityScoped
        @Binds
        abstract WhiteBoardMeetingContract.Presenter bindWhiteBoardMeetingPresenter(WhiteBoardMeetingPresenter presenter);

        @FragmentScoped
        @ContributesAndroidInjector
        abstract WhiteBoardMeetingFragment bindWhiteBoardMeetingFragment();


        @ActivityScoped
        @Provides
        static MeetingInfo provideMeetingInfo(WhiteBoardMeetingActivity activity) {
            // The extra key must match the one used when starting the activity; if the intent
            // lacks it, the null from getParcelableExtra is stored and returned.
            mMeetingInfo = activity.getIntent().getParcelableExtra("com.belvetix.tnsomeeting.extra.MEETING_INFO");
            return mMeetingInfo;
        }

        @ActivityScoped
        @Provides
        static AgoraThread provideAgoraThread(WhiteBoardMeetingActivity activity, PreferencesUtils preferencesUtils, MeetingInfo meetingInfo) {
            return new AgoraThread(activity, preferencesUtils, null, meetingInfo);
        }

        @ActivityScoped
        @Provides
        static MeetingUser provideMeetingUser(PreferencesUtils preferencesUtils, DaoSession daoSession) {
            // The user row is looked up by the app number kept in preferences. Only the id, name,
            // head image and phone are copied into a new MeetingUser.
            String appNumber = preferencesUtils.getString("app_number");
            TbMeetingUser dbMeetingUser = daoSession.getTbMeetingUserDao().load(appNumber);
            MeetingUser meetingUser = new MeetingUser();
            meetingUser.setUserId(dbMeetingUser.getUserId());
            meetingUser.setUsername(dbMeetingUser.getUsername());
            meetingUser.setHeadImg(dbMeetingUser.getHeadImg());
            meetingUser.setPhone(dbMeetingUser.getPhone());
            return meetingUser;
        }

        @ActivityScoped
        @Provides
        static String provideClientId(PreferencesUtils preferencesUtils, MeetingUser meetingUser) {
            String deviceId = preferencesUtils.getString("device_id");
            // For example, user id 42 and device id abc give android-42-abc, which is also saved
            // for the service module.
            mClientId = "android-" + meetingUser.getUserId() + "-" + deviceId;
            return mClientId;
        }


    }

    @Module
    public abstract static class WhiteBoardMeetingServiceModule {

        @ServiceScoped
        @Provides
        static MeetingInfo provideMeetingInfo() {
            return mMeetingInfo;
        }

        @ServiceScoped
        @Provides
        static String provideClientId() {
            return mClientId;
        }
    }
}
