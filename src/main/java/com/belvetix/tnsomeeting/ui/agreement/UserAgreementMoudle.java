/*
 * Declares the agreement screen's bindings. The presenter interface resolves to
 * UserAgreementPresenter, one per activity scope, and a fragment-scoped injector is contributed
 * for UserAgreementFragment.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UserAgreementMoudle {
    @ActivityScoped
    @Binds
    abstract UserAgreementContract.Presenter bindUserAgreementPresenter(UserAgreementPresenter presenter);

    @FragmentScoped
    @ContributesAndroidInjector
    abstract UserAgreementFragment bindUserAgreementFragment();

}
