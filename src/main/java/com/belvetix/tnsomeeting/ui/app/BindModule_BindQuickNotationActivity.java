/*
 * Registers QuickNotationActivity with the activity injector map, and each injection builds a
 * child subcomponent carrying QuickNotationModule.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.notation.QuickNotationActivity;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Without this, the parent graph has no way to construct the Builder that is bound below.
 */
@Module(
  subcomponents = BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent.class
)
public abstract class BindModule_BindQuickNotationActivity {
  private BindModule_BindQuickNotationActivity() {}

  /**
   * Keyed by QuickNotationActivity.class, this entry is what the dispatching injector finds when
   * the activity requests injection.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuickNotationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuickNotationActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(
    modules = QuickNotationModule.class
  )
  public interface QuickNotationActivitySubcomponent extends AndroidInjector<QuickNotationActivity> {
    /**
     * The Builder seeds the activity instance, so QuickNotationModule can inject the activity
     * itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuickNotationActivity> {}
  }
}
