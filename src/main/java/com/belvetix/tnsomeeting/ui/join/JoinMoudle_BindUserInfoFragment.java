/*
 * Maps JoinFragment's class key to the builder of a fragment-scoped subcomponent, so
 * Dagger-Android's dispatching fragment injector can build that subcomponent and inject a
 * JoinFragment on request.
 */
package com.belvetix.tnsomeeting.ui.join;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to pass in the {@link JoinFragment}
 */
@dagger.Module(
        subcomponents = JoinMoudle_BindUserInfoFragment.JoinFragmentSubcomponent.class
)
public abstract class JoinMoudle_BindUserInfoFragment {

    /**
     * Puts the subcomponent builder into the fragment injector-factory map; Dagger rejects the
     * graph if another binding uses the same key.
     */
    @Binds
    @IntoMap
    @FragmentKey(JoinFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(JoinFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface JoinFragmentSubcomponent extends AndroidInjector<JoinFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<JoinFragment> {
        }
    }

    /**
     * Private and abstract, so the class is never instantiated; Dagger only reads its annotations.
     */
    private JoinMoudle_BindUserInfoFragment() {
    }
}
