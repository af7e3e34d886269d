/*
 * Injects an existing SwitchLanguageFragment: injectMembers sets the child fragment injector
 * declared on BaseFragment, then the presenter, each pulled from its provider at call time. The
 * static injectMPresenter is also used by SwitchLanguageFragment_Factory, which sets the same two
 * fields on fragments it constructs.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SwitchLanguageFragment_MembersInjector implements MembersInjector<SwitchLanguageFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<SwitchLanguageContract.Presenter> mPresenterProvider;

  public SwitchLanguageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchLanguageContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwitchLanguageFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<SwitchLanguageContract.Presenter> mPresenterProvider) {
    return new SwitchLanguageFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SwitchLanguageFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    // The provider is read on each injection; whether it hands back the same presenter depends on
    // the activity scope its binding carries in SwitchLanguageMoudle.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SwitchLanguageFragment instance,
      SwitchLanguageContract.Presenter mPresenter) {
    // A direct field write, so mPresenter must stay non-private and in this package.
    instance.mPresenter = mPresenter;
  }
}
