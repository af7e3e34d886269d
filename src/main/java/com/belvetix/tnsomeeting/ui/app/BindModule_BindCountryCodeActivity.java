/*
 * Wires CountryCodeActivity into the app's activity injector map, so that each injection builds a
 * fresh subcomponent from CountryCodeMoudle.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;

import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeActivity;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeMoudle;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here lets the parent component create it and hand its Builder to the
 * binding below.
 */
@Module(
  subcomponents = BindModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.class
)
public abstract class BindModule_BindCountryCodeActivity {
  private BindModule_BindCountryCodeActivity() {}

  /**
   * AndroidInjector.Builder is itself an AndroidInjector.Factory, so the Builder becomes the map
   * value under the CountryCodeActivity key.
   */
  @Binds
  @IntoMap
  @ActivityKey(CountryCodeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CountryCodeActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in CountryCodeMoudle live once per subcomponent, and so once per injected
   * activity.
   */
  @ActivityScoped
  @Subcomponent(
    modules = CountryCodeMoudle.class
  )
  public interface CountryCodeActivitySubcomponent extends AndroidInjector<CountryCodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CountryCodeActivity> {}
  }
}
