/*
 * Supplies the meeting Retrofit. Each get() reads Gson and the OkHttpClient from their providers
 * and passes them through a static proxy to AppModule.provideMeetingRetrofit, which wraps the
 * client in the host-rewriting call factory.
 */
package com.belvetix.tnsomeeting.ui.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory that obtains the meeting {@link Retrofit} from {@link AppModule}.
 */
public final class AppModule_ProvideMeetingRetrofitFactory
        implements Factory<Retrofit> {
    private final Provider<Gson> gsonProvider;

    /**
     * Every call to get() reads this provider, so the client used depends on what the provider
     * returns at that moment.
     */
    private final Provider<OkHttpClient> httpClientProvider;

    public AppModule_ProvideMeetingRetrofitFactory(
                               Provider<Gson> gsonProvider,
                               Provider<OkHttpClient> httpClientProvider) {
        this.gsonProvider = gsonProvider;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * Nothing is cached: every call builds a new Retrofit with new converter and adapter
     * factories.
     */
    @Override
    public Retrofit get() {
        return
        proxyProvideMeetingRetrofit(
                gsonProvider.get(),
                httpClientProvider.get());
    }

    public static AppModule_ProvideMeetingRetrofitFactory create(
                                    Provider<Gson> gsonProvider,
                                    Provider<OkHttpClient> httpClientProvider) {
        return new AppModule_ProvideMeetingRetrofitFactory(gsonProvider, httpClientProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module method returns null.
     */
    public static Retrofit proxyProvideMeetingRetrofit(Gson gson, OkHttpClient client) {
        return Preconditions.checkNotNull(
        AppModule.provideMeetingRetrofit(gson, client),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
