/*
 * Fills the injected fields of a QuickNotationFragment that has already been created.
 * injectMembers reads one value from each of four providers and writes them in turn, starting with
 * the base class field. The static inject helpers each write a single field directly and are also
 * called by QuickNotationFragment_Factory.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuickNotationFragment_MembersInjector implements MembersInjector<QuickNotationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<QuickNotationContract.Presenter> mPresenterProvider;

  private final Provider<QuickNotationActivity> mActivityProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public QuickNotationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickNotationContract.Presenter> mPresenterProvider,
      Provider<QuickNotationActivity> mActivityProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mActivityProvider = mActivityProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  public static MembersInjector<QuickNotationFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickNotationContract.Presenter> mPresenterProvider,
      Provider<QuickNotationActivity> mActivityProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new QuickNotationFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider, mActivityProvider, mPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(QuickNotationFragment instance) {
    // Every provider is asked once per call, so injecting the same fragment twice replaces all
    // four fields with fresh provider results.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMActivity(instance, mActivityProvider.get());
    injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
  }

  /**
   * Writes straight to the field, which must therefore stay non-private and in this package;
   * making mPresenter private breaks this helper. The two helpers below follow the same rule.
   */
  public static void injectMPresenter(QuickNotationFragment instance,
      QuickNotationContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMActivity(QuickNotationFragment instance,
      QuickNotationActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectMPreferencesUtils(QuickNotationFragment instance,
      PreferencesUtils mPreferencesUtils) {
    instance.mPreferencesUtils = mPreferencesUtils;
  }
}
