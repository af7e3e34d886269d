/*
 * Builds a new WhiteBoardMeetingPresenter for Dagger each time get() is called, passing all nine
 * constructor arguments. It keeps one Provider per argument and resolves them only inside get().
 * Nothing is cached here, so each call yields a distinct presenter. Whether the dependencies are
 * shared or freshly built depends only on the scope of the Providers passed in. The static
 * create() takes the same Providers and gives the same result as the constructor.
 */
package com.belvetix.tnsomeeting.ui.meeting.whiteboard;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteBoardMeetingPresenter_Factory implements Factory<WhiteBoardMeetingPresenter> {
  /**
   * Each Provider is stored unresolved, so no dependency is built when the factory is constructed;
   * resolution waits for get().
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiServiceProvider;

  private final Provider<AgoraThread> agoraThreadProvider;

  private final Provider<MeetingInfo> meetingInfoProvider;

  private final Provider<MeetingUser> meetingUserProvider;

  /**
   * A bare String is injected here; it is the eighth constructor argument, so it must stay aligned
   * with the eighth parameter of the presenter constructor.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<IWXAPI> iWXAPIProvider;

  public WhiteBoardMeetingPresenter_Factory(
      Provider<Gson> gsonProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<AgoraThread> agoraThreadProvider,
      Provider<MeetingInfo> meetingInfoProvider,
      Provider<MeetingUser> meetingUserProvider,
      Provider<String> clientIdProvider,
      Provider<IWXAPI> iWXAPIProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiServiceProvider = meetingApiServiceProvider;
    this.agoraThreadProvider = agoraThreadProvider;
    this.meetingInfoProvider = meetingInfoProvider;
    this.meetingUserProvider = meetingUserProvider;
    this.clientIdProvider = clientIdProvider;
    this.iWXAPIProvider = iWXAPIProvider;
  }

  @Override
  public WhiteBoardMeetingPresenter get() {
    // The Providers are queried in the presenter's parameter order, each queried anew on every
    // call. A Provider without scoping therefore gives every presenter its own instance of that
    // dependency.
    return new WhiteBoardMeetingPresenter(
        gsonProvider.get(),
        preferencesUtilsProvider.get(),
        daoSessionProvider.get(),
        meetingApiServiceProvider.get(),
        agoraThreadProvider.get(),
        meetingInfoProvider.get(),
        meetingUserProvider.get(),
        clientIdProvider.get(),
        iWXAPIProvider.get());
  }

  /**
   * Same as calling the constructor: it only wraps the Providers, and nothing is resolved until
   * get().
   */
  public static WhiteBoardMeetingPresenter_Factory create(
      Provider<Gson> gsonProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<AgoraThread> agoraThreadProvider,
      Provider<MeetingInfo> meetingInfoProvider,
      Provider<MeetingUser> meetingUserProvider,
      Provider<String> clientIdProvider,
      Provider<IWXAPI> iWXAPIProvider) {
    return new WhiteBoardMeetingPresenter_Factory(
        gsonProvider,
        preferencesUtilsProvider,
        daoSessionProvider,
        meetingApiServiceProvider,
        agoraThreadProvider,
        meetingInfoProvider,
        meetingUserProvider,
        clientIdProvider,
        iWXAPIProvider);
  }
}
