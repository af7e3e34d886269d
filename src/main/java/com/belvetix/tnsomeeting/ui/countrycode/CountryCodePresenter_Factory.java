/*
 * Builds CountryCodePresenter objects for Dagger. Each get() reads one value from each of the
 * three providers and passes them to the @Inject constructor in its parameter order. create is the
 * static entry point that wires in the providers.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCodePresenter_Factory implements Factory<CountryCodePresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiProvider;

  public CountryCodePresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiProvider = meetingApiProvider;
  }

  @Override
  public CountryCodePresenter get() {
    // This factory keeps no cache; whether one presenter is reused depends on the scope the owning
    // component applies.
    return new CountryCodePresenter(
        preferencesUtilsProvider.get(), daoSessionProvider.get(), meetingApiProvider.get());
  }

  public static CountryCodePresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    return new CountryCodePresenter_Factory(
        preferencesUtilsProvider, daoSessionProvider, meetingApiProvider);
  }
}
