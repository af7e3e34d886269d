/*
 * Fills the activity's injected fields from three providers. The two fragment injectors declared
 * on BaseActivity are set first, through that class's own static setters. The fragment field then
 * receives a Lazy wrapper, so no fragment is built during injection.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CountryCodeActivity_MembersInjector implements MembersInjector<CountryCodeActivity> {

    /**
     * Provider for the framework-fragment dispatching injector, consumed by the base activity.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;
    /**
     * Provider for the support-fragment dispatching injector, also consumed by the base activity.
     */
    private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;
    /**
     * Not called here; it is only wrapped, so a fragment is made when the activity first calls
     * get().
     */
    private final Provider<CountryCodeFragment> mCountryCodeFragmentProvider;

    public CountryCodeActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider, Provider<CountryCodeFragment> mCountryCodeFragmentProvider) {
        this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
        this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
        this.mCountryCodeFragmentProvider = mCountryCodeFragmentProvider;
    }

    /**
     * Static factory, equivalent to the constructor, that takes the same three providers in the
     * same order.
     */
    public static MembersInjector<CountryCodeActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider, Provider<CountryCodeFragment> mCountryCodeFragmentProvider) {
        return new CountryCodeActivity_MembersInjector(
                mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mCountryCodeFragmentProvider);
    }

    @Override
    public void injectMembers(CountryCodeActivity instance) {
        BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
        // DoubleCheck.lazy calls the provider on the first get() and returns that same fragment on
        // every later get().
        injectMCountryCodeFragment(instance, DoubleCheck.lazy(mCountryCodeFragmentProvider));
    }

    /**
     * Writes the package-private field directly, which only works because this class shares the
     * activity's package.
     */
    public static void injectMCountryCodeFragment(CountryCodeActivity instance, Lazy<CountryCodeFragment> mCountryCodeFragment) {
        instance.mCountryCodeFragment = mCountryCodeFragment;
    }

}
