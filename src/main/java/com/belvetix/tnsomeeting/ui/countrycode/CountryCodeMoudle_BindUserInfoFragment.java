/*
 * Registers the fragment's subcomponent builder in a map keyed by CountryCodeFragment's class. A
 * DispatchingAndroidInjector looks up that key when the fragment asks to be injected, builds the
 * subcomponent and uses it to fill the fragment's fields.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CountryCodeMoudle_BindUserInfoFragment.CountryCodeFragmentSubcomponent.class)
public abstract class CountryCodeMoudle_BindUserInfoFragment {
  /**
   * Private constructor: the class only carries module declarations and is never instantiated.
   */
  private CountryCodeMoudle_BindUserInfoFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CountryCodeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CountryCodeFragmentSubcomponent.Builder builder);

  /**
   * Subcomponent created per fragment injection, in fragment scope, so fragment-scoped bindings
   * live only as long as it does.
   */
  @FragmentScoped
  @Subcomponent
  public interface CountryCodeFragmentSubcomponent extends AndroidInjector<CountryCodeFragment> {
    /**
     * Builder that the map entry above exposes as the fragment's injector factory.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CountryCodeFragment> {}
  }
}
