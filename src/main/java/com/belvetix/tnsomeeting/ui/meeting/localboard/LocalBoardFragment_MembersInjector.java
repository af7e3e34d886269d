/*
 * Fills the dependency fields of a LocalBoardFragment from four Dagger providers. The constructor,
 * or create, stores the providers. injectMembers later asks each provider for a value and writes
 * it into the fragment. The child-fragment injector goes through BaseFragment's own injector; the
 * presenter, application and preferences helper are set by this class's static methods. Each
 * static method assigns a single field, so it can also be called on its own with a ready-made
 * value.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LocalBoardFragment_MembersInjector implements MembersInjector<LocalBoardFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<LocalBoardContract.Presenter> mPresenterProvider;

  private final Provider<MeetingApplication> mApplicationProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public LocalBoardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LocalBoardContract.Presenter> mPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  public static MembersInjector<LocalBoardFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<LocalBoardContract.Presenter> mPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new LocalBoardFragment_MembersInjector(
        mChildFragmentInjectorProvider,
        mPresenterProvider,
        mApplicationProvider,
        mPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(LocalBoardFragment instance) {
    // The child-fragment injector field is written by BaseFragment_MembersInjector, so this class
    // only assigns the three fields that LocalBoardFragment adds.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    // get() is called on every injection. LocalBoardModule binds the presenter @ActivityScoped, so
    // fragments injected within the same activity scope receive one shared presenter instance.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
  }

  /**
   * Assigns the field with no null check, so passing null leaves the fragment's presenter null.
   */
  public static void injectMPresenter(
      LocalBoardFragment instance, LocalBoardContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMApplication(
      LocalBoardFragment instance, MeetingApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMPreferencesUtils(
      LocalBoardFragment instance, PreferencesUtils mPreferencesUtils) {
    instance.mPreferencesUtils = mPreferencesUtils;
  }
}
