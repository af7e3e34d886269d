/*
 * Builds SwitchLanguagePresenter instances for Dagger. It holds one Provider per constructor
 * argument, and on each get it asks all three for a value and passes them to the presenter's
 * constructor.
 */
package com.belvetix.tnsomeeting.ui.language;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchLanguagePresenter_Factory implements Factory<SwitchLanguagePresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiProvider;

  public SwitchLanguagePresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiProvider = meetingApiProvider;
  }

  /**
   * Returns a new presenter on every call and caches nothing, so any scoping has to come from the
   * component that uses this factory.
   */
  @Override
  public SwitchLanguagePresenter get() {
    return new SwitchLanguagePresenter(
        preferencesUtilsProvider.get(), daoSessionProvider.get(), meetingApiProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static SwitchLanguagePresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    return new SwitchLanguagePresenter_Factory(
        preferencesUtilsProvider, daoSessionProvider, meetingApiProvider);
  }
}
