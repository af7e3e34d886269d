package com.belvetix.tnsomeeting.ui.app;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementActivity;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementContract;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementFragment;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementFragment_Factory;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementMoudle_BindUserAgreementFragment;
import com.belvetix.tnsomeeting.ui.agreement.UserAgreementPresenter_Factory;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaActivity;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaContract;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaFragment;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaFragment_Factory;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaMoudle_BindSwitchAreaFragment;
import com.belvetix.tnsomeeting.ui.area.SwitchAreaPresenter_Factory;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinActivity;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinContract;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinFragment;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinFragment_Factory;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinMoudle_BindUserInfoFragment;
import com.belvetix.tnsomeeting.ui.quickjoin.QuickJoinPresenter_Factory;
import com.belvetix.tnsomeeting.util.PreferencesUtils;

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
 * Application-level component. It holds the app-wide providers and builds one subcomponent per
 * activity type (user agreement, quick join, switch area), and each of those builds a subcomponent
 * for its single fragment type.
 */
public final class DaggerAppComponent implements AppComponent {
  private PreferencesUtils preferencesUtils;

  private Provider<PreferencesUtils> preferencesUtilsProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MeetingApiService> provideMeetingApiServiceProvider;

  /**
   * Activity subcomponent for UserAgreementActivity. A new one is created for each built builder,
   * and that is the lifetime of its presenter.
   */
  private final class UserAgreementActivitySubcomponentImpl
      implements BindModule_BindUserAgreementActivity.UserAgreementActivitySubcomponent {
    private Provider<UserAgreementMoudle_BindUserAgreementFragment.UserAgreementFragmentSubcomponent.Builder>
        userAgreementFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private UserAgreementPresenter_Factory userAgreementPresenterProvider;

    private Provider<UserAgreementContract.Presenter> bindUserAgreementPresenterProvider;

    private UserAgreementFragment_Factory userAgreementFragmentProvider;

    private UserAgreementActivitySubcomponentImpl(
        UserAgreementActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Builds a fresh single-entry map on each call. It matches the map used by the provider in
     * initialize, so both injection paths resolve the same fragment class.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(
              UserAgreementFragment.class, (Provider) userAgreementFragmentSubcomponentBuilderProvider);
    }

    /**
     * A new injector is built on every call, but all of them share the same builder provider. It
     * has a factory only for UserAgreementFragment, so support fragments of any other class cannot
     * be injected through it.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserAgreementActivitySubcomponentBuilder builder) {
      // Each get() returns a new builder, so every fragment injection gets its own fragment
      // subcomponent instead of reusing a previous one.
      this.userAgreementFragmentSubcomponentBuilderProvider =
          new Provider<
              UserAgreementMoudle_BindUserAgreementFragment.UserAgreementFragmentSubcomponent.Builder>() {
            @Override
            public UserAgreementMoudle_BindUserAgreementFragment.UserAgreementFragmentSubcomponent
                    .Builder
                get() {
              return new UserAgreementFragmentSubcomponentBuilder();
            }
          };
      // Sized for exactly one entry. The raw Provider cast is needed because Provider<Builder> is
      // not a Provider<AndroidInjector.Factory<...>> under Java's invariant generics, even though
      // the builder is such a factory.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends android.support.v4.app.Fragment>,
                      AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  UserAgreementFragment.class,
                  (Provider) userAgreementFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The enclosing component's providers are read once, here. They must already be assigned
      // when an activity subcomponent is built, or the presenter factory keeps nulls.
      this.userAgreementPresenterProvider =
          UserAgreementPresenter_Factory.create(
              DaggerAppComponent.this.preferencesUtilsProvider,
              DaggerAppComponent.this.provideDaoSessionProvider,
              DaggerAppComponent.this.provideMeetingApiServiceProvider);
      // DoubleCheck memoizes the factory, so each activity subcomponent creates its presenter at
      // most once. The fragment factory and every fragment injection in that activity share the
      // same instance, while a new activity subcomponent gets a new presenter.
      this.bindUserAgreementPresenterProvider =
          DoubleCheck.provider((Provider) userAgreementPresenterProvider);
      // Assigned last because it needs both the dispatching injector and the scoped presenter
      // provider. This fragment's factory also takes the preferences provider, unlike the other
      // two.
      this.userAgreementFragmentProvider =
          UserAgreementFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              bindUserAgreementPresenterProvider,
              DaggerAppComponent.this.preferencesUtilsProvider);
    }

    @Override
    public void inject(UserAgreementActivity activity) {
      injectUserAgreementActivity(activity);
    }

    private UserAgreementActivity injectUserAgreementActivity(UserAgreementActivity instance) {
      // Framework fragments go through the app-level injector, while support fragments use this
      // activity's own map. Both are set before the activity's own members.
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // DoubleCheck.lazy defers creating the fragment until the first get(). Later calls on the
      // same Lazy return that same fragment.
      UserAgreementActivity_MembersInjector.injectMUserInfoFragment(
          instance, DoubleCheck.lazy(userAgreementFragmentProvider));
      return instance;
    }

    /**
     * Builder used by the dispatching injector for UserAgreementFragment. seedInstance must be
     * called with a non-null fragment before build().
     */
    private final class UserAgreementFragmentSubcomponentBuilder
        extends UserAgreementMoudle_BindUserAgreementFragment.UserAgreementFragmentSubcomponent
            .Builder {
      private UserAgreementFragment seedInstance;

      @Override
      public UserAgreementMoudle_BindUserAgreementFragment.UserAgreementFragmentSubcomponent build() {
        // build() refuses to run without a seed and throws IllegalStateException naming the
        // missing class.
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserAgreementFragment.class.getCanonicalName() + " must be set");
        }
        return new UserAgreementFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserAgreementFragment instance) {
        // A null fragment fails here with a NullPointerException rather than later in build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class UserAgreementFragmentSubcomponentImpl
        implements UserAgreementMoudle_BindUserAgreementFragment.UserAgreementFragmentSubcomponent {
      /**
       * Nothing is kept from the builder; injection reads everything from the enclosing activity
       * subcomponent.
       */
      private UserAgreementFragmentSubcomponentImpl(
          UserAgreementFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserAgreementFragment fragment) {
        injectUserAgreementFragment(fragment);
      }

      private UserAgreementFragment injectUserAgreementFragment(UserAgreementFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance, UserAgreementActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        // Taken from the scoped provider, so this fragment gets the same presenter as one created
        // by the fragment factory in the same activity.
        UserAgreementFragment_MembersInjector.injectMPresenter(
            instance, UserAgreementActivitySubcomponentImpl.this.bindUserAgreementPresenterProvider.get());
        // The preferences object is passed as the component's instance field, not through a
        // provider, so it reflects whatever that field holds at injection time.
        UserAgreementFragment_MembersInjector.injectMPreferencesUtils(
            instance, DaggerAppComponent.this.preferencesUtils);
        return instance;
      }
    }
  }

