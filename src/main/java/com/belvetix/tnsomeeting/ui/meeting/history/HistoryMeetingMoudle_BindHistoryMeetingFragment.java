/*
 * Declares a fragment-scoped subcomponent that injects HistoryMeetingFragment. Its builder is
 * bound into the map of injector factories under HistoryMeetingFragment.class, which is where a
 * dispatching Android injector looks it up. The private constructor prevents this abstract module
 * from being instantiated.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HistoryMeetingMoudle_BindHistoryMeetingFragment.HistoryMeetingFragmentSubcomponent.class)
public abstract class HistoryMeetingMoudle_BindHistoryMeetingFragment {

    private HistoryMeetingMoudle_BindHistoryMeetingFragment() {}

    /**
     * Exposes the subcomponent Builder as an AndroidInjector.Factory, so a lookup by fragment
     * class finds it.
     */
    @Binds
    @IntoMap
    @FragmentKey(HistoryMeetingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HistoryMeetingFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface HistoryMeetingFragmentSubcomponent extends AndroidInjector<HistoryMeetingFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HistoryMeetingFragment> {}

    }
}
