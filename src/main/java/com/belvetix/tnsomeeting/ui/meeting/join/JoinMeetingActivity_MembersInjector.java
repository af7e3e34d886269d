/*
 * Fills the injected fields of a JoinMeetingActivity: the two fragment injectors inherited from
 * BaseActivity and the lazy JoinMeetingFragment. The constructor and create only store the three
 * providers; nothing is fetched until injectMembers runs. injectMembers sets the base-class fields
 * first, then the activity's own field, calling get on the two injector providers at each
 * injection.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class JoinMeetingActivity_MembersInjector
    implements MembersInjector<JoinMeetingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      mSupportFragmentInjectorProvider;

  /**
   * Source of the fragment; it is wrapped in a Lazy rather than called directly during injection.
   */
  private final Provider<JoinMeetingFragment> mJoinMeetingFragmentProvider;

  public JoinMeetingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<JoinMeetingFragment> mJoinMeetingFragmentProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mJoinMeetingFragmentProvider = mJoinMeetingFragmentProvider;
  }

  public static MembersInjector<JoinMeetingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<JoinMeetingFragment> mJoinMeetingFragmentProvider) {
    return new JoinMeetingActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider,
        mSupportFragmentInjectorProvider,
        mJoinMeetingFragmentProvider);
  }

  @Override
  public void injectMembers(JoinMeetingActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
        instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(
        instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy defers building the fragment until the activity first calls get; that call
    // builds it and later calls return the same instance.
    injectMJoinMeetingFragment(
        instance, DoubleCheck.lazy(mJoinMeetingFragmentProvider));
  }

  /**
   * Static, so the factory-side code can set this one field without holding an injector instance.
   */
  public static void injectMJoinMeetingFragment(
      JoinMeetingActivity instance, Lazy<JoinMeetingFragment> mJoinMeetingFragment) {
    instance.mJoinMeetingFragment = mJoinMeetingFragment;
  }
}
