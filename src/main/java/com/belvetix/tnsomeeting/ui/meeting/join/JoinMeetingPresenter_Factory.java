/*
 * Builds JoinMeetingPresenter for Dagger: it holds providers for the meeting API service and the
 * preferences helper, and each get call pulls one value from each provider and constructs a new
 * presenter with them.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinMeetingPresenter_Factory implements Factory<JoinMeetingPresenter> {
  private final Provider<MeetingApiService> meetingapiProvider;
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public JoinMeetingPresenter_Factory(
      Provider<MeetingApiService> meetingapiProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.meetingapiProvider = meetingapiProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public JoinMeetingPresenter get() {
    // Provider values are passed in the constructor's order: API service first, then preferences.
    return new JoinMeetingPresenter(meetingapiProvider.get(), preferencesUtilsProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static JoinMeetingPresenter_Factory create(
      Provider<MeetingApiService> meetingapiProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new JoinMeetingPresenter_Factory(meetingapiProvider, preferencesUtilsProvider);
  }
}
