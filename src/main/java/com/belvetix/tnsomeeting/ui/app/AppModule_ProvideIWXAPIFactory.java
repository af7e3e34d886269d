/*
 * Supplies the IWXAPI binding by pulling a Context from its provider and passing it through a
 * static proxy to AppModule.provideIWXAPI.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that obtains the {@link IWXAPI} from {@link AppModule}.
 */
public final class AppModule_ProvideIWXAPIFactory
        implements Factory<IWXAPI> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideIWXAPIFactory(
                               Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Each call runs provideIWXAPI again, creating and registering a new handle.
     */
    @Override
    public IWXAPI get() {
        return
        proxyProvideIWXAPI(contextProvider.get());
    }

    public static AppModule_ProvideIWXAPIFactory create(
                                    Provider<Context> contextProvider) {
        return new AppModule_ProvideIWXAPIFactory(contextProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module method returns null.
     */
    public static IWXAPI proxyProvideIWXAPI(Context context) {
        return Preconditions.checkNotNull(
        AppModule.provideIWXAPI(context),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
