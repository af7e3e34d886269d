/*
 * Registers the LoginFragment subcomponent builder in the fragment injector map, keyed by
 * LoginFragment.class, so that a DispatchingAndroidInjector can find the builder when a
 * LoginFragment asks to be injected. Each injection builds a new FragmentScoped subcomponent, so
 * objects scoped to it are not shared between fragments.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = LoginModule_BindLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class LoginModule_BindLoginFragment {
  /**
   * The private constructor means this module is only read for its bindings and is never
   * instantiated.
   */
  private LoginModule_BindLoginFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class )
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
