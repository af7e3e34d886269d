/*
 * Supplies the client ID string from WhiteBoardMeetingServiceModule.provideClientId. That method
 * takes no arguments, so one shared factory instance with no fields serves every caller.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideClientIdFactory implements Factory<String> {
  /**
   * Created once when the class loads and handed out by create().
   */
  private static final WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideClientIdFactory INSTANCE = new WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideClientIdFactory();

  @Override
  public String get() {
    // No caching happens here; each call runs provideClientId again, and a null result raises a
    // NullPointerException.
    return Preconditions.checkNotNull(WhiteBoardMeetingModule.WhiteBoardMeetingServiceModule.provideClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideClientIdFactory create(
      ) {
    return INSTANCE;
  }

  /**
   * Same call and null check as get(), without going through the instance.
   */
  public static String proxyProvideClientId() {
    return Preconditions.checkNotNull(WhiteBoardMeetingModule.WhiteBoardMeetingServiceModule.provideClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
