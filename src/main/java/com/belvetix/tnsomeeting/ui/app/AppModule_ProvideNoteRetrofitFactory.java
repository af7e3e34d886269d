/*
 * Supplies the note Retrofit. Each get() reads Gson and the OkHttpClient from their providers and
 * passes them through a static proxy to AppModule.provideNoteRetrofit, which uses the client
 * directly.
 */
package com.belvetix.tnsomeeting.ui.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory that obtains the note {@link Retrofit} from {@link AppModule}.
 */
public final class AppModule_ProvideNoteRetrofitFactory
        implements Factory<Retrofit> {
    private final Provider<Gson> gsonProvider;

    /**
     * This provider is read on every get(), so each new Retrofit gets the client the provider
     * returns at that time.
     */
    private final Provider<OkHttpClient> httpClientProvider;

    public AppModule_ProvideNoteRetrofitFactory(
                               Provider<Gson> gsonProvider,
                               Provider<OkHttpClient> httpClientProvider) {
        this.gsonProvider = gsonProvider;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * Nothing is cached: every call builds a new Retrofit around the note base URL.
     */
    @Override
    public Retrofit get() {
        return
        proxyProvideNoteRetrofit(
                gsonProvider.get(),
                httpClientProvider.get());
    }

    public static AppModule_ProvideNoteRetrofitFactory create(
                                    Provider<Gson> gsonProvider,
                                    Provider<OkHttpClient> httpClientProvider) {
        return new AppModule_ProvideNoteRetrofitFactory(gsonProvider, httpClientProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module method returns null.
     */
    public static Retrofit proxyProvideNoteRetrofit(Gson gson, OkHttpClient client) {
        return Preconditions.checkNotNull(
        AppModule.provideNoteRetrofit(gson, client),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
