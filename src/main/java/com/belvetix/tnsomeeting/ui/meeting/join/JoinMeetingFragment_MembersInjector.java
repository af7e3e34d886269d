/*
 * Injects the fields of a JoinMeetingFragment that already exists: first the child fragment
 * injector inherited from BaseFragment, then the presenter. The constructor and create only store
 * the two providers, and each injectMembers call fetches from both again. Unlike the factory, it
 * never creates the fragment.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class JoinMeetingFragment_MembersInjector
    implements MembersInjector<JoinMeetingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<JoinMeetingContract.Presenter> mPresenterProvider;

  public JoinMeetingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinMeetingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinMeetingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinMeetingContract.Presenter> mPresenterProvider) {
    return new JoinMeetingFragment_MembersInjector(
        mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinMeetingFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, and also called by JoinMeetingFragment_Factory.get, so both paths set the presenter
   * the same way.
   */
  public static void injectMPresenter(
      JoinMeetingFragment instance, JoinMeetingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
