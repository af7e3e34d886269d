/*
 * Builds a fully injected WhiteBoardMeetingFragment for Dagger. It holds one Provider per
 * dependency, and each get() creates a new fragment and pushes one value from every provider into
 * its fields. The base-class field is set through BaseFragment_MembersInjector and the fragment's
 * own fields through the static setters of WhiteBoardMeetingFragment_MembersInjector, so both
 * classes must match the fragment's injected fields.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteBoardMeetingFragment_Factory implements Factory<WhiteBoardMeetingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<WhiteBoardMeetingContract.Presenter> mPresenterProvider;

  private final Provider<MeetingApplication> mApplicationProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  private final Provider<AgoraThread> mAgoraThreadProvider;

  private final Provider<MeetingInfo> mMeetingInfoProvider;

  private final Provider<MeetingUser> mMeetingUserProvider;

  private final Provider<IWXAPI> wechatApiProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs.
   */
  public WhiteBoardMeetingFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<WhiteBoardMeetingContract.Presenter> mPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider,
      Provider<AgoraThread> mAgoraThreadProvider,
      Provider<MeetingInfo> mMeetingInfoProvider,
      Provider<MeetingUser> mMeetingUserProvider,
      Provider<IWXAPI> wechatApiProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
    this.mAgoraThreadProvider = mAgoraThreadProvider;
    this.mMeetingInfoProvider = mMeetingInfoProvider;
    this.mMeetingUserProvider = mMeetingUserProvider;
    this.wechatApiProvider = wechatApiProvider;
  }

  @Override
  public WhiteBoardMeetingFragment get() {
    WhiteBoardMeetingFragment instance = new WhiteBoardMeetingFragment();
    // The inherited child-fragment injector is set first, then the subclass fields in a fixed
    // order. If a provider throws, the half-filled instance is never returned.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    WhiteBoardMeetingFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    WhiteBoardMeetingFragment_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WhiteBoardMeetingFragment_MembersInjector.injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
    WhiteBoardMeetingFragment_MembersInjector.injectMAgoraThread(instance, mAgoraThreadProvider.get());
    WhiteBoardMeetingFragment_MembersInjector.injectMMeetingInfo(instance, mMeetingInfoProvider.get());
    WhiteBoardMeetingFragment_MembersInjector.injectMMeetingUser(instance, mMeetingUserProvider.get());
    WhiteBoardMeetingFragment_MembersInjector.injectWechatApi(instance, wechatApiProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter order as the constructor; it returns a new factory
   * on each call.
   */
  public static WhiteBoardMeetingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<WhiteBoardMeetingContract.Presenter> mPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider,
      Provider<AgoraThread> mAgoraThreadProvider,
      Provider<MeetingInfo> mMeetingInfoProvider,
      Provider<MeetingUser> mMeetingUserProvider,
      Provider<IWXAPI> wechatApiProvider) {
    return new WhiteBoardMeetingFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider, mApplicationProvider, mPreferencesUtilsProvider, mAgoraThreadProvider, mMeetingInfoProvider, mMeetingUserProvider, wechatApiProvider);
  }

  /**
   * Returns a bare fragment with every injected field left unset, so the caller has to inject it
   * afterwards, for example with WhiteBoardMeetingFragment_MembersInjector.injectMembers.
   */
  public static WhiteBoardMeetingFragment newWhiteBoardMeetingFragment() {
    return new WhiteBoardMeetingFragment();
  }
}
