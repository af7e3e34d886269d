/*
 * Injects an already constructed UserAgreementFragment. injectMembers sets the child fragment
 * injector through BaseFragment_MembersInjector, then the presenter and PreferencesUtils. The
 * static injectMPresenter and injectMPreferencesUtils are shared with
 * UserAgreementFragment_Factory, so both paths write the same fields in the same way.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserAgreementFragment_MembersInjector
    implements MembersInjector<UserAgreementFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<UserAgreementContract.Presenter> mPresenterProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public UserAgreementFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserAgreementContract.Presenter> mPresenterProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  public static MembersInjector<UserAgreementFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<UserAgreementContract.Presenter> mPresenterProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new UserAgreementFragment_MembersInjector(
        mChildFragmentInjectorProvider, mPresenterProvider, mPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(UserAgreementFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
  }

  /**
   * Assigns straight to the fragment's package-private field, so those fields must stay
   * non-private and in this package.
   */
  public static void injectMPresenter(
      UserAgreementFragment instance, UserAgreementContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPreferencesUtils(
      UserAgreementFragment instance, PreferencesUtils mPreferencesUtils) {
    instance.mPreferencesUtils = mPreferencesUtils;
  }
}
