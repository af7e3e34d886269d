/*
 * Maps SettingActivity to a factory that builds a subcomponent from SettingModule and injects the
 * activity's members.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.setting.SettingActivity;
import com.belvetix.tnsomeeting.ui.setting.SettingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent lets the parent component provide
 * SettingActivitySubcomponent.Builder.
 */
@Module(
  subcomponents = BindModule_BindSettingActivity.SettingActivitySubcomponent.class
)
public abstract class BindModule_BindSettingActivity {
  private BindModule_BindSettingActivity() {}

  /**
   * Exactly one map entry per key is allowed, so this must be the only binding keyed by
   * SettingActivity.
   */
  @Binds
  @IntoMap
  @ActivityKey(SettingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingActivitySubcomponent.Builder builder);

  /**
   * Scoped objects in SettingModule exist once per SettingActivity subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = SettingModule.class
  )
  public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingActivity> {}
  }
}
