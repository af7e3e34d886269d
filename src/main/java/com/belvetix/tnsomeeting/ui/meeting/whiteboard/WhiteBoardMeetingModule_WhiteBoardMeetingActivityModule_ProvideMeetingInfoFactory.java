/*
 * Supplies a MeetingInfo by requesting a WhiteBoardMeetingActivity from the held provider and
 * handing it to WhiteBoardMeetingActivityModule.provideMeetingInfo. The info therefore depends on
 * whichever activity the provider returns when get() runs.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingInfoFactory implements Factory<MeetingInfo> {
  /**
   * The provider is not resolved until get() is called.
   */
  private final Provider<WhiteBoardMeetingActivity> activityProvider;

  public WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingInfoFactory(Provider<WhiteBoardMeetingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MeetingInfo get() {
    // If provideMeetingInfo returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideMeetingInfo(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the provider without calling it.
   */
  public static WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingInfoFactory create(
      Provider<WhiteBoardMeetingActivity> activityProvider) {
    return new WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingInfoFactory(activityProvider);
  }

  /**
   * Lets a caller that already holds the activity skip the provider while keeping the same null
   * check as get().
   */
  public static MeetingInfo proxyProvideMeetingInfo(WhiteBoardMeetingActivity activity) {
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideMeetingInfo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
