/*
 * Registers SplashFragment with Dagger's Android injection. It declares a fragment-scoped
 * subcomponent and binds that subcomponent's builder into the map of injector factories keyed by
 * fragment class. An AndroidInjector lookup for SplashFragment then finds this builder and injects
 * the fragment through it.
 */
package com.belvetix.tnsomeeting.ui.splash;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashModule_BindSplashFragment.SplashFragmentSubcomponent.class)
public abstract class SplashModule_BindSplashFragment {

    /**
     * The class carries only annotations and one abstract binding, so the private constructor
     * keeps it from being instantiated.
     */
    private SplashModule_BindSplashFragment() {

    }

    @FragmentScoped
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashFragment>{
        }

    }

    @Binds
    @IntoMap
    @FragmentKey(SplashFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            SplashFragmentSubcomponent.Builder builder);
}
