/*
 * Registers the builder of a fragment-scoped subcomponent that injects MainFragment, under the
 * MainFragment class key in Dagger's map of fragment injector factories. dagger.android support
 * injection can then find the injector for that fragment by its class.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindMainFragment.MainFragmentSubcomponent.class)
public abstract class MainModule_BindMainFragment {

    /**
     * The class is abstract and its constructor private, so it is never instantiated. Dagger reads
     * only its annotations and abstract bindings.
     */
    private MainModule_BindMainFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MainFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
    }
}
