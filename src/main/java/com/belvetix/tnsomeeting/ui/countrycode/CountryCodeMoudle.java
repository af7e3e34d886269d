/*
 * Dagger module for the screen. It contributes an injector for the fragment in fragment scope and
 * binds the presenter interface to CountryCodePresenter in activity scope, so one presenter
 * instance serves the activity's component.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class CountryCodeMoudle {

    /**
     * Declares the fragment subcomponent and map entry defined in
     * CountryCodeMoudle_BindUserInfoFragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract CountryCodeFragment bindUserInfoFragment();

    @ActivityScoped
    @Binds
    abstract CountryCodeContract.Presenter bindUserInfoPresenter(CountryCodePresenter CountryCodePresenter);

}
