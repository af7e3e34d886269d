/*
 * Declares the Dagger bindings for this screen. A fragment injector is contributed for
 * CreateMeetingFragment, and CreateMeetingPresenter is served as the contract's Presenter, scoped
 * to the activity.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class CreateMeetingMoudle {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract CreateMeetingFragment bindCreatMeetingFragment();

    @ActivityScoped
    @Binds
    abstract CreateMeetingContract.Presenter bindCreateMeetingPresenter(CreateMeetingPresenter presenter);
}
