/*
 * Field-injects a QuickNotationActivity in two steps. First, the two fragment injectors declared
 * by BaseActivity are set through BaseActivity_MembersInjector's static setters. Then the
 * activity's own mFragmentProvider is set. The fragment Provider is wrapped with DoubleCheck.lazy,
 * so no fragment is built during injection. The fragment is created on the first Lazy.get() and
 * reused after that.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class QuickNotationActivity_MembersInjector implements MembersInjector<QuickNotationActivity> {
  /**
   * android.app.Fragment is imported, so the support-library Fragment in the next field is written
   * fully qualified to keep the two types apart.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  private final Provider<QuickNotationFragment> mFragmentProvider;

  public QuickNotationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<QuickNotationFragment> mFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mFragmentProvider = mFragmentProvider;
  }

  public static MembersInjector<QuickNotationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<QuickNotationFragment> mFragmentProvider) {
    return new QuickNotationActivity_MembersInjector(mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mFragmentProvider);
  }

  @Override
  public void injectMembers(QuickNotationActivity instance) {
    // BaseActivity's fields are written through its own injector's static setters, so this class
    // only supplies the resolved values.
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // A new Lazy is created on every injectMembers call, so injecting the activity again replaces
    // any fragment the previous Lazy had already built.
    injectMFragmentProvider(instance, DoubleCheck.lazy(mFragmentProvider));
  }

  public static void injectMFragmentProvider(QuickNotationActivity instance,
      Lazy<QuickNotationFragment> mFragmentProvider) {
    instance.mFragmentProvider = mFragmentProvider;
  }
}
