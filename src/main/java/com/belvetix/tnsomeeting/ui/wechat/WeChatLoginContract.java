/*
 * Pairs the QR login view's display calls, such as showing the code bitmap and switching layouts,
 * with presenter calls for the code URL and the server connection.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.graphics.Bitmap;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;

public interface WeChatLoginContract {
    interface View {
        void updateQRCode(Bitmap bm);

        void showCoverLayout();

        void showRefreshLayout();

        void recoverQRLayout();
    }

    interface Presenter extends BasePresenter<View> {
        void getQRCodeUrl();

        void connectMqttServer();

        void disconnectMqttServer();
    }
}
