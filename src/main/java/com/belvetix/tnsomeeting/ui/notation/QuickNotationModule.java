/*
 * Declares how the quick notation screen gets its fragment injector, its presenter and two values
 * read from the launching intent. The fragment injector is fragment scoped and the other three
 * bindings are activity scoped.
 */
package com.belvetix.tnsomeeting.ui.notation;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class QuickNotationModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract QuickNotationFragment bindQuickNotationFragment();

    @ActivityScoped
    @Binds
    abstract QuickNotationContract.Presenter bindQuickNotationPresenter(QuickNotationPresenter Presenter);

    @ActivityScoped
    @Provides
    static boolean provideExternalOpen(QuickNotationActivity activity) {
        // A missing extra yields false.
        return activity.getIntent().getBooleanExtra("com.belvetix.tnsomeeting.extra.IS_EXTERNAL_OPEN", false);
    }

    @ActivityScoped
    @Provides
    static String provideImagePath(QuickNotationActivity activity) {
        String filePath = activity.getIntent().getStringExtra("com.belvetix.tnsomeeting.extra.IMAGE_PATH");
        // A missing path becomes the empty string, so this provider never returns null.
        return filePath == null ? "" : filePath;
    }
}
