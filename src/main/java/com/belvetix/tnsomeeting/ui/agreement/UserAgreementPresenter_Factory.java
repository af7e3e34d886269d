/*
 * Creates UserAgreementPresenter instances for injection, pulling PreferencesUtils, DaoSession and
 * MeetingApiService from their providers on each get call. The factory itself keeps no instance;
 * reuse within an activity comes from the @ActivityScoped binding in UserAgreementMoudle.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgreementPresenter_Factory implements Factory<UserAgreementPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiProvider;

  public UserAgreementPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiProvider = meetingApiProvider;
  }

  /**
   * Each call constructs a new presenter and resolves all three dependencies again.
   */
  @Override
  public UserAgreementPresenter get() {
    return new UserAgreementPresenter(
        preferencesUtilsProvider.get(), daoSessionProvider.get(), meetingApiProvider.get());
  }

  public static UserAgreementPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    return new UserAgreementPresenter_Factory(
        preferencesUtilsProvider, daoSessionProvider, meetingApiProvider);
  }
}
