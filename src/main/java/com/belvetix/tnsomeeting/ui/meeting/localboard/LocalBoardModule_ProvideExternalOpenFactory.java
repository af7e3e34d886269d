/*
 * Supplies the external-open flag to Dagger. get() fetches the activity from its provider on every
 * call and delegates to LocalBoardModule.provideExternalOpen, boxing the primitive result. This
 * class does no caching of its own.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBoardModule_ProvideExternalOpenFactory
    implements Factory<Boolean> {
  private final Provider<LocalBoardActivity> activityProvider;

  public LocalBoardModule_ProvideExternalOpenFactory(
      Provider<LocalBoardActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return proxyProvideExternalOpen(activityProvider.get());
  }

  public static LocalBoardModule_ProvideExternalOpenFactory create(
      Provider<LocalBoardActivity> activityProvider) {
    return new LocalBoardModule_ProvideExternalOpenFactory(activityProvider);
  }

  /**
   * Static entry point that computes the flag directly from an activity, without going through a
   * provider.
   */
  public static boolean proxyProvideExternalOpen(LocalBoardActivity activity) {
    return LocalBoardModule.provideExternalOpen(activity);
  }
}
