package com.belvetix.tnsomeeting.ui.app;

import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.join.JoinActivity;
import com.belvetix.tnsomeeting.ui.join.JoinActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.join.JoinContract;
import com.belvetix.tnsomeeting.ui.join.JoinFragment;
import com.belvetix.tnsomeeting.ui.join.JoinFragment_Factory;
import com.belvetix.tnsomeeting.ui.join.JoinFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.join.JoinMoudle_BindUserInfoFragment;
import com.belvetix.tnsomeeting.ui.join.JoinPresenter_Factory;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationActivity;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationContract;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationFragment;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationFragment_Factory;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationModule_BindQuickNotationFragment;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationPresenter_Factory;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginActivity;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginActivity_MembersInjector;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginContract;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginFragment;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginFragment_Factory;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginFragment_MembersInjector;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginModule_BindWeChatLoginFragment;
import com.belvetix.tnsomeeting.ui.wechat.WeChatLoginPresenter_Factory;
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
 * Root component: holds the app-wide providers that every activity subcomponent below reads
 * through DaggerAppComponent.this, so those fields must be set before any activity subcomponent is
 * built.
 */
public final class DaggerAppComponent implements AppComponent {
  private PreferencesUtils preferencesUtils;

  private Provider<PreferencesUtils> preferencesUtilsProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<MeetingApiService> provideMeetingApiServiceProvider;

  /**
   * Built once per injected JoinActivity. All fragment wiring for that activity is fixed in
   * initialize() and shared by its fragment subcomponents.
   */
  private final class JoinActivitySubcomponentImpl implements BindModule_BindJoinActivity.JoinActivitySubcomponent {
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private JoinPresenter_Factory joinPresenterProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;
    private JoinFragment_Factory joinFragmentProvider;

    private Provider<JoinContract.Presenter> bindJoinPresenterProvider;

    private Provider<JoinMoudle_BindUserInfoFragment.JoinFragmentSubcomponent.Builder> joinFragmentSubcomponentBuilderProvider;

