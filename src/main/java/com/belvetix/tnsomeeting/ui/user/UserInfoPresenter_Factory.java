/*
 * Dagger factory that builds a new UserInfoPresenter on each get call. Each time, it pulls the
 * preferences helper, the database session and the meeting API from its three providers. create is
 * a static shortcut that only wraps the given providers in a new factory.
 */
package com.belvetix.tnsomeeting.ui.user;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiProvider;

  public UserInfoPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiProvider = meetingApiProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // The providers are queried on every call, so each presenter receives whatever instances they
    // hand out at that moment.
    return new UserInfoPresenter(
        preferencesUtilsProvider.get(), daoSessionProvider.get(), meetingApiProvider.get());
  }

  public static UserInfoPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    return new UserInfoPresenter_Factory(
        preferencesUtilsProvider, daoSessionProvider, meetingApiProvider);
  }
}
