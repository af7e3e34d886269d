/*
 * Injects an existing UserInfoFragment: the child-fragment injector field declared for
 * BaseFragment and the presenter, each taken from its provider on every call. The static
 * injectMPresenter is also what UserInfoFragment_Factory uses, so both paths set the presenter the
 * same way.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<UserInfoContract.Presenter> mPresenterProvider;

  public UserInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserInfoContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserInfoContract.Presenter> mPresenterProvider) {
    return new UserInfoFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      UserInfoFragment instance, UserInfoContract.Presenter mPresenter) {
    // Writes the field directly, so mPresenter in UserInfoFragment must stay visible within the
    // package.
    instance.mPresenter = mPresenter;
  }
}
