package com.belvetix.tnsomeeting.ui.app;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeActivity;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeContract;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeFragment;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeFragment_Factory;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodeMoudle_BindUserInfoFragment;
import com.belvetix.tnsomeeting.ui.countrycode.CountryCodePresenter_Factory;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingContract;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingFragment_Factory;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingMoudle_BindCreatMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.create.CreateMeetingPresenter_Factory;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingContract;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingFragment_Factory;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingMoudle_BindJoinMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingPresenter_Factory;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Injector for the meeting screens. Each activity gets its own subcomponent, and that subcomponent
 * holds one scoped presenter shared by the activity's fragment factory and by every fragment it
 * injects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by all activity subcomponents. Each subcomponent's initialize
   * passes the provider objects held here at that moment, so they must be assigned before any
   * activity subcomponent is built.
   */
  private Provider<IWXAPI> provideIWXAPIProvider;
  private Provider<MeetingApiService> provideMeetingApiServiceProvider;
  private Provider<PreferencesUtils> preferencesUtilsProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  /**
   * Lives as long as one JoinMeetingActivity injection. The presenter it scopes is held only by
   * this instance, so a new activity gets a new presenter.
   */
  private final class JoinMeetingActivitySubcomponentImpl
      implements BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent {
    private Provider<JoinMeetingContract.Presenter> bindJoinMeetingPresenterProvider;
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;
    private JoinMeetingFragment_Factory joinMeetingFragmentProvider;
    private Provider<JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent.Builder> joinMeetingFragmentSubcomponentBuilderProvider;
    private JoinMeetingPresenter_Factory joinMeetingPresenterProvider;
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private JoinMeetingActivitySubcomponentImpl(JoinMeetingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a new one-entry map on every call. JoinMeetingFragment is the only fragment class
     * this activity can inject.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Java generics are invariant, so the builder provider is cast to a raw Provider to fit the
      // wider factory value type.
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(JoinMeetingFragment.class, ((Provider) joinMeetingFragmentSubcomponentBuilderProvider));
    }

    /**
     * Every call returns a new injector over a new map. Callers do not share one instance.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters. The builder provider must be assigned before the map captures it, and the
     * presenter factory must exist before it is scoped and handed to the fragment factory.
     * Otherwise null references are captured.
     */
    private void initialize(final JoinMeetingActivitySubcomponentBuilder builder) {
      // Hands out a new builder on each get. A seed set for one fragment therefore never carries
      // over to the next.
      this.joinMeetingFragmentSubcomponentBuilderProvider = new Provider<JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent.Builder>() {
        @Override
        public JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent.Builder get() {
          return new JoinMeetingFragmentSubcomponentBuilder();
        }
      };
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
          .put(JoinMeetingFragment.class, ((Provider) joinMeetingFragmentSubcomponentBuilderProvider)).build();
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Reads the outer providers now. Reassigning those outer fields later does not reach this
      // factory.
      this.joinMeetingPresenterProvider = JoinMeetingPresenter_Factory.create(DaggerAppComponent.this.provideMeetingApiServiceProvider, DaggerAppComponent.this.preferencesUtilsProvider);
      // Scopes the presenter to this subcomponent. The first get creates it, and every later get
      // returns that same instance.
      this.bindJoinMeetingPresenterProvider = (Provider) DoubleCheck.provider(joinMeetingPresenterProvider);
      // Fragments made here receive the scoped presenter rather than the raw factory. Each one
      // sees the same instance as fragments injected through the subcomponent.
      this.joinMeetingFragmentProvider = JoinMeetingFragment_Factory.create(dispatchingAndroidInjectorProvider, bindJoinMeetingPresenterProvider);
    }

    @Override
    public void inject(JoinMeetingActivity activity) {
      injectJoinMeetingActivity(activity);
    }

    /**
     * The support fragment injector comes from this subcomponent, so only JoinMeetingFragment
     * resolves. The framework one comes from the outer component.
     */
    private JoinMeetingActivity injectJoinMeetingActivity(JoinMeetingActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment is not built until the activity first calls get. That call caches it for this
      // Lazy only, and each inject call makes a new Lazy.
      JoinMeetingActivity_MembersInjector.injectMJoinMeetingFragment(instance, DoubleCheck.lazy(joinMeetingFragmentProvider));
      return instance;
    }

    /**
     * Holds no state of its own. Everything comes from the enclosing activity subcomponent, and
     * the seeded fragment is not read here.
     */
    private final class JoinMeetingFragmentSubcomponentImpl
        implements JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent {
      private JoinMeetingFragmentSubcomponentImpl(JoinMeetingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(JoinMeetingFragment joinMeetingFragment) {
        injectJoinMeetingFragment(joinMeetingFragment);
      }

      private JoinMeetingFragment injectJoinMeetingFragment(JoinMeetingFragment instance) {
        // Child fragments resolve against the same one-entry map, so only JoinMeetingFragment
        // children can be injected.
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, JoinMeetingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        // Returns the activity-scoped presenter, the same object the activity's lazy fragment
        // receives.
        JoinMeetingFragment_MembersInjector.injectMPresenter(instance, JoinMeetingActivitySubcomponentImpl.this.bindJoinMeetingPresenterProvider.get());
        return instance;
      }
    }

    /**
     * Single-use builder from the provider above. build refuses to run until a fragment has been
     * seeded.
     */
    private final class JoinMeetingFragmentSubcomponentBuilder
        extends JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent.Builder {
      private JoinMeetingFragment seedInstance;

      @Override
      public void seedInstance(JoinMeetingFragment instance) {
        // A null fragment fails here with a NullPointerException instead of being stored.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent build() {
        // Reached when seedInstance was never called on this builder.
        if (seedInstance == null) {
          throw new IllegalStateException(JoinMeetingFragment.class.getCanonicalName() + " must be set");
        }
        return new JoinMeetingFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Builds one JoinMeetingActivitySubcomponentImpl per seeded activity. Each build runs initialize
   * again and creates a fresh presenter scope.
   */
  private final class JoinMeetingActivitySubcomponentBuilder
      extends BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent.Builder {
    private JoinMeetingActivity seedInstance;

    @Override
    public void seedInstance(JoinMeetingActivity instance) {
      // A null activity is rejected here. Skipping this call makes build throw an
      // IllegalStateException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(JoinMeetingActivity.class.getCanonicalName() + " must be set");
      }
      return new JoinMeetingActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same layout as the join-meeting subcomponent. Its presenter also needs the DAO session and the
   * WeChat API provider.
   */
  private final class CreateMeetingActivitySubcomponentImpl
      implements BindModule_BindCreatMeetingActivity.CreateMeetingActivitySubcomponent {
    private Provider<CreateMeetingContract.Presenter> bindCreateMeetingPresenterProvider;
    private CreateMeetingFragment_Factory createMeetingFragmentProvider;
    private Provider<CreateMeetingMoudle_BindCreatMeetingFragment.CreateMeetingFragmentSubcomponent.Builder> createMeetingFragmentSubcomponentBuilderProvider;
    private CreateMeetingPresenter_Factory createMeetingPresenterProvider;
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private CreateMeetingActivitySubcomponentImpl(CreateMeetingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(CreateMeetingFragment.class, ((Provider) createMeetingFragmentSubcomponentBuilderProvider));
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Same ordering rule as in the join-meeting initialize. The builder provider comes before the
     * map, and the presenter factory comes before its scope.
     */
    private void initialize(final CreateMeetingActivitySubcomponentBuilder builder) {
      this.createMeetingFragmentSubcomponentBuilderProvider = new Provider<CreateMeetingMoudle_BindCreatMeetingFragment.CreateMeetingFragmentSubcomponent.Builder>() {
        @Override
        public CreateMeetingMoudle_BindCreatMeetingFragment.CreateMeetingFragmentSubcomponent.Builder get() {
          return new CreateMeetingFragmentSubcomponentBuilder();
        }
      };
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
          .put(CreateMeetingFragment.class, ((Provider) createMeetingFragmentSubcomponentBuilderProvider)).build();
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Captures the four outer providers as they are now. All of them must already be set.
      this.createMeetingPresenterProvider = CreateMeetingPresenter_Factory.create(DaggerAppComponent.this.preferencesUtilsProvider, DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.provideMeetingApiServiceProvider, DaggerAppComponent.this.provideIWXAPIProvider);
      // One presenter per CreateMeetingActivity subcomponent, shared by the lazy fragment and by
      // injected fragments.
      this.bindCreateMeetingPresenterProvider = (Provider) DoubleCheck.provider(createMeetingPresenterProvider);
      this.createMeetingFragmentProvider = CreateMeetingFragment_Factory.create(dispatchingAndroidInjectorProvider, bindCreateMeetingPresenterProvider);
    }

    @Override
    public void inject(CreateMeetingActivity activity) {
      injectCreateMeetingActivity(activity);
    }

    /**
     * Only CreateMeetingFragment resolves through the support fragment injector set here.
     */
    private CreateMeetingActivity injectCreateMeetingActivity(CreateMeetingActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment is created on the first get of this Lazy and reused after that.
      CreateMeetingActivity_MembersInjector.injectMCreateOneFragment(instance, DoubleCheck.lazy(createMeetingFragmentProvider));
      return instance;
    }

    /**
     * Takes nothing from its builder. Injection draws only on the enclosing activity subcomponent.
     */
    private final class CreateMeetingFragmentSubcomponentImpl
        implements CreateMeetingMoudle_BindCreatMeetingFragment.CreateMeetingFragmentSubcomponent {
      private CreateMeetingFragmentSubcomponentImpl(CreateMeetingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CreateMeetingFragment createMeetingFragment) {
        injectCreateMeetingFragment(createMeetingFragment);
      }

      /**
       * Gives the fragment the activity-scoped presenter and a child injector that knows only
       * CreateMeetingFragment.
       */
      private CreateMeetingFragment injectCreateMeetingFragment(CreateMeetingFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, CreateMeetingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        CreateMeetingFragment_MembersInjector.injectMPresenter(instance, CreateMeetingActivitySubcomponentImpl.this.bindCreateMeetingPresenterProvider.get());
        return instance;
      }
    }

    /**
     * A fresh builder per fragment. build throws an IllegalStateException until a non-null
     * fragment is seeded.
     */
    private final class CreateMeetingFragmentSubcomponentBuilder
        extends CreateMeetingMoudle_BindCreatMeetingFragment.CreateMeetingFragmentSubcomponent.Builder {
      private CreateMeetingFragment seedInstance;

      @Override
      public void seedInstance(CreateMeetingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CreateMeetingMoudle_BindCreatMeetingFragment.CreateMeetingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CreateMeetingFragment.class.getCanonicalName() + " must be set");
        }
        return new CreateMeetingFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Each build creates a separate subcomponent and presenter scope for one CreateMeetingActivity.
   */
  private final class CreateMeetingActivitySubcomponentBuilder
      extends BindModule_BindCreatMeetingActivity.CreateMeetingActivitySubcomponent.Builder {
    private CreateMeetingActivity seedInstance;

    @Override
    public void seedInstance(CreateMeetingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BindModule_BindCreatMeetingActivity.CreateMeetingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateMeetingActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateMeetingActivitySubcomponentImpl(this);
    }
  }

  /**
   * Same layout again for the country code screen. The scoped presenter here is held in
   * bindUserInfoPresenterProvider.
   */
  private final class CountryCodeActivitySubcomponentImpl
      implements BindModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent {
    private Provider<CountryCodeContract.Presenter> bindUserInfoPresenterProvider;
    private CountryCodeFragment_Factory countryCodeFragmentProvider;
    private Provider<CountryCodeMoudle_BindUserInfoFragment.CountryCodeFragmentSubcomponent.Builder> countryCodeFragmentSubcomponentBuilderProvider;
    private CountryCodePresenter_Factory countryCodePresenterProvider;
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private CountryCodeActivitySubcomponentImpl(CountryCodeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(CountryCodeFragment.class, ((Provider) countryCodeFragmentSubcomponentBuilderProvider));
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The builder provider must precede the map, and the presenter factory must precede its scope
     * and the fragment factory.
     */
    private void initialize(final CountryCodeActivitySubcomponentBuilder builder) {
      this.countryCodeFragmentSubcomponentBuilderProvider = new Provider<CountryCodeMoudle_BindUserInfoFragment.CountryCodeFragmentSubcomponent.Builder>() {
        @Override
        public CountryCodeMoudle_BindUserInfoFragment.CountryCodeFragmentSubcomponent.Builder get() {
          return new CountryCodeFragmentSubcomponentBuilder();
        }
      };
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
          .put(CountryCodeFragment.class, ((Provider) countryCodeFragmentSubcomponentBuilderProvider)).build();
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Uses the preferences, DAO session and meeting API providers, but not the WeChat one.
      this.countryCodePresenterProvider = CountryCodePresenter_Factory.create(DaggerAppComponent.this.preferencesUtilsProvider, DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.provideMeetingApiServiceProvider);
      // One presenter per CountryCodeActivity subcomponent.
      this.bindUserInfoPresenterProvider = (Provider) DoubleCheck.provider(countryCodePresenterProvider);
      this.countryCodeFragmentProvider = CountryCodeFragment_Factory.create(dispatchingAndroidInjectorProvider, bindUserInfoPresenterProvider);
    }

    @Override
    public void inject(CountryCodeActivity activity) {
      injectCountryCodeActivity(activity);
    }

    /**
     * Only CountryCodeFragment resolves through the support fragment injector set here.
     */
    private CountryCodeActivity injectCountryCodeActivity(CountryCodeActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment is built on first use and then cached by this Lazy.
      CountryCodeActivity_MembersInjector.injectMCountryCodeFragment(instance, DoubleCheck.lazy(countryCodeFragmentProvider));
      return instance;
    }

    private final class CountryCodeFragmentSubcomponentImpl
        implements CountryCodeMoudle_BindUserInfoFragment.CountryCodeFragmentSubcomponent {
      private CountryCodeFragmentSubcomponentImpl(CountryCodeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CountryCodeFragment countryCodeFragment) {
        injectCountryCodeFragment(countryCodeFragment);
      }

      /**
       * Hands over the same scoped presenter the activity's fragment factory uses.
       */
      private CountryCodeFragment injectCountryCodeFragment(CountryCodeFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, CountryCodeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        CountryCodeFragment_MembersInjector.injectMPresenter(instance, CountryCodeActivitySubcomponentImpl.this.bindUserInfoPresenterProvider.get());
        return instance;
      }
    }

    /**
     * A fresh builder per fragment. A null seed is rejected, and a missing seed fails in build.
     */
    private final class CountryCodeFragmentSubcomponentBuilder
        extends CountryCodeMoudle_BindUserInfoFragment.CountryCodeFragmentSubcomponent.Builder {
      private CountryCodeFragment seedInstance;

      @Override
      public void seedInstance(CountryCodeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CountryCodeMoudle_BindUserInfoFragment.CountryCodeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CountryCodeFragment.class.getCanonicalName() + " must be set");
        }
        return new CountryCodeFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Each build starts a new CountryCodeActivity subcomponent with its own presenter scope.
   */
  private final class CountryCodeActivitySubcomponentBuilder
      extends BindModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.Builder {
    private CountryCodeActivity seedInstance;

    @Override
    public void seedInstance(CountryCodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BindModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CountryCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new CountryCodeActivitySubcomponentImpl(this);
    }
  }
}
