/*
 * Defines the jump screen's contract. The presenter receives the launching intent, later intents,
 * activity and permission results, and dialog events. The view offers toasts, dialogs and
 * navigation actions that finish or replace the screen.
 */
package com.belvetix.tnsomeeting.ui.jump;

import android.content.Intent;

import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface JumpContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * JumpActivity finishes itself at once when this returns false.
         */
        boolean checkIntentValid(Intent intent);
        void handleNewIntent(Intent intent);
        void handleActivityResult(int requestCode, int resultCode, Intent data);
        void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
        /**
         * Receives the confirm dialog's button index.
         */
        void handleDialogClick(int which);
        /**
         * JumpFragment always passes false, whatever was clicked.
         */
        void handleDialogDismiss(boolean isPositiveResult);
    }

    interface  View extends BaseView<Presenter> {
        void showToastMessage(int messageId);
        void showProgressDialog(int messageId);
        void closeProgressDialog();
        void showPromptDialog(int messageId, int okButtonTextId);
        void showConfirmDialog(int messageId);
        void finishActivity();
        void showLocalBoardActivity(String imagePath);
        void openApplication(JumpPacket jumpPacket);
        void showMainActivity(JumpPacket jumpPacket);
        void exitActivity();
        void showQucikNotationActivity();
        void invokeApplication();
    }
}
