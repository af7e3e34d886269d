/*
 * Registers an injector for SwitchAreaFragment. The subcomponent builder is bound into the
 * fragment-injector map under the SwitchAreaFragment class key. A dispatching injector that looks
 * up that class therefore builds a fragment-scoped subcomponent and injects the instance through
 * it.
 */
package com.belvetix.tnsomeeting.ui.area;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * This module is included in the generated base class for {@link
 * com.belvetix.tnsomeeting.ui.area.SwitchAreaMoudle}.
 */
@dagger.Module(subcomponents = SwitchAreaMoudle_BindSwitchAreaFragment.SwitchAreaFragmentSubcomponent.class)
public abstract class SwitchAreaMoudle_BindSwitchAreaFragment {
  /**
   * The private constructor keeps this module from being instantiated.
   */
  private SwitchAreaMoudle_BindSwitchAreaFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SwitchAreaFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SwitchAreaFragmentSubcomponent.Builder builder);

  /**
   * {@link AndroidInjector} for {@link com.belvetix.tnsomeeting.ui.area.SwitchAreaFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface SwitchAreaFragmentSubcomponent extends AndroidInjector<SwitchAreaFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SwitchAreaFragment> {}
  }
}
