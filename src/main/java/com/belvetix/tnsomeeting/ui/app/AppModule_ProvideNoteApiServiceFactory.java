/*
 * Supplies the NoteApiService binding by pulling a Retrofit from its provider and passing it
 * through a static proxy to AppModule.provideNoteApiService.
 */
package com.belvetix.tnsomeeting.ui.app;

import com.belvetix.tnsomeeting.api.note.NoteApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that obtains the {@link NoteApiService} from {@link AppModule}.
 */
public final class AppModule_ProvideNoteApiServiceFactory
        implements Factory<NoteApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public AppModule_ProvideNoteApiServiceFactory(
                               Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NoteApiService get() {
        return
        proxyProvideNoteApiService(retrofitProvider.get());
    }

    public static AppModule_ProvideNoteApiServiceFactory create(
                                    Provider<Retrofit> retrofitProvider) {
        return new AppModule_ProvideNoteApiServiceFactory(retrofitProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module method returns null.
     */
    public static NoteApiService proxyProvideNoteApiService(Retrofit retrofit) {
        return Preconditions.checkNotNull(
        AppModule.provideNoteApiService(retrofit),
                            "Cannot return null from a non-@Nullable @Provides method");
    }
}
