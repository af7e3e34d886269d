/*
 * Builds a fully injected QuickNotationFragment on each get(). It constructs the fragment with its
 * no-argument constructor, then fills the base class's child fragment injector and this class's
 * three fields from their providers. The field writes reuse the static helpers of
 * QuickNotationFragment_MembersInjector, so both classes set the fields the same way.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickNotationFragment_Factory implements Factory<QuickNotationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<QuickNotationContract.Presenter> mPresenterProvider;

  private final Provider<QuickNotationActivity> mActivityProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public QuickNotationFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickNotationContract.Presenter> mPresenterProvider,
      Provider<QuickNotationActivity> mActivityProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mActivityProvider = mActivityProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  @Override
  public QuickNotationFragment get() {
    // Providers are asked in a fixed order, the base class field first. Every get() asks each
    // provider again, so their scoping decides whether instances are shared between fragments.
    QuickNotationFragment instance = newQuickNotationFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    QuickNotationFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    QuickNotationFragment_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    QuickNotationFragment_MembersInjector.injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
    return instance;
  }

  public static QuickNotationFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<QuickNotationContract.Presenter> mPresenterProvider,
      Provider<QuickNotationActivity> mActivityProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new QuickNotationFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider, mActivityProvider, mPreferencesUtilsProvider);
  }

  /**
   * Creates a fragment with no fields injected; callers must inject it before use.
   */
  public static QuickNotationFragment newQuickNotationFragment() {
    return new QuickNotationFragment();
  }
}
