/*
 * Lets LocalBoardActivity be injected through the activity factory map, with each injection
 * creating a subcomponent from LocalBoardModule.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent must be declared here so that the parent can create
 * LocalBoardActivitySubcomponent.Builder for the map entry.
 */
@Module(
  subcomponents = BindModule_BindLocalBoardActivity.LocalBoardActivitySubcomponent.class
)
public abstract class BindModule_BindLocalBoardActivity {
  private BindModule_BindLocalBoardActivity() {}

  /**
   * Contributes the Builder, viewed as an AndroidInjector.Factory, under the LocalBoardActivity
   * key; duplicating that key would fail the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(LocalBoardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LocalBoardActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in LocalBoardModule get one instance per activity subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = LocalBoardModule.class
  )
  public interface LocalBoardActivitySubcomponent extends AndroidInjector<LocalBoardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocalBoardActivity> {}
  }
}
