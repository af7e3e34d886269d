/*
 * Defines the model-view-presenter pairing for the local board screen. View lists the UI
 * operations the presenter can drive: toasts, progress and prompt dialogs, the QR code window, the
 * picture list, whiteboard pages and opening files. Presenter lists handlers for user actions,
 * activity and permission results, view captures, capture-file sets and recent-file records. View
 * is typed to this Presenter through BaseView and Presenter to this View through BasePresenter.
 * LocalBoardActivity calls the two switch handlers from overlay clicks.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.content.Intent;
import android.graphics.Bitmap;

import com.belvetix.tnsomeeting.greendao.TSRecentOpenFile;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

import java.io.File;
import java.util.List;
import java.util.Set;

public interface LocalBoardContract {

    interface View extends BaseView<LocalBoardContract.Presenter> {

        void checkOverlayPermission();

        void moveTaskToFront(boolean overlay);

        void showToastMessage(int strId);

        void showToastMessage(String message);

        void showProgressDialog(int msgId);

        void closeProgressDialog();

        void closeQrCodeWindow();

        void showQrCodeWindow();

        void updateQrcodeUrl(String url);

        void showPictureList(String filePath);

        void updatePictureNumber(String pageNumber);

        void exitLocalBoard(boolean releaseWhiteBoard);

        void updateLayoutSize();

        void clearWhiteBoardPage();

        void deleteWhiteBoardPage();

        void newWhiteBoardPage(String pageNumber);

        void openFileByWhiteBoard(String filePath);

        void openFileByOtherApp(String filePath);

        void showFilePicker();

        void showPromptDialog(int strId);

        void showConfirmDialog(int titleId, int contentId);

    }

    interface Presenter extends BasePresenter<LocalBoardContract.View> {

        void handleShowPictureList();

        void handleSwtichToNotation();

        void handleSwtichToWhiteBoard();

        void handleStartVisible();

        void handleConfirmResult();

        void handleDeleteCaptureFile();

        void handleFilePick(String path);

        void handleUnSuportFilePick(String path);

        void handleReturnDoc();

        void handleCloseQrCodeWindow();

        void handleViewCapture(Bitmap bitmap, boolean isWhiteBoard);

        void handleActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Same parameters as the Android permission-result callback, so a view can pass its
         * arguments straight through.
         */
        void handleRequestPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults);

        /**
         * Returns records of the TSRecentOpenFile entity from the greendao package.
         */
        List<TSRecentOpenFile> getAllRecentOpenFileRecords();

        void handleConfirmDialog(int id);

        /**
         * The three capture-file handlers each take a set of files, so the same file is never
         * passed twice.
         */
        void shareCaptureFileList(Set<File> set);

        void saveCaptureFileList(Set<File> set);

        void openCaptureFileList(Set<File> set);

        void openScreenCapture();

    }

}
