/*
 * Dagger module for the join screen. It binds JoinPresenter as the JoinContract.Presenter in
 * activity scope and contributes a fragment-scoped injector for JoinFragment.
 */
package com.belvetix.tnsomeeting.ui.join;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class JoinMoudle {

    @ActivityScoped
    @Binds
    abstract JoinContract.Presenter bindJoinPresenter(JoinPresenter presenter);


    @FragmentScoped
    @ContributesAndroidInjector
    abstract JoinFragment bindUserInfoFragment();
}
