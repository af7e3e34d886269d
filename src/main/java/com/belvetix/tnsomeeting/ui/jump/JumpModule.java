package com.belvetix.tnsomeeting.ui.jump;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

/**
 * This is a Dagger module. We use this to pass in the {@link JumpFragment} dependency
 * and to bind the {@link JumpPresenter}.
 */
@dagger.Module
public abstract class JumpModule {
    /**
     * Gives JumpFragment its own fragment-scoped injector subcomponent.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract JumpFragment bindJumpFragment();

    /**
     * One JumpPresenter per activity component, so the activity and its fragment receive the same
     * presenter.
     */
    @ActivityScoped
    @Binds
    abstract JumpContract.Presenter bindJumpPresenter(JumpPresenter presenter);
}
