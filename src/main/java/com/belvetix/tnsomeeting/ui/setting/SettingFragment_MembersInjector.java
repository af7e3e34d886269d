/*
 * Fills the injected fields of an already constructed SettingFragment, the same two that
 * SettingFragment_Factory sets, using providers given at creation.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<SettingContract.Presenter> mPresenterProvider;

  public SettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SettingContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SettingContract.Presenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The inherited child-fragment injector is set first, then the presenter. Each provider is
    // asked again on every injectMembers call.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so SettingFragment_Factory can reuse it. It writes the fragment's package-visible
   * mPresenter field directly and overwrites any earlier value, null included.
   */
  public static void injectMPresenter(SettingFragment instance,
      SettingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
