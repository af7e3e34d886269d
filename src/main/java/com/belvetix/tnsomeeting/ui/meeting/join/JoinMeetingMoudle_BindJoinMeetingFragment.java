/*
 * Registers the injector for JoinMeetingFragment. The subcomponent's Builder is put into the map
 * of fragment injector factories under the key JoinMeetingFragment.class, so a dispatching
 * injector given that fragment finds this subcomponent. The subcomponent carries fragment scope,
 * so objects scoped to it live as long as one injected fragment.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent.class)
public abstract class JoinMeetingMoudle_BindJoinMeetingFragment {

    /**
     * The private constructor keeps the class from being instantiated; only its abstract binding
     * is used.
     */
    private JoinMeetingMoudle_BindJoinMeetingFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(JoinMeetingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(JoinMeetingFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface JoinMeetingFragmentSubcomponent extends AndroidInjector<JoinMeetingFragment> {

        /**
         * The Builder takes its abstract build logic from AndroidInjector.Builder and adds nothing
         * of its own.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<JoinMeetingFragment> {

        }
    }

}
