/*
 * Declares the language screen's Dagger bindings: a fragment-scoped injector for
 * SwitchLanguageFragment and an activity-scoped binding of the presenter interface to
 * SwitchLanguagePresenter.
 */
package com.belvetix.tnsomeeting.ui.language;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SwitchLanguageMoudle {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract SwitchLanguageFragment bindSwitchLanguageFragment();

    @ActivityScoped
    @Binds
    abstract SwitchLanguageContract.Presenter bindSwitchLanguagePresenter(SwitchLanguagePresenter presenter);

}
