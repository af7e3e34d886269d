/*
 * Dagger module that declares a fragment-scoped subcomponent for UserInfoFragment. It puts that
 * subcomponent's builder into the multibound injector-factory map under the key
 * UserInfoFragment.class, so the dispatching injector can find the right factory when that
 * fragment is injected.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserInfoMoudle_BindUserInfoFragment.UserInfoFragmentSubcomponent.class)
public abstract class UserInfoMoudle_BindUserInfoFragment {
  private UserInfoMoudle_BindUserInfoFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(UserInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UserInfoFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface UserInfoFragmentSubcomponent extends AndroidInjector<UserInfoFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserInfoFragment> {
    }
  }
}
