package com.belvetix.tnsomeeting.ui.app;

import android.app.Application;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                // Bindings for our application
                AppModule.class,
                BindModule.class,
                // This is an Android Support injection module so we can inject Fragments in our Activities
                AndroidSupportInjectionModule.class
        }
)
public interface AppComponent extends AndroidInjector<MeetingApplication> {

    // Binds the application, preferences and Gson instances into the graph
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder preferencesUtils(PreferencesUtils preferencesUtils);

        @BindsInstance
        Builder application(Application application);

        @BindsInstance
        Builder gson(Gson gson);

        AppComponent build();
    }


}
