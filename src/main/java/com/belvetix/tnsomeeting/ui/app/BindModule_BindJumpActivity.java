/*
 * Maps JumpActivity's class to a factory for a subcomponent that supplies the bindings in
 * JumpModule.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.jump.JumpActivity;
import com.belvetix.tnsomeeting.ui.jump.JumpModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This lets the parent component create the child subcomponent and inject its Builder below.
 */
@Module(
  subcomponents = BindModule_BindJumpActivity.JumpActivitySubcomponent.class
)
public abstract class BindModule_BindJumpActivity {
  private BindModule_BindJumpActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(JumpActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(JumpActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(
    modules = JumpModule.class
  )
  public interface JumpActivitySubcomponent extends AndroidInjector<JumpActivity> {
    /**
     * The Builder receives the JumpActivity instance through seedInstance before build() runs.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JumpActivity> {}
  }
}
