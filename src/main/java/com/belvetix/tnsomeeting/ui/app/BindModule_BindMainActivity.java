/*
 * Registers MainActivity with dagger.android. The map entry keyed by MainActivity.class lets the
 * activity's injector be found, and each injection builds a MainActivitySubcomponent whose
 * bindings come from MainModule, scoped to that activity.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.main.MainModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = BindModule_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class BindModule_BindMainActivity {
  /**
   * The private constructor stops the module from being instantiated; Dagger uses only its
   * abstract bindings.
   */
  private BindModule_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @ActivityScoped
  @Subcomponent(
    modules = MainModule.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
