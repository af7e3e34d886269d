/*
 * Supplies JoinPresenter instances to Dagger. Each get() reads one value from each of the three
 * providers and passes them to the @Inject constructor in its parameter order. Any scoping comes
 * from whatever wraps this factory; this class applies none itself.
 */
package com.belvetix.tnsomeeting.ui.join;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinPresenter_Factory implements Factory<JoinPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<MeetingApiService> meetingApiProvider;

  public JoinPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiProvider = meetingApiProvider;
  }

  @Override
  public JoinPresenter get() {
    // The providers are read on every call, so unscoped dependencies give each new presenter its
    // own objects.
    return new JoinPresenter(preferencesUtilsProvider.get(), daoSessionProvider.get(), meetingApiProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static JoinPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    return new JoinPresenter_Factory(preferencesUtilsProvider, daoSessionProvider, meetingApiProvider);
  }
}
