/*
 * Supplies the JumpPacket for SplashActivity injection by passing the activity to
 * SplashModule.provideJumpExtra. Both the get path and the static proxy path reject a null result
 * with a NullPointerException carrying a fixed message, so consumers are never handed null.
 */
package com.belvetix.tnsomeeting.ui.splash;

import com.belvetix.tnsomeeting.model.meeting.JumpPacket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideJumpExtraFactory implements Factory<JumpPacket> {
  private final Provider<SplashActivity> activityProvider;

  public SplashModule_ProvideJumpExtraFactory(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public JumpPacket get() {
    return Preconditions.checkNotNull(
        SplashModule.provideJumpExtra(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvideJumpExtraFactory create(Provider<SplashActivity> activityProvider) {
    return new SplashModule_ProvideJumpExtraFactory(activityProvider);
  }

  /**
   * Does the same lookup for callers that already hold the activity, without going through the
   * provider.
   */
  public static JumpPacket proxyProvideJumpExtra(SplashActivity activity) {
    return Preconditions.checkNotNull(
        SplashModule.provideJumpExtra(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
