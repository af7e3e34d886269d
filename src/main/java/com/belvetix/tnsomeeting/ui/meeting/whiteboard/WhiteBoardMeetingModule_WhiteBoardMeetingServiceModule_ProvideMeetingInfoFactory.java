/*
 * Supplies a MeetingInfo from WhiteBoardMeetingServiceModule.provideMeetingInfo, which takes no
 * arguments. Unlike the activity-side MeetingInfo factory, it needs no dependency, so one shared
 * instance is enough.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideMeetingInfoFactory implements Factory<MeetingInfo> {
  /**
   * The factory holds no state, so every caller can share this single instance.
   */
  private static final WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideMeetingInfoFactory INSTANCE = new WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideMeetingInfoFactory();

  @Override
  public MeetingInfo get() {
    // Each call runs provideMeetingInfo again, and a null result makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(WhiteBoardMeetingModule.WhiteBoardMeetingServiceModule.provideMeetingInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideMeetingInfoFactory create(
      ) {
    return INSTANCE;
  }

  /**
   * Same result and null check as get(), without an instance.
   */
  public static MeetingInfo proxyProvideMeetingInfo() {
    return Preconditions.checkNotNull(WhiteBoardMeetingModule.WhiteBoardMeetingServiceModule.provideMeetingInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