  /**
   * Builder for the user agreement activity subcomponent. The rules match the fragment builder:
   * the seed is required and must not be null.
   */
  private final class UserAgreementActivitySubcomponentBuilder
      extends BindModule_BindUserAgreementActivity.UserAgreementActivitySubcomponent.Builder {
    private UserAgreementActivity seedInstance;

    @Override
    public BindModule_BindUserAgreementActivity.UserAgreementActivitySubcomponent build() {
      // Calling build() before seedInstance throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(
            UserAgreementActivity.class.getCanonicalName() + " must be set");
      }
      return new UserAgreementActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserAgreementActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same wiring as the user agreement subcomponent, for QuickJoinActivity and QuickJoinFragment.
   * The presenter is likewise created once per activity subcomponent.
   */
  private final class QuickJoinActivitySubcomponentImpl
      implements BindModule_BindQuickJoinActivity.QuickJoinActivitySubcomponent {
    private Provider<QuickJoinMoudle_BindUserInfoFragment.QuickJoinFragmentSubcomponent.Builder>
        quickJoinFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private QuickJoinPresenter_Factory quickJoinPresenterProvider;

    private Provider<QuickJoinContract.Presenter> bindUserInfoPresenterProvider;

    private QuickJoinFragment_Factory quickJoinFragmentProvider;

    private QuickJoinActivitySubcomponentImpl(QuickJoinActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(
              QuickJoinFragment.class, (Provider) quickJoinFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Same assignment order as the user agreement initialize, for the same reason: each field
     * depends on the ones above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final QuickJoinActivitySubcomponentBuilder builder) {
      this.quickJoinFragmentSubcomponentBuilderProvider =
          new Provider<
              QuickJoinMoudle_BindUserInfoFragment.QuickJoinFragmentSubcomponent.Builder>() {
            @Override
            public QuickJoinMoudle_BindUserInfoFragment.QuickJoinFragmentSubcomponent.Builder get() {
              return new QuickJoinFragmentSubcomponentBuilder();
            }
          };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends android.support.v4.app.Fragment>,
                      AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  QuickJoinFragment.class,
                  (Provider) quickJoinFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      this.quickJoinPresenterProvider =
          QuickJoinPresenter_Factory.create(
              DaggerAppComponent.this.preferencesUtilsProvider,
              DaggerAppComponent.this.provideDaoSessionProvider,
              DaggerAppComponent.this.provideMeetingApiServiceProvider);
      this.bindUserInfoPresenterProvider =
          DoubleCheck.provider((Provider) quickJoinPresenterProvider);
      // Here the fragment factory takes only the dispatching injector and the scoped presenter.
      this.quickJoinFragmentProvider =
          QuickJoinFragment_Factory.create(
              dispatchingAndroidInjectorProvider, bindUserInfoPresenterProvider);
    }

    @Override
    public void inject(QuickJoinActivity activity) {
      injectQuickJoinActivity(activity);
    }

    private QuickJoinActivity injectQuickJoinActivity(QuickJoinActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The quick join fragment is also created lazily on first get() and then reused by that
      // Lazy.
      QuickJoinActivity_MembersInjector.injectMQuickJoinFragment(
          instance, DoubleCheck.lazy(quickJoinFragmentProvider));
      return instance;
    }

    /**
     * A non-null QuickJoinFragment must be seeded before build(), or build() throws
     * IllegalStateException.
     */
    private final class QuickJoinFragmentSubcomponentBuilder
        extends QuickJoinMoudle_BindUserInfoFragment.QuickJoinFragmentSubcomponent.Builder {
      private QuickJoinFragment seedInstance;

      @Override
      public QuickJoinMoudle_BindUserInfoFragment.QuickJoinFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              QuickJoinFragment.class.getCanonicalName() + " must be set");
        }
        return new QuickJoinFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(QuickJoinFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class QuickJoinFragmentSubcomponentImpl
        implements QuickJoinMoudle_BindUserInfoFragment.QuickJoinFragmentSubcomponent {
      private QuickJoinFragmentSubcomponentImpl(QuickJoinFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(QuickJoinFragment fragment) {
        injectQuickJoinFragment(fragment);
      }

      /**
       * Sets the child injector and then the shared presenter. No preferences object is injected
       * into this fragment.
       */
      private QuickJoinFragment injectQuickJoinFragment(QuickJoinFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance, QuickJoinActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        QuickJoinFragment_MembersInjector.injectMPresenter(
            instance, QuickJoinActivitySubcomponentImpl.this.bindUserInfoPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * The activity must be seeded with a non-null QuickJoinActivity before build().
   */
  private final class QuickJoinActivitySubcomponentBuilder
      extends BindModule_BindQuickJoinActivity.QuickJoinActivitySubcomponent.Builder {
    private QuickJoinActivity seedInstance;

    @Override
    public BindModule_BindQuickJoinActivity.QuickJoinActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            QuickJoinActivity.class.getCanonicalName() + " must be set");
      }
      return new QuickJoinActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuickJoinActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same wiring as the quick join subcomponent, for SwitchAreaActivity and SwitchAreaFragment,
   * with one presenter per activity subcomponent.
   */
  private final class SwitchAreaActivitySubcomponentImpl
      implements BindModule_BindSwitchAreaActivity.SwitchAreaActivitySubcomponent {
    private Provider<SwitchAreaMoudle_BindSwitchAreaFragment.SwitchAreaFragmentSubcomponent.Builder>
        switchAreaFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private SwitchAreaPresenter_Factory switchAreaPresenterProvider;

    private Provider<SwitchAreaContract.Presenter> bindSwitchAreaPresenterProvider;

    private SwitchAreaFragment_Factory switchAreaFragmentProvider;

    private SwitchAreaActivitySubcomponentImpl(SwitchAreaActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(
              SwitchAreaFragment.class, (Provider) switchAreaFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The order follows the same dependency chain as the other two initialize methods.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SwitchAreaActivitySubcomponentBuilder builder) {
      this.switchAreaFragmentSubcomponentBuilderProvider =
          new Provider<
              SwitchAreaMoudle_BindSwitchAreaFragment.SwitchAreaFragmentSubcomponent.Builder>() {
            @Override
            public SwitchAreaMoudle_BindSwitchAreaFragment.SwitchAreaFragmentSubcomponent.Builder
                get() {
              return new SwitchAreaFragmentSubcomponentBuilder();
            }
          };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends android.support.v4.app.Fragment>,
                      AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(1)
              .put(
                  SwitchAreaFragment.class,
                  (Provider) switchAreaFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      this.switchAreaPresenterProvider =
          SwitchAreaPresenter_Factory.create(
              DaggerAppComponent.this.preferencesUtilsProvider,
              DaggerAppComponent.this.provideDaoSessionProvider,
              DaggerAppComponent.this.provideMeetingApiServiceProvider);
      // Memoized so the fragment factory and fragment injection share one presenter within this
      // activity.
      this.bindSwitchAreaPresenterProvider =
          DoubleCheck.provider((Provider) switchAreaPresenterProvider);
      this.switchAreaFragmentProvider =
          SwitchAreaFragment_Factory.create(
              dispatchingAndroidInjectorProvider, bindSwitchAreaPresenterProvider);
    }

    @Override
    public void inject(SwitchAreaActivity activity) {
      injectSwitchAreaActivity(activity);
    }

    private SwitchAreaActivity injectSwitchAreaActivity(SwitchAreaActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The switch area fragment is created on the first get() of this Lazy and reused afterwards.
      SwitchAreaActivity_MembersInjector.injectMUserInfoFragment(
          instance, DoubleCheck.lazy(switchAreaFragmentProvider));
      return instance;
    }

    /**
     * A non-null SwitchAreaFragment must be seeded before build(), or build() throws
     * IllegalStateException.
     */
    private final class SwitchAreaFragmentSubcomponentBuilder
        extends SwitchAreaMoudle_BindSwitchAreaFragment.SwitchAreaFragmentSubcomponent.Builder {
      private SwitchAreaFragment seedInstance;

      @Override
      public SwitchAreaMoudle_BindSwitchAreaFragment.SwitchAreaFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SwitchAreaFragment.class.getCanonicalName() + " must be set");
        }
        return new SwitchAreaFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SwitchAreaFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class SwitchAreaFragmentSubcomponentImpl
        implements SwitchAreaMoudle_BindSwitchAreaFragment.SwitchAreaFragmentSubcomponent {
      private SwitchAreaFragmentSubcomponentImpl(SwitchAreaFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SwitchAreaFragment fragment) {
        injectSwitchAreaFragment(fragment);
      }

      private SwitchAreaFragment injectSwitchAreaFragment(SwitchAreaFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance, SwitchAreaActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        SwitchAreaFragment_MembersInjector.injectMPresenter(
            instance, SwitchAreaActivitySubcomponentImpl.this.bindSwitchAreaPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * The activity must be seeded with a non-null SwitchAreaActivity before build(). Otherwise
   * build() throws IllegalStateException and seedInstance(null) throws NullPointerException.
   */
  private final class SwitchAreaActivitySubcomponentBuilder
      extends BindModule_BindSwitchAreaActivity.SwitchAreaActivitySubcomponent.Builder {
    private SwitchAreaActivity seedInstance;

    @Override
    public BindModule_BindSwitchAreaActivity.SwitchAreaActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SwitchAreaActivity.class.getCanonicalName() + " must be set");
      }
      return new SwitchAreaActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SwitchAreaActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
