/*
 * Builds LocalBoardPresenter instances for Dagger: it keeps one Provider per constructor argument
 * and, on each get, pulls a value from every provider and passes them to the constructor in order.
 * Each call creates a new presenter; whether any argument is shared depends on how its provider is
 * scoped.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBoardPresenter_Factory implements Factory<LocalBoardPresenter> {
  private final Provider<MeetingApiService> meetingApiServiceProvider;

  private final Provider<Boolean> externalOpenProvider;

  private final Provider<String> imagePathProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  /**
   * Providers are stored, not called, so their values are read only when get runs.
   */
  public LocalBoardPresenter_Factory(Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<Boolean> externalOpenProvider, Provider<String> imagePathProvider, Provider<DaoSession> daoSessionProvider, Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.meetingApiServiceProvider = meetingApiServiceProvider;
    this.externalOpenProvider = externalOpenProvider;
    this.imagePathProvider = imagePathProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public LocalBoardPresenter get() {
    return new LocalBoardPresenter(
        meetingApiServiceProvider.get(), externalOpenProvider.get(), imagePathProvider.get(),daoSessionProvider.get(),preferencesUtilsProvider.get());
  }

  /**
   * Static creator that takes the providers in the same order as the constructor.
   */
  public static LocalBoardPresenter_Factory create(
      Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<Boolean> externalOpenProvider, Provider<String> imagePathProvider, Provider<DaoSession> daoSessionProvider, Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new LocalBoardPresenter_Factory(
        meetingApiServiceProvider, externalOpenProvider, imagePathProvider, daoSessionProvider, preferencesUtilsProvider);
  }
}
