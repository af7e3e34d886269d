/*
 * Injects an existing CountryCodeFragment. It sets the base class's child fragment injector first,
 * then the presenter, taking each value fresh from its provider on every call. The static
 * injectMPresenter is shared with the fragment factory.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CountryCodeFragment_MembersInjector implements MembersInjector<CountryCodeFragment> {

  /**
   * Provider for the dispatching injector that BaseFragment holds for child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
  /**
   * Provider for the presenter that the fragment binds in onResume.
   */
  private final Provider<CountryCodeContract.Presenter> mPresenterProvider;

  public CountryCodeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider, Provider<CountryCodeContract.Presenter> m_PresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = m_PresenterProvider;
  }

  public static MembersInjector<CountryCodeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
          Provider<CountryCodeContract.Presenter> m_PresenterProvider) {
    return new CountryCodeFragment_MembersInjector(
            mChildFragmentInjectorProvider,  m_PresenterProvider);
  }

  @Override
  public void injectMembers(CountryCodeFragment instance) {
    // Base class fields are filled before the subclass field, matching the factory's order.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance,  mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly; it only works from this package.
   */
  public static void injectMPresenter(CountryCodeFragment instance, CountryCodeContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
