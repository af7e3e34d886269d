/*
 * Injects an existing SwitchAreaFragment. injectMembers reads the child-fragment injector and the
 * presenter from their providers at call time. It assigns the first through BaseFragment's helper
 * and the second through injectMPresenter. The fragment factory also calls the static
 * injectMPresenter after it constructs an instance.
 */
package com.belvetix.tnsomeeting.ui.area;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchAreaFragment_MembersInjector implements MembersInjector<SwitchAreaFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<SwitchAreaContract.Presenter> mPresenterProvider;

  public SwitchAreaFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchAreaContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwitchAreaFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchAreaContract.Presenter> mPresenterProvider) {
    return new SwitchAreaFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SwitchAreaFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Writes the package-access field directly, with no check, so whatever presenter is passed in is
  // stored as is.
  public static void injectMPresenter(SwitchAreaFragment instance,
      SwitchAreaContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
