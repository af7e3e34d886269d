/*
 * Maps JumpFragment's class key to the builder of a fragment-scoped subcomponent, so the
 * dispatching fragment injector can build that subcomponent and inject a JumpFragment on request.
 * It has the same shape as the JoinFragment binding; only the fragment type differs.
 */
package com.belvetix.tnsomeeting.ui.jump;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the {@link JumpFragment}
 */
@dagger.Module(
        subcomponents = JumpModule_BindJumpFragment.JumpFragmentSubcomponent.class
)
public abstract class JumpModule_BindJumpFragment {
    /**
     * Private constructor on an abstract class: Dagger reads only the annotations.
     */
    private JumpModule_BindJumpFragment() {
    }

    @Binds
    @IntoMap
    @FragmentKey(JumpFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(JumpFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface JumpFragmentSubcomponent extends AndroidInjector<JumpFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<JumpFragment> {
        }
    }
}
