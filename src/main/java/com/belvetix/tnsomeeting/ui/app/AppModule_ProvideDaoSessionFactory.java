/*
 * Supplies the DaoSession binding: each get() pulls a Context from its provider and passes it
 * through a static proxy to AppModule.provideDaoSession.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.content.Context;

import com.belvetix.tnsomeeting.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that obtains the {@link DaoSession} from {@link AppModule}.
 */
public final class AppModule_ProvideDaoSessionFactory
        implements Factory<DaoSession> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideDaoSessionFactory(
                               Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached here, so every call runs provideDaoSession again and opens a new session.
     */
    @Override
    public DaoSession get() {
        return
        proxyProvideDaoSession(contextProvider.get());
    }

    public static AppModule_ProvideDaoSessionFactory create(
                                    Provider<Context> contextProvider) {
        return new AppModule_ProvideDaoSessionFactory(contextProvider);
    }

    /**
     * This is shared by get() and by callers without a factory instance. A null from the module
     * method becomes a NullPointerException carrying the message below.
     */
    public static DaoSession proxyProvideDaoSession(Context context) {
        return Preconditions.checkNotNull(
        AppModule.provideDaoSession(context),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
