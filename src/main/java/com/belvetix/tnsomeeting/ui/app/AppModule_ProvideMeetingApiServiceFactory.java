/*
 * Supplies the MeetingApiService binding by pulling a Retrofit from its provider and passing it
 * through a static proxy to AppModule.provideMeetingApiService.
 */
package com.belvetix.tnsomeeting.ui.app;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that obtains the {@link MeetingApiService} from {@link AppModule}.
 */
public final class AppModule_ProvideMeetingApiServiceFactory
        implements Factory<MeetingApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public AppModule_ProvideMeetingApiServiceFactory(
                               Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MeetingApiService get() {
        return
        proxyProvideMeetingApiService(retrofitProvider.get());
    }

    public static AppModule_ProvideMeetingApiServiceFactory create(
                                    Provider<Retrofit> retrofitProvider) {
        return new AppModule_ProvideMeetingApiServiceFactory(retrofitProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module method returns null.
     */
    public static MeetingApiService proxyProvideMeetingApiService(Retrofit retrofit) {
        return Preconditions.checkNotNull(
        AppModule.provideMeetingApiService(retrofit),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
