/*
 * Adds a map entry keyed by SettingFragment.class whose value is the builder of a fragment-scoped
 * subcomponent. Through that entry the dispatching fragment injector can build the subcomponent
 * and inject a SettingFragment.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SettingModule_BindSettingFragment.SettingFragmentSubcomponent.class)
public abstract class SettingModule_BindSettingFragment {

  @Binds
  @IntoMap
  @FragmentKey(SettingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SettingFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingFragment> {}
  }

  /**
   * The class is read only for its annotations and is never instantiated.
   */
  private SettingModule_BindSettingFragment() {}
}
