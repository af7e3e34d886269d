/*
 * Injects into an existing JoinFragment: first the BaseFragment child-fragment injector, then the
 * presenter from its provider. JoinFragment_Factory calls the same static injectMPresenter, so
 * both paths set the field the same way.
 */
package com.belvetix.tnsomeeting.ui.join;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class JoinFragment_MembersInjector implements MembersInjector<JoinFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<JoinContract.Presenter> mPresenterProvider;

  public JoinFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<JoinContract.Presenter> mPresenterProvider) {
    return new JoinFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(
        instance, mChildFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private mPresenter field directly; the fragment uses it from onResume on,
   * so injection must happen before then.
   */
  public static void injectMPresenter(
      JoinFragment instance, JoinContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
