/*
 * Supplies JoinFragment objects to Dagger. get() creates a fragment with the no-argument
 * constructor. It then fills the child-fragment injector inherited from BaseFragment and the
 * presenter field, in that order. Each call returns a new fragment with values freshly read from
 * both providers.
 */
package com.belvetix.tnsomeeting.ui.join;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinFragment_Factory implements Factory<JoinFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<JoinContract.Presenter> mPresenterProvider;

  public JoinFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public JoinFragment get() {
    JoinFragment instance = newJoinFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    JoinFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static JoinFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinContract.Presenter> mPresenterProvider) {
    return new JoinFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * Static creation hook that returns the plain fragment before any field is injected.
   */
  public static JoinFragment newJoinFragment() {
    return new JoinFragment();
  }
}
