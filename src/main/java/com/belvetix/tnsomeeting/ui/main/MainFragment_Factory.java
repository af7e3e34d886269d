/*
 * Builds a ready MainFragment. get() constructs a new fragment, then sets the child fragment
 * injector held by BaseFragment and the presenter, taking each from its provider at that moment.
 * Every get() returns a separate fragment, so any reuse comes from whatever wraps the factory,
 * such as the Lazy in MainActivity. newMainFragment skips injection and returns a bare fragment
 * whose presenter field stays null.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragment_Factory implements Factory<MainFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

    private final Provider<MainContract.Presenter> mPresenterProvider;

    public MainFragment_Factory(
            Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
            Provider<MainContract.Presenter> mPresenterProvider) {
        this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public MainFragment get() {
        MainFragment instance = new MainFragment();
        // The base class field is set first, then the fragment's own field, the same order
        // MainFragment_MembersInjector uses.
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
                instance, mChildFragmentInjectorProvider.get());
        MainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        return instance;
    }

    public static MainFragment_Factory create(
            Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
            Provider<MainContract.Presenter> mPresenterProvider) {
        return new MainFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
    }

    public static MainFragment newMainFragment() {
        return new MainFragment();
    }
}
