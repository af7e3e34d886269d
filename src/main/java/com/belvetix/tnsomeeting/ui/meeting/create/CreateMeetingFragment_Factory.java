/*
 * Builds a fully injected CreateMeetingFragment on each get(). It constructs the fragment with the
 * no-arg constructor, sets the base-class child-fragment injector, then the presenter. For the
 * presenter it reuses the static setter of CreateMeetingFragment_MembersInjector.
 * newCreateMeetingFragment() returns a bare instance with neither field injected.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CreateMeetingFragment_Factory implements Factory<CreateMeetingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<CreateMeetingContract.Presenter> mPresenterProvider;

  public CreateMeetingFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<CreateMeetingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public CreateMeetingFragment get() {
    CreateMeetingFragment instance = new CreateMeetingFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    // Each get() asks the presenter provider again. Whether the same presenter comes back depends
    // on that binding's scope.
    CreateMeetingFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static CreateMeetingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<CreateMeetingContract.Presenter> mPresenterProvider) {
    return new CreateMeetingFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  public static CreateMeetingFragment newCreateMeetingFragment() {
    return new CreateMeetingFragment();
  }
}
