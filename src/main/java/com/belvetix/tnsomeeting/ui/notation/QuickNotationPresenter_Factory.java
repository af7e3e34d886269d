/*
 * Dagger factory that builds a QuickNotationPresenter by reading its activity, meeting API service
 * and preferences from three providers. Each get call builds a new presenter, so the providers
 * decide which instances are shared.
 */
package com.belvetix.tnsomeeting.ui.notation;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickNotationPresenter_Factory implements Factory<QuickNotationPresenter> {
  private final Provider<QuickNotationActivity> activityProvider;

  private final Provider<MeetingApiService> meetingApiServiceProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  /**
   * The providers are only stored here; nothing is resolved until get.
   */
  public QuickNotationPresenter_Factory(
      Provider<QuickNotationActivity> activityProvider,
      Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.activityProvider = activityProvider;
    this.meetingApiServiceProvider = meetingApiServiceProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public QuickNotationPresenter get() {
    return new QuickNotationPresenter(
        activityProvider.get(), meetingApiServiceProvider.get(), preferencesUtilsProvider.get());
  }

  /**
   * Static entry point that wraps the same three providers without resolving any of them.
   */
  public static QuickNotationPresenter_Factory create(
      Provider<QuickNotationActivity> activityProvider,
      Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new QuickNotationPresenter_Factory(
        activityProvider, meetingApiServiceProvider, preferencesUtilsProvider);
  }
}
