/*
 * Creates LoginPresenter by calling its constructor with one value from each of five providers:
 * preferences, DAO session, meeting API, note API and IWXAPI. Each get() builds a new presenter.
 * Any reuse of a presenter comes from the ActivityScoped binding in LoginModule, not from this
 * factory. create only wraps the providers, and no provider is called until get() runs.
 */
package com.belvetix.tnsomeeting.ui.login;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<MeetingApiService> meetingApiServiceProvider;

  private final Provider<NoteApiService> noteApiServiceProvider;

  private final Provider<IWXAPI> iWXAPIProvider;

  public LoginPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<NoteApiService> noteApiServiceProvider,
      Provider<IWXAPI> iWXAPIProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.meetingApiServiceProvider = meetingApiServiceProvider;
    this.noteApiServiceProvider = noteApiServiceProvider;
    this.iWXAPIProvider = iWXAPIProvider;
  }

  @Override
  public LoginPresenter get() {
    // The arguments are passed by position, so their order must match the LoginPresenter
    // constructor's parameter list. The compiler catches this only when adjacent parameters have
    // different types.
    return new LoginPresenter(
        preferencesUtilsProvider.get(),
        daoSessionProvider.get(),
        meetingApiServiceProvider.get(),
        noteApiServiceProvider.get(),
        iWXAPIProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly; it stores the providers and calls none of
   * them.
   */
  public static LoginPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<MeetingApiService> meetingApiServiceProvider,
      Provider<NoteApiService> noteApiServiceProvider,
      Provider<IWXAPI> iWXAPIProvider) {
    return new LoginPresenter_Factory(
        preferencesUtilsProvider,
        daoSessionProvider,
        meetingApiServiceProvider,
        noteApiServiceProvider,
        iWXAPIProvider);
  }
}
