/*
 * Supplies the external-open flag by fetching the activity from its provider and delegating to
 * QuickNotationModule.provideExternalOpen.
 */
package com.belvetix.tnsomeeting.ui.notation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickNotationModule_ProvideExternalOpenFactory implements Factory<Boolean> {
  private final Provider<QuickNotationActivity> activityProvider;

  public QuickNotationModule_ProvideExternalOpenFactory(
      Provider<QuickNotationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The boolean is boxed to Boolean here; proxyProvideExternalOpen returns the same value for
    // callers that already hold the activity.
    return QuickNotationModule.provideExternalOpen(activityProvider.get());
  }

  public static QuickNotationModule_ProvideExternalOpenFactory create(
      Provider<QuickNotationActivity> activityProvider) {
    return new QuickNotationModule_ProvideExternalOpenFactory(activityProvider);
  }

  public static boolean proxyProvideExternalOpen(QuickNotationActivity activity) {
    return QuickNotationModule.provideExternalOpen(activity);
  }
}
