/*
 * Fills the injected fields of SettingActivity. The two fragment dispatchers declared in the base
 * class are delegated to BaseActivity_MembersInjector. The SettingFragment provider is wrapped so
 * that the activity's Lazy builds the fragment once and then reuses it. The static create and
 * inject methods let callers build the injector or set a single field directly.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      mSupportFragmentInjectorProvider;

  private final Provider<SettingFragment> mSettingFragmentProvider;

  public SettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<SettingFragment> mSettingFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mSettingFragmentProvider = mSettingFragmentProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<SettingFragment> mSettingFragmentProvider) {
    return new SettingActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider,
        mSupportFragmentInjectorProvider,
        mSettingFragmentProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The base class fields are set before the activity's own field.
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
        instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(
        instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy memoizes: the first get() calls the provider, and every later get() returns
    // that same fragment.
    injectMSettingFragmentProvider(instance, DoubleCheck.lazy(mSettingFragmentProvider));
  }

  /**
   * Writes a package-private field, so it only works from inside this package.
   */
  public static void injectMSettingFragmentProvider(
      SettingActivity instance, Lazy<SettingFragment> mSettingFragmentProvider) {
    instance.mSettingFragmentProvider = mSettingFragmentProvider;
  }
}
