/*
 * Dagger factory. create() always returns one shared factory instance, while get() builds a new
 * WeChatLoginPresenter on every call.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import dagger.internal.Factory;

public final class WeChatLoginPresenter_Factory implements Factory<WeChatLoginPresenter> {
  private static final WeChatLoginPresenter_Factory INSTANCE = new WeChatLoginPresenter_Factory();

  @Override
  public WeChatLoginPresenter get() {
    return new WeChatLoginPresenter();
  }

  public static WeChatLoginPresenter_Factory create() {
    return INSTANCE;
  }
}
