/*
 * Fills LoginActivity's injected fields from Dagger providers. injectMembers first sets the two
 * fragment injectors declared on BaseActivity through that class's injector. It then sets the
 * LoginFragment Lazy and the presenter. The static inject methods assign the fields directly, so
 * those fields in LoginActivity cannot be private.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Injector for framework android.app.Fragment, kept apart from the support-library one below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      mSupportFragmentInjectorProvider;

  private final Provider<LoginFragment> mLoginFragmentProvider;

  private final Provider<LoginContract.Presenter> mPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<LoginFragment> mLoginFragmentProvider,
      Provider<LoginContract.Presenter> mPresenterProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mLoginFragmentProvider = mLoginFragmentProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<LoginFragment> mLoginFragmentProvider,
      Provider<LoginContract.Presenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider,
        mSupportFragmentInjectorProvider,
        mLoginFragmentProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
        instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(
        instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy memoizes: the first get on the Lazy calls the provider, and later gets
    // return that same LoginFragment.
    injectMLoginFragmentProvider(instance, DoubleCheck.lazy(mLoginFragmentProvider));
    // The presenter is taken from its provider right away, one value per injection, unlike the
    // deferred fragment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMLoginFragmentProvider(
      LoginActivity instance, Lazy<LoginFragment> mLoginFragmentProvider) {
    instance.mLoginFragmentProvider = mLoginFragmentProvider;
  }

  public static void injectMPresenter(LoginActivity instance, LoginContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
