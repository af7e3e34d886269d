/*
 * Builds a SettingFragment with its injected fields filled in. get() calls the no-arg constructor,
 * then hands the child-fragment injector to the base-class setter and the presenter to
 * SettingFragment_MembersInjector. Both providers are read again on each call.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingFragment_Factory implements Factory<SettingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<SettingContract.Presenter> mPresenterProvider;

  public SettingFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SettingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public SettingFragment get() {
    SettingFragment instance = newSettingFragment();
    // The inherited field is set before the presenter. Each get() asks both providers afresh, so
    // whether two fragments share a presenter depends on what the provider returns.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    SettingFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static SettingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SettingContract.Presenter> mPresenterProvider) {
    return new SettingFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  public static SettingFragment newSettingFragment() {
    return new SettingFragment();
  }
}
