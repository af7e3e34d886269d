/*
 * Dagger module for join-meeting: it maps the Presenter interface to JoinMeetingPresenter and
 * declares an injector for JoinMeetingFragment.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class JoinMeetingMoudle {

    /**
     * Activity scope gives the activity and its fragment one shared presenter instance.
     */
    @ActivityScoped
    @Binds
    abstract JoinMeetingContract.Presenter bindJoinMeetingPresenter(JoinMeetingPresenter presenter);

    /**
     * Declares a fragment-scoped injector for JoinMeetingFragment, registered in
     * JoinMeetingMoudle_BindJoinMeetingFragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector()
    abstract JoinMeetingFragment bindJoinMeetingFragment();
}
