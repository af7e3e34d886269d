/*
 * Creates UserInfoFragment instances for injection. Each get builds a new fragment with the
 * no-argument constructor, then sets the child-fragment injector declared for BaseFragment and the
 * presenter, taking each value from its provider at that moment. The presenter is set through
 * UserInfoFragment_MembersInjector's static helper.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoFragment_Factory implements Factory<UserInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<UserInfoContract.Presenter> mPresenterProvider;

  public UserInfoFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserInfoContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public UserInfoFragment get() {
    UserInfoFragment instance = newUserInfoFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    UserInfoFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static UserInfoFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserInfoContract.Presenter> mPresenterProvider) {
    return new UserInfoFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * This only constructs the fragment and injects nothing, so a fragment made here has a null
   * presenter until the injection helpers run.
   */
  public static UserInfoFragment newUserInfoFragment() {
    return new UserInfoFragment();
  }
}
