package com.belvetix.tnsomeeting.ui.app;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.note.NoteApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket_Factory;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageContract;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageFragment;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageFragment_Factory;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguageMoudle_BindSwitchLanguageFragment;
import com.belvetix.tnsomeeting.ui.language.SwitchLanguagePresenter_Factory;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.login.LoginActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.login.LoginContract;
import com.belvetix.tnsomeeting.ui.login.LoginFragment;
import com.belvetix.tnsomeeting.ui.login.LoginFragment_Factory;
import com.belvetix.tnsomeeting.ui.login.LoginFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.login.LoginModule_BindLoginFragment;
import com.belvetix.tnsomeeting.ui.login.LoginPresenter_Factory;
import com.belvetix.tnsomeeting.ui.user.UserInfoActivity;
import com.belvetix.tnsomeeting.ui.user.UserInfoActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.user.UserInfoContract;
import com.belvetix.tnsomeeting.ui.user.UserInfoFragment;
import com.belvetix.tnsomeeting.ui.user.UserInfoFragment_Factory;
import com.belvetix.tnsomeeting.ui.user.UserInfoFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.user.UserInfoMoudle_BindUserInfoFragment;
import com.belvetix.tnsomeeting.ui.user.UserInfoPresenter_Factory;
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
 * Root component of the app. It holds the app-wide providers that every activity subcomponent
 * below reads. Each activity gets its own subcomponent, made by a builder that must be seeded with
 * that activity first.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<PreferencesUtils> preferencesUtilsProvider;

  private PreferencesUtils preferencesUtils;

  private Provider<MeetingApiService> provideMeetingApiServiceProvider;

  private Provider<NoteApiService> provideNoteApiServiceProvider;

  private Provider<IWXAPI> provideIWXAPIProvider;

  /**
   * Subcomponent for one SwitchLanguageActivity. Its providers, including the scoped presenter,
   * live only as long as this object.
   */
  private final class SwitchLanguageActivitySubcomponentImpl implements BindModule_BindSwitchLanguageActivity.SwitchLanguageActivitySubcomponent {
    private SwitchLanguageActivitySubcomponentImpl(SwitchLanguageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Provider<SwitchLanguageMoudle_BindSwitchLanguageFragment.SwitchLanguageFragmentSubcomponent.Builder> switchLanguageFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private SwitchLanguagePresenter_Factory switchLanguagePresenterProvider;

    private Provider<SwitchLanguageContract.Presenter> bindSwitchLanguagePresenterProvider;

    private SwitchLanguageFragment_Factory switchLanguageFragmentProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SwitchLanguageActivitySubcomponentBuilder builder) {
      // Every get() returns a fresh builder, so each fragment instance is seeded and injected on
      // its own.
      this.switchLanguageFragmentSubcomponentBuilderProvider = new Provider<SwitchLanguageMoudle_BindSwitchLanguageFragment.SwitchLanguageFragmentSubcomponent.Builder>() {
        @Override
        public SwitchLanguageMoudle_BindSwitchLanguageFragment.SwitchLanguageFragmentSubcomponent.Builder get() {
          return new SwitchLanguageFragmentSubcomponentBuilder();
        }
      };
      // Sized for exactly one entry. The raw cast lets a provider of a fragment-subcomponent
      // builder stand where a provider of AndroidInjector.Factory is expected.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(SwitchLanguageFragment.class, (javax.inject.Provider) switchLanguageFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The factory keeps the outer provider fields as they are at this moment. Those fields must
      // therefore be assigned before any activity subcomponent is built, or the presenter would be
      // wired to null providers.
      this.switchLanguagePresenterProvider =
          SwitchLanguagePresenter_Factory.create(
              preferencesUtilsProvider, provideDaoSessionProvider, provideMeetingApiServiceProvider);
      // Wrapping in DoubleCheck makes the first get() create the presenter and every later get()
      // return it. The result is one presenter per activity subcomponent, shared by the activity's
      // fragment.
      this.bindSwitchLanguagePresenterProvider =
          DoubleCheck.provider((Provider) switchLanguagePresenterProvider);
      this.switchLanguageFragmentProvider =
          SwitchLanguageFragment_Factory.create(
              dispatchingAndroidInjectorProvider, bindSwitchLanguagePresenterProvider);
    }

    @Override
    public void inject(SwitchLanguageActivity activity) {
      injectSwitchLanguageActivity(activity);
    }

    /**
     * Holds the same single entry as the map provider above. Only SwitchLanguageFragment has a
     * factory in an injector built from it.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(SwitchLanguageFragment.class, (javax.inject.Provider) switchLanguageFragmentSubcomponentBuilderProvider);
    }

    /**
     * Builds a new injector on every call rather than caching one.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private SwitchLanguageActivity injectSwitchLanguageActivity(SwitchLanguageActivity instance) {
      // The framework-fragment injector comes from the app-level component. The support-fragment
      // injector on the next line is built from this subcomponent's own one-entry map. The two are
      // not interchangeable.
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The lazy defers building the fragment until the activity first calls get(). Every later
      // get() returns that same fragment.
      SwitchLanguageActivity_MembersInjector.injectMUserInfoFragment(instance, DoubleCheck.lazy((Provider) switchLanguageFragmentProvider));
      return instance;
    }

    /**
     * The seed must be set before build(). Otherwise build() throws IllegalStateException naming
     * the fragment class.
     */
    private final class SwitchLanguageFragmentSubcomponentBuilder extends SwitchLanguageMoudle_BindSwitchLanguageFragment.SwitchLanguageFragmentSubcomponent.Builder {
      private SwitchLanguageFragment seedInstance;

      @Override
      public SwitchLanguageMoudle_BindSwitchLanguageFragment.SwitchLanguageFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SwitchLanguageFragment.class.getCanonicalName() + " must be set");
        }
        return new SwitchLanguageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SwitchLanguageFragment seedInstance) {
        // A null seed is rejected here, at set time, rather than later in build().
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class SwitchLanguageFragmentSubcomponentImpl implements SwitchLanguageMoudle_BindSwitchLanguageFragment.SwitchLanguageFragmentSubcomponent {
      private SwitchLanguageFragmentSubcomponentImpl(SwitchLanguageFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SwitchLanguageFragment fragment) {
        injectSwitchLanguageFragment(fragment);
      }

      private SwitchLanguageFragment injectSwitchLanguageFragment(SwitchLanguageFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Comes from the activity subcomponent's DoubleCheck provider. The fragment therefore sees
        // the same presenter instance as any other user within this activity.
        SwitchLanguageFragment_MembersInjector.injectMPresenter(instance, bindSwitchLanguagePresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Same contract as the fragment builders: seedInstance rejects null, and build() throws
   * IllegalStateException if the seed was never set.
   */
  private final class SwitchLanguageActivitySubcomponentBuilder extends BindModule_BindSwitchLanguageActivity.SwitchLanguageActivitySubcomponent.Builder {
    private SwitchLanguageActivity seedInstance;

    @Override
    public BindModule_BindSwitchLanguageActivity.SwitchLanguageActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SwitchLanguageActivity.class.getCanonicalName() + " must be set");
      }
      return new SwitchLanguageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SwitchLanguageActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for one UserInfoActivity, laid out like the SwitchLanguageActivity one. Its
   * presenter is scoped to this object.
   */
  private final class UserInfoActivitySubcomponentImpl implements BindModule_BindUserInfoActivity.UserInfoActivitySubcomponent {
    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Provider<UserInfoMoudle_BindUserInfoFragment.UserInfoFragmentSubcomponent.Builder> userInfoFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private UserInfoPresenter_Factory userInfoPresenterProvider;

    private Provider<UserInfoContract.Presenter> bindUserInfoPresenterProvider;

    private UserInfoFragment_Factory userInfoFragmentProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final UserInfoActivitySubcomponentBuilder builder) {
      this.userInfoFragmentSubcomponentBuilderProvider = new Provider<UserInfoMoudle_BindUserInfoFragment.UserInfoFragmentSubcomponent.Builder>() {
        @Override
        public UserInfoMoudle_BindUserInfoFragment.UserInfoFragmentSubcomponent.Builder get() {
          return new UserInfoFragmentSubcomponentBuilder();
        }
      };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(UserInfoFragment.class, (javax.inject.Provider) userInfoFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Reads the outer providers at this moment, so they must already be assigned when this
      // subcomponent is built.
      this.userInfoPresenterProvider =
          UserInfoPresenter_Factory.create(
              preferencesUtilsProvider, provideDaoSessionProvider, provideMeetingApiServiceProvider);
      // One presenter per activity subcomponent. The first get() creates it, and later calls reuse
      // it.
      this.bindUserInfoPresenterProvider =
          DoubleCheck.provider((Provider) userInfoPresenterProvider);
      this.userInfoFragmentProvider =
          UserInfoFragment_Factory.create(
              dispatchingAndroidInjectorProvider, bindUserInfoPresenterProvider);
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }

    /**
     * A single entry: only UserInfoFragment has a factory in the injector built from this map.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(UserInfoFragment.class, (javax.inject.Provider) userInfoFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      // The framework-fragment injector comes from the app-level component, while the
      // support-fragment one comes from this subcomponent's map.
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment is not built until the activity first calls get() on the lazy, and is reused
      // after that.
      UserInfoActivity_MembersInjector.injectMUserInfoFragment(instance, DoubleCheck.lazy((Provider) userInfoFragmentProvider));
      return instance;
    }

    private final class UserInfoFragmentSubcomponentBuilder extends UserInfoMoudle_BindUserInfoFragment.UserInfoFragmentSubcomponent.Builder {
      private UserInfoFragment seedInstance;

      @Override
      public UserInfoMoudle_BindUserInfoFragment.UserInfoFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new UserInfoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserInfoFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class UserInfoFragmentSubcomponentImpl implements UserInfoMoudle_BindUserInfoFragment.UserInfoFragmentSubcomponent {
      private UserInfoFragmentSubcomponentImpl(UserInfoFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserInfoFragment fragment) {
        injectUserInfoFragment(fragment);
      }

      private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // Same presenter instance the activity subcomponent hands out everywhere else.
        UserInfoFragment_MembersInjector.injectMPresenter(instance, bindUserInfoPresenterProvider.get());
        return instance;
      }
    }
  }

  private final class UserInfoActivitySubcomponentBuilder extends BindModule_BindUserInfoActivity.UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity seedInstance;

    @Override
    public BindModule_BindUserInfoActivity.UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for one LoginActivity. Unlike the others, both the activity and its fragment
   * receive the scoped presenter.
   */
  private final class LoginActivitySubcomponentImpl implements BindModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Provider<LoginModule_BindLoginFragment.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private LoginPresenter_Factory loginPresenterProvider;

    private Provider<LoginContract.Presenter> bindLoginPresenterProvider;

    private LoginFragment_Factory loginFragmentProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.loginFragmentSubcomponentBuilderProvider = new Provider<LoginModule_BindLoginFragment.LoginFragmentSubcomponent.Builder>() {
        @Override
        public LoginModule_BindLoginFragment.LoginFragmentSubcomponent.Builder get() {
          return new LoginFragmentSubcomponentBuilder();
        }
      };
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1)
              .put(LoginFragment.class, (javax.inject.Provider) loginFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Uses all five outer providers. Every one of them must be assigned before this subcomponent
      // is built.
      this.loginPresenterProvider =
          LoginPresenter_Factory.create(
              preferencesUtilsProvider,
              provideDaoSessionProvider,
              provideMeetingApiServiceProvider,
              provideNoteApiServiceProvider,
              provideIWXAPIProvider);
      // Scoped, so the activity's presenter and the fragment's presenter are the same object.
      this.bindLoginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterProvider);
      // JumpPacket gets a factory of its own, unscoped, so each construction through it yields a
      // new JumpPacket.
      this.loginFragmentProvider =
          LoginFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              bindLoginPresenterProvider,
              JumpPacket_Factory.create(),
              preferencesUtilsProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(LoginFragment.class, (javax.inject.Provider) loginFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The framework-fragment injector comes from the app-level component. The support-fragment
      // one is built from this subcomponent's single-entry map.
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment is built only on the first get() of the lazy and reused afterwards. Its
      // constructor dependencies come from the fragment factory, not from member injection.
      LoginActivity_MembersInjector.injectMLoginFragmentProvider(instance, DoubleCheck.lazy((Provider) loginFragmentProvider));
      // Taking the presenter here creates it, if it does not exist yet, at the time the activity
      // is injected.
      LoginActivity_MembersInjector.injectMPresenter(instance, bindLoginPresenterProvider.get());
      return instance;
    }

    /**
     * seedInstance must be called with a non-null fragment before build(). Otherwise build()
     * throws IllegalStateException.
     */
    private final class LoginFragmentSubcomponentBuilder extends LoginModule_BindLoginFragment.LoginFragmentSubcomponent.Builder {
      private LoginFragment seedInstance;

      @Override
      public LoginModule_BindLoginFragment.LoginFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    private final class LoginFragmentSubcomponentImpl implements LoginModule_BindLoginFragment.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      /**
       * Member injection for a LoginFragment handed in from outside. It does not reuse the
       * instance held by the activity's lazy.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        LoginFragment_MembersInjector.injectMPresenter(instance, bindLoginPresenterProvider.get());
        // A new JumpPacket on every injection, never shared between fragments.
        LoginFragment_MembersInjector.injectMJumpPacket(instance, new JumpPacket());
        // Injects the component's stored PreferencesUtils field, not a value drawn from
        // preferencesUtilsProvider as the fragment factory does.
        LoginFragment_MembersInjector.injectMPreferencesUtils(instance, preferencesUtils);
        return instance;
      }
    }
  }

  /**
   * Builder for the LoginActivity subcomponent. A null seed is rejected at set time, and an unset
   * seed makes build() throw IllegalStateException.
   */
  private final class LoginActivitySubcomponentBuilder extends BindModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public BindModule_BindLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }
}
