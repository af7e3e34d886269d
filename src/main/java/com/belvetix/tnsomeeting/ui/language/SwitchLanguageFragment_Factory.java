/*
 * Builds a new SwitchLanguageFragment on every get(): the no-argument constructor creates it, then
 * the child fragment injector declared on BaseFragment and the presenter are set from their
 * providers. create builds the factory, and newSwitchLanguageFragment gives a bare instance.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchLanguageFragment_Factory implements Factory<SwitchLanguageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<SwitchLanguageContract.Presenter> mPresenterProvider;

  public SwitchLanguageFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchLanguageContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public SwitchLanguageFragment get() {
    SwitchLanguageFragment instance = newSwitchLanguageFragment();
    // The base-class field is set before the fragment's own presenter, using the static setters of
    // both members injectors instead of a MembersInjector instance.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    SwitchLanguageFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static SwitchLanguageFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchLanguageContract.Presenter> mPresenterProvider) {
    return new SwitchLanguageFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  public static SwitchLanguageFragment newSwitchLanguageFragment() {
    // Returns a fragment with no fields injected; a caller must fill them as get() does.
    return new SwitchLanguageFragment();
  }
}
