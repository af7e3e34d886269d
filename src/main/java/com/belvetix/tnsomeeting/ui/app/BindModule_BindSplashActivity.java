/*
 * Makes SplashActivity injectable by binding its class key to a subcomponent factory that installs
 * SplashModule.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.ui.splash.SplashModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The parent component can create this subcomponent only because it is declared here.
 */
@Module(
  subcomponents = BindModule_BindSplashActivity.SplashActivitySubcomponent.class
)
public abstract class BindModule_BindSplashActivity {
  private BindModule_BindSplashActivity() {}

  /**
   * The Builder stands in as the AndroidInjector.Factory, and each create(activity) call yields a
   * new subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  /**
   * Bindings scoped this way in SplashModule are reused only within one activity's subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = SplashModule.class
  )
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
