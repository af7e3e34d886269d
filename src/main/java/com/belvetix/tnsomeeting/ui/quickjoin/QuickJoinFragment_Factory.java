/*
 * Builds a new QuickJoinFragment on every get. It calls the public constructor, then sets the
 * child fragment injector declared on BaseFragment and the presenter, the same two fields that
 * QuickJoinFragment_MembersInjector fills.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickJoinFragment_Factory implements Factory<QuickJoinFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<QuickJoinContract.Presenter> mPresenterProvider;

  public QuickJoinFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickJoinContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public QuickJoinFragment get() {
    // The presenter is fetched from its provider for each fragment, so whether fragments share one
    // depends on that provider's scope.
    QuickJoinFragment instance = newQuickJoinFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    QuickJoinFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static QuickJoinFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickJoinContract.Presenter> mPresenterProvider) {
    return new QuickJoinFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * Static so callers can create a bare fragment with no fields injected.
   */
  public static QuickJoinFragment newQuickJoinFragment() {
    return new QuickJoinFragment();
  }
}
