/*
 * Fills the injectable fields of a LoginFragment that already exists, such as one the framework
 * recreated, by pulling a value from each of four providers. injectMembers delegates the inherited
 * child fragment injector to BaseFragment_MembersInjector and then sets the presenter, the
 * JumpPacket and the PreferencesUtils with this class's static setters. LoginFragment_Factory
 * reuses those same static setters after it constructs a fragment, so the two classes assign
 * fields identically. The setters write the fields directly, which requires those fields in
 * LoginFragment to be non-private and in this package.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<LoginContract.Presenter> mPresenterProvider;

  private final Provider<JumpPacket> mJumpPacketProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LoginContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mJumpPacketProvider = mJumpPacketProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LoginContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new LoginFragment_MembersInjector(
        mChildFragmentInjectorProvider,
        mPresenterProvider,
        mJumpPacketProvider,
        mPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMJumpPacket(instance, mJumpPacketProvider.get());
    injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null presenter from a provider is stored as is.
   */
  public static void injectMPresenter(
      LoginFragment instance, LoginContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMJumpPacket(LoginFragment instance, JumpPacket mJumpPacket) {
    instance.mJumpPacket = mJumpPacket;
  }

  public static void injectMPreferencesUtils(
      LoginFragment instance, PreferencesUtils mPreferencesUtils) {
    instance.mPreferencesUtils = mPreferencesUtils;
  }
}
