/*
 * Fills LocalBoardActivity's injected fields from a set of providers. injectMembers first sets the
 * two base-class fragment injectors through BaseActivity_MembersInjector, then the fragment Lazy,
 * the presenter and the DAO session. The static inject methods assign the fields directly, which
 * needs them to be visible in this package, and can also be called one at a time.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.app.Fragment;

import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LocalBoardActivity_MembersInjector implements MembersInjector<LocalBoardActivity> {
  /**
   * Fragment here is the framework class from the import.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  /**
   * Written out in full because the simple name Fragment already refers to the framework class.
   */
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  /**
   * Kept as a plain Provider; injectMembers wraps it into the Lazy the activity field expects.
   */
  private final Provider<LocalBoardFragment> mLocalBoardFragmentProvider;

  private final Provider<LocalBoardContract.Presenter> mLocalBoardPresenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public LocalBoardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<LocalBoardFragment> mLocalBoardFragmentProvider,
      Provider<LocalBoardContract.Presenter> mLocalBoardPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mLocalBoardFragmentProvider = mLocalBoardFragmentProvider;
    this.mLocalBoardPresenterProvider = mLocalBoardPresenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  /**
   * Static entry point that only wraps the constructor, with arguments in the same order.
   */
  public static MembersInjector<LocalBoardActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<LocalBoardFragment> mLocalBoardFragmentProvider,
      Provider<LocalBoardContract.Presenter> mLocalBoardPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new LocalBoardActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider, 
        mSupportFragmentInjectorProvider, 
        mLocalBoardFragmentProvider, 
        mLocalBoardPresenterProvider, 
        mDaoSessionProvider);
  }

  @Override
  public void injectMembers(LocalBoardActivity instance) {
    // Base-class fields are set first, then the fields declared on LocalBoardActivity.
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy builds the fragment on the first get and returns that same instance on
    // later calls.
    injectMLocalBoardFragmentProvider(instance, DoubleCheck.lazy(mLocalBoardFragmentProvider));
    // The presenter and the DAO session are taken from their providers eagerly, at injection time.
    injectMLocalBoardPresenter(instance, mLocalBoardPresenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  /**
   * Assigns the Lazy to the activity's package-visible field.
   */
  public static void injectMLocalBoardFragmentProvider(
      LocalBoardActivity instance, Lazy<LocalBoardFragment> mLocalBoardFragmentProvider) {
    instance.mLocalBoardFragmentProvider = mLocalBoardFragmentProvider;
  }

  public static void injectMLocalBoardPresenter(
      LocalBoardActivity instance, LocalBoardContract.Presenter mLocalBoardPresenter) {
    instance.mLocalBoardPresenter = mLocalBoardPresenter;
  }

  public static void injectMDaoSession(LocalBoardActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
