/*
 * Builds a fully wired LoginFragment from four providers. get() first creates the fragment with
 * its no-argument constructor. It then sets the base-class child fragment injector, followed by
 * the presenter, the JumpPacket and the PreferencesUtils, through the static setters of
 * LoginFragment_MembersInjector. Every get() call asks each provider again, so whether fragments
 * share those objects depends only on the providers passed in. newLoginFragment skips all of this.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragment_Factory implements Factory<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<LoginContract.Presenter> mPresenterProvider;

  private final Provider<JumpPacket> mJumpPacketProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public LoginFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LoginContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mJumpPacketProvider = mJumpPacketProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  @Override
  public LoginFragment get() {
    LoginFragment instance = new LoginFragment();
    // The base-class field is injected before the LoginFragment fields, the same order that
    // LoginFragment_MembersInjector.injectMembers uses, so both paths leave the fragment in the
    // same state.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    LoginFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    LoginFragment_MembersInjector.injectMJumpPacket(instance, mJumpPacketProvider.get());
    LoginFragment_MembersInjector.injectMPreferencesUtils(
        instance, mPreferencesUtilsProvider.get());
    return instance;
  }

  public static LoginFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LoginContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new LoginFragment_Factory(
        mChildFragmentInjectorProvider,
        mPresenterProvider,
        mJumpPacketProvider,
        mPreferencesUtilsProvider);
  }

  /**
   * Returns a fragment whose injected fields are all still null; the caller must inject it
   * afterwards, for example through LoginFragment_MembersInjector.injectMembers.
   */
  public static LoginFragment newLoginFragment() {
    return new LoginFragment();
  }
}
