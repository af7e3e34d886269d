/*
 * Supplies the image path String to Dagger. get() fetches the activity on each call and delegates
 * through proxyProvideImagePath to LocalBoardModule.provideImagePath. Null is rejected both in the
 * proxy and in get().
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalBoardModule_ProvideImagePathFactory
    implements Factory<String> {
  private final Provider<LocalBoardActivity> activityProvider;

  public LocalBoardModule_ProvideImagePathFactory(
      Provider<LocalBoardActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // provideImagePath already turns a missing extra into an empty string, so neither null check
    // fires for the module shown.
    return Preconditions.checkNotNull(
        proxyProvideImagePath(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalBoardModule_ProvideImagePathFactory create(
      Provider<LocalBoardActivity> activityProvider) {
    return new LocalBoardModule_ProvideImagePathFactory(activityProvider);
  }

  public static String proxyProvideImagePath(LocalBoardActivity activity) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(LocalBoardModule.provideImagePath(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
