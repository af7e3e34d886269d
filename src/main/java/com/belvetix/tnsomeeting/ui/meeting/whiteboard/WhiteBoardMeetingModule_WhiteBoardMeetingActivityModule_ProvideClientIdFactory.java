/*
 * Supplies the String binding for the client id by passing the preferences and the current
 * MeetingUser to provideClientId. That method also records the result in WhiteBoardMeetingModule's
 * static field for the service module. Each get() recomputes the id and repeats that write.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideClientIdFactory implements Factory<String> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<MeetingUser> meetingUserProvider;

  public WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideClientIdFactory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<MeetingUser> meetingUserProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.meetingUserProvider = meetingUserProvider;
  }

  @Override
  public String get() {
    // provideClientId builds its result by string concatenation, so the result is never null and
    // this check does not fire.
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideClientId(preferencesUtilsProvider.get(), meetingUserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideClientIdFactory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<MeetingUser> meetingUserProvider) {
    return new WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideClientIdFactory(preferencesUtilsProvider, meetingUserProvider);
  }

  /**
   * Direct variant for callers that already hold both dependencies; it does the same computation
   * and has the same side effect on the static field.
   */
  public static String proxyProvideClientId(PreferencesUtils preferencesUtils,
      MeetingUser meetingUser) {
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideClientId(preferencesUtils, meetingUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
