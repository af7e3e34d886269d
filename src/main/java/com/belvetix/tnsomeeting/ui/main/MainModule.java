/*
 * Adds the main screen to the dependency graph: an injector for MainFragment in its own fragment
 * scope, and MainPresenter as the Presenter, kept once per activity scope.
 */
package com.belvetix.tnsomeeting.ui.main;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract MainFragment bindMainFragment();

    @ActivityScoped
    @Binds
    abstract MainContract.Presenter bindMainPresenter(MainPresenter presenter);
}
