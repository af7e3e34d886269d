/*
 * Provides the injector for QuickJoinActivity by mapping its class to a subcomponent factory whose
 * graph includes QuickJoinMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinActivity;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here allows the parent component to create
 * QuickJoinActivitySubcomponent.Builder.
 */
@Module(
  subcomponents = BindModule_BindQuickJoinActivity.QuickJoinActivitySubcomponent.class
)
public abstract class BindModule_BindQuickJoinActivity {
  private BindModule_BindQuickJoinActivity() {}

  /**
   * Because the Builder implements AndroidInjector.Factory, it can be stored directly as the map
   * value for QuickJoinActivity.
   */
  @Binds
  @IntoMap
  @ActivityKey(QuickJoinActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuickJoinActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in QuickJoinMoudle are shared only inside one QuickJoinActivity's
   * subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = QuickJoinMoudle.class
  )
  public interface QuickJoinActivitySubcomponent extends AndroidInjector<QuickJoinActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuickJoinActivity> {}
  }
}
