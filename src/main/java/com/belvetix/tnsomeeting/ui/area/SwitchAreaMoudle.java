/*
 * Declares the area screen's bindings: SwitchAreaPresenter serves as the contract presenter at
 * activity scope, and SwitchAreaFragment gets its own injector at fragment scope.
 */
package com.belvetix.tnsomeeting.ui.area;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class SwitchAreaMoudle {

    @ActivityScoped
    @Binds
    abstract SwitchAreaContract.Presenter bindSwitchAreaPresenter(SwitchAreaPresenter presenter);

    @FragmentScoped
    @ContributesAndroidInjector
    abstract SwitchAreaFragment bindSwitchAreaFragment();

}
