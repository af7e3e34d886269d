/*
 * Creates a JumpFragment with its no-argument constructor and then sets its two injected fields:
 * the child fragment injector declared on BaseFragment and the presenter. It reuses the members
 * injectors' static setters. Each get() returns a new fragment, with values freshly read from the
 * providers.
 */
package com.belvetix.tnsomeeting.ui.jump;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JumpFragment_Factory implements Factory<JumpFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
  private final Provider<JumpContract.Presenter> mPresenterProvider;

  public JumpFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JumpContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public JumpFragment get() {
    JumpFragment instance = newJumpFragment();
    // The base-class field is set before the subclass field, the same order
    // JumpFragment_MembersInjector uses.
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    JumpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static JumpFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JumpContract.Presenter> mPresenterProvider) {
    // Static creator with the same effect as the constructor.
    return new JumpFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * Exposes the plain constructor call; the fragment has no injected fields set until get() fills
   * them.
   */
  public static JumpFragment newJumpFragment() {
    return new JumpFragment();
  }
}
