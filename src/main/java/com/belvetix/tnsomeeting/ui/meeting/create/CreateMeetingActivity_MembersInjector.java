/*
 * Fills the @Inject fields of CreateMeetingActivity. The two fragment-injector fields declared on
 * BaseActivity are set first, then the Lazy fragment field. The providers are held from
 * construction, either direct or via create, and each is asked for a value on every injectMembers
 * call.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CreateMeetingActivity_MembersInjector implements MembersInjector<CreateMeetingActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>>
            mSupportFragmentInjectorProvider;

    private final Provider<CreateMeetingFragment> mCreateOneFragmentProvider;

    public CreateMeetingActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
            Provider<CreateMeetingFragment> mCreateOneFragmentProvider) {
        this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
        this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
        this.mCreateOneFragmentProvider = mCreateOneFragmentProvider;
    }

    public static MembersInjector<CreateMeetingActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
            Provider<CreateMeetingFragment> mCreateOneFragmentProvider) {
        return new CreateMeetingActivity_MembersInjector(
                mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mCreateOneFragmentProvider);
    }

    @Override
    public void injectMembers(CreateMeetingActivity instance) {
        BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
                instance, mFrameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectMSupportFragmentInjector(
                instance, mSupportFragmentInjectorProvider.get());
        // DoubleCheck.lazy wraps the provider so the fragment is created on the first Lazy.get().
        // Later calls return that same instance rather than a new one each time.
        injectMCreateOneFragment(instance, DoubleCheck.lazy(mCreateOneFragmentProvider));
    }

    /**
     * Static so other injection code can assign the field without an injector instance. It writes
     * the package-private field directly, which works because this class sits in the activity's
     * package.
     */
    public static void injectMCreateOneFragment(
            CreateMeetingActivity instance, Lazy<CreateMeetingFragment> mCreateOneFragment) {
        instance.mCreateOneFragment = mCreateOneFragment;
    }
}
