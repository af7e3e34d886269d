/*
 * Builds JoinMeetingFragment instances for Dagger. get creates a new fragment through the no-arg
 * constructor, then sets the child fragment injector inherited from BaseFragment and the
 * presenter. Each get call yields a new fragment and fetches from both providers again, so whether
 * fragments share a presenter depends on that provider.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinMeetingFragment_Factory implements Factory<JoinMeetingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<JoinMeetingContract.Presenter> mPresenterProvider;

  public JoinMeetingFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinMeetingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public JoinMeetingFragment get() {
    JoinMeetingFragment instance = newJoinMeetingFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    JoinMeetingFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static JoinMeetingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinMeetingContract.Presenter> mPresenterProvider) {
    return new JoinMeetingFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * The construction step get uses, without any injection.
   */
  public static JoinMeetingFragment newJoinMeetingFragment() {
    return new JoinMeetingFragment();
  }
}
