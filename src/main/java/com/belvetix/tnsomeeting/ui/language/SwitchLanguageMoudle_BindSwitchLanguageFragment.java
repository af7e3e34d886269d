/*
 * Registers a fragment-scoped subcomponent for SwitchLanguageFragment in Dagger's fragment
 * injector map, keyed by its class, so a DispatchingAndroidInjector can find that builder and
 * inject the fragment's fields.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SwitchLanguageMoudle_BindSwitchLanguageFragment.SwitchLanguageFragmentSubcomponent.class)
public abstract class SwitchLanguageMoudle_BindSwitchLanguageFragment {
  /**
   * The private constructor keeps this abstract module from being subclassed or instantiated
   * elsewhere.
   */
  private SwitchLanguageMoudle_BindSwitchLanguageFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SwitchLanguageFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SwitchLanguageFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface SwitchLanguageFragmentSubcomponent extends AndroidInjector<SwitchLanguageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SwitchLanguageFragment> {}
  }
}
