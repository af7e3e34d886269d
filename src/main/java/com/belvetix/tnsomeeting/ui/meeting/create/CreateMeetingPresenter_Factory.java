/*
 * Dagger factory that builds a CreateMeetingPresenter from four providers. Each get call reads
 * every provider and constructs a new presenter, so the factory holds no instance of its own;
 * create is a static shortcut to the constructor.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateMeetingPresenter_Factory implements Factory<CreateMeetingPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> apiServiceProvider;

  private final Provider<IWXAPI> iWXAPIProvider;

  public CreateMeetingPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> apiServiceProvider,
      Provider<IWXAPI> iWXAPIProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.iWXAPIProvider = iWXAPIProvider;
  }

  @Override
  public CreateMeetingPresenter get() {
    // Provider values are passed in the constructor's order: preferences, database session, API
    // service, WeChat API.
    return new CreateMeetingPresenter(
        preferencesUtilsProvider.get(),
        daoSessionProvider.get(),
        apiServiceProvider.get(),
        iWXAPIProvider.get());
  }

  public static CreateMeetingPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> apiServiceProvider,
      Provider<IWXAPI> iWXAPIProvider) {
    return new CreateMeetingPresenter_Factory(
        preferencesUtilsProvider, daoSessionProvider, apiServiceProvider, iWXAPIProvider);
  }
}
