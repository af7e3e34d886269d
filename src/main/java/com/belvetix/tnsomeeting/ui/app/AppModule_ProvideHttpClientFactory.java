/*
 * Supplies the OkHttpClient binding from four providers. On each get() it reads the context, Gson,
 * DaoSession and PreferencesUtils, in that order. It then hands them through a static proxy to
 * AppModule.provideHttpClient, and the proxy rejects a null result. create and the constructor
 * take the same four providers in the same order.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.content.Context;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that obtains the {@link OkHttpClient} from {@link AppModule}.
 */
public final class AppModule_ProvideHttpClientFactory
        implements Factory<OkHttpClient> {
    /**
     * There is one provider per parameter of provideHttpClient. They are read only inside get(),
     * so constructing the factory builds no dependency.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<PreferencesUtils> preferencesUtilsProvider;

    public AppModule_ProvideHttpClientFactory(
                               Provider<Context> contextProvider,
                               Provider<Gson> gsonProvider,
                               Provider<DaoSession> daoSessionProvider,
                               Provider<PreferencesUtils> preferencesUtilsProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.preferencesUtilsProvider = preferencesUtilsProvider;
    }

    /**
     * Each call asks all four providers again and builds a new client, with new interceptors, from
     * their current values.
     */
    @Override
    public OkHttpClient get() {
        return
        proxyProvideHttpClient(
                contextProvider.get(),
                gsonProvider.get(),
                daoSessionProvider.get(),
                preferencesUtilsProvider.get());
    }

    /**
     * The argument order must match the constructor's, since the two Provider types at each
     * position are distinct and a swap would not compile.
     */
    public static AppModule_ProvideHttpClientFactory create(
                                    Provider<Context> contextProvider,
                                    Provider<Gson> gsonProvider,
                                    Provider<DaoSession> daoSessionProvider,
                                    Provider<PreferencesUtils> preferencesUtilsProvider) {
        return new AppModule_ProvideHttpClientFactory(contextProvider, gsonProvider, daoSessionProvider, preferencesUtilsProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException with the message below instead
     * of being injected.
     */
    public static OkHttpClient proxyProvideHttpClient(Context context,
                                               Gson gson,
                                               DaoSession daoSession,
                                               PreferencesUtils preferencesUtils) {
        return Preconditions.checkNotNull(
        AppModule.provideHttpClient(context, gson, daoSession, preferencesUtils),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
