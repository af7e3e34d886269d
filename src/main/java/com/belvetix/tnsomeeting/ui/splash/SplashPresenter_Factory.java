/*
 * Builds a SplashPresenter for injection, taking a PreferencesUtils and a MeetingApiService from
 * their providers on each get call. Every get returns a new presenter with its own first-bind
 * state and update fields. create is a static entry point that wraps the two providers.
 */
package com.belvetix.tnsomeeting.ui.splash;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<MeetingApiService> meetingApiServiceProvider;

  public SplashPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<MeetingApiService> meetingApiServiceProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.meetingApiServiceProvider = meetingApiServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(preferencesUtilsProvider.get(), meetingApiServiceProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<MeetingApiService> meetingApiServiceProvider) {
    return new SplashPresenter_Factory(preferencesUtilsProvider, meetingApiServiceProvider);
  }
}
