/*
 * Fills the injected fields of a WhiteBoardMeetingFragment that already exists, such as one the
 * Android framework created and then handed to Dagger. injectMembers pulls one value from each
 * stored Provider and writes it through the static setters below, which
 * WhiteBoardMeetingFragment_Factory also calls when it builds fragments itself. The setters assign
 * the fields directly, so those fields in WhiteBoardMeetingFragment must stay visible to this
 * package.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WhiteBoardMeetingFragment_MembersInjector implements MembersInjector<WhiteBoardMeetingFragment> {
  /**
   * One provider per injected field, kept in the same order as the setters below and the factory's
   * constructor parameters.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<WhiteBoardMeetingContract.Presenter> mPresenterProvider;

  private final Provider<MeetingApplication> mApplicationProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  private final Provider<AgoraThread> mAgoraThreadProvider;

  private final Provider<MeetingInfo> mMeetingInfoProvider;

  private final Provider<MeetingUser> mMeetingUserProvider;

  private final Provider<IWXAPI> wechatApiProvider;

  /**
   * Keeps the providers for later; none is invoked here, so dependencies are only requested when
   * injectMembers runs.
   */
  public WhiteBoardMeetingFragment_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<WhiteBoardMeetingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<WhiteBoardMeetingContract.Presenter> mPresenterProvider,
      Provider<MeetingApplication> mApplicationProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider,
      Provider<AgoraThread> mAgoraThreadProvider,
      Provider<MeetingInfo> mMeetingInfoProvider,
      Provider<MeetingUser> mMeetingUserProvider,
      Provider<IWXAPI> wechatApiProvider) {
    return new WhiteBoardMeetingFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider, mApplicationProvider, mPreferencesUtilsProvider, mAgoraThreadProvider, mMeetingInfoProvider, mMeetingUserProvider, wechatApiProvider);
  }

  @Override
  public void injectMembers(WhiteBoardMeetingFragment instance) {
    // The child-fragment injector field belongs to the parent class, so
    // BaseFragment_MembersInjector sets it. This class's own setters write the remaining fields.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
    injectMAgoraThread(instance, mAgoraThreadProvider.get());
    injectMMeetingInfo(instance, mMeetingInfoProvider.get());
    injectMMeetingUser(instance, mMeetingUserProvider.get());
    injectWechatApi(instance, wechatApiProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so passing null simply clears it. They
   * are public so the fragment's factory can reuse them.
   */
  public static void injectMPresenter(WhiteBoardMeetingFragment instance,
      WhiteBoardMeetingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMApplication(WhiteBoardMeetingFragment instance,
      MeetingApplication mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMPreferencesUtils(WhiteBoardMeetingFragment instance,
      PreferencesUtils mPreferencesUtils) {
    instance.mPreferencesUtils = mPreferencesUtils;
  }

  public static void injectMAgoraThread(WhiteBoardMeetingFragment instance,
      AgoraThread mAgoraThread) {
    instance.mAgoraThread = mAgoraThread;
  }

  public static void injectMMeetingInfo(WhiteBoardMeetingFragment instance,
      MeetingInfo mMeetingInfo) {
    instance.mMeetingInfo = mMeetingInfo;
  }

  public static void injectMMeetingUser(WhiteBoardMeetingFragment instance,
      MeetingUser mMeetingUser) {
    instance.mMeetingUser = mMeetingUser;
  }

  /**
   * Stores the IWXAPI handle on the fragment; like the other setters it accepts whatever its
   * provider yields, including null.
   */
  public static void injectWechatApi(WhiteBoardMeetingFragment instance, IWXAPI wechatApi) {
    instance.wechatApi = wechatApi;
  }
}
