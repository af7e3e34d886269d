/*
 * Supplies the MeetingApplication binding by pulling the Application from its provider and passing
 * it through a static proxy that casts it via AppModule.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that obtains the {@link MeetingApplication} from {@link AppModule}.
 */
public final class AppModule_ProvideMeetingApplicationFactory
        implements Factory<MeetingApplication> {
    private final Provider<Application> applicationProvider;

    public AppModule_ProvideMeetingApplicationFactory(
                               Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call reads the provider again. The cast fails with ClassCastException if the
     * Application is not a MeetingApplication.
     */
    @Override
    public MeetingApplication get() {
        return
        proxyProvideMeetingApplication(applicationProvider.get());
    }

    public static AppModule_ProvideMeetingApplicationFactory create(
                                    Provider<Application> applicationProvider) {
        return new AppModule_ProvideMeetingApplicationFactory(applicationProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException with the message below.
     */
    public static MeetingApplication proxyProvideMeetingApplication(Application application) {
        return Preconditions.checkNotNull(
        AppModule.provideMeetingApplication(application),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
