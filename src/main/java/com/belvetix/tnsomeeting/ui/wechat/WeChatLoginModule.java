/*
 * Dagger module for the WeChat login screen: it adds a fragment-scoped injector for
 * WeChatLoginFragment and binds the presenter interface to WeChatLoginPresenter in activity scope.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import com.belvetix.tnsomeeting.ui.app.ActivityScoped;
import com.belvetix.tnsomeeting.ui.app.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 微信登录 ui 需要注入Module
 */
@Module
public abstract class WeChatLoginModule {
    @FragmentScoped
    @ContributesAndroidInjector
    abstract WeChatLoginFragment bindWeChatLoginFragment();

    @ActivityScoped
    @Binds
    abstract WeChatLoginContract.Presenter bindWeChatLoginPresenter(WeChatLoginPresenter presenter);
}
