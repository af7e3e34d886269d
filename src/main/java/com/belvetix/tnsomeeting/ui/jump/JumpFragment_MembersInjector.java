/*
 * Injects a JumpFragment that already exists. injectMembers sets the child fragment injector on
 * the base class and then the presenter, each read from its provider at that moment. The static
 * injectMPresenter is shared with JumpFragment_Factory, which builds the fragment itself before
 * setting the same fields.
 */
package com.belvetix.tnsomeeting.ui.jump;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class JumpFragment_MembersInjector implements MembersInjector<JumpFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
  private final Provider<JumpContract.Presenter> mPresenterProvider;

  public JumpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JumpContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JumpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JumpContract.Presenter> mPresenterProvider) {
    return new JumpFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(JumpFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must stay non-private.
   */
  public static void injectMPresenter(JumpFragment instance, JumpContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
