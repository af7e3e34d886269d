/*
 * Fills the injected fields of a UserAgreementActivity. injectMembers first sets the two fragment
 * dispatching injectors through BaseActivity_MembersInjector, then stores a Lazy that wraps the
 * fragment provider. create and the constructor only capture the three providers. Nothing is
 * resolved until injectMembers runs, and each call asks the two injector providers again.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserAgreementActivity_MembersInjector implements MembersInjector<UserAgreementActivity> {
  /**
   * Provider for the framework fragment injector; its value goes into the base activity's field,
   * as does the support one below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      mSupportFragmentInjectorProvider;

  /**
   * Source of the agreement fragment; it is called at most once per injected activity because it
   * is wrapped in DoubleCheck.lazy.
   */
  private final Provider<UserAgreementFragment> mUserInfoFragmentProvider;

  public UserAgreementActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<UserAgreementFragment> mUserInfoFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mUserInfoFragmentProvider = mUserInfoFragmentProvider;
  }

  public static MembersInjector<UserAgreementActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<UserAgreementFragment> mUserInfoFragmentProvider) {
    return new UserAgreementActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider,
        mSupportFragmentInjectorProvider,
        mUserInfoFragmentProvider);
  }

  @Override
  public void injectMembers(UserAgreementActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
        instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(
        instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy caches the first result, so the activity's mUserInfoFragment.get() yields
    // the same fragment for that activity; each injectMembers call makes a new Lazy.
    injectMUserInfoFragment(instance, DoubleCheck.lazy(mUserInfoFragmentProvider));
  }

  /**
   * Writes the package-private field directly, which is why mUserInfoFragment in the activity
   * cannot be private.
   */
  public static void injectMUserInfoFragment(
      UserAgreementActivity instance, Lazy<UserAgreementFragment> mUserInfoFragment) {
    instance.mUserInfoFragment = mUserInfoFragment;
  }
}
