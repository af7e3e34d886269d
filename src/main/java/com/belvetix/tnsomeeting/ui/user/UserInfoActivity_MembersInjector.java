/*
 * Fills the injected fields of UserInfoActivity. The two fragment-dispatching injectors declared
 * for BaseActivity are set through BaseActivity's injector helpers, and the UserInfoFragment is
 * set as a Lazy. DoubleCheck.lazy wraps the provider, so it is called at most once per injected
 * activity and every get on that Lazy returns the same fragment.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  private final Provider<UserInfoFragment> mUserInfoFragmentProvider;

  public UserInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<UserInfoFragment> mUserInfoFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mUserInfoFragmentProvider = mUserInfoFragmentProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<UserInfoFragment> mUserInfoFragmentProvider) {
    return new UserInfoActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mUserInfoFragmentProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // Passing a Lazy instead of calling the provider defers building the fragment until the
    // activity first asks for it in init.
    injectMUserInfoFragment(instance, DoubleCheck.lazy(mUserInfoFragmentProvider));
  }

  /**
   * Writes the package-visible field directly, which is why mUserInfoFragment in UserInfoActivity
   * cannot be private.
   */
  public static void injectMUserInfoFragment(
      UserInfoActivity instance, Lazy<UserInfoFragment> mUserInfoFragment) {
    instance.mUserInfoFragment = mUserInfoFragment;
  }
}
