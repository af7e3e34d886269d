/*
 * Sets the injected fields of a MainFragment that already exists, as opposed to one built by
 * MainFragment_Factory. injectMembers fills BaseFragment's child fragment injector first and then
 * the presenter, taking a fresh value from each provider on every call. The static
 * injectMPresenter is also called by the factory, so both paths set the presenter the same way.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

    private final Provider<MainContract.Presenter> mPresenterProvider;

    public MainFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
            Provider<MainContract.Presenter> mPresenterProvider) {
        this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
            Provider<MainContract.Presenter> mPresenterProvider) {
        return new MainFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
                instance, mChildFragmentInjectorProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this class must share the fragment's
     * package.
     */
    public static void injectMPresenter(MainFragment instance, MainContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
