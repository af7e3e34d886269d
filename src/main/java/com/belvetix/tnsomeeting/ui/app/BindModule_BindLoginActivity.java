/*
 * Wires LoginActivity into injection, keying the activity class to a factory for a subcomponent
 * built with LoginModule.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.login.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The parent component needs this declaration in order to supply the Builder parameter below.
 */
@Module(
  subcomponents = BindModule_BindLoginActivity.LoginActivitySubcomponent.class
)
public abstract class BindModule_BindLoginActivity {
  private BindModule_BindLoginActivity() {}

  /**
   * The map lookup by LoginActivity.class returns this Builder, and calling create(activity) on it
   * seeds the activity, builds the subcomponent, and injects it.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  /**
   * Objects scoped this way in LoginModule live as long as one subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = LoginModule.class
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
