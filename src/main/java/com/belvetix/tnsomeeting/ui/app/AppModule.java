/*
 * Builds the app-wide object graph. A greenDAO session feeds one OkHttpClient. That client feeds
 * two Retrofit instances, told apart by @Named qualifiers, and each Retrofit creates its API
 * service proxy. The module also supplies a registered WeChat API handle and a Context alias for
 * the Application. Every @Provides method is @Singleton, so the component builds each object once.
 */
package com.belvetix.tnsomeeting.ui.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.Interceptor.CallFactoryProxy;
import com.belvetix.tnsomeeting.api.Interceptor.LogInterceptor;
import com.belvetix.tnsomeeting.api.Interceptor.MeetingInterceptor;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoMaster;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.MeetingOpenHelper;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dagger.Binds;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.greendao.database.Database;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module

public abstract class AppModule {
    private static final String MODULE_MEETING = "MEETING";
    private static final String MODULE_NOTE = "NOTE";


    /**
     * Any request for Context receives the Application bound in the component builder, so
     * everything built here holds the application context rather than an activity.
     */
    @Binds
    abstract Context bindContext(Application application);

    /**
     * A ClassCastException results if the Application passed to the builder is not a
     * MeetingApplication.
     */
    @Provides
    @Singleton
    static MeetingApplication provideMeetingApplication(Application application) {
        return (MeetingApplication) application;
    }

    /**
     * Opens a writable database named with the value of DeviceUtils.getPackageName plus ".db" and
     * starts one session on it. As a singleton, this session is also the one handed to
     * MeetingInterceptor below.
     */
    @Provides
    @Singleton
    static DaoSession provideDaoSession(Context context) {
        MeetingOpenHelper helper = new MeetingOpenHelper(context, DeviceUtils.getPackageName(context) + ".db");
        Database db = helper.getWritableDb();

        DaoSession daoSession = new DaoMaster(db).newSession();
        return daoSession;
    }

    /**
     * One client serves both back ends. Interceptors run in the order added, so LogInterceptor
     * wraps MeetingInterceptor: it sees each request before MeetingInterceptor and each response
     * after it. Connecting may take 25 s, and each read or write 45 s.
     */
    @Provides
    @Singleton
    static OkHttpClient provideHttpClient(Context context
            , Gson gson
            , DaoSession daoSession
            , PreferencesUtils preferencesUtils) {
        return new OkHttpClient().newBuilder()
                .followRedirects(true)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new MeetingInterceptor(context, gson, daoSession, preferencesUtils))
                .connectTimeout(25_000, TimeUnit.MILLISECONDS)
                .readTimeout(45_000, TimeUnit.MILLISECONDS)
                .writeTimeout(45_000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Instead of client(), the shared OkHttpClient is wrapped in a CallFactoryProxy whose
     * getNewUrl can move a request to another host. Scalars is registered before Gson, and
     * Retrofit uses the first converter that accepts a type, so String and primitive bodies bypass
     * Gson.
     */
    @Provides
    @Named(MODULE_MEETING)
    @Singleton
    static Retrofit provideMeetingRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("http://api.meeting.example")
                .callFactory(new CallFactoryProxy(client) {
                    @Nullable
                    @Override
                    protected HttpUrl getNewUrl(String scheme, Request request) {
                        // The overseas host setting routes requests to the alternate API host
                        if (scheme.equals("pref_api_host_value_oversea")) {
                            return HttpUrl.get(request.url().toString().replace("api.meeting.example", "api1.meeting.example"));
                        }

                        return null;
                    }
                })
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Unlike the meeting instance, this one uses the client directly, with no host rewriting. Its
     * base URL ends in a slash, which Retrofit requires when the base has a path.
     */
    @Provides
    @Named(MODULE_NOTE)
    @Singleton
    static Retrofit provideNoteRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("http://mnote.caiyun.feixin.10086.cn/AppServer/api/")
                .client(client)
                .build();
    }

    /**
     * Calls from this service go through the host-rewriting call factory of the meeting Retrofit.
     */
    @Provides
    @Singleton
    static MeetingApiService provideMeetingApiService(@Named(MODULE_MEETING) Retrofit retrofit) {
        return retrofit.create(MeetingApiService.class);
    }

    @Provides
    @Singleton
    static NoteApiService provideNoteApiService(@Named(MODULE_NOTE) Retrofit retrofit) {
        return retrofit.create(NoteApiService.class);
    }


    /**
     * The same ID string is passed to createWXAPI and to registerApp. The false argument turns off
     * the WeChat SDK's signature check.
     */
    @Provides
    @Singleton
    static IWXAPI provideIWXAPI(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        return api;
    }

}
