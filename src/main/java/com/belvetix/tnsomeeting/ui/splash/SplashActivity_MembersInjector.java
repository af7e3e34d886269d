/*
 * Sets each injected field of a SplashActivity from the providers captured at construction.
 * injectMembers fills the two fragment injectors through BaseActivity_MembersInjector before
 * SplashActivity's own fields. The static inject methods assign the package-private fields
 * directly, so other code in this package can reuse them. Each injectMembers call asks every
 * provider once, except the fragment provider, which is only wrapped.
 */
package com.belvetix.tnsomeeting.ui.splash;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills SplashActivity's fields: first the two fragment injectors declared on BaseActivity, then
 * the lazy fragment and the presenter.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;
  private final Provider<SplashContract.Presenter> mPresenterProvider;
  private final Provider<SplashFragment> mSplashFragmentProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<SplashContract.Presenter> mPresenterProvider,
      Provider<SplashFragment> mSplashFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mSplashFragmentProvider = mSplashFragmentProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<SplashContract.Presenter> mPresenterProvider,
      Provider<SplashFragment> mSplashFragmentProvider) {
    return new SplashActivity_MembersInjector(mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mPresenterProvider, mSplashFragmentProvider);
  }

  /**
   * Runs before init, so mPresenter and mSplashFragmentProvider are both set by the time init
   * reads them.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // DoubleCheck.lazy defers building SplashFragment until the first get() and then keeps
    // returning that same instance. init never calls get() when the fragment manager already holds
    // a fragment, or when the activity finishes early because the app is started, so no fragment
    // is built in those cases.
    injectMSplashFragmentProvider(instance, DoubleCheck.lazy(mSplashFragmentProvider));
  }

  public static void injectMPresenter(SplashActivity instance, SplashContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSplashFragmentProvider(SplashActivity instance,
      Lazy<SplashFragment> mSplashFragmentProvider) {
    instance.mSplashFragmentProvider = mSplashFragmentProvider;
  }
}
