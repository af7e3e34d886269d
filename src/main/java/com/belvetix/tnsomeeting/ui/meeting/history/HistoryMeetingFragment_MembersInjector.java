/*
 * Fills a HistoryMeetingFragment's injected fields from two providers. injectMembers first passes
 * the child fragment injector to the base fragment's injector helper, then assigns the presenter.
 * Each injectMembers call asks both providers again, so whether fragments share a presenter
 * depends on how that binding is scoped.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HistoryMeetingFragment_MembersInjector implements MembersInjector<HistoryMeetingFragment> {

  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
  private final Provider<HistoryMeetingContract.Presenter> mPresenterProvider;

  public HistoryMeetingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<HistoryMeetingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryMeetingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
          Provider<HistoryMeetingContract.Presenter> mPresenterProvider) {
    return new HistoryMeetingFragment_MembersInjector(mChildFragmentInjectorProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryMeetingFragment instance) {
    // Base-class fields are set before the presenter, through the base injector's static helper
    // rather than a direct field write.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so other injectors can set the presenter without building this class; because it writes
   * the field directly, mPresenter must be visible within this package.
   */
  public static void injectMPresenter(HistoryMeetingFragment instance,
      HistoryMeetingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
