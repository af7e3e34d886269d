/*
 * Supplies a MeetingUser by pulling a PreferencesUtils and a DaoSession from their providers and
 * passing both to WhiteBoardMeetingActivityModule.provideMeetingUser. Both dependencies are
 * requested on every get(), preferences first and then the session, because Java evaluates
 * arguments left to right.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingUserFactory implements Factory<MeetingUser> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Only stores the two providers, so neither dependency is created while the factory is built.
   */
  public WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingUserFactory(
      Provider<PreferencesUtils> preferencesUtilsProvider, Provider<DaoSession> daoSessionProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public MeetingUser get() {
    // A null MeetingUser from provideMeetingUser makes checkNotNull throw a NullPointerException
    // carrying this message instead of returning it.
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideMeetingUser(preferencesUtilsProvider.get(), daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingUserFactory create(
      Provider<PreferencesUtils> preferencesUtilsProvider, Provider<DaoSession> daoSessionProvider) {
    return new WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingUserFactory(preferencesUtilsProvider, daoSessionProvider);
  }

  /**
   * Takes already resolved dependencies, with the same null check as get().
   */
  public static MeetingUser proxyProvideMeetingUser(PreferencesUtils preferencesUtils,
      DaoSession daoSession) {
    return Preconditions.checkNotNull(
        WhiteBoardMeetingModule.WhiteBoardMeetingActivityModule.provideMeetingUser(preferencesUtils, daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
