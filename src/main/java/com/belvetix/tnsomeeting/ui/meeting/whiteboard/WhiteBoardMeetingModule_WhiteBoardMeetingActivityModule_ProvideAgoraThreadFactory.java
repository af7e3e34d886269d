/*
 * Supplies the AgoraThread binding by calling WhiteBoardMeetingActivityModule.provideAgoraThread
 * with the activity, preferences and meeting info from its providers, and rejects a null result.
 * It caches nothing itself, so every get() builds a new AgoraThread; any reuse between calls has
 * to come from whatever wraps this factory.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideAgoraThreadFactory implements Factory<AgoraThread> {
  private final Provider<WhiteBoardMeetingActivity> activityProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<MeetingInfo> meetingInfoProvider;

  public WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideAgoraThreadFactory(
      Provider<WhiteBoardMeetingActivity> activityProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<MeetingInfo> meetingInfoProvider) {
    this.activityProvider = activityProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.meetingInfoProvider = meetingInfoProvider;
  }

  @Override
  public AgoraThread get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null AgoraThread never reaches the caller.
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideAgoraThread(activityProvider.get(), preferencesUtilsProvider.get(), meetingInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; the providers are only queried inside get().
   */
  public static WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideAgoraThreadFactory create(
      Provider<WhiteBoardMeetingActivity> activityProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<MeetingInfo> meetingInfoProvider) {
    return new WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideAgoraThreadFactory(activityProvider, preferencesUtilsProvider, meetingInfoProvider);
  }

  /**
   * Performs the same construction for callers that already hold the three dependencies, without
   * going through providers, and applies the same null check.
   */
  public static AgoraThread proxyProvideAgoraThread(WhiteBoardMeetingActivity activity,
      PreferencesUtils preferencesUtils, MeetingInfo meetingInfo) {
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideAgoraThread(activity, preferencesUtils, meetingInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
