/*
 * Provides injection for UserInfoActivity by keying its class to a factory that builds a
 * subcomponent over UserInfoMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.user.UserInfoActivity;
import com.belvetix.tnsomeeting.ui.user.UserInfoMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here lets its Builder be injected into the binding below.
 */
@Module(
  subcomponents = BindModule_BindUserInfoActivity.UserInfoActivitySubcomponent.class
)
public abstract class BindModule_BindUserInfoActivity {
  private BindModule_BindUserInfoActivity() {}

  /**
   * Each injection of a UserInfoActivity looks up this Builder by class and creates a fresh
   * subcomponent from it.
   */
  @Binds
  @IntoMap
  @ActivityKey(UserInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UserInfoActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in UserInfoMoudle last for one subcomponent only.
   */
  @ActivityScoped
  @Subcomponent(
    modules = UserInfoMoudle.class
  )
  public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserInfoActivity> {}
  }
}
