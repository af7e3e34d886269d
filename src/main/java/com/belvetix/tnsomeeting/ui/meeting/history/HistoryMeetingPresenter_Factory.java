/*
 * Builds HistoryMeetingPresenter instances for Dagger. The four providers are stored at
 * construction. Each get() then asks every provider for a value and passes the values to the
 * presenter's injected constructor in its parameter order. get() keeps no instance, so every call
 * yields a new presenter.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryMeetingPresenter_Factory implements Factory<HistoryMeetingPresenter> {
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Supplies the NoteApiService that the presenter stores as its note API.
   */
  private final Provider<NoteApiService> apiServiceProvider;

  private final Provider<MeetingApiService> meetingApiServiceProvider;

  public HistoryMeetingPresenter_Factory(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NoteApiService> apiServiceProvider,
      Provider<MeetingApiService> meetingApiServiceProvider) {
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.meetingApiServiceProvider = meetingApiServiceProvider;
  }

  @Override
  public HistoryMeetingPresenter get() {
    // The argument order must match the constructor: preferences, DAO session, note API, meeting
    // API.
    return new HistoryMeetingPresenter(
        preferencesUtilsProvider.get(),
        daoSessionProvider.get(),
        apiServiceProvider.get(),
        meetingApiServiceProvider.get());
  }

  public static HistoryMeetingPresenter_Factory create(
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<NoteApiService> apiServiceProvider,
      Provider<MeetingApiService> meetingApiServiceProvider) {
    // Only forwards the providers to the constructor; nothing is resolved until get() is called.
    return new HistoryMeetingPresenter_Factory(
        preferencesUtilsProvider,
        daoSessionProvider,
        apiServiceProvider,
        meetingApiServiceProvider);
  }
}