    private JoinActivitySubcomponentImpl(JoinActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(JoinFragment.class, (Provider) joinFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a new dispatcher over a new one-entry map on every call, so nothing is cached.
      // Activity and fragment injection each get their own dispatcher with the same mapping.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final JoinActivitySubcomponentBuilder builder) {
      // Every get() returns a new builder, so each injected JoinFragment seeds its own builder and
      // no seed is reused between fragments.
      this.joinFragmentSubcomponentBuilderProvider = new Provider<JoinMoudle_BindUserInfoFragment.JoinFragmentSubcomponent.Builder>() {
        @Override
        public JoinMoudle_BindUserInfoFragment.JoinFragmentSubcomponent.Builder get() {
          return new JoinFragmentSubcomponentBuilder();
        }
      };
      // Exactly one map entry, so builder(1) sizes the map. The raw cast lets the Builder provider
      // stand in as a Factory provider for the map's value type.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = (Provider) MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(JoinFragment.class, (Provider) joinFragmentSubcomponentBuilderProvider).build();
      // Provider form of the same mapping that getDispatchingAndroidInjectorOfFragment() builds
      // directly. The fragment factory needs a Provider, while member injection takes an instance.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The outer providers are read once, here, when the subcomponent is built. If the outer
      // fields were reassigned later, this presenter factory would keep the old providers.
      this.joinPresenterProvider = JoinPresenter_Factory.create(DaggerAppComponent.this.preferencesUtilsProvider, DaggerAppComponent.this.provideDaoSessionProvider, DaggerAppComponent.this.provideMeetingApiServiceProvider);
      // Scoped the same way: JoinFragment_Factory and injectJoinFragment get the same presenter
      // for as long as this subcomponent lives. Dropping DoubleCheck would give each consumer its
      // own presenter.
      this.bindJoinPresenterProvider = DoubleCheck.provider((Provider) joinPresenterProvider);
      this.joinFragmentProvider = JoinFragment_Factory.create(dispatchingAndroidInjectorProvider, bindJoinPresenterProvider);
    }

    @Override
    public void inject(JoinActivity activity) {
      injectJoinActivity(activity);
    }

    private JoinActivity injectJoinActivity(JoinActivity instance) {
      // The framework fragment injector comes from the root component, while the support injector
      // below comes from this subcomponent. Only the support one can inject JoinFragment.
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The fragment factory itself is unscoped. The Lazy builds one JoinFragment on its first
      // get() and then returns that same instance for this activity. Each inject() call hands out
      // a new Lazy, and so a new fragment.
      JoinActivity_MembersInjector.injectMJoinFragment(instance, DoubleCheck.lazy((Provider) joinFragmentProvider));
      return instance;
    }

    private final class JoinFragmentSubcomponentBuilder extends JoinMoudle_BindUserInfoFragment.JoinFragmentSubcomponent.Builder {
      private JoinFragment seedInstance;

      @Override
      public JoinMoudle_BindUserInfoFragment.JoinFragmentSubcomponent build() {
        // Two checks guard the seed: seedInstance() rejects null with checkNotNull, and build()
        // rejects a builder whose seed was never set.
        if (seedInstance == null) {
          throw new IllegalStateException(JoinFragment.class.getCanonicalName() + " must be set");
        }
        return new JoinFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(JoinFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class JoinFragmentSubcomponentImpl implements JoinMoudle_BindUserInfoFragment.JoinFragmentSubcomponent {
      /**
       * The builder's seed is not kept. Everything this subcomponent injects comes from the
       * enclosing activity subcomponent.
       */
      private JoinFragmentSubcomponentImpl(JoinFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(JoinFragment fragment) {
        injectJoinFragment(fragment);
      }

      private JoinFragment injectJoinFragment(JoinFragment instance) {
        // The child-fragment injector is the parent activity's dispatcher, so nested fragments
        // resolve only the classes mapped there.
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, JoinActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        JoinFragment_MembersInjector.injectMPresenter(instance, (JoinContract.Presenter) JoinActivitySubcomponentImpl.this.bindJoinPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Must be seeded with the JoinActivity before build(). Otherwise build() throws
   * IllegalStateException naming the class.
   */
  private final class JoinActivitySubcomponentBuilder extends BindModule_BindJoinActivity.JoinActivitySubcomponent.Builder {
    private JoinActivity seedInstance;

    @Override
    public BindModule_BindJoinActivity.JoinActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(JoinActivity.class.getCanonicalName() + " must be set");
      }
      return new JoinActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(JoinActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the Join and WeChat subcomponents, this one keeps the seeded activity, because the
   * presenter, the fragment factory and fragment member injection all need it.
   */
  private final class QuickNotationActivitySubcomponentImpl implements BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent {
    private QuickNotationActivity seedInstance;

    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private QuickNotationPresenter_Factory quickNotationPresenterProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<QuickNotationModule_BindQuickNotationFragment.QuickNotationFragmentSubcomponent.Builder> quickNotationFragmentSubcomponentBuilderProvider;
    private QuickNotationFragment_Factory quickNotationFragmentProvider;

    private Provider<QuickNotationContract.Presenter> bindQuickNotationPresenterProvider;

    private Provider<QuickNotationActivity> seedInstanceProvider;


    private QuickNotationActivitySubcomponentImpl(QuickNotationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(QuickNotationFragment.class, (Provider) quickNotationFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QuickNotationActivitySubcomponentBuilder builder) {
      this.quickNotationFragmentSubcomponentBuilderProvider = new Provider<QuickNotationModule_BindQuickNotationFragment.QuickNotationFragmentSubcomponent.Builder>() {
        @Override
        public QuickNotationModule_BindQuickNotationFragment.QuickNotationFragmentSubcomponent.Builder get() {
          return new QuickNotationFragmentSubcomponentBuilder();
        }
      };
      this.mapOfClassOfAndProviderOfFactoryOfProvider = (Provider) MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(QuickNotationFragment.class, (Provider) quickNotationFragmentSubcomponentBuilderProvider).build();
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Wraps the activity that was passed to the builder, so the presenter and the fragment
      // factory both receive that same activity on every get(). build() has already refused an
      // unset seed.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The presenter depends on the seeded activity, so it cannot outlive this activity
      // subcomponent's scope.
      this.quickNotationPresenterProvider = QuickNotationPresenter_Factory.create(seedInstanceProvider, DaggerAppComponent.this.provideMeetingApiServiceProvider, DaggerAppComponent.this.preferencesUtilsProvider);
      // DoubleCheck makes the presenter one per activity subcomponent: the fragment factory and
      // injectQuickNotationFragment share that one instance, while a new activity subcomponent
      // gets a fresh presenter.
      this.bindQuickNotationPresenterProvider = DoubleCheck.provider((Provider) quickNotationPresenterProvider);
      // The fragment factory gets the same scoped presenter and the same activity provider that
      // fragment member injection uses.
      this.quickNotationFragmentProvider = QuickNotationFragment_Factory.create(dispatchingAndroidInjectorProvider, bindQuickNotationPresenterProvider, seedInstanceProvider, DaggerAppComponent.this.preferencesUtilsProvider);
      // Assigned after the providers, but initialize() runs before any injection, so
      // injectQuickNotationFragment always sees the seeded activity and never null.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(QuickNotationActivity activity) {
      injectQuickNotationActivity(activity);
    }

    private QuickNotationActivity injectQuickNotationActivity(QuickNotationActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // One fragment per injected activity, created on first use of the Lazy, as described for the
      // Join flow.
      QuickNotationActivity_MembersInjector.injectMFragmentProvider(instance, DoubleCheck.lazy((Provider) quickNotationFragmentProvider));
      return instance;
    }

    private final class QuickNotationFragmentSubcomponentBuilder extends QuickNotationModule_BindQuickNotationFragment.QuickNotationFragmentSubcomponent.Builder {
      private QuickNotationFragment seedInstance;

      @Override
      public QuickNotationModule_BindQuickNotationFragment.QuickNotationFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(QuickNotationFragment.class.getCanonicalName() + " must be set");
        }
        return new QuickNotationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(QuickNotationFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class QuickNotationFragmentSubcomponentImpl implements QuickNotationModule_BindQuickNotationFragment.QuickNotationFragmentSubcomponent {
      private QuickNotationFragmentSubcomponentImpl(QuickNotationFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(QuickNotationFragment fragment) {
        injectQuickNotationFragment(fragment);
      }

      private QuickNotationFragment injectQuickNotationFragment(QuickNotationFragment instance) {
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, QuickNotationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        QuickNotationFragment_MembersInjector.injectMPresenter(instance, (QuickNotationContract.Presenter) QuickNotationActivitySubcomponentImpl.this.bindQuickNotationPresenterProvider.get());
        // Receives the activity seeded into the activity builder, not one looked up from the
        // fragment.
        QuickNotationFragment_MembersInjector.injectMActivity(instance, QuickNotationActivitySubcomponentImpl.this.seedInstance);
        // Reads the outer preferencesUtils field directly, unlike the factories, which use
        // preferencesUtilsProvider. If that field is unset, null is injected here.
        QuickNotationFragment_MembersInjector.injectMPreferencesUtils(instance, DaggerAppComponent.this.preferencesUtils);
        return instance;
      }
    }
  }

  /**
   * Same seed rule as the other activity builders. This seed is also handed on to the
   * subcomponent's providers.
   */
  private final class QuickNotationActivitySubcomponentBuilder extends BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent.Builder {
    private QuickNotationActivity seedInstance;

    @Override
    public BindModule_BindQuickNotationActivity.QuickNotationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuickNotationActivity.class.getCanonicalName() + " must be set");
      }
      return new QuickNotationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuickNotationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WeChatLoginActivitySubcomponentImpl implements BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent {
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;
    private WeChatLoginFragment_Factory weChatLoginFragmentProvider;

    private Provider<WeChatLoginContract.Presenter> bindWeChatLoginPresenterProvider;
    private Provider<WeChatLoginModule_BindWeChatLoginFragment.WeChatLoginFragmentSubcomponent.Builder> weChatLoginFragmentSubcomponentBuilderProvider;

    private WeChatLoginActivitySubcomponentImpl(WeChatLoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(WeChatLoginFragment.class, (Provider) weChatLoginFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeChatLoginActivitySubcomponentBuilder builder) {
      this.weChatLoginFragmentSubcomponentBuilderProvider = new Provider<WeChatLoginModule_BindWeChatLoginFragment.WeChatLoginFragmentSubcomponent.Builder>() {
        @Override
        public WeChatLoginModule_BindWeChatLoginFragment.WeChatLoginFragmentSubcomponent.Builder get() {
          return new WeChatLoginFragmentSubcomponentBuilder();
        }
      };
      this.mapOfClassOfAndProviderOfFactoryOfProvider = (Provider) MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(WeChatLoginFragment.class, (Provider) weChatLoginFragmentSubcomponentBuilderProvider).build();
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The presenter factory takes no dependencies, but DoubleCheck still limits it to one
      // presenter per WeChatLoginActivity subcomponent.
      this.bindWeChatLoginPresenterProvider = DoubleCheck.provider((Provider) WeChatLoginPresenter_Factory.create());
      this.weChatLoginFragmentProvider = WeChatLoginFragment_Factory.create(dispatchingAndroidInjectorProvider, bindWeChatLoginPresenterProvider);
    }

    @Override
    public void inject(WeChatLoginActivity activity) {
      injectWeChatLoginActivity(activity);
    }

    private WeChatLoginActivity injectWeChatLoginActivity(WeChatLoginActivity instance) {
      BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The Lazy yields one WeChatLoginFragment per injected activity, created on first get().
      WeChatLoginActivity_MembersInjector.injectWeChatLoginFragmentLazy(instance, DoubleCheck.lazy((Provider) weChatLoginFragmentProvider));
      return instance;
    }

    private final class WeChatLoginFragmentSubcomponentBuilder extends WeChatLoginModule_BindWeChatLoginFragment.WeChatLoginFragmentSubcomponent.Builder {
      private WeChatLoginFragment seedInstance;

      @Override
      public WeChatLoginModule_BindWeChatLoginFragment.WeChatLoginFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(WeChatLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new WeChatLoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WeChatLoginFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class WeChatLoginFragmentSubcomponentImpl implements WeChatLoginModule_BindWeChatLoginFragment.WeChatLoginFragmentSubcomponent {
      private WeChatLoginFragmentSubcomponentImpl(WeChatLoginFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WeChatLoginFragment fragment) {
        injectWeChatLoginFragment(fragment);
      }

      private WeChatLoginFragment injectWeChatLoginFragment(WeChatLoginFragment instance) {
        // The only mapped support fragment here is WeChatLoginFragment, so children of other
        // classes cannot be injected through this dispatcher.
        BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, WeChatLoginActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        WeChatLoginFragment_MembersInjector.injectMPresenter(instance, (WeChatLoginContract.Presenter) WeChatLoginActivitySubcomponentImpl.this.bindWeChatLoginPresenterProvider.get());
        return instance;
      }
    }
  }

  private final class WeChatLoginActivitySubcomponentBuilder extends BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent.Builder {
    private WeChatLoginActivity seedInstance;

    @Override
    public BindModule_BindWeChatLoginActivity.WeChatLoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WeChatLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new WeChatLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeChatLoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
