/*
 * Builds a ready SwitchAreaFragment on demand. get constructs a new instance, then sets the
 * base-class child-fragment injector and the presenter from the two providers, so each call
 * returns a distinct, already-injected fragment. create builds the factory from providers, and
 * newSwitchAreaFragment returns a bare, uninjected fragment.
 */
package com.belvetix.tnsomeeting.ui.area;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchAreaFragment_Factory implements Factory<SwitchAreaFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<SwitchAreaContract.Presenter> mPresenterProvider;

  public SwitchAreaFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchAreaContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public SwitchAreaFragment get() {
    SwitchAreaFragment instance = newSwitchAreaFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    // The presenter field is set through the fragment members injector's static helper rather than
    // being assigned again here.
    SwitchAreaFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static SwitchAreaFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchAreaContract.Presenter> mPresenterProvider) {
    return new SwitchAreaFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  public static SwitchAreaFragment newSwitchAreaFragment() {
    return new SwitchAreaFragment();
  }
}
