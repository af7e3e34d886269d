/*
 * Fills JumpActivity's injected fields: the two dispatching fragment injectors declared on
 * BaseActivity, the lazy fragment handle and the presenter. injectMembers runs the base-class
 * setters first and the subclass setters after, and each value is fetched from its provider at
 * that moment.
 */
package com.belvetix.tnsomeeting.ui.jump;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class JumpActivity_MembersInjector implements MembersInjector<JumpActivity> {
  /**
   * Injector for platform android.app.Fragment instances, kept separate from the support-library
   * injector on the next field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;
  private final Provider<JumpFragment> mJumpFragmentProvider;
  private final Provider<JumpContract.Presenter> mPresenterProvider;

  public JumpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<JumpFragment> mJumpFragmentProvider,
      Provider<JumpContract.Presenter> mPresenterProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.mJumpFragmentProvider = mJumpFragmentProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JumpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<JumpFragment> mJumpFragmentProvider,
      Provider<JumpContract.Presenter> mPresenterProvider) {
    return new JumpActivity_MembersInjector(mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, mJumpFragmentProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(JumpActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider, so the fragment is built on the first get() and the
    // same instance is returned afterwards. JumpActivity calls get() only when its container is
    // empty.
    injectMJumpFragmentProvider(instance, DoubleCheck.lazy(mJumpFragmentProvider));
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, so those fields must stay
   * non-private.
   */
  public static void injectMJumpFragmentProvider(JumpActivity instance,
      Lazy<JumpFragment> mJumpFragmentProvider) {
    instance.mJumpFragmentProvider = mJumpFragmentProvider;
  }

  /**
   * Sets the presenter, after the base-class injectors in injectMembers.
   */
  public static void injectMPresenter(JumpActivity instance, JumpContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
