/*
 * Gives LoginFragment its own fragment-scoped injector and supplies LoginPresenter wherever
 * LoginContract.Presenter is requested, cached within the component marked ActivityScoped.
 */
package com.belvetix.tnsomeeting.ui.login;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class LoginModule {


    @FragmentScoped
    @ContributesAndroidInjector
    abstract LoginFragment bindLoginFragment();


    @ActivityScoped
    @Binds
    abstract LoginContract.Presenter bindLoginPresenter(LoginPresenter presenter);

}
