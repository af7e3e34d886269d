/*
 * Dagger factory that builds a JumpPresenter from the MeetingApplication given by its provider.
 */
package com.belvetix.tnsomeeting.ui.jump;

import com.belvetix.tnsomeeting.ui.app.MeetingApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JumpPresenter_Factory implements Factory<JumpPresenter> {
  private final Provider<MeetingApplication> applicationProvider;

  public JumpPresenter_Factory(Provider<MeetingApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JumpPresenter get() {
    // Each call builds a new presenter and asks the provider again.
    return new JumpPresenter(applicationProvider.get());
  }

  public static JumpPresenter_Factory create(Provider<MeetingApplication> applicationProvider) {
    return new JumpPresenter_Factory(applicationProvider);
  }
}
