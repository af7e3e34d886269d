/*
 * Supplies the image path by fetching the activity from its provider, delegating to
 * QuickNotationModule.provideImagePath and null-checking the result.
 */
package com.belvetix.tnsomeeting.ui.notation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickNotationModule_ProvideImagePathFactory implements Factory<String> {
  private final Provider<QuickNotationActivity> activityProvider;

  public QuickNotationModule_ProvideImagePathFactory(
      Provider<QuickNotationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // checkNotNull throws with this message on null. Since provideImagePath turns a missing extra
    // into the empty string, the check does not fail for it as written.
    return Preconditions.checkNotNull(QuickNotationModule.provideImagePath(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuickNotationModule_ProvideImagePathFactory create(
      Provider<QuickNotationActivity> activityProvider) {
    return new QuickNotationModule_ProvideImagePathFactory(activityProvider);
  }

  /**
   * Performs the same lookup and check for a caller that already holds the activity.
   */
  public static String proxyProvideImagePath(QuickNotationActivity activity) {
    return Preconditions.checkNotNull(QuickNotationModule.provideImagePath(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
