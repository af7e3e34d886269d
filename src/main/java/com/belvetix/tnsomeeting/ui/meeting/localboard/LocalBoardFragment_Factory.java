/*
 * Dagger factory that builds LocalBoardFragment and fills its four injected fields, one of them
 * declared in BaseFragment, from providers supplied at construction. get() creates a new instance
 * on each call and asks each provider for a value.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBoardFragment_Factory implements Factory<LocalBoardFragment> {
  /**
   * Holds the providers for the child-fragment injector, presenter, application and preferences;
   * they are set once and never replaced.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<LocalBoardContract.Presenter> mPresenterProvider;

  private final Provider<MeetingApplication> mApplicationProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public LocalBoardFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LocalBoardContract.Presenter> mPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  @Override
  public LocalBoardFragment get() {
    LocalBoardFragment instance = newLocalBoardFragment();
    // The BaseFragment field is filled first, then the three fields of this class; each get() on a
    // provider is made per fragment built.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    LocalBoardFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    LocalBoardFragment_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LocalBoardFragment_MembersInjector.injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
    return instance;
  }

  /**
   * Static helper that just calls the constructor with the same four providers.
   */
  public static LocalBoardFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LocalBoardContract.Presenter> mPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new LocalBoardFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider, mApplicationProvider, mPreferencesUtilsProvider);
  }

  /**
   * Plain construction with no injection; only get() fills the fields.
   */
  public static LocalBoardFragment newLocalBoardFragment() {
    return new LocalBoardFragment();
  }
}
