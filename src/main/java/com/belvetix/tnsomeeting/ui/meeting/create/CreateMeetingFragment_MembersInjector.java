/*
 * Injects an already constructed CreateMeetingFragment. The child-fragment injector declared on
 * BaseFragment is set first, then the presenter field. CreateMeetingFragment_Factory calls
 * injectMPresenter here, so both construction paths set the presenter the same way.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CreateMeetingFragment_MembersInjector implements MembersInjector<CreateMeetingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<CreateMeetingContract.Presenter> mPresenterProvider;

  public CreateMeetingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<CreateMeetingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateMeetingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<CreateMeetingContract.Presenter> mPresenterProvider) {
    return new CreateMeetingFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateMeetingFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly. The static form lets the factory reuse it without
   * holding an injector instance.
   */
  public static void injectMPresenter(
      CreateMeetingFragment instance, CreateMeetingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
