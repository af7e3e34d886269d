/*
 * Fills the injected fields of WhiteBoardMeetingActivity from six providers. Two of them feed
 * fragment injectors declared on BaseActivity; the other four feed the activity's own fields.
 * injectMembers resolves each provider once per call, with one exception: the fragment provider is
 * wrapped in DoubleCheck.lazy, so the fragment is created only when the activity asks for it. The
 * static inject methods assign package-private fields directly, which ties this class to the
 * activity's package.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.app.Fragment;

import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call obtains fresh results from
 * whatever scope each provider applies.
 */
public final class WhiteBoardMeetingActivity_MembersInjector implements MembersInjector<WhiteBoardMeetingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
      mSupportFragmentInjectorProvider;

  /**
   * Stored as a plain Provider. The Lazy wrapper is made per injection in injectMembers, not here.
   */
  private final Provider<WhiteBoardMeetingFragment> mWhiteBoardMeetingFragmentProvider;

  private final Provider<WhiteBoardMeetingContract.Presenter> mWhiteBoardMeetingPresenterProvider;

  private final Provider<MeetingApplication> mApplicationProvider;

  private final Provider<AgoraThread> mAgoraThreadProvider;

  public WhiteBoardMeetingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<WhiteBoardMeetingFragment> mWhiteBoardMeetingFragmentProvider,
      Provider<WhiteBoardMeetingContract.Presenter> mWhiteBoardMeetingPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<AgoraThread> mAgoraThreadProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mWhiteBoardMeetingFragmentProvider = mWhiteBoardMeetingFragmentProvider;
    this.mWhiteBoardMeetingPresenterProvider = mWhiteBoardMeetingPresenterProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAgoraThreadProvider = mAgoraThreadProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returning the injector through
   * its interface type.
   */
  public static MembersInjector<WhiteBoardMeetingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
          mSupportFragmentInjectorProvider,
      Provider<WhiteBoardMeetingFragment> mWhiteBoardMeetingFragmentProvider,
      Provider<WhiteBoardMeetingContract.Presenter> mWhiteBoardMeetingPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<AgoraThread> mAgoraThreadProvider) {
    return new WhiteBoardMeetingActivity_MembersInjector(
        mFrameworkFragmentInjectorProvider,
        mSupportFragmentInjectorProvider,
        mWhiteBoardMeetingFragmentProvider,
        mWhiteBoardMeetingPresenterProvider,
        mApplicationProvider,
        mAgoraThreadProvider);
  }

  @Override
  public void injectMembers(WhiteBoardMeetingActivity instance) {
    // The BaseActivity fields are filled first through that class's own static injectors, then
    // this activity's four fields.
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
        instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(
        instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy caches the first get() result, so repeated get() calls on the activity's
    // Lazy return the same fragment while the underlying provider is not called again.
    injectMWhiteBoardMeetingFragmentProvider(
        instance, DoubleCheck.lazy(mWhiteBoardMeetingFragmentProvider));
    // Unlike the fragment, the presenter, application and Agora thread are resolved eagerly at
    // injection time.
    injectMWhiteBoardMeetingPresenter(instance, mWhiteBoardMeetingPresenterProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAgoraThread(instance, mAgoraThreadProvider.get());
  }

  /**
   * Public static setters let other injectors assign a single field without running the full
   * injectMembers sequence.
   */
  public static void injectMWhiteBoardMeetingFragmentProvider(
      WhiteBoardMeetingActivity instance,
      Lazy<WhiteBoardMeetingFragment> mWhiteBoardMeetingFragmentProvider) {
    instance.mWhiteBoardMeetingFragmentProvider = mWhiteBoardMeetingFragmentProvider;
  }

  public static void injectMWhiteBoardMeetingPresenter(
      WhiteBoardMeetingActivity instance,
      WhiteBoardMeetingContract.Presenter mWhiteBoardMeetingPresenter) {
    instance.mWhiteBoardMeetingPresenter = mWhiteBoardMeetingPresenter;
  }

  public static void injectMApplication(
      WhiteBoardMeetingActivity instance, MeetingApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAgoraThread(
      WhiteBoardMeetingActivity instance, AgoraThread mAgoraThread) {
    instance.mAgoraThread = mAgoraThread;
  }
}
