/*
 * Builds injected UserAgreementFragment instances. get creates a new fragment, then fills the base
 * fragment's child injector, the presenter and PreferencesUtils, in that order. It takes each
 * value from its provider at that moment. Each get call returns a distinct fragment;
 * UserAgreementActivity reaches this through a Lazy, which keeps it to one fragment per activity
 * injection.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgreementFragment_Factory implements Factory<UserAgreementFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<UserAgreementContract.Presenter> mPresenterProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public UserAgreementFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserAgreementContract.Presenter> mPresenterProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  @Override
  public UserAgreementFragment get() {
    // Fields are set after construction, so the fragment's constructor must not touch mPresenter
    // or mPreferencesUtils.
    UserAgreementFragment instance = newUserAgreementFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    UserAgreementFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    UserAgreementFragment_MembersInjector.injectMPreferencesUtils(
        instance, mPreferencesUtilsProvider.get());
    return instance;
  }

  public static UserAgreementFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserAgreementContract.Presenter> mPresenterProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new UserAgreementFragment_Factory(
        mChildFragmentInjectorProvider, mPresenterProvider, mPreferencesUtilsProvider);
  }

  /**
   * Plain constructor call with no injection; callers must fill the fields themselves, as get
   * does.
   */
  public static UserAgreementFragment newUserAgreementFragment() {
    return new UserAgreementFragment();
  }
}
