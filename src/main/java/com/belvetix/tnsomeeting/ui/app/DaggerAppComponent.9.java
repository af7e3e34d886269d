package com.belvetix.tnsomeeting.ui.app;
import android.app.Application;
import android.app.Fragment;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket_Factory;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.jump.JumpActivity;
import com.belvetix.tnsomeeting.ui.jump.JumpActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.jump.JumpContract;
import com.belvetix.tnsomeeting.ui.jump.JumpFragment;
import com.belvetix.tnsomeeting.ui.jump.JumpFragment_Factory;
import com.belvetix.tnsomeeting.ui.jump.JumpFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.jump.JumpModule_BindJumpFragment;
import com.belvetix.tnsomeeting.ui.jump.JumpPresenter_Factory;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.main.MainContract;
import com.belvetix.tnsomeeting.ui.main.MainFragment;
import com.belvetix.tnsomeeting.ui.main.MainFragment_Factory;
import com.belvetix.tnsomeeting.ui.main.MainFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.main.MainModule_BindMainFragment;
import com.belvetix.tnsomeeting.ui.main.MainPresenter_Factory;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.splash.SplashContract;
import com.belvetix.tnsomeeting.ui.splash.SplashFragment;
import com.belvetix.tnsomeeting.ui.splash.SplashFragment_Factory;
import com.belvetix.tnsomeeting.ui.splash.SplashFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.splash.SplashModule_BindSplashFragment;
import com.belvetix.tnsomeeting.ui.splash.SplashModule_ProvideJumpExtraFactory;
import com.belvetix.tnsomeeting.ui.splash.SplashPresenter_Factory;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds the app-wide providers and builds one subcomponent per activity type
 * (main, jump, splash), each with its own fragment subcomponent. The unchecked suppression covers
 * the raw Provider and Map casts used to bridge the wildcard types.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {

  /**
   * These app-wide providers are read by each activity subcomponent's initialize. They must be
   * assigned before any activity subcomponent is built, or the presenter factories capture null.
   */
  private Provider<MeetingApplication> provideMeetingApplicationProvider;

  private Provider<PreferencesUtils> preferencesUtilsProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MeetingApiService> provideMeetingApiServiceProvider;

  private Gson gson;

  /**
   * seedInstance must be called before build(). A null argument fails at once with
   * NullPointerException. Never calling it makes build() throw IllegalStateException naming
   * MainActivity.
   */
  private final class MainActivitySubcomponentBuilder
      extends BindModule_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BindModule_BindMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  /**
   * One instance per injected MainActivity. Scoped bindings cached here live as long as this
   * object and are not shared with other MainActivity instances.
   */
  private final class MainActivitySubcomponentImpl
      implements BindModule_BindMainActivity.MainActivitySubcomponent {
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<MainModule_BindMainFragment.MainFragmentSubcomponent.Builder>
        mainFragmentSubcomponentBuilderProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<MainActivity> seedInstanceProvider;

    private MainPresenter_Factory mainPresenterProvider;

    private Provider<MainContract.Presenter> bindMainPresenterProvider;

    private MainFragment_Factory mainFragmentProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Returns a new builder on every get(), so each fragment injection is seeded on its own and
      // never reuses an earlier fragment.
      this.mainFragmentSubcomponentBuilderProvider =
          new Provider<MainModule_BindMainFragment.MainFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_BindMainFragment.MainFragmentSubcomponent.Builder get() {
              return new MainFragmentSubcomponentBuilder();
            }
          };
      // The size passed to builder matches the single put below. Adding another fragment type
      // means another put and a larger count.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
          AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(
                  MainFragment.class,
                  (Provider) mainFragmentSubcomponentBuilderProvider)
              .build();
      // Must follow the map assignment, because create captures the field's current value and
      // would otherwise hold null.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              (Provider)
                  mapOfClassOfAndProviderOfFactoryOfProvider);
      // Wraps the exact activity handed to the builder, so the presenter is bound to this activity
      // instance.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.mainPresenterProvider =
          MainPresenter_Factory.create(
              seedInstanceProvider,
              (Provider) preferencesUtilsProvider,
              (Provider) provideDaoSessionProvider,
              (Provider) provideMeetingApiServiceProvider,
              JumpPacket_Factory.create());
      // DoubleCheck caches the first presenter created. The activity, MainFragment's factory and
      // MainFragment's field injection therefore all share one presenter per subcomponent.
      this.bindMainPresenterProvider = DoubleCheck.provider((Provider) mainPresenterProvider);
      // Built after the scoped presenter so the fragment factory receives the cached presenter
      // rather than a fresh one.
      this.mainFragmentProvider =
          MainFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              (Provider) bindMainPresenterProvider);
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private MainActivity injectMainActivity(MainActivity instance) {
      // The framework-fragment injector comes from the outer component. The support-fragment
      // injector is local, so only support fragments resolve against the MainFragment binding.
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Lazy defers building the fragment until the first get(), then returns that same fragment
      // for this injection. A second inject call gets a new Lazy and so a new fragment.
      MainActivity_MembersInjector.injectMMainFragmentProvider(
          instance, DoubleCheck.lazy((Provider) mainFragmentProvider));
      // If nothing has asked for the presenter yet, this call creates it, and later consumers
      // reuse it.
      MainActivity_MembersInjector.injectMPresenter(
          instance, bindMainPresenterProvider.get());
      return instance;
    }

    /**
     * Builds a new immutable single-entry map on each call. The provider inside it is the shared
     * builder provider.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(
              MainFragment.class,
              (Provider) mainFragmentSubcomponentBuilderProvider);
    }

    /**
     * Each call returns a new injector over a new map. Only the builder provider is shared between
     * the injectors returned.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map)
              getMapOfClassOfAndProviderOfFactoryOf());
    }

    private final class MainFragmentSubcomponentBuilder
        extends MainModule_BindMainFragment.MainFragmentSubcomponent.Builder {
      private MainFragment seedInstance;

      @Override
      public void seedInstance(MainFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MainModule_BindMainFragment.MainFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
        }
        return new MainFragmentSubcomponentImpl(this);
      }
    }

    private final class MainFragmentSubcomponentImpl
        implements MainModule_BindMainFragment.MainFragmentSubcomponent {
      /**
       * The builder is not kept. Every binding this fragment needs comes from the enclosing
       * activity scope, so the seed is only checked in build().
       */
      private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MainFragment instance) {
        injectMainFragment(instance);
      }

      @SuppressWarnings("unchecked")
      private MainFragment injectMainFragment(MainFragment instance) {
        // Child fragments resolve against the same single-entry map, so only MainFragment children
        // are injectable this way.
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        // Same presenter instance the activity received, through the enclosing scope's cached
        // provider.
        MainFragment_MembersInjector.injectMPresenter(
            instance, MainActivitySubcomponentImpl.this.bindMainPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Same seeding rule as the MainActivity builder: a null argument fails fast, and a missing seed
   * fails build().
   */
  private final class JumpActivitySubcomponentBuilder
      extends BindModule_BindJumpActivity.JumpActivitySubcomponent.Builder {
    private JumpActivity seedInstance;

    @Override
    public void seedInstance(JumpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BindModule_BindJumpActivity.JumpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(JumpActivity.class.getCanonicalName() + " must be set");
      }
      return new JumpActivitySubcomponentImpl(this);
    }
  }

  private final class JumpActivitySubcomponentImpl
      implements BindModule_BindJumpActivity.JumpActivitySubcomponent {
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<JumpModule_BindJumpFragment.JumpFragmentSubcomponent.Builder>
        jumpFragmentSubcomponentBuilderProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private JumpPresenter_Factory jumpPresenterProvider;

    private Provider<JumpContract.Presenter> bindJumpPresenterProvider;

    private JumpFragment_Factory jumpFragmentProvider;

    /**
     * Unlike the main and splash subcomponents, nothing here depends on the seeded JumpActivity.
     */
    private JumpActivitySubcomponentImpl(JumpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JumpActivitySubcomponentBuilder builder) {
      this.jumpFragmentSubcomponentBuilderProvider =
          new Provider<JumpModule_BindJumpFragment.JumpFragmentSubcomponent.Builder>() {
            @Override
            public JumpModule_BindJumpFragment.JumpFragmentSubcomponent.Builder get() {
              return new JumpFragmentSubcomponentBuilder();
            }
          };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
          AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(
                  JumpFragment.class,
                  (Provider) jumpFragmentSubcomponentBuilderProvider)
              .build();
      // Must follow the map assignment, because create captures the current field value.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              (Provider)
                  mapOfClassOfAndProviderOfFactoryOfProvider);
      // The jump presenter depends only on the application provider from the outer component.
      this.jumpPresenterProvider =
          JumpPresenter_Factory.create((Provider) provideMeetingApplicationProvider);
      // One presenter per JumpActivity subcomponent, shared by the activity, the fragment factory
      // and fragment field injection.
      this.bindJumpPresenterProvider = DoubleCheck.provider((Provider) jumpPresenterProvider);
      this.jumpFragmentProvider =
          JumpFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              (Provider) bindJumpPresenterProvider);
    }

    @Override
    public void inject(JumpActivity instance) {
      injectJumpActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private JumpActivity injectJumpActivity(JumpActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment is created on the first get() of this Lazy and reused after that.
      JumpActivity_MembersInjector.injectMJumpFragmentProvider(
          instance, DoubleCheck.lazy((Provider) jumpFragmentProvider));
      JumpActivity_MembersInjector.injectMPresenter(
          instance, bindJumpPresenterProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(
              JumpFragment.class,
              (Provider) jumpFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map)
              getMapOfClassOfAndProviderOfFactoryOf());
    }

    private final class JumpFragmentSubcomponentBuilder
        extends JumpModule_BindJumpFragment.JumpFragmentSubcomponent.Builder {
      private JumpFragment seedInstance;

      @Override
      public void seedInstance(JumpFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public JumpModule_BindJumpFragment.JumpFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(JumpFragment.class.getCanonicalName() + " must be set");
        }
        return new JumpFragmentSubcomponentImpl(this);
      }
    }

    private final class JumpFragmentSubcomponentImpl
        implements JumpModule_BindJumpFragment.JumpFragmentSubcomponent {
      private JumpFragmentSubcomponentImpl(JumpFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(JumpFragment instance) {
        injectJumpFragment(instance);
      }

      @SuppressWarnings("unchecked")
      private JumpFragment injectJumpFragment(JumpFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance, JumpActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        // Same presenter instance the JumpActivity received.
        JumpFragment_MembersInjector.injectMPresenter(
            instance, JumpActivitySubcomponentImpl.this.bindJumpPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Same seeding rule as the other activity builders.
   */
  private final class SplashActivitySubcomponentBuilder
      extends BindModule_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BindModule_BindSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements BindModule_BindSplashActivity.SplashActivitySubcomponent {
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<SplashModule_BindSplashFragment.SplashFragmentSubcomponent.Builder>
        splashFragmentSubcomponentBuilderProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private SplashPresenter_Factory splashPresenterProvider;

    private Provider<SplashContract.Presenter> bindSplashPresenterProvider;

    private Provider<SplashActivity> seedInstanceProvider;

    private Provider<JumpPacket> provideJumpExtraProvider;

    private SplashFragment_Factory splashFragmentProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // A new builder per get(), so each SplashFragment injection is seeded separately.
      this.splashFragmentSubcomponentBuilderProvider =
          new Provider<SplashModule_BindSplashFragment.SplashFragmentSubcomponent.Builder>() {
            @Override
            public SplashModule_BindSplashFragment.SplashFragmentSubcomponent.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>,
          AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(
                  SplashFragment.class,
                  (Provider) splashFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(
              (Provider)
                  mapOfClassOfAndProviderOfFactoryOfProvider);
      // The splash presenter does not receive the activity. Only preferences and the API service
      // are passed.
      this.splashPresenterProvider =
          SplashPresenter_Factory.create(
              (Provider) preferencesUtilsProvider, (Provider) provideMeetingApiServiceProvider);
      this.bindSplashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterProvider);
      // Must be assigned before provideJumpExtraProvider, which captures it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The JumpPacket is derived from the seeded SplashActivity. DoubleCheck defers that work
      // until the first get() and then caches the result, so the fragment factory and field
      // injection both see one packet per subcomponent.
      this.provideJumpExtraProvider =
          DoubleCheck.<JumpPacket>provider(
              SplashModule_ProvideJumpExtraFactory.create(
                  seedInstanceProvider));
      // Built after both scoped providers so the fragment receives the cached presenter and
      // packet.
      this.splashFragmentProvider =
          SplashFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              (Provider) bindSplashPresenterProvider,
              (Provider) provideJumpExtraProvider);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    @SuppressWarnings("unchecked")
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment is created on the first get() of this Lazy and reused after that.
      SplashActivity_MembersInjector.injectMSplashFragmentProvider(
          instance, DoubleCheck.lazy((Provider) splashFragmentProvider));
      SplashActivity_MembersInjector.injectMPresenter(
          instance, bindSplashPresenterProvider.get());
      return instance;
    }

    private Map<Class<? extends android.support.v4.app.Fragment>,
        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(
              SplashFragment.class,
              (Provider) splashFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map)
              getMapOfClassOfAndProviderOfFactoryOf());
    }

    private final class SplashFragmentSubcomponentBuilder
        extends SplashModule_BindSplashFragment.SplashFragmentSubcomponent.Builder {
      private SplashFragment seedInstance;

      @Override
      public void seedInstance(SplashFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public SplashModule_BindSplashFragment.SplashFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl(this);
      }
    }

    private final class SplashFragmentSubcomponentImpl
        implements SplashModule_BindSplashFragment.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SplashFragment instance) {
        injectSplashFragment(instance);
      }

      @SuppressWarnings("unchecked")
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance, SplashActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        SplashFragment_MembersInjector.injectMPresenter(
            instance, SplashActivitySubcomponentImpl.this.bindSplashPresenterProvider.get());
        // Same cached packet passed to the fragment factory, so a constructor-built fragment and
        // this injected field agree.
        SplashFragment_MembersInjector.injectMJumpPacket(
            instance, SplashActivitySubcomponentImpl.this.provideJumpExtraProvider.get());
        return instance;
      }
    }
  }

  /**
   * All three values are required. build() checks application, then gson, then preferencesUtils,
   * and reports only the first one missing. Each setter rejects null at once with
   * NullPointerException and returns this for chaining. A repeated call replaces the earlier
   * value.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private PreferencesUtils preferencesUtils;

    private Gson gson;

    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (gson == null) {
        throw new IllegalStateException(Gson.class.getCanonicalName() + " must be set");
      }
      if (preferencesUtils == null) {
        throw new IllegalStateException(
            PreferencesUtils.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder preferencesUtils(PreferencesUtils preferencesUtils) {
      this.preferencesUtils = Preconditions.checkNotNull(preferencesUtils);
      return this;
    }

    @Override
    public Builder gson(Gson gson) {
      this.gson = Preconditions.checkNotNull(gson);
      return this;
    }
  }
}
