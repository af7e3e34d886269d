/*
 * Sets the injected fields of an existing QuickJoinFragment. injectMembers writes the child
 * fragment injector through BaseFragment's injector, then the presenter through injectMPresenter.
 * QuickJoinFragment_Factory reuses injectMPresenter after constructing its own instance, so both
 * paths end with the same fields set.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuickJoinFragment_MembersInjector implements MembersInjector<QuickJoinFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<QuickJoinContract.Presenter> mPresenterProvider;

  public QuickJoinFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickJoinContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickJoinFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickJoinContract.Presenter> mPresenterProvider) {
    return new QuickJoinFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickJoinFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    // The presenter comes straight from its provider with no lazy wrapper, so it exists as soon as
    // injection finishes.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Replaces any presenter the fragment already holds.
   */
  public static void injectMPresenter(
      QuickJoinFragment instance, QuickJoinContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
