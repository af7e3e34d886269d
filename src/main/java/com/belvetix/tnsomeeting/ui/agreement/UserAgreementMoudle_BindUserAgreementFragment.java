/*
 * Registers a fragment-scoped subcomponent for UserAgreementFragment. Its builder goes into the
 * fragment injector map under the UserAgreementFragment class key, where a
 * DispatchingAndroidInjector looks it up to inject that fragment.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserAgreementMoudle_BindUserAgreementFragment.UserAgreementFragmentSubcomponent.class)
public abstract class UserAgreementMoudle_BindUserAgreementFragment {

  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private UserAgreementMoudle_BindUserAgreementFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(UserAgreementFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UserAgreementFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface UserAgreementFragmentSubcomponent extends AndroidInjector<UserAgreementFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserAgreementFragment> {}
  }
}
