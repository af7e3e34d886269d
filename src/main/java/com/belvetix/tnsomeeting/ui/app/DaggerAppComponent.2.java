package com.belvetix.tnsomeeting.ui.app;
import android.app.Application;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideClientIdFactory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideMeetingInfoFactory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingService;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingService_MembersInjector;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The raw Provider casts passed to the AppModule factories are why the unchecked and rawtypes
 * warnings are suppressed here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // One builder provider per bound activity or service. Each provider creates a new subcomponent
  // builder on demand.
  private Provider<BindModule_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<BindModule_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<BindModule_BindJumpActivity.JumpActivitySubcomponent.Builder> jumpActivitySubcomponentBuilderProvider;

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

  private Provider<BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent.Builder> weChatLoginActivitySubcomponentBuilderProvider;

  private Provider<BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent.Builder> quickNotationActivitySubcomponentBuilderProvider;

  private Provider<BindModule_BindJoinActivity.JoinActivitySubcomponent.Builder> joinActivitySubcomponentBuilderProvider;

  private Provider<BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent.Builder> whiteBoardMeetingServiceSubcomponentBuilderProvider;

  private Provider<PreferencesUtils> preferencesUtilsProvider;

  private PreferencesUtils preferencesUtils;

  private Provider<Gson> gsonProvider;

  private Gson gson;

  private Provider<Application> applicationProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideMeetingRetrofitProvider;

  private Provider<MeetingApiService> provideMeetingApiServiceProvider;

  private Provider<MeetingApplication> provideMeetingApplicationProvider;

  private Provider<Retrofit> provideNoteRetrofitProvider;

  private Provider<NoteApiService> provideNoteApiServiceProvider;

  private Provider<IWXAPI> provideIWXAPIProvider;

  private void initialize(final Builder builder) {
    // Every get() returns a fresh builder, so each activity or service injection gets its own
    // subcomponent and never reuses another one's state.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.jumpActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindJumpActivity.JumpActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindJumpActivity.JumpActivitySubcomponent.Builder get() {
            return new JumpActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.userInfoActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder get() {
            return new UserInfoActivitySubcomponentBuilder();
          }
        };
    this.switchLanguageActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindSwitchLanguageActivity.SwitchLanguageActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindSwitchLanguageActivity.SwitchLanguageActivitySubcomponent.Builder
              get() {
            return new SwitchLanguageActivitySubcomponentBuilder();
          }
        };
    this.switchAreaActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindSwitchAreaActivity.SwitchAreaActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindSwitchAreaActivity.SwitchAreaActivitySubcomponent.Builder get() {
            return new SwitchAreaActivitySubcomponentBuilder();
          }
        };
    this.userAgreementActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindUserAgreementActivity.UserAgreementActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindUserAgreementActivity.UserAgreementActivitySubcomponent.Builder
              get() {
            return new UserAgreementActivitySubcomponentBuilder();
          }
        };
    this.quickJoinActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindQuickJoinActivity.QuickJoinActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindQuickJoinActivity.QuickJoinActivitySubcomponent.Builder get() {
            return new QuickJoinActivitySubcomponentBuilder();
          }
        };
    this.countryCodeActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder get() {
            return new CountryCodeActivitySubcomponentBuilder();
          }
        };
    this.createMeetingActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindCreatMeetingActivity.CreateMeetingActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindCreatMeetingActivity.CreateMeetingActivitySubcomponent.Builder
              get() {
            return new CreateMeetingActivitySubcomponentBuilder();
          }
        };
    this.joinMeetingActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent.Builder get() {
            return new JoinMeetingActivitySubcomponentBuilder();
          }
        };
    this.historyMeetingActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindHistoryMeetingActivity.HistoryMeetingActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindHistoryMeetingActivity.HistoryMeetingActivitySubcomponent.Builder
              get() {
            return new HistoryMeetingActivitySubcomponentBuilder();
          }
        };
    this.whiteBoardMeetingActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent.Builder
              get() {
            return new WhiteBoardMeetingActivitySubcomponentBuilder();
          }
        };
    this.localBoardActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindLocalBoardActivity.LocalBoardActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindLocalBoardActivity.LocalBoardActivitySubcomponent.Builder get() {
            return new LocalBoardActivitySubcomponentBuilder();
          }
        };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindSettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindSettingActivity.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    this.weChatLoginActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent.Builder get() {
            return new WeChatLoginActivitySubcomponentBuilder();
          }
        };
    this.quickNotationActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent.Builder
              get() {
            return new QuickNotationActivitySubcomponentBuilder();
          }
        };
    this.joinActivitySubcomponentBuilderProvider =
        new Provider<BindModule_BindJoinActivity.JoinActivitySubcomponent.Builder>() {
          @Override
          public BindModule_BindJoinActivity.JoinActivitySubcomponent.Builder get() {
            return new JoinActivitySubcomponentBuilder();
          }
        };
    this.whiteBoardMeetingServiceSubcomponentBuilderProvider =
        new Provider<BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent.Builder>() {
          @Override
          public BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent.Builder
              get() {
            return new WhiteBoardMeetingServiceSubcomponentBuilder();
          }
        };
    // These three values come straight from the builder and are handed out as they are, with no
    // copy and no lazy creation.
    this.preferencesUtilsProvider = InstanceFactory.create(builder.preferencesUtils);
    this.gsonProvider = InstanceFactory.create(builder.gson);
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Each DoubleCheck wrapper builds its value on the first get() and then returns that same
    // instance for the life of this component. The assignments must stay in dependency order: each
    // factory receives the provider fields as they are at that moment, so moving one above a
    // provider it uses would hand it null.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            AppModule_ProvideDaoSessionFactory.create((Provider) applicationProvider));
    // The HTTP client depends on the DaoSession and the preferences. Its first get() therefore
    // also creates the DaoSession if nothing has asked for it yet.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpClientFactory.create(
                (Provider) applicationProvider, gsonProvider, provideDaoSessionProvider, preferencesUtilsProvider));
    // The meeting and note Retrofit instances share the one cached OkHttpClient and Gson, so
    // client settings apply to both APIs.
    this.provideMeetingRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideMeetingRetrofitFactory.create(gsonProvider, provideHttpClientProvider));
    this.provideMeetingApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideMeetingApiServiceFactory.create(provideMeetingRetrofitProvider));
    // This binding takes applicationProvider without the raw cast the other factories use.
    this.provideMeetingApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideMeetingApplicationFactory.create(applicationProvider));
    this.provideNoteRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideNoteRetrofitFactory.create(gsonProvider, provideHttpClientProvider));
    this.provideNoteApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideNoteApiServiceFactory.create(provideNoteRetrofitProvider));
    this.provideIWXAPIProvider =
        DoubleCheck.provider(AppModule_ProvideIWXAPIFactory.create((Provider) applicationProvider));
    // Gson and PreferencesUtils are also kept as plain fields. The service injector reads them
    // directly instead of calling a provider.
    this.preferencesUtils = builder.preferencesUtils;
    this.gson = builder.gson;
  }

  // This is the entry point for the application object. All later activity and service injection
  // goes through the dispatching injectors installed here.
  @Override
  public void inject(MeetingApplication application) {
    injectMeetingApplication(application);
  }

  // All five dispatching injectors are set before injectSetInjected. That call marks the
  // application as injected, so it must stay last.
  private MeetingApplication injectMeetingApplication(MeetingApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  // This builder holds the service being injected. It must be seeded exactly once before build().
  private final class WhiteBoardMeetingServiceSubcomponentBuilder
      extends BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent.Builder {
    private WhiteBoardMeetingService seedInstance;

    @Override
    public BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent build() {
      // seedInstance already rejects null. This check only catches a build() with no seedInstance
      // call at all.
      if (seedInstance == null) {
        throw new IllegalStateException(WhiteBoardMeetingService.class.getCanonicalName() + " must be set");
      }
      return new WhiteBoardMeetingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WhiteBoardMeetingService instance) {
      // A null service fails here, at seeding time, instead of later during injection.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This subcomponent holds the bindings for one WhiteBoardMeetingService. Anything it caches
  // lives only as long as this instance.
  private final class WhiteBoardMeetingServiceSubcomponentImpl
      implements BindModule_BindWhiteBoardMeetingService.WhiteBoardMeetingServiceSubcomponent {
    private Provider<MeetingInfo> provideMeetingInfoProvider;

    private Provider<String> provideClientIdProvider;

    private WhiteBoardMeetingServiceSubcomponentImpl(
        WhiteBoardMeetingServiceSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WhiteBoardMeetingServiceSubcomponentBuilder builder) {
      // The MeetingInfo and client id are cached per subcomponent, not per application. A second
      // service injection builds a new subcomponent, so it asks the module for these values again.
      this.provideMeetingInfoProvider =
          DoubleCheck.provider(
              WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideMeetingInfoFactory.create());
      this.provideClientIdProvider =
          DoubleCheck.provider(
              WhiteBoardMeetingModule_WhiteBoardMeetingServiceModule_ProvideClientIdFactory.create());
    }

    @Override
    public void inject(WhiteBoardMeetingService service) {
      injectWhiteBoardMeetingService(service);
    }

    /**
     * The DaoSession and MeetingApiService come from the application-wide cached providers, so
     * every service shares them with each other and with the HTTP client. MeetingInfo and the
     * client id are local to this subcomponent.
     */
    private WhiteBoardMeetingService injectWhiteBoardMeetingService(
        WhiteBoardMeetingService instance) {
      // Uses the Gson field set from the builder, the same instance that gsonProvider hands to the
      // HTTP client and Retrofit.
      WhiteBoardMeetingService_MembersInjector.injectMGson(instance, gson);
      WhiteBoardMeetingService_MembersInjector.injectMDaoSession(instance, provideDaoSessionProvider.get());
      WhiteBoardMeetingService_MembersInjector.injectMMeetingApiService(instance, provideMeetingApiServiceProvider.get());
      WhiteBoardMeetingService_MembersInjector.injectMMeetingInfo(instance, provideMeetingInfoProvider.get());
      WhiteBoardMeetingService_MembersInjector.injectMClientId(instance, provideClientIdProvider.get());
      WhiteBoardMeetingService_MembersInjector.injectMPreferencesUtils(instance, preferencesUtils);
      return instance;
    }
  }
}
