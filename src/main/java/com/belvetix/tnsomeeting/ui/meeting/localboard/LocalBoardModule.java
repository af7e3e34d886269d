/*
 * Declares the Dagger bindings for the local board screen. These are a fragment-scoped injector
 * for LocalBoardFragment, LocalBoardPresenter as the contract's presenter, and two values read
 * from the extras of the intent that started LocalBoardActivity.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class LocalBoardModule {

  @FragmentScoped
  @ContributesAndroidInjector
  abstract LocalBoardFragment bindLocalBoardFragment();

  @ActivityScoped
  @Binds abstract LocalBoardContract.Presenter bindLocalBoardPresenter(LocalBoardPresenter presenter);

  @ActivityScoped
  @Provides static boolean provideExternalOpen(LocalBoardActivity activity) {
    // A missing extra yields false.
    return activity.getIntent().getBooleanExtra("com.belvetix.tnsomeeting.extra.IS_EXTERNAL_OPEN", false);
  }

  @ActivityScoped
  @Provides static String provideImagePath(LocalBoardActivity activity) {
    String imagePath = activity.getIntent().getStringExtra("com.belvetix.tnsomeeting.extra.IMAGE_PATH");
    // A missing extra becomes an empty string, because a non-@Nullable @Provides method must not
    // return null.
    return imagePath == null ? "" : imagePath;
  }

}
