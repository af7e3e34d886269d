/*
 * Registers SwitchLanguageActivity for injection, with a class-keyed factory that produces a
 * subcomponent carrying SwitchLanguageMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent is declared here so that the parent graph can construct its Builder.
 */
@Module(
  subcomponents = BindModule_BindSwitchLanguageActivity.SwitchLanguageActivitySubcomponent.class
)
public abstract class BindModule_BindSwitchLanguageActivity {
  private BindModule_BindSwitchLanguageActivity() {}

  /**
   * Contributes the Builder to the map under SwitchLanguageActivity.class; the key must match the
   * class of the activity being injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(SwitchLanguageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SwitchLanguageActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(
    modules = SwitchLanguageMoudle.class
  )
  public interface SwitchLanguageActivitySubcomponent extends AndroidInjector<SwitchLanguageActivity> {
    /**
     * seedInstance receives the SwitchLanguageActivity before build(), so the activity is
     * available as a binding.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SwitchLanguageActivity> {}
  }
}
