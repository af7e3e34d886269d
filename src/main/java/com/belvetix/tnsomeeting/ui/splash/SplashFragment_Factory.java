/*
 * Builds a new SplashFragment on every get(). It calls the injectable no-argument constructor,
 * then sets the child fragment injector through BaseFragment_MembersInjector before the presenter
 * and the jump packet. It reuses SplashFragment_MembersInjector's static setters, so both
 * injection paths assign the fields the same way. Each get() asks each of the three providers
 * once.
 */
package com.belvetix.tnsomeeting.ui.splash;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a SplashFragment through its injectable constructor and fills its fields in the same
 * order as SplashFragment_MembersInjector.
 */
public final class SplashFragment_Factory implements Factory<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
  private final Provider<SplashContract.Presenter> mPresenterProvider;
  private final Provider<JumpPacket> mJumpPacketProvider;

  public SplashFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SplashContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mJumpPacketProvider = mJumpPacketProvider;
  }

  /**
   * Nothing is cached here; whether two fragments share a presenter or a packet depends only on
   * what the providers return.
   */
  @Override
  public SplashFragment get() {
    SplashFragment instance = newSplashFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    SplashFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    SplashFragment_MembersInjector.injectMJumpPacket(instance, mJumpPacketProvider.get());
    return instance;
  }

  public static SplashFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SplashContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider) {
    return new SplashFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider, mJumpPacketProvider);
  }

  /**
   * Returns a fragment with no fields set; get() injects it right after.
   */
  public static SplashFragment newSplashFragment() {
    return new SplashFragment();
  }
}
