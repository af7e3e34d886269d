/*
 * Fills QuickJoinActivity's injected fields. injectMembers first sets the two fragment injectors
 * declared on BaseActivity through that class's injector, then stores a lazy handle for the
 * fragment. create and the constructor only keep the providers, so nothing is built until
 * injectMembers runs.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class QuickJoinActivity_MembersInjector implements MembersInjector<QuickJoinActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  private final Provider<QuickJoinFragment> mQuickJoinFragmentProvider;

  public QuickJoinActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<QuickJoinFragment> mQuickJoinFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mQuickJoinFragmentProvider = mQuickJoinFragmentProvider;
  }

  public static MembersInjector<QuickJoinActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<QuickJoinFragment> mQuickJoinFragmentProvider) {
    return new QuickJoinActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider,
        mSupportFragmentInjectorProvider,
        mQuickJoinFragmentProvider);
  }

  @Override
  public void injectMembers(QuickJoinActivity instance) {
    // Each provider's get is called once per injectMembers call, and the base fields are set
    // before the activity's own field.
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
        instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(
        instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy delays building the fragment until the activity calls get, then returns
    // that same instance on every later get, so repeated calls in init see one fragment.
    injectMQuickJoinFragment(instance, DoubleCheck.lazy(mQuickJoinFragmentProvider));
  }

  /**
   * Static so other code can set this one field alone; it overwrites any value already there.
   */
  public static void injectMQuickJoinFragment(
      QuickJoinActivity instance, Lazy<QuickJoinFragment> mQuickJoinFragment) {
    instance.mQuickJoinFragment = mQuickJoinFragment;
  }
}
