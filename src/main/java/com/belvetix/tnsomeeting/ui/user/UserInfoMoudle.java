/*
 * Dagger module that has Dagger create a fragment-scoped injector for UserInfoFragment and binds
 * UserInfoPresenter as the activity-scoped UserInfoContract.Presenter.
 */
package com.belvetix.tnsomeeting.ui.user;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class UserInfoMoudle {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract UserInfoFragment bindUserInfoFragment();

    @ActivityScoped
    @Binds
    abstract UserInfoContract.Presenter bindUserInfoPresenter(UserInfoPresenter presenter);
}
