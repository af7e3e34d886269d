/*
 * Presenter for WeChat QR-code login. It keeps the view reference passed to bindView until
 * dropView clears it, and it is built through an injectable no-argument constructor.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import javax.inject.Inject;

/**
 * 微信扫码登录 Presenter
 */

public class WeChatLoginPresenter implements WeChatLoginContract.Presenter {

    private WeChatLoginContract.View mView;

    @Inject
    public WeChatLoginPresenter(){

    }

    @Override
    public void getQRCodeUrl() {
    }

    @Override
    public void connectMqttServer() {
    }

    @Override
    public void disconnectMqttServer() {
    }

    @Override
    public void bindView(WeChatLoginContract.View view ) {
        mView = view;
    }

    @Override
    public void dropView() {
        // Clearing the reference keeps the presenter from holding the view after it has been
        // detached.
        mView = null;
    }
}
