/*
 * Creates SwitchAreaPresenter instances. Each get call pulls the preferences helper, DAO session
 * and API service from their providers and passes them to the constructor, so every call yields a
 * new presenter. Reuse of one presenter comes from the ActivityScoped binding in SwitchAreaMoudle,
 * not from this factory.
 */
package com.belvetix.tnsomeeting.ui.area;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchAreaPresenter_Factory implements Factory<SwitchAreaPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiProvider;

  public SwitchAreaPresenter_Factory(Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider, Provider<MeetingApiService> meetingApiProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiProvider = meetingApiProvider;
  }

  @Override
  public SwitchAreaPresenter get() {
    // Arguments follow the constructor's parameter order: preferences helper, DAO session, then
    // API service.
    return new SwitchAreaPresenter(preferencesUtilsProvider.get(), daoSessionProvider.get(), meetingApiProvider.get());
  }

  public static SwitchAreaPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider, Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiProvider) {
    return new SwitchAreaPresenter_Factory(preferencesUtilsProvider, daoSessionProvider, meetingApiProvider);
  }
}
