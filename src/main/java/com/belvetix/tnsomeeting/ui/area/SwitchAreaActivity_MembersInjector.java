/*
 * Fills the injectable fields of a SwitchAreaActivity: the two fragment injectors that belong to
 * BaseActivity, and the lazy fragment holder declared on the activity itself. The three providers
 * are held from construction, and injectMembers draws from them each time it runs. Base-class
 * fields are handed to BaseActivity_MembersInjector's static setters, while the activity's own
 * field goes through injectMUserInfoFragment.
 */
package com.belvetix.tnsomeeting.ui.area;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchAreaActivity_MembersInjector implements MembersInjector<SwitchAreaActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  private final Provider<SwitchAreaFragment> mUserInfoFragmentProvider;

  public SwitchAreaActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<SwitchAreaFragment> mUserInfoFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mUserInfoFragmentProvider = mUserInfoFragmentProvider;
  }

  public static MembersInjector<SwitchAreaActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<SwitchAreaFragment> mUserInfoFragmentProvider) {
    return new SwitchAreaActivity_MembersInjector(mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mUserInfoFragmentProvider);
  }

  @Override
  public void injectMembers(SwitchAreaActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider so the fragment is not built at injection time; the
    // first get creates it and later calls return that same instance.
    injectMUserInfoFragment(instance, DoubleCheck.lazy(mUserInfoFragmentProvider));
  }

  // Assigns the field directly, which works because the activity declares it with package access
  // and this class shares its package.
  public static void injectMUserInfoFragment(SwitchAreaActivity instance,
      Lazy<SwitchAreaFragment> mUserInfoFragment) {
    instance.mUserInfoFragment = mUserInfoFragment;
  }
}
