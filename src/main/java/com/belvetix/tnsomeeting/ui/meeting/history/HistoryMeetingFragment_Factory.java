/*
 * Builds HistoryMeetingFragment instances for injection: get calls the no-argument constructor,
 * then stores the child fragment injector declared on BaseFragment and a presenter taken from its
 * provider. Every get call creates a new fragment; the activity's lazy wrapper is what limits it
 * to one per activity injection.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryMeetingFragment_Factory implements Factory<HistoryMeetingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<HistoryMeetingContract.Presenter> mPresenterProvider;

  public HistoryMeetingFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<HistoryMeetingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public HistoryMeetingFragment get() {
    // The fields are set right after construction, so the presenter is present before any
    // lifecycle callback, such as onResume, uses it.
    HistoryMeetingFragment instance = newHistoryMeetingFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    HistoryMeetingFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static HistoryMeetingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<HistoryMeetingContract.Presenter> mPresenterProvider) {
    return new HistoryMeetingFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  public static HistoryMeetingFragment newHistoryMeetingFragment() {
    return new HistoryMeetingFragment();
  }
}
