/*
 * Dagger module that registers HistoryMeetingFragment for fragment-scoped Android injection and
 * supplies HistoryMeetingPresenter wherever HistoryMeetingContract.Presenter is requested, one per
 * activity scope.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class HistoryMeetingMoudle {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract HistoryMeetingFragment bindHistoryMeetingFragment();

    @ActivityScoped
    @Binds
    abstract HistoryMeetingContract.Presenter bindHistoryMeetingPresenter(HistoryMeetingPresenter presenter);

}
