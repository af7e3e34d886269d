/*
 * Dagger MembersInjector for BaseFragment that takes the child-fragment injector from its provider
 * on each injectMembers call. It writes the value into the package-private mChildFragmentInjector
 * field, which is then returned as supportFragmentInjector for nested fragments.
 */
package com.belvetix.tnsomeeting.ui.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider) {
    return new BaseFragment_MembersInjector(mChildFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
  }

  public static void injectMChildFragmentInjector(
      BaseFragment instance, DispatchingAndroidInjector<Fragment> mChildFragmentInjector) {
    instance.mChildFragmentInjector = mChildFragmentInjector;
  }
}
