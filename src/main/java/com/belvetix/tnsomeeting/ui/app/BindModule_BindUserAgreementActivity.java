/*
 * Maps UserAgreementActivity's class to a factory for a subcomponent that supplies the bindings in
 * UserAgreementMoudle and injects the activity.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.agreement.UserAgreementActivity;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The parent component needs this declaration in order to provide
 * UserAgreementActivitySubcomponent.Builder.
 */
@Module(
  subcomponents = BindModule_BindUserAgreementActivity.UserAgreementActivitySubcomponent.class
)
public abstract class BindModule_BindUserAgreementActivity {
  private BindModule_BindUserAgreementActivity() {}

  /**
   * Because the Builder is an AndroidInjector.Factory, it can be the map value; the same key
   * appearing twice would fail the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(UserAgreementActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UserAgreementActivitySubcomponent.Builder builder);

  /**
   * Scoped objects in UserAgreementMoudle are created once per activity subcomponent.
   */
  @ActivityScoped
  @Subcomponent(
    modules = UserAgreementMoudle.class
  )
  public interface UserAgreementActivitySubcomponent extends AndroidInjector<UserAgreementActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserAgreementActivity> {}
  }
}
