/*
 * Registers JoinActivity with the activity injector map and backs it with a subcomponent built
 * from JoinMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.join.JoinActivity;
import com.belvetix.tnsomeeting.ui.join.JoinMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the child subcomponent, which the parent needs in order to provide
 * JoinActivitySubcomponent.Builder.
 */
@Module(
  subcomponents = BindModule_BindJoinActivity.JoinActivitySubcomponent.class
)
public abstract class BindModule_BindJoinActivity {
  private BindModule_BindJoinActivity() {}

  /**
   * At injection time, the map lookup by JoinActivity.class finds this Builder, which it uses as
   * the factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(JoinActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(JoinActivitySubcomponent.Builder builder);

  /**
   * Scoped objects from JoinMoudle exist once for each JoinActivity injection.
   */
  @ActivityScoped
  @Subcomponent(
    modules = JoinMoudle.class
  )
  public interface JoinActivitySubcomponent extends AndroidInjector<JoinActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JoinActivity> {}
  }
}
