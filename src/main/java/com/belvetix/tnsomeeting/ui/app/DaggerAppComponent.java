package com.belvetix.tnsomeeting.ui.app;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementActivity;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaActivity;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeActivity;
import com.belvetix.tnsomeeting.ui.join.JoinActivity;
import com.belvetix.tnsomeeting.ui.jump.JumpActivity;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingService;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationActivity;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinActivity;
import com.belvetix.tnsomeeting.ui.setting.SettingActivity;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.ui.user.UserInfoActivity;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginActivity;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component that wires the application's providers and the
 * activity and service injectors.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    private Provider<Application> applicationProvider;

    /**
     * This is held as a plain instance alongside its provider field below, rather than only behind
     * a provider.
     */
    private PreferencesUtils preferencesUtils;

    private Provider<PreferencesUtils> preferencesUtilsProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    /**
     * Like preferencesUtils, this is kept as a direct instance, with a separate gsonProvider field
     * further down.
     */
    private Gson gson;

    /**
     * There are two Retrofit providers, one for notes and one for meetings. Each API service
     * provider depends on its own Retrofit, so they must not be swapped.
     */
    private Provider<Retrofit> provideNoteRetrofitProvider;

    private Provider<NoteApiService> provideNoteApiServiceProvider;

    private Provider<Retrofit> provideMeetingRetrofitProvider;

    private Provider<MeetingApiService> provideMeetingApiServiceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<MeetingApplication> provideMeetingApplicationProvider;

    private Provider<IWXAPI> provideIWXAPIProvider;

    /**
     * Each field of this kind backs one entry in the activity map. A new activity needs both a
     * field here and a put in getMapOfClassOfAndProviderOfFactoryOf.
     */
    private Provider<BindModule_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder> userInfoActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindSwitchLanguageActivity.SwitchLanguageActivitySubcomponent.Builder> switchLanguageActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindSwitchAreaActivity.SwitchAreaActivitySubcomponent.Builder> switchAreaActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindUserAgreementActivity.UserAgreementActivitySubcomponent.Builder> userAgreementActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindQuickJoinActivity.QuickJoinActivitySubcomponent.Builder> quickJoinActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder> countryCodeActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindCreatMeetingActivity.CreateMeetingActivitySubcomponent.Builder> createMeetingActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent.Builder> joinMeetingActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindHistoryMeetingActivity.HistoryMeetingActivitySubcomponent.Builder> historyMeetingActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent.Builder> whiteBoardMeetingActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindLocalBoardActivity.LocalBoardActivitySubcomponent.Builder> localBoardActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindSettingActivity.SettingActivitySubcomponent.Builder> settingActivitySubcomponentBuilderProvider;

    private Provider<DaoSession> provideDaoSessionProvider;

    private Provider<BindModule_BindJumpActivity.JumpActivitySubcomponent.Builder> jumpActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent.Builder> weChatLoginActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent.Builder> quickNotationActivitySubcomponentBuilderProvider;

    private Provider<BindModule_BindJoinActivity.JoinActivitySubcomponent.Builder> joinActivitySubcomponentBuilderProvider;

    /**
     * This is the only service subcomponent, and it is wired into
     * getMapOfClassOfAndProviderOfFactoryOf2.
     */
    private Provider<BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent.Builder> whiteBoardMeetingServiceSubcomponentBuilderProvider;

    /**
     * The constructor is private, so instances come only from builder(). All provider fields are
     * unset until initialize(builder) fills them here.
     */
    private DaggerAppComponent(DaggerAppComponent.Builder builder) {
        initialize(builder);
    }

    /**
     * This is the only entry point for creating the component. Callers configure the returned
     * AppComponent.Builder and build from it.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // Nineteen activity entries, matching the capacity passed to newMapBuilder, so keep the
        // two in step when adding or removing one. Keys are exact classes. An activity that is not
        // listed here, including a subclass of a listed one, has no factory, and injecting it
        // through this map fails.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(19)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(JumpActivity.class, (Provider) jumpActivitySubcomponentBuilderProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
                .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilderProvider)
                .put(
                        SwitchLanguageActivity.class,
                        (Provider) switchLanguageActivitySubcomponentBuilderProvider)
                .put(
                        SwitchAreaActivity.class,
                        (Provider) switchAreaActivitySubcomponentBuilderProvider)
                .put(
                        UserAgreementActivity.class,
                        (Provider) userAgreementActivitySubcomponentBuilderProvider)
                .put(
                        QuickJoinActivity.class,
                        (Provider) quickJoinActivitySubcomponentBuilderProvider)
                .put(
                        CountryCodeActivity.class,
                        (Provider) countryCodeActivitySubcomponentBuilderProvider)
                .put(
                        CreateMeetingActivity.class,
                        (Provider) createMeetingActivitySubcomponentBuilderProvider)
                .put(
                        JoinMeetingActivity.class,
                        (Provider) joinMeetingActivitySubcomponentBuilderProvider)
                .put(
                        HistoryMeetingActivity.class,
                        (Provider) historyMeetingActivitySubcomponentBuilderProvider)
                .put(
                        WhiteBoardMeetingActivity.class,
                        (Provider) whiteBoardMeetingActivitySubcomponentBuilderProvider)
                .put(
                        LocalBoardActivity.class,
                        (Provider) localBoardActivitySubcomponentBuilderProvider)
                .put(
                        SettingActivity.class,
                        (Provider) settingActivitySubcomponentBuilderProvider)
                .put(
                        WeChatLoginActivity.class,
                        (Provider) weChatLoginActivitySubcomponentBuilderProvider)
                .put(
                        QuickNotationActivity.class,
                        (Provider) quickNotationActivitySubcomponentBuilderProvider)
                .put(JoinActivity.class, (Provider) joinActivitySubcomponentBuilderProvider)
                .build();
    }

    /**
     * A new injector is built on every call. It reads the subcomponent builder providers as they
     * are at that moment, so it must not be called before initialize has set them.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The map is empty, so no BroadcastReceiver can be injected through this injector until an
     * entry is registered.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends BroadcastReceiver>,
                        Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                        emptyMap());
    }

    /**
     * The key type is the framework android.app.Fragment, not a support-library fragment. The map
     * is empty, so no fragment is injectable here.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>
                        emptyMap());
    }

    /**
     * Only WhiteBoardMeetingService can be injected through the service injector. A second service
     * needs a real map rather than this single-entry one, because Collections.singletonMap cannot
     * be added to.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        return Collections
                .<Class<? extends Service>,
                        Provider<AndroidInjector.Factory<? extends Service>>>
                        singletonMap(
                        WhiteBoardMeetingService.class,
                        (Provider) whiteBoardMeetingServiceSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * The map is empty, so no ContentProvider can be injected through this injector.
     */
    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends ContentProvider>,
                        Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                        emptyMap());
    }

}
