/*
 * Fills the injected fields of a HistoryMeetingActivity from three providers: the two fragment
 * injectors declared on BaseActivity and a lazy handle to the history fragment. create and the
 * constructor only store the providers. Nothing is built until injectMembers runs, which pulls
 * each injector from its provider and wraps the fragment provider without calling it.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HistoryMeetingActivity_MembersInjector implements MembersInjector<HistoryMeetingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  private final Provider<HistoryMeetingFragment> mHistoryMeetingFragmentProvider;

  public HistoryMeetingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<HistoryMeetingFragment> mHistoryMeetingFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mHistoryMeetingFragmentProvider = mHistoryMeetingFragmentProvider;
  }

  public static MembersInjector<HistoryMeetingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<HistoryMeetingFragment> mHistoryMeetingFragmentProvider) {
    return new HistoryMeetingActivity_MembersInjector(mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mHistoryMeetingFragmentProvider);
  }

  @Override
  public void injectMembers(HistoryMeetingActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy defers creating the fragment until the activity's init calls get, and then
    // returns that same instance on every later get.
    injectMHistoryMeetingFragment(instance, DoubleCheck.lazy(mHistoryMeetingFragmentProvider));
  }

  /**
   * Assigns the field directly, which works only because the field is package-private and this
   * class shares the activity's package.
   */
  public static void injectMHistoryMeetingFragment(HistoryMeetingActivity instance,
      Lazy<HistoryMeetingFragment> mHistoryMeetingFragment) {
    instance.mHistoryMeetingFragment = mHistoryMeetingFragment;
  }
}
