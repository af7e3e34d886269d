/*
 * Creates CountryCodeFragment instances for Dagger. Each get() calls the @Inject constructor and
 * then sets the base class's child fragment injector before the presenter. It uses the same static
 * setters as the members injector, so both paths fill identical fields in the same order.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCodeFragment_Factory implements Factory<CountryCodeFragment> {
  /**
   * Supplies the dispatching injector stored on BaseFragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  /**
   * Supplies the presenter; its scope decides whether fragments share one instance.
   */
  private final Provider<CountryCodeContract.Presenter> mPresenterProvider;

  public CountryCodeFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<CountryCodeContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public CountryCodeFragment get() {
    // The constructor runs first, since field injection needs an existing instance.
    CountryCodeFragment instance = newCountryCodeFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance,  mChildFragmentInjectorProvider.get());
    // Reuses the members injector's static setter, so the field is written in one place only.
    CountryCodeFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static CountryCodeFragment_Factory create(Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider, Provider<CountryCodeContract.Presenter> mPresenterProvider) {
    return new CountryCodeFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * Plain construction with no injection, for callers that set the fields themselves.
   */
  public static CountryCodeFragment newCountryCodeFragment() {
    return new CountryCodeFragment();
  }

}
