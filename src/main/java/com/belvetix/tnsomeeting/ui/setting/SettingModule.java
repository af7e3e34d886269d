/*
 * Registers a fragment-scoped injector for SettingFragment and binds the presenter interface to
 * SettingPresenter in activity scope.
 */
package com.belvetix.tnsomeeting.ui.setting;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class SettingModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract SettingFragment bindSettingFragment();

    @ActivityScoped
    @Binds
    abstract SettingContract.Presenter bindSettingPresenter(SettingPresenter presenter);
}
