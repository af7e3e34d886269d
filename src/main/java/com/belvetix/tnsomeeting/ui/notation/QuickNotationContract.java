/*
 * Declares the paired interfaces for the quick-notation screen. View exposes UI operations:
 * progress and prompt dialogs, the QR code window, the mask, whiteboard pages and the picture
 * list. Presenter receives storage-permission checks, capture-file actions, and dialog and window
 * results. Each side is typed against the other through BaseView<Presenter> and
 * BasePresenter<View>.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.content.Intent;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

import java.io.File;
import java.util.Set;

public interface QuickNotationContract {

    interface View extends BaseView<Presenter> {

        void showPictureList(String last);

        /**
         * A resource id is passed instead of text; args may be empty.
         */
        void showToastMessage(int resId, Object... args);

        void showProgressDialog(int resId);

        void closeProgressDialog();

        void updateQrcodeUrl(String url);

        void updateLayoutSize();

        void clearWhiteBoardPage();

        void newWhiteBoardPage();

        void showMaskView();

        void hideMaskView();

        void updatePictureNumber(String value);

        void exitQuickNotation();

        void showQrCodeWindow();

        void closeQrCodeWindow();

        void showPromptDialog(int resId);

        void showConfirmDialog(int titleId, int messageId);

        void openFileByWhiteBoard(String path);

    }

    interface Presenter extends BasePresenter<View> {

        void checkStoragePermission(int suffixCode);

        void saveCaptureFileList(Set<File> fileList);

        void openCaptureFileList(Set<File> fileList);

        void shareCaptureFileList(Set<File> fileList);

        /**
         * The parameters mirror Android's onActivityResult, so the hosting screen can forward them
         * unchanged.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void handleConfirmResult();

        void handleConfirmDialog();

        /**
         * The parameters mirror Android's onRequestPermissionsResult, so the arrays arrive as the
         * platform delivered them.
         */
        void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void handleDeleteCaptureFile();

        void handleCloseQrCodeWindow();

    }

}
