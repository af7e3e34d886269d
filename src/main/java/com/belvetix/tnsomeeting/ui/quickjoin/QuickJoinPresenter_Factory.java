/*
 * Provides QuickJoinPresenter instances to Dagger. It keeps a provider for each of the three
 * constructor dependencies, and each get() reads all three and builds a fresh presenter from them.
 * create is the static way to build the factory from those providers.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickJoinPresenter_Factory implements Factory<QuickJoinPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiProvider;

  public QuickJoinPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiProvider = meetingApiProvider;
  }

  @Override
  public QuickJoinPresenter get() {
    // No caching happens here, so each call yields a new presenter with freshly obtained
    // dependencies.
    return new QuickJoinPresenter(
        preferencesUtilsProvider.get(), daoSessionProvider.get(), meetingApiProvider.get());
  }

  public static QuickJoinPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    return new QuickJoinPresenter_Factory(
        preferencesUtilsProvider, daoSessionProvider, meetingApiProvider);
  }
}
