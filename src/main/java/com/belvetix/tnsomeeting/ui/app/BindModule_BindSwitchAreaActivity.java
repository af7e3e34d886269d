/*
 * Wires SwitchAreaActivity into the activity injector map, backing it with a subcomponent whose
 * graph includes SwitchAreaMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.area.SwitchAreaActivity;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This declaration is what lets the parent component supply the
 * SwitchAreaActivitySubcomponent.Builder parameter.
 */
@Module(
  subcomponents = BindModule_BindSwitchAreaActivity.SwitchAreaActivitySubcomponent.class
)
public abstract class BindModule_BindSwitchAreaActivity {
  private BindModule_BindSwitchAreaActivity() {}

  /**
   * When a SwitchAreaActivity is injected, the lookup under its class returns this Builder, which
   * seeds the activity and builds the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(SwitchAreaActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SwitchAreaActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in SwitchAreaMoudle live for one subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = SwitchAreaMoudle.class
  )
  public interface SwitchAreaActivitySubcomponent extends AndroidInjector<SwitchAreaActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SwitchAreaActivity> {}
  }
}
