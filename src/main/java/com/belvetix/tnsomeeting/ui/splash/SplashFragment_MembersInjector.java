/*
 * Fills the injected fields of a SplashFragment that was built elsewhere. injectMembers sets the
 * base child fragment injector first, then the presenter and the jump packet, asking each provider
 * once per call. The static setters write the package-private fields directly and are also called
 * by SplashFragment_Factory, so both paths set the same fields in the same order.
 */
package com.belvetix.tnsomeeting.ui.splash;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects a SplashFragment that already exists, such as one restored by the fragment manager
 * rather than built by SplashFragment_Factory.
 */
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
  private final Provider<SplashContract.Presenter> mPresenterProvider;
  private final Provider<JumpPacket> mJumpPacketProvider;

  public SplashFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SplashContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mJumpPacketProvider = mJumpPacketProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SplashContract.Presenter> mPresenterProvider,
      Provider<JumpPacket> mJumpPacketProvider) {
    return new SplashFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider, mJumpPacketProvider);
  }

  /**
   * Each call reads every provider again, so injecting the same fragment twice replaces all three
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SplashFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMJumpPacket(instance, mJumpPacketProvider.get());
  }

  public static void injectMPresenter(SplashFragment instance, SplashContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMJumpPacket(SplashFragment instance, JumpPacket mJumpPacket) {
    instance.mJumpPacket = mJumpPacket;
  }
}
