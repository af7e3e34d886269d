/*
 * Dagger MembersInjector for BaseActivity that holds one provider for each fragment injector type.
 * injectMembers takes one value from each provider and writes it straight into the matching
 * package-private field. The static inject methods do the same writes without a provider, and they
 * live in the same package because the fields are not public.
 */
package com.belvetix.tnsomeeting.ui.base;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Supplies the injector for android.app fragments, which is stored in
   * mFrameworkFragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  /**
   * Supplies the injector for support-library fragments, which is stored in
   * mSupportFragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      mSupportFragmentInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
  }

  /**
   * Static factory equal to the constructor, so callers can obtain an injector without naming the
   * class.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider) {
    return new BaseActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each call asks both providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
  }

  public static void injectMFrameworkFragmentInjector(
      BaseActivity instance, DispatchingAndroidInjector<Fragment> mFrameworkFragmentInjector) {
    instance.mFrameworkFragmentInjector = mFrameworkFragmentInjector;
  }

  public static void injectMSupportFragmentInjector(
      BaseActivity instance,
      DispatchingAndroidInjector<android.support.v4.app.Fragment> mSupportFragmentInjector) {
    instance.mSupportFragmentInjector = mSupportFragmentInjector;
  }
}
