/*
 * Fills JoinActivity's injected fields. The two fragment injectors declared on BaseActivity are
 * set through BaseActivity_MembersInjector, and then mJoinFragment gets a Lazy wrapper.
 * injectMembers reads the two injector providers right away. It does not call the fragment
 * provider until the activity calls Lazy.get.
 */
package com.belvetix.tnsomeeting.ui.join;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class JoinActivity_MembersInjector implements MembersInjector<JoinActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      mSupportFragmentInjectorProvider;

  private final Provider<JoinFragment> mJoinFragmentProvider;

  public JoinActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<JoinFragment> mJoinFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mJoinFragmentProvider = mJoinFragmentProvider;
  }

  public static MembersInjector<JoinActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<JoinFragment> mJoinFragmentProvider) {
    return new JoinActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider,
        mSupportFragmentInjectorProvider,
        mJoinFragmentProvider);
  }

  @Override
  public void injectMembers(JoinActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
        instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(
        instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy remembers its result: the first get() calls the provider once, and later
    // calls return the same fragment, so one activity never builds two fragments through this
    // field.
    injectMJoinFragment(instance, DoubleCheck.lazy(mJoinFragmentProvider));
  }

  /**
   * Static so that other injectors and factories can set the field directly; it writes the
   * package-private field, so it has to be in the same package.
   */
  public static void injectMJoinFragment(
      JoinActivity instance, Lazy<JoinFragment> mJoinFragment) {
    instance.mJoinFragment = mJoinFragment;
  }
}
