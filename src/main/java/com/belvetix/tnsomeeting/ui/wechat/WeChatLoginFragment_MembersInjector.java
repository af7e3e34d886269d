/*
 * Fills the fields of a WeChatLoginFragment that is already constructed. It sets the
 * child-fragment injector declared on BaseFragment through BaseFragment's helper and then sets the
 * presenter. The static injectMPresenter is also used by WeChatLoginFragment_Factory, so both ways
 * of getting the fragment set the presenter the same way.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WeChatLoginFragment_MembersInjector implements MembersInjector<WeChatLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<WeChatLoginContract.Presenter> mPresenterProvider;

  public WeChatLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<WeChatLoginContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeChatLoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<WeChatLoginContract.Presenter> mPresenterProvider) {
    return new WeChatLoginFragment_MembersInjector(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WeChatLoginFragment instance) {
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    // The provider is asked on every call, so injecting the same fragment twice may give it a
    // different presenter instance unless that binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WeChatLoginFragment instance,
      WeChatLoginContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
