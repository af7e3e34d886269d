/*
 * Registers the injector for QuickJoinFragment. The subcomponent builder is put into the fragment
 * injector map under QuickJoinFragment.class, so a dispatching injector asked to inject that
 * fragment finds it and builds a fragment-scoped subcomponent.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = QuickJoinMoudle_BindUserInfoFragment.QuickJoinFragmentSubcomponent.class)
public abstract class QuickJoinMoudle_BindUserInfoFragment {

  /**
   * Private so the module is never instantiated; its methods only declare bindings.
   */
  private QuickJoinMoudle_BindUserInfoFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(QuickJoinFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      QuickJoinFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface QuickJoinFragmentSubcomponent extends AndroidInjector<QuickJoinFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuickJoinFragment> {}
  }
}
