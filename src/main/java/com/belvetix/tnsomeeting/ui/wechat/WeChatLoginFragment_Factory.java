/*
 * Dagger factory that builds a WeChatLoginFragment through its injectable constructor and then
 * does the member injection itself. A fragment obtained from get therefore already has its
 * child-fragment injector and its presenter set.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.support.v4.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeChatLoginFragment_Factory implements Factory<WeChatLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final Provider<WeChatLoginContract.Presenter> mPresenterProvider;

  public WeChatLoginFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<WeChatLoginContract.Presenter> mPresenterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public WeChatLoginFragment get() {
    // Construction comes first, then the field declared on BaseFragment, then the fragment's own
    // presenter field, so superclass fields are filled before subclass fields.
    WeChatLoginFragment instance = newWeChatLoginFragment();
    BaseFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    WeChatLoginFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static WeChatLoginFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      Provider<WeChatLoginContract.Presenter> mPresenterProvider) {
    return new WeChatLoginFragment_Factory(mChildFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * Builds the fragment with no providers involved, so an instance from here has no fields
   * injected.
   */
  public static WeChatLoginFragment newWeChatLoginFragment() {
    return new WeChatLoginFragment();
  }
}
