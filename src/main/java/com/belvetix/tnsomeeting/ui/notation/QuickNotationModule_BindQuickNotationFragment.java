/*
 * Registers an injector for QuickNotationFragment in Dagger's map keyed by fragment class. A
 * dispatching injector uses that map to find the subcomponent builder for this fragment type.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = QuickNotationModule_BindQuickNotationFragment.QuickNotationFragmentSubcomponent.class)
public abstract class QuickNotationModule_BindQuickNotationFragment {
  /**
   * The private constructor keeps this declaration-only class from being instantiated.
   */
  private QuickNotationModule_BindQuickNotationFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(QuickNotationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(QuickNotationFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface QuickNotationFragmentSubcomponent extends AndroidInjector<QuickNotationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QuickNotationFragment> {}
  }
}
