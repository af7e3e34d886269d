/*
 * Builds MainPresenter instances for Dagger. It keeps one Provider per constructor argument, and
 * each get() asks every provider for a value and passes the values in constructor order, so each
 * call makes a new presenter. The static create method is a shorthand for the constructor with the
 * same five providers.
 */
package com.belvetix.tnsomeeting.ui.main;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * Providers are stored exactly as given; whether repeated get() calls share an activity,
     * session or packet depends on how the supplying component scopes them.
     */
    private final Provider<MainActivity> activityProvider;
    private final Provider<PreferencesUtils> preferencesUtilsProvider;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<MeetingApiService> mMeetingApiProvider;
    private final Provider<JumpPacket> jumpPacketProvider;

    public MainPresenter_Factory(
            Provider<MainActivity> activityProvider,
            Provider<PreferencesUtils> preferencesUtilsProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<MeetingApiService> mMeetingApiProvider,
            Provider<JumpPacket> jumpPacketProvider) {
        this.activityProvider = activityProvider;
        this.preferencesUtilsProvider = preferencesUtilsProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.mMeetingApiProvider = mMeetingApiProvider;
        this.jumpPacketProvider = jumpPacketProvider;
    }

    @Override
    public MainPresenter get() {
        // Arguments go in MainPresenter's constructor order: activity, preferences, DAO session,
        // API service, jump packet.
        return new MainPresenter(
                activityProvider.get(),
                preferencesUtilsProvider.get(),
                daoSessionProvider.get(),
                mMeetingApiProvider.get(),
                jumpPacketProvider.get());
    }

    public static MainPresenter_Factory create(
            Provider<MainActivity> activityProvider,
            Provider<PreferencesUtils> preferencesUtilsProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<MeetingApiService> mMeetingApiProvider,
            Provider<JumpPacket> jumpPacketProvider) {
        return new MainPresenter_Factory(
                activityProvider,
                preferencesUtilsProvider,
                daoSessionProvider,
                mMeetingApiProvider,
                jumpPacketProvider);
    }
}
