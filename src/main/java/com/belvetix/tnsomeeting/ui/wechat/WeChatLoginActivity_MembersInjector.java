/*
 * Fills a WeChatLoginActivity's injected fields during Dagger's member-injection pass. It sets the
 * two dispatching fragment injectors declared on BaseActivity through BaseActivity's own injector
 * helpers, and then sets the activity's lazy fragment field. The fragment provider is wrapped in
 * DoubleCheck.lazy, so the first get builds the fragment and later calls return that same
 * instance.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.app.Fragment;

import com.belvetix.tnsomeeting.ui.base.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WeChatLoginActivity_MembersInjector implements MembersInjector<WeChatLoginActivity> {
  /**
   * Uses the framework android.app.Fragment type, while the next provider serves support
   * fragments; BaseActivity receives one injector of each kind.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider;

  private final Provider<WeChatLoginFragment> weChatLoginFragmentLazyProvider;

  public WeChatLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<WeChatLoginFragment> weChatLoginFragmentLazyProvider) {
    this.mFrameworkFragmentInjectorProvider = mFrameworkFragmentInjectorProvider;
    this.mSupportFragmentInjectorProvider = mSupportFragmentInjectorProvider;
    this.weChatLoginFragmentLazyProvider = weChatLoginFragmentLazyProvider;
  }

  public static MembersInjector<WeChatLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mFrameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> mSupportFragmentInjectorProvider,
      Provider<WeChatLoginFragment> weChatLoginFragmentLazyProvider) {
    return new WeChatLoginActivity_MembersInjector(mFrameworkFragmentInjectorProvider, mSupportFragmentInjectorProvider, weChatLoginFragmentLazyProvider);
  }

  @Override
  public void injectMembers(WeChatLoginActivity instance) {
    BaseActivity_MembersInjector.injectMFrameworkFragmentInjector(instance, mFrameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectMSupportFragmentInjector(instance, mSupportFragmentInjectorProvider.get());
    // Each injectMembers call wraps the provider in a fresh Lazy, so caching happens per activity
    // instance and is not shared between activities.
    injectWeChatLoginFragmentLazy(instance, DoubleCheck.lazy(weChatLoginFragmentLazyProvider));
  }

  public static void injectWeChatLoginFragmentLazy(WeChatLoginActivity instance,
      Lazy<WeChatLoginFragment> weChatLoginFragmentLazy) {
    instance.weChatLoginFragmentLazy = weChatLoginFragmentLazy;
  }
}
