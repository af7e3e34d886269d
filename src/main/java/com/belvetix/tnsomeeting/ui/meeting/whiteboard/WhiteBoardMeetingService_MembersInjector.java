/*
 * Performs field injection on a WhiteBoardMeetingService that already exists. injectMembers
 * resolves each of the six Providers once and hands the value to a matching static setter that
 * writes the field directly. Because it assigns the service's fields directly from this package,
 * those fields cannot be made private without breaking this class. The static setters also work
 * alone, for callers that need to set a single field without building the injector.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhiteBoardMeetingService_MembersInjector
    implements MembersInjector<WhiteBoardMeetingService> {
  /**
   * Providers are held unresolved, so every injectMembers call asks them again. Two services
   * injected by one injector share an object only if its Provider is scoped.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<MeetingApiService> mMeetingApiServiceProvider;

  private final Provider<MeetingInfo> mMeetingInfoProvider;

  private final Provider<String> mClientIdProvider;

  private final Provider<PreferencesUtils> mPreferencesUtilsProvider;

  public WhiteBoardMeetingService_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<MeetingApiService> mMeetingApiServiceProvider,
      Provider<MeetingInfo> mMeetingInfoProvider,
      Provider<String> mClientIdProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mMeetingApiServiceProvider = mMeetingApiServiceProvider;
    this.mMeetingInfoProvider = mMeetingInfoProvider;
    this.mClientIdProvider = mClientIdProvider;
    this.mPreferencesUtilsProvider = mPreferencesUtilsProvider;
  }

  public static MembersInjector<WhiteBoardMeetingService> create(
      Provider<Gson> mGsonProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<MeetingApiService> mMeetingApiServiceProvider,
      Provider<MeetingInfo> mMeetingInfoProvider,
      Provider<String> mClientIdProvider,
      Provider<PreferencesUtils> mPreferencesUtilsProvider) {
    return new WhiteBoardMeetingService_MembersInjector(
        mGsonProvider,
        mDaoSessionProvider,
        mMeetingApiServiceProvider,
        mMeetingInfoProvider,
        mClientIdProvider,
        mPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(WhiteBoardMeetingService instance) {
    // Each value is resolved immediately before its field is written, in this fixed order. If a
    // Provider throws, the fields set earlier keep their values and the later ones stay
    // unassigned.
    injectMGson(instance, mGsonProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMMeetingApiService(instance, mMeetingApiServiceProvider.get());
    injectMMeetingInfo(instance, mMeetingInfoProvider.get());
    // The client id arrives as a plain String, so this field receives whatever String binding the
    // component supplies for this Provider.
    injectMClientId(instance, mClientIdProvider.get());
    injectMPreferencesUtils(instance, mPreferencesUtilsProvider.get());
  }

  /**
   * No null check is made, so a null value from the Provider is stored as is and any previous
   * value is overwritten.
   */
  public static void injectMGson(WhiteBoardMeetingService instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMDaoSession(WhiteBoardMeetingService instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMMeetingApiService(WhiteBoardMeetingService instance,
      MeetingApiService mMeetingApiService) {
    instance.mMeetingApiService = mMeetingApiService;
  }

  public static void injectMMeetingInfo(WhiteBoardMeetingService instance,
      MeetingInfo mMeetingInfo) {
    instance.mMeetingInfo = mMeetingInfo;
  }

  public static void injectMClientId(WhiteBoardMeetingService instance, String mClientId) {
    instance.mClientId = mClientId;
  }

  public static void injectMPreferencesUtils(WhiteBoardMeetingService instance,
      PreferencesUtils mPreferencesUtils) {
    instance.mPreferencesUtils = mPreferencesUtils;
  }
}
