/*
 * Fills the injected fields of MainActivity from four providers. The two fragment injectors that
 * BaseActivity holds are set through BaseActivity's injector, and then the fragment supplier and
 * the presenter are set directly. The fragment provider is wrapped with DoubleCheck.lazy, so
 * injection builds no fragment; the fragment is created on the first get() and returned again on
 * any later get(). The presenter, by contrast, is fetched at injection time. The static inject
 * methods write package-private fields, so they must stay in the activity's package.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

    /**
     * Held as a plain provider and turned into a Lazy only when injected, with one new wrapper for
     * each injectMembers call.
     */
    private final Provider<MainFragment> mMainFragmentProvider;

    private final Provider<MainContract.Presenter> mPresenterProvider;

    public MainActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
            Provider<MainFragment> mMainFragmentProvider,
            Provider<MainContract.Presenter> mPresenterProvider) {
        this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
        this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
        this.mMainFragmentProvider = mMainFragmentProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
            Provider<MainFragment> mMainFragmentProvider,
            Provider<MainContract.Presenter> mPresenterProvider) {
        return new MainActivity_MembersInjector(
                mFrameworkFragmentInjectorProvider,
                mSupportFragmentInjectorProvider,
                mMainFragmentProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Base class fields are filled first, then this class's own fields.
        BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
                instance, mFrameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectMSupportFragmentInjector(
                instance, mSupportFragmentInjectorProvider.get());
        // Each injectMembers call makes a new Lazy, so injecting the same activity twice would
        // give it a supplier that builds its own fragment on its first get().
        injectMMainFragmentProvider(instance, DoubleCheck.lazy(mMainFragmentProvider));
        // get() runs here, so the presenter and anything it depends on are built during injection.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMMainFragmentProvider(
            MainActivity instance, Lazy<MainFragment> mMainFragmentProvider) {
        instance.mMainFragmentProvider = mMainFragmentProvider;
    }

    public static void injectMPresenter(MainActivity instance, MainContract.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
