package com.belvetix.tnsomeeting.ui.app;

import android.app.Fragment;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardContract;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardFragment;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardFragment_Factory;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardModule_BindLocalBoardFragment;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardModule_ProvideExternalOpenFactory;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardModule_ProvideImagePathFactory;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardPresenter_Factory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingContract;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingFragment_Factory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingPresenter_Factory;
import com.belvetix.tnsomeeting.ui.setting.SettingActivity;
import com.belvetix.tnsomeeting.ui.setting.SettingActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.setting.SettingContract;
import com.belvetix.tnsomeeting.ui.setting.SettingFragment;
import com.belvetix.tnsomeeting.ui.setting.SettingFragment_Factory;
import com.belvetix.tnsomeeting.ui.setting.SettingFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.setting.SettingModule_BindSettingFragment;
import com.belvetix.tnsomeeting.ui.setting.SettingPresenter_Factory;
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
 * Implements AppComponent by wiring app-wide providers and nesting one subcomponent per injected
 * activity. Each activity subcomponent in turn nests a subcomponent for its fragment. The raw
 * Provider casts below are what the unchecked suppression covers.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {

  private Provider<MeetingApplication> provideMeetingApplicationProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MeetingApiService> provideMeetingApiServiceProvider;

  private PreferencesUtils preferencesUtils;

  private Provider<PreferencesUtils> preferencesUtilsProvider;

  /**
   * One instance per SettingActivity injection. Its DoubleCheck providers cache per instance, so
   * each activity gets its own presenter and does not share it with other activities.
   */
  private final class SettingActivitySubcomponentImpl
      implements BindModule_BindSettingActivity.SettingActivitySubcomponent {

    private Provider<SettingModule_BindSettingFragment.SettingFragmentSubcomponent.Builder>
        settingFragmentSubcomponentBuilderProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private SettingPresenter_Factory settingPresenterProvider;

    private Provider<SettingContract.Presenter> bindSettingPresenterProvider;

    private SettingFragment_Factory settingFragmentProvider;

    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only SettingFragment is a key here, so a dispatching injector built from this map can inject
     * no other support fragment class from this activity. Adding a fragment means adding a key
     * here and in the matching MapProviderFactory entry in initialize.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw cast lets a provider of the concrete subcomponent builder stand in for a provider
      // of AndroidInjector.Factory, which generics alone would reject.
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider);
    }

    /**
     * Every call builds a new injector over a fresh one-entry map. Callers do not share injector
     * instances, but they see the same binding.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters: each create call captures the provider objects as they are at that moment.
     * Moving a line above the field it reads would hand a null provider to the factory. The outer
     * preferencesUtilsProvider must already be set before this subcomponent is built.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivitySubcomponentBuilder builder) {
      // Returns a new builder on every get, so each SettingFragment injection runs through its own
      // short-lived subcomponent.
      this.settingFragmentSubcomponentBuilderProvider =
          new Provider<SettingModule_BindSettingFragment.SettingFragmentSubcomponent.Builder>() {
            @Override
            public SettingModule_BindSettingFragment.SettingFragmentSubcomponent.Builder get() {
              return new SettingFragmentSubcomponentBuilder();
            }
          };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(
                  SettingFragment.class,
                  (Provider) settingFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      this.settingPresenterProvider =
          SettingPresenter_Factory.create(DaggerAppComponent.this.preferencesUtilsProvider);
      // DoubleCheck caches the first presenter made. The activity's fragment and the fragment
      // subcomponent both read this provider, so they get the same presenter.
      this.bindSettingPresenterProvider = DoubleCheck.provider(settingPresenterProvider);
      this.settingFragmentProvider =
          SettingFragment_Factory.create(
              dispatchingAndroidInjectorProvider, bindSettingPresenterProvider);
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    /**
     * Framework fragments are dispatched through the app-level injector, while support fragments
     * use this activity's one-entry map.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Lazy defers building SettingFragment until the activity first asks for it, then returns
      // that same fragment on every later get.
      SettingActivity_MembersInjector.injectMSettingFragmentProvider(
          instance, DoubleCheck.lazy(settingFragmentProvider));
      return instance;
    }

    private final class SettingFragmentSubcomponentBuilder
        extends SettingModule_BindSettingFragment.SettingFragmentSubcomponent.Builder {
      private SettingFragment seedInstance;

      /**
       * Throws IllegalStateException when seedInstance was never called, so a subcomponent cannot
       * exist without its fragment.
       */
      @Override
      public SettingModule_BindSettingFragment.SettingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class SettingFragmentSubcomponentImpl
        implements SettingModule_BindSettingFragment.SettingFragmentSubcomponent {
      /**
       * Holds no state of its own; everything it injects comes from the enclosing activity
       * subcomponent.
       */
      private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * The presenter comes from the activity's cached provider, so this fragment and the activity
       * that hosts it act on one presenter object.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance,
            SettingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        SettingFragment_MembersInjector.injectMPresenter(
            instance, SettingActivitySubcomponentImpl.this.bindSettingPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * The seeded activity is stored but never read by the settings subcomponent. It exists only to
   * satisfy the check in build.
   */
  private final class SettingActivitySubcomponentBuilder
      extends BindModule_BindSettingActivity.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public BindModule_BindSettingActivity.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * One instance per LocalBoardActivity injection, built around the seeded activity. The
   * external-open flag and image path therefore come from that activity instance.
   */
  private final class LocalBoardActivitySubcomponentImpl
      implements BindModule_BindLocalBoardActivity.LocalBoardActivitySubcomponent {

    private Provider<LocalBoardModule_BindLocalBoardFragment.LocalBoardFragmentSubcomponent.Builder>
        localBoardFragmentSubcomponentBuilderProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<LocalBoardActivity> seedInstanceProvider;

    private Provider<Boolean> provideExternalOpenProvider;

    private Provider<String> provideImagePathProvider;

    private LocalBoardPresenter_Factory localBoardPresenterProvider;

    private Provider<LocalBoardContract.Presenter> bindLocalBoardPresenterProvider;

    private LocalBoardFragment_Factory localBoardFragmentProvider;

    private LocalBoardActivitySubcomponentImpl(LocalBoardActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(
                  LocalBoardFragment.class, (Provider) localBoardFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters for the same reason as in the settings subcomponent. seedInstanceProvider must
     * exist before the two module factories that read it, and both must exist before the presenter
     * factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LocalBoardActivitySubcomponentBuilder builder) {
      this.localBoardFragmentSubcomponentBuilderProvider =
          new Provider<
              LocalBoardModule_BindLocalBoardFragment.LocalBoardFragmentSubcomponent.Builder>() {
            @Override
            public LocalBoardModule_BindLocalBoardFragment.LocalBoardFragmentSubcomponent.Builder
                get() {
              return new LocalBoardFragmentSubcomponentBuilder();
            }
          };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(
                  LocalBoardFragment.class,
                  (Provider) localBoardFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // build has already rejected a null seed, so this wraps a non-null activity.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // DoubleCheck computes the flag at most once per subcomponent. Later reads return the first
      // value even if the activity's state changes.
      this.provideExternalOpenProvider =
          DoubleCheck.provider(
              LocalBoardModule_ProvideExternalOpenFactory.create(seedInstanceProvider));
      // Cached the same way, so the presenter and any later reader see the path computed on first
      // access.
      this.provideImagePathProvider =
          DoubleCheck.provider(
              LocalBoardModule_ProvideImagePathFactory.create(seedInstanceProvider));
      this.localBoardPresenterProvider =
          LocalBoardPresenter_Factory.create(
              DaggerAppComponent.this.provideMeetingApiServiceProvider,
              provideExternalOpenProvider,
              provideImagePathProvider,
              DaggerAppComponent.this.provideDaoSessionProvider,
              DaggerAppComponent.this.preferencesUtilsProvider);
      // Cached so that the activity, its fragment and the fragment subcomponent all receive one
      // presenter.
      this.bindLocalBoardPresenterProvider = DoubleCheck.provider(localBoardPresenterProvider);
      this.localBoardFragmentProvider =
          LocalBoardFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              bindLocalBoardPresenterProvider,
              DaggerAppComponent.this.provideMeetingApplicationProvider,
              DaggerAppComponent.this.preferencesUtilsProvider);
    }

    @Override
    public void inject(LocalBoardActivity activity) {
      injectLocalBoardActivity(activity);
    }

    /**
     * Presenter and DaoSession are injected eagerly here, while the fragment is only wrapped in a
     * Lazy and is built on first get.
     */
    private LocalBoardActivity injectLocalBoardActivity(LocalBoardActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      LocalBoardActivity_MembersInjector.injectMLocalBoardFragmentProvider(
          instance, DoubleCheck.lazy(localBoardFragmentProvider));
      LocalBoardActivity_MembersInjector.injectMLocalBoardPresenter(
          instance, bindLocalBoardPresenterProvider.get());
      LocalBoardActivity_MembersInjector.injectMDaoSession(
          instance, DaggerAppComponent.this.provideDaoSessionProvider.get());
      return instance;
    }

    /**
     * Each LocalBoardFragment injection gets a new builder from the provider in initialize. A
     * fragment must be seeded before build or build throws.
     */
    private final class LocalBoardFragmentSubcomponentBuilder
        extends LocalBoardModule_BindLocalBoardFragment.LocalBoardFragmentSubcomponent.Builder {
      private LocalBoardFragment seedInstance;

      @Override
      public LocalBoardModule_BindLocalBoardFragment.LocalBoardFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LocalBoardFragment.class.getCanonicalName() + " must be set");
        }
        return new LocalBoardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LocalBoardFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class LocalBoardFragmentSubcomponentImpl
        implements LocalBoardModule_BindLocalBoardFragment.LocalBoardFragmentSubcomponent {
      private LocalBoardFragmentSubcomponentImpl(LocalBoardFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LocalBoardFragment fragment) {
        injectLocalBoardFragment(fragment);
      }

      /**
       * Application and preferences come from the outer component, while the presenter comes from
       * this activity's cached provider.
       */
      private LocalBoardFragment injectLocalBoardFragment(LocalBoardFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance,
            LocalBoardActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        LocalBoardFragment_MembersInjector.injectMPresenter(
            instance,
            LocalBoardActivitySubcomponentImpl.this.bindLocalBoardPresenterProvider.get());
        LocalBoardFragment_MembersInjector.injectMApplication(
            instance, DaggerAppComponent.this.provideMeetingApplicationProvider.get());
        // Reads the outer field itself rather than a provider, so it passes whatever that field
        // holds at injection time.
        LocalBoardFragment_MembersInjector.injectMPreferencesUtils(
            instance, DaggerAppComponent.this.preferencesUtils);
        return instance;
      }
    }
  }

  private final class LocalBoardActivitySubcomponentBuilder
      extends BindModule_BindLocalBoardActivity.LocalBoardActivitySubcomponent.Builder {
    private LocalBoardActivity seedInstance;

    @Override
    public BindModule_BindLocalBoardActivity.LocalBoardActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LocalBoardActivity.class.getCanonicalName() + " must be set");
      }
      return new LocalBoardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocalBoardActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  private final class WhiteBoardMeetingActivitySubcomponentImpl
      implements BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent {

    private Provider<
            WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment
                .WhiteBoardMeetingFragmentSubcomponent.Builder>
        whiteBoardMeetingFragmentSubcomponentBuilderProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<WhiteBoardMeetingActivity> seedInstanceProvider;

    private Provider<MeetingUser> provideMeetingUserProvider;

    private Provider<AgoraThread> provideAgoraThreadProvider;

    private Provider<MeetingInfo> provideMeetingInfoProvider;

    private Provider<String> provideClientIdProvider;

    private WhiteBoardMeetingPresenter_Factory whiteBoardMeetingPresenterProvider;

    private Provider<WhiteBoardMeetingContract.Presenter> bindWhiteBoardMeetingPresenterProvider;

    private WhiteBoardMeetingFragment_Factory whiteBoardMeetingFragmentProvider;

    private WhiteBoardMeetingActivitySubcomponentImpl(
        WhiteBoardMeetingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only WhiteBoardMeetingFragment is a key, so support-fragment injection from this activity
     * covers that class alone.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              singletonMap(
                  WhiteBoardMeetingFragment.class,
                  (Provider) whiteBoardMeetingFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * build throws IllegalStateException unless a non-null activity was seeded first.
   */
  private final class WhiteBoardMeetingActivitySubcomponentBuilder
      extends BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent.Builder {
    private WhiteBoardMeetingActivity seedInstance;

    @Override
    public BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WhiteBoardMeetingActivity.class.getCanonicalName() + " must be set");
      }
      return new WhiteBoardMeetingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WhiteBoardMeetingActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

}
