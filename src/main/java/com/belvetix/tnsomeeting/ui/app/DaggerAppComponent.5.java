package com.belvetix.tnsomeeting.ui.app;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.agora.AgoraThread;
import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.model.meeting.MeetingUser;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingContract;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingFragment_Factory;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingMoudle_BindHistoryMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.history.HistoryMeetingPresenter_Factory;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingContract;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingFragment_Factory;
import com.belvetix.tnsomeeting.ui.meeting.join.JoinMeetingMoudle_BindJoinMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingContract;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingFragment_Factory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideAgoraThreadFactory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideClientIdFactory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingInfoFactory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingUserFactory;
import com.belvetix.tnsomeeting.ui.meeting.whiteboard.WhiteBoardMeetingPresenter_Factory;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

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
 * Root component. It holds the app-wide providers that every activity subcomponent reads through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private PreferencesUtils preferencesUtils;

  private Provider<MeetingApplication> provideMeetingApplicationProvider;

  private Provider<PreferencesUtils> preferencesUtilsProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<IWXAPI> provideIWXAPIProvider;

  private Provider<Gson> gsonProvider;

  private Provider<MeetingApiService> provideMeetingApiServiceProvider;

  private Provider<NoteApiService> provideNoteApiServiceProvider;

  private final class WhiteBoardMeetingActivitySubcomponentBuilder
      extends BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent.Builder {
    private WhiteBoardMeetingActivity seedInstance;

    @Override
    public BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent build() {
      // build() only succeeds after seedInstance() has been called. seedInstance() itself rejects
      // null, so a reference here means a real activity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            WhiteBoardMeetingActivity.class.getCanonicalName() + " must be set");
      }
      return new WhiteBoardMeetingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WhiteBoardMeetingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity scope for the whiteboard screen. Scoped values live as long as this subcomponent,
   * and app-level bindings are reached through DaggerAppComponent.this.
   */
  private final class WhiteBoardMeetingActivitySubcomponentImpl
      implements BindModule_BindWhiteBoardMeetingActivity.WhiteBoardMeetingActivitySubcomponent {

    private Provider<AgoraThread> provideAgoraThreadProvider;

    private Provider<String> provideClientIdProvider;

    private Provider<MeetingInfo> provideMeetingInfoProvider;

    private Provider<MeetingUser> provideMeetingUserProvider;

    private WhiteBoardMeetingPresenter_Factory whiteBoardMeetingPresenterProvider;

    private Provider<WhiteBoardMeetingContract.Presenter> bindWhiteBoardMeetingPresenterProvider;

    private WhiteBoardMeetingFragment_Factory whiteBoardMeetingFragmentProvider;

    private Provider<WhiteBoardMeetingActivity> seedInstanceProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends  android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment.WhiteBoardMeetingFragmentSubcomponent.Builder> whiteBoardMeetingFragmentSubcomponentBuilderProvider;

    private WhiteBoardMeetingActivitySubcomponentImpl(
        WhiteBoardMeetingActivitySubcomponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Returns a new immutable single-entry map on each call. It is backed by the same builder
     * provider as the map provider above.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(WhiteBoardMeetingFragment.class, (Provider) this.whiteBoardMeetingFragmentSubcomponentBuilderProvider);
    }

    /**
     * Each call creates a new injector. The activity's support injector and each fragment's child
     * injector are distinct objects that still dispatch to the same builder provider.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Every provider handed to a create() call is read at that moment, so the assignment order
     * below matters: a provider used before it is assigned would be captured as null. Outer
     * providers such as preferencesUtilsProvider are read here too, so the outer component must
     * set them before any activity subcomponent is built.
     */
    private void initialize(final WhiteBoardMeetingActivitySubcomponentBuilder builder) {
        // Each get() returns a new builder, so the seedInstance of one fragment injection never
        // carries over to the next.
        this.whiteBoardMeetingFragmentSubcomponentBuilderProvider =
                new Provider<WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment.WhiteBoardMeetingFragmentSubcomponent.Builder>() {
                    @Override
                    public WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment.WhiteBoardMeetingFragmentSubcomponent.Builder get() {
                        return new WhiteBoardMeetingFragmentSubcomponentBuilder();
                    }
                };
        // Holds one entry, sized 1. A fragment class that is not a key here cannot be injected
        // through the injector built from this map.
        this.mapOfClassOfAndProviderOfFactoryOfProvider =
                MapProviderFactory
                        .<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends  android.support.v4.app.Fragment>>builder(1)
                        .put(WhiteBoardMeetingFragment.class, (Provider) whiteBoardMeetingFragmentSubcomponentBuilderProvider)
                        .build();
      // This is passed to the fragment factory (159). The inject path, by contrast, builds its
      // injector through getDispatchingAndroidInjectorOfFragment().
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
        // Wraps the seeded activity. It is non-null because build() refuses to run without it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
        // Scoped with DoubleCheck, so each activity subcomponent holds one MeetingInfo. The
        // AgoraThread, presenter, activity and fragment all see that same instance. It must be
        // assigned before the AgoraThread factory below, which takes it as an input.
        this.provideMeetingInfoProvider = DoubleCheck
                .provider(WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingInfoFactory
                        .create(seedInstanceProvider));
        // Also scoped, so the activity (179) and the fragment (223) get the same AgoraThread. It
        // depends on the seeded activity, the preferences and the MeetingInfo above.
        this.provideAgoraThreadProvider =
                DoubleCheck.provider(
                        WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideAgoraThreadFactory.create(
                                seedInstanceProvider, preferencesUtilsProvider, provideMeetingInfoProvider));
        this.provideMeetingUserProvider =
                DoubleCheck
                        .provider(WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideMeetingUserFactory.create(
                                preferencesUtilsProvider, provideDaoSessionProvider));
        // The client id is derived from the meeting user, so provideMeetingUserProvider has to be
        // assigned first.
        this.provideClientIdProvider = DoubleCheck
                .provider(WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_ProvideClientIdFactory
                        .create(preferencesUtilsProvider, provideMeetingUserProvider));
        // This factory is unscoped and would build a new presenter on every get(). Only the
        // DoubleCheck wrapper below makes the presenter shared.
        this.whiteBoardMeetingPresenterProvider = WhiteBoardMeetingPresenter_Factory.create(gsonProvider, preferencesUtilsProvider, provideDaoSessionProvider, provideMeetingApiServiceProvider, provideAgoraThreadProvider, provideMeetingInfoProvider, provideMeetingUserProvider, provideClientIdProvider, provideIWXAPIProvider);
      // The raw cast lets the concrete presenter factory back the Contract.Presenter binding.
      // DoubleCheck makes the activity (175) and the fragment (217) receive one presenter per
      // subcomponent.
      this.bindWhiteBoardMeetingPresenterProvider =
          DoubleCheck.provider((Provider) whiteBoardMeetingPresenterProvider);
        this.whiteBoardMeetingFragmentProvider = WhiteBoardMeetingFragment_Factory.create(this.dispatchingAndroidInjectorProvider, bindWhiteBoardMeetingPresenterProvider, provideMeetingApplicationProvider, preferencesUtilsProvider, provideAgoraThreadProvider, provideMeetingInfoProvider, provideMeetingUserProvider, provideIWXAPIProvider);
    }

    @Override
    public void inject(WhiteBoardMeetingActivity activity) {
      injectWhiteBoardMeetingActivity(activity);
    }

    private WhiteBoardMeetingActivity injectWhiteBoardMeetingActivity(WhiteBoardMeetingActivity
                                                                  instance) {
        BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
                instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
        BaseActivity_MembersInjector.injectMSupportFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment());
        // With DoubleCheck.lazy the fragment is built on the first get() and the same instance is
        // returned after that. Nothing is created at injection time.
        WhiteBoardMeetingActivity_MembersInjector.injectMWhiteBoardMeetingFragmentProvider(
                instance, DoubleCheck.lazy(whiteBoardMeetingFragmentProvider));
        // Calling get() here creates the scoped presenter if needed. The fragment injected later
        // receives this same object.
        WhiteBoardMeetingActivity_MembersInjector.injectMWhiteBoardMeetingPresenter(
                instance, bindWhiteBoardMeetingPresenterProvider.get());
        WhiteBoardMeetingActivity_MembersInjector.injectMApplication(
                instance, DaggerAppComponent.this.provideMeetingApplicationProvider.get());
        WhiteBoardMeetingActivity_MembersInjector.injectMAgoraThread(
                instance, provideAgoraThreadProvider.get());
      return instance;
    }

    /**
     * Fragment builders are created only through
     * whiteBoardMeetingFragmentSubcomponentBuilderProvider. As with the activity builder, build()
     * needs a non-null seed.
     */
    private final class WhiteBoardMeetingFragmentSubcomponentBuilder
            extends WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment.WhiteBoardMeetingFragmentSubcomponent.Builder {
        private WhiteBoardMeetingFragment seedInstance;

        @Override
        public WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment.WhiteBoardMeetingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        WhiteBoardMeetingFragment.class.getCanonicalName() + " must be set");
            }
            return new WhiteBoardMeetingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WhiteBoardMeetingFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class WhiteBoardMeetingFragmentSubcomponentImpl
            implements WhiteBoardMeetingModule_WhiteBoardMeetingActivityModule_BindWhiteBoardMeetingFragment.WhiteBoardMeetingFragmentSubcomponent {
        /**
         * The builder is not read. This subcomponent adds no bindings of its own and takes
         * everything from the enclosing activity subcomponent.
         */
        private WhiteBoardMeetingFragmentSubcomponentImpl(
                WhiteBoardMeetingFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(WhiteBoardMeetingFragment fragment) {
            injectWhiteBoardMeetingFragment(fragment);
        }

        private WhiteBoardMeetingFragment injectWhiteBoardMeetingFragment(WhiteBoardMeetingFragment instance) {
            // The child injector comes from the enclosing activity's map, so only
            // WhiteBoardMeetingFragment is registered for child fragments here.
            BaseFragment_MembersInjector.injectMChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            WhiteBoardMeetingFragment_MembersInjector.injectMPresenter(
                    instance, bindWhiteBoardMeetingPresenterProvider.get());
            WhiteBoardMeetingFragment_MembersInjector.injectMApplication(
                    instance, DaggerAppComponent.this.provideMeetingApplicationProvider.get());
            // Reads the outer component's preferencesUtils field directly, not
            // preferencesUtilsProvider.
            WhiteBoardMeetingFragment_MembersInjector.injectMPreferencesUtils(
                    instance, DaggerAppComponent.this.preferencesUtils);
            WhiteBoardMeetingFragment_MembersInjector.injectMAgoraThread(
                    instance, provideAgoraThreadProvider.get());
            WhiteBoardMeetingFragment_MembersInjector.injectMMeetingInfo(
                    instance, provideMeetingInfoProvider.get());
            // The same scoped MeetingUser that the client id was derived from.
            WhiteBoardMeetingFragment_MembersInjector.injectMMeetingUser(
                    instance, provideMeetingUserProvider.get());
            WhiteBoardMeetingFragment_MembersInjector.injectWechatApi(
                    instance, provideIWXAPIProvider.get());
            return instance;
        }
    }

  }
  private final class HistoryMeetingActivitySubcomponentBuilder
      extends BindModule_BindHistoryMeetingActivity.HistoryMeetingActivitySubcomponent.Builder {
    private HistoryMeetingActivity seedInstance;

    @Override
    public BindModule_BindHistoryMeetingActivity.HistoryMeetingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HistoryMeetingActivity.class.getCanonicalName() + " must be set");
      }
      return new HistoryMeetingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryMeetingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity scope for the history screen. Its presenter depends only on app-level providers.
   */
  private final class HistoryMeetingActivitySubcomponentImpl
      implements BindModule_BindHistoryMeetingActivity.HistoryMeetingActivitySubcomponent {

    private HistoryMeetingPresenter_Factory historyMeetingPresenterProvider;

    private Provider<HistoryMeetingContract.Presenter> bindHistoryMeetingPresenterProvider;

    private HistoryMeetingFragment_Factory historyMeetingFragmentProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends  android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<HistoryMeetingMoudle_BindHistoryMeetingFragment.HistoryMeetingFragmentSubcomponent.Builder> historyMeetingFragmentSubcomponentBuilderProvider;

    private HistoryMeetingActivitySubcomponentImpl(HistoryMeetingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(HistoryMeetingFragment.class, (Provider) this.historyMeetingFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private void initialize(final HistoryMeetingActivitySubcomponentBuilder builder) {
      this.historyMeetingFragmentSubcomponentBuilderProvider =
          new Provider<HistoryMeetingMoudle_BindHistoryMeetingFragment.HistoryMeetingFragmentSubcomponent.Builder>() {
            @Override
            public HistoryMeetingMoudle_BindHistoryMeetingFragment.HistoryMeetingFragmentSubcomponent.Builder get() {
              return new HistoryMeetingFragmentSubcomponentBuilder();
            }
          };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends  android.support.v4.app.Fragment>>builder(1)
          .put(HistoryMeetingFragment.class, (Provider) historyMeetingFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Every input is an app-level provider. The factory itself is unscoped.
      this.historyMeetingPresenterProvider =
          HistoryMeetingPresenter_Factory.create(
              DaggerAppComponent.this.preferencesUtilsProvider,
              DaggerAppComponent.this.provideDaoSessionProvider,
              DaggerAppComponent.this.provideNoteApiServiceProvider,
              DaggerAppComponent.this.provideMeetingApiServiceProvider);
      // Scoped so that the history fragment gets one presenter for the lifetime of this
      // subcomponent.
      this.bindHistoryMeetingPresenterProvider =
          DoubleCheck.provider((Provider) historyMeetingPresenterProvider);
      // The fragment factory receives the scoped presenter provider, so a fragment built through
      // it shares the presenter injected at 357.
      this.historyMeetingFragmentProvider =
          HistoryMeetingFragment_Factory
              .create(dispatchingAndroidInjectorProvider, bindHistoryMeetingPresenterProvider);
    }

    @Override
    public void inject(HistoryMeetingActivity activity) {
      injectHistoryMeetingActivity(activity);
    }

    private HistoryMeetingActivity injectHistoryMeetingActivity(HistoryMeetingActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Lazy, so the fragment is created on first access and then reused.
      HistoryMeetingActivity_MembersInjector.injectMHistoryMeetingFragment(
          instance, DoubleCheck.lazy(historyMeetingFragmentProvider));
      return instance;
    }

    private final class HistoryMeetingFragmentSubcomponentBuilder
        extends HistoryMeetingMoudle_BindHistoryMeetingFragment.HistoryMeetingFragmentSubcomponent.Builder {
      private HistoryMeetingFragment seedInstance;

      @Override
      public HistoryMeetingMoudle_BindHistoryMeetingFragment.HistoryMeetingFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              HistoryMeetingFragment.class.getCanonicalName() + " must be set");
        }
        return new HistoryMeetingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HistoryMeetingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HistoryMeetingFragmentSubcomponentImpl
        implements HistoryMeetingMoudle_BindHistoryMeetingFragment.HistoryMeetingFragmentSubcomponent {
      private HistoryMeetingFragmentSubcomponentImpl(
          HistoryMeetingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HistoryMeetingFragment fragment) {
        injectHistoryMeetingFragment(fragment);
      }

      private HistoryMeetingFragment injectHistoryMeetingFragment(HistoryMeetingFragment instance) {
        // The child injector only registers HistoryMeetingFragment.
        BaseFragment_MembersInjector.injectMChildFragmentInjector(
            instance, getDispatchingAndroidInjectorOfFragment());
        HistoryMeetingFragment_MembersInjector.injectMPresenter(
            instance, bindHistoryMeetingPresenterProvider.get());
        return instance;
      }
    }
  }
  private final class JoinMeetingActivitySubcomponentImpl
      implements BindModule_BindJoinMeetingActivity.JoinMeetingActivitySubcomponent {

    private Provider<JoinMeetingContract.Presenter> bindJoinMeetingPresenterProvider;

    private JoinMeetingFragment_Factory joinMeetingFragmentProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<JoinMeetingMoudle_BindJoinMeetingFragment.JoinMeetingFragmentSubcomponent.Builder> joinMeetingFragmentSubcomponentBuilderProvider;

  }
}
