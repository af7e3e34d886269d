/*
 * Fills the injectable fields of a SwitchLanguageActivity from three Dagger providers.
 * injectMembers sets the two dispatching injectors declared on BaseActivity through
 * BaseActivity_MembersInjector, then gives the fragment field a Lazy wrapper. The providers are
 * stored at construction and read only when injectMembers runs, so each injection pulls its values
 * at that moment.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SwitchLanguageActivity_MembersInjector implements MembersInjector<SwitchLanguageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  private final Provider<SwitchLanguageFragment> mUserInfoFragmentProvider;

  public SwitchLanguageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<SwitchLanguageFragment> mUserInfoFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mUserInfoFragmentProvider = mUserInfoFragmentProvider;
  }

  public static MembersInjector<SwitchLanguageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<SwitchLanguageFragment> mUserInfoFragmentProvider) {
    return new SwitchLanguageActivity_MembersInjector(mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mUserInfoFragmentProvider);
  }

  @Override
  public void injectMembers(SwitchLanguageActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy defers creating the fragment until the activity first calls get() and
    // returns that same instance on every later get() of this Lazy, so repeated calls inside one
    // activity see one fragment.
    injectMUserInfoFragment(instance, DoubleCheck.lazy(mUserInfoFragmentProvider));
  }

  /**
   * Writes the field directly, so mUserInfoFragment in SwitchLanguageActivity must stay
   * non-private and in this package.
   */
  public static void injectMUserInfoFragment(SwitchLanguageActivity instance,
      Lazy<SwitchLanguageFragment> mUserInfoFragment) {
    instance.mUserInfoFragment = mUserInfoFragment;
  }
}
