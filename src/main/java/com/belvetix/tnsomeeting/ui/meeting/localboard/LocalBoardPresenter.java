/*
 * Drives the local whiteboard screen: it sets up the view once, sends picked files either into the
 * whiteboard (images) or to another app while screen capture runs, and saves, copies, shares and
 * indexes board snapshots. Screen capture is a chain: openScreenCapture asks for consent,
 * handleActivityResult turns the grant into a MediaProjection mirrored onto an ImageReader, and
 * handleSwtichToNotation grabs a frame from it to annotate. Results that arrive before bindView
 * are stored and replayed on binding, and dropView tears down capture and the scanner connection.
 * File I/O and the share upload run on the IO scheduler and report back on the main thread, bound
 * to the fragment's view lifecycle.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.GuardedBy;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.ScreenCaptureShareRequest;
import com.belvetix.tnsomeeting.api.meeting.response.ScreenCaptureShareResponse;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.greendao.TSRecentOpenFile;
import com.belvetix.tnsomeeting.greendao.TSRecentOpenFileDao;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DateTimeUtils;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class LocalBoardPresenter implements LocalBoardContract.Presenter, MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * Folder name that saveCaptureFileList creates under the first storage root to hold exported
     * captures.
     */
    private static final String CAPTURE_SAVE_DIR = "本地白板";

    /**
     * Subfolder given to FileUtils for snapshots kept by the board; it is also the folder whose
     * picture count and list the view shows.
     */
    public static final String CAPTURE_CREATE_DIR = "local";

    /**
     * Subfolder for the image being shared; handleViewCapture always writes it as share.jpg, so
     * each share replaces the previous file.
     */
    public static final String CAPTURE_SHARE_DIR = "share";

    private MeetingApiService mMeetingApiService;

    /**
     * Whether the board was opened with an outside image; it picks the first page in bindView and
     * is passed to exitLocalBoard.
     */
    private boolean mIsExternalOpen;

    /**
     * Image to show as the first page; it is cleared after the first bindView so a rebind does not
     * open it again.
     */
    private String mImagePath;

    private DaoSession mDaoSession;

    private PreferencesUtils mPreferencesUtils;

    /**
     * Connection to the media scanner; it is also the lock that guards mPending.
     */
    private MediaScannerConnection mConnection;

    @Nullable
    private LocalBoardContract.View mView;

    /**
     * Which confirm dialog is open, remembered between handleConfirmDialog and
     * handleConfirmResult; one of the CONFIRM_TYPE_ values.
     */
    private int mConfirmType;

    public static final int CONFIRM_TYPE_EXIT_BOARD = 0;

    public static final int CONFIRM_TYPE_CLEAR_PAGE = 1;

    public static final int CONFIRM_TYPE_DELETE_PAGE = 2;

    /**
     * Fragment and activity are taken from the first bound view and kept afterwards, so later
     * rebinds do not replace them.
     */
    private LocalBoardActivity mActivity;

    private LocalBoardFragment mFragment;

    private MediaProjectionManager mProjectionManager;

    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImageReader;

    /**
     * Set on the first bindView so the one-time setup runs only once per presenter.
     */
    private boolean mIsInited;

    /**
     * Last non-image file picked; it is opened in another app once screen capture is granted, and
     * handleReturnDoc restarts that flow only while it is set.
     */
    private String mOpenFilePath;

    /**
     * Share upload subscriber, kept so handleCloseQrCodeWindow can dispose it when the QR window
     * closes.
     */
    private DisposableObserver mObserverShare;

    /**
     * Activity result received while no view was bound; only the latest one is kept, and bindView
     * replays it.
     */
    private boolean mIsHandleResult;
    private int mRequestCode;
    private int mResultCode;
    private Intent mData;

    /**
     * Scan requests keyed by file path, waiting for the scanner to connect or to finish;
     * onScanCompleted removes each entry.
     */
    @GuardedBy("mConnection")
    private HashMap<String, ScanRequest> mPending = new HashMap<>();


    @Inject
    public LocalBoardPresenter(MeetingApiService meetingApiService, boolean isExternalOpen, String imagePath, DaoSession daoSession, PreferencesUtils preferencesUtils) {
        mMeetingApiService = meetingApiService;
        mIsExternalOpen = isExternalOpen;
        mImagePath = imagePath;
        mDaoSession = daoSession;
        mPreferencesUtils = preferencesUtils;
    }

    /**
     * Setup runs only on the first bind: it looks up the fragment and activity, connects the
     * scanner, gets the projection manager, updates the layout and picture count, and makes the
     * first page. Every bind then replays a stored activity result, which needs mView set first
     * because handleActivityResult defers while it is null.
     */
    @Override
    public void bindView(LocalBoardContract.View view) {
        mView = view;

        if (!mIsInited) {
            mIsInited = true;

            mFragment = (LocalBoardFragment) mView;
            mActivity = (LocalBoardActivity) mFragment.getActivity();

            mConnection = new MediaScannerConnection(mActivity, this);
            mConnection.connect();

            mProjectionManager = (MediaProjectionManager) mActivity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);

            mView.updateLayoutSize();

            mView.updatePictureNumber(CAPTURE_CREATE_DIR);

            // An outside image becomes the first page only when the flag is set and the path is
            // non-empty; otherwise a blank page is made.
            if (mIsExternalOpen && !StringUtils.isNullOrEmpty(mImagePath)) {
                //从外部打开图片文件
                mView.newWhiteBoardPage(mImagePath);
            } else {
                mView.newWhiteBoardPage(null); // 初始化白板后自动创建第一页空白页
            }
            mImagePath = null;
        }

        if (mIsHandleResult) {
            mIsHandleResult = false;
            handleActivityResult(mRequestCode, mResultCode, mData);
        }
    }

    /**
     * Releases the capture chain and disconnects the scanner before clearing the view; after this,
     * handleActivityResult stores results instead of handling them.
     */
    @Override
    public void dropView() {
        closeScreenCapture();

        mConnection.disconnect();
        mView = null;
    }

    /**
     * Images (jpg, jpeg or png, in any letter case) open straight in the whiteboard; any other
     * file is remembered, and the overlay permission check starts the external-open flow. Every
     * picked path is then recorded as recently opened.
     */
    @Override
    public void handleFilePick(String filePath) {
        String fileExtention = FileUtils.getFileExtension(filePath).toLowerCase();
        if (StringUtils.isEquals(fileExtention, "jpg") ||
                StringUtils.isEquals(fileExtention, "jpeg") ||
                StringUtils.isEquals(fileExtention, "png")) {
            mView.openFileByWhiteBoard(filePath);
        } else {
            mOpenFilePath = filePath;
            mView.checkOverlayPermission();
        }

        //最近使用文档
        insertRecentOpenFileRecord(filePath);
    }

    /**
     * Same routing as handleFilePick, but the path is not added to the recent-file records.
     */
    @Override
    public void handleUnSuportFilePick(String filePath) {
        String fileExtention = FileUtils.getFileExtension(filePath).toLowerCase();
        if (StringUtils.isEquals(fileExtention, "jpg") ||
                StringUtils.isEquals(fileExtention, "jpeg") ||
                StringUtils.isEquals(fileExtention, "png")) {
            mView.openFileByWhiteBoard(filePath);
        } else {
            mOpenFilePath = filePath;
            mView.checkOverlayPermission();
        }
    }

    /**
     * 插入最近使用的文档记录
     */
    public void insertRecentOpenFileRecord(String openFileRecodePath) {
        // Null paths are skipped. The open time uses yyyyMMddHHmmssSSS, so sorting the strings
        // matches sorting by time; any failure while writing is ignored.
        if (openFileRecodePath == null) return;
        try {
            if (mDaoSession != null) {
                String openTime = DateTimeUtils.getFormatDateTime(Calendar.getInstance().getTime(), "yyyyMMddHHmmssSSS");
                TSRecentOpenFile tsRecentOpenFile = new TSRecentOpenFile();
                tsRecentOpenFile.setFilePath(openFileRecodePath);
                tsRecentOpenFile.setOpenTime(openTime);
                mDaoSession.getTSRecentOpenFileDao().insertOrReplace(tsRecentOpenFile);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获得所有最近使用文档记录
     */
    @Override
    public List<TSRecentOpenFile> getAllRecentOpenFileRecords() {
        // Returns the records newest first by OpenTime, or null when there is no DaoSession or the
        // query throws, so callers must handle null.
        try {
            if (mDaoSession != null) {
               return mDaoSession.getTSRecentOpenFileDao().queryBuilder().orderDesc(TSRecentOpenFileDao.Properties.OpenTime).list();
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
        // Request 3 shows the file picker and request 4 shows the picture list when the single
        // requested permission is granted. On denial a prompt appears only when the system will no
        // longer show the rationale; otherwise nothing happens.
        if (requestCode == 3) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mView.showFilePicker();
            } else if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                //不再显示授权请求后，显示提示
                mView.showPromptDialog(R.string.app_permission_storage_denied_prompt);
            }
        } else if (requestCode == 4) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mView.showPictureList(LocalBoardPresenter.CAPTURE_CREATE_DIR);
            } else if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                mView.showPromptDialog(R.string.app_permission_storage_denied_prompt);
            }
        }
    }

    /**
     * Opens the system screen-capture consent screen; its result comes back to
     * handleActivityResult with request code 11.
     */
    @Override
    public void openScreenCapture() {
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        mFragment.startActivityForResult(captureIntent, 11);
    }

    /**
     * Releases in reverse order of creation: the reader, then the virtual display that draws into
     * it, then the projection. Each field is nulled, so repeated calls are harmless and
     * getCaptureBitmap sees capture as off.
     */
    private void closeScreenCapture() {
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    /**
     * Request 10 opens screen capture once overlay drawing is allowed, on Android M or later only.
     * Request 11 builds the capture chain and, if that succeeds, opens the remembered document in
     * another app and shows the overlay window.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (mView == null) {
            //视图尚未绑定，暂存结果，绑定后再处理
            mIsHandleResult = true;
            mRequestCode = requestCode;
            mResultCode = resultCode;
            mData = data;
            return;
        }

        switch (requestCode) {
            case 10:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(mActivity)) {
                        openScreenCapture();
                    }
                }
                break;
            case 11:
                if (checkOpenResult(resultCode, data)) {
                    mView.openFileByOtherApp(mOpenFilePath);
                    mActivity.showOverlayWindow();
                }
                break;
        }
    }

    /**
     * Turns the consent result into a projection; when none is returned, any partial capture state
     * is released and false is returned.
     */
    private boolean checkOpenResult(int resultCode, Intent data) {
        mMediaProjection = mProjectionManager.getMediaProjection(resultCode, data);
        if (mMediaProjection == null) {
            closeScreenCapture();
            return false;
        } else {
            DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();

            // Screen-sized RGBA_8888 reader that holds at most one image, so acquireLatestImage in
            // getCaptureBitmap gets the newest frame.
            mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 1);

            // The virtual display mirrors the screen at full size and density into the reader's
            // surface.
            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture",
                    metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mImageReader.getSurface(), null, null);
            return true;
        }
    }

    /**
     * When the board becomes visible again, capture stops; the overlay is hidden only while a view
     * is bound.
     */
    @Override
    public void handleStartVisible() {
        closeScreenCapture();
        if (mView != null) {
            mActivity.hideOverlayWindow();
        }
    }

    /**
     * Hides the overlay so it is not in the frame, grabs the frame, then shows the overlay again
     * and brings the task forward if the app is in the background. The JPEG is written under
     * projection on the IO thread and opened as a new whiteboard page; a null frame or a failed
     * save reaches onError and shows a failure toast.
     */
    @Override
    public void handleSwtichToNotation() {
        mActivity.hideOverlayWindow();

        // 等待窗口消失
        try {
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Bitmap bitmap = getCaptureBitmap();

        mActivity.showOverlayWindow();

        // 如果不是应用程序运行在最前端，将应用程序显示到前台
        MeetingApplication meetingApplication = (MeetingApplication) mActivity.getApplicationContext();
        if (!meetingApplication.isAppFront()) {
            mView.moveTaskToFront(true);
        }

        mView.showProgressDialog(R.string.local_board_create_notation_file_prompt);
        Observable.create((ObservableEmitter<File> emitter) -> {
            if (bitmap == null) {
                emitter.onError(new Throwable());
                return;
            }

            // The name is the current time in milliseconds, so each capture gets a new file.
            File saveFile = FileUtils.saveBitmapToFile(mActivity, bitmap, "projection", System.currentTimeMillis() + ".jpg");

            //释放bitmap
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }

            if (saveFile == null) {
                emitter.onError(new Throwable());
                return;
            }

            emitter.onNext(saveFile);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new DisposableObserver<File>() {
                @Override
                public void onNext(File file) {
                    mView.closeProgressDialog();

                    mView.openFileByWhiteBoard(file.getPath());
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeProgressDialog();

                    mView.showToastMessage(R.string.local_board_create_notation_file_failure_prompt);
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Returns null when capture is not set up or no frame is ready. Buffer rows can be wider than
     * the image, so the bitmap is first made at the padded width and then cropped.
     */
    private Bitmap getCaptureBitmap() {
        Bitmap bitmap = null;
        if (mImageReader != null && mVirtualDisplay != null) {
            Image image = mImageReader.acquireLatestImage();
            if (image == null) {
                return null;
            }

            int width = image.getWidth();
            int height = image.getHeight();

            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // 行末填充的像素数
            int rowPadding = (rowStride - pixelStride * width) / pixelStride;

            // create bitmap
            bitmap = Bitmap.createBitmap(width + rowPadding, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
            // Closing the image frees the reader's single slot for the next frame.
            image.close();

            // Example: width 1080, pixelStride 4 and rowStride 4352 give rowPadding (4352 - 4320)
            // / 4 = 8, so a 1088-wide bitmap is cropped to 1080; with no padding the first bitmap
            // is returned as is.
            if (rowPadding != 0) {
                Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                bitmap.recycle();
                bitmap = bmp;
                System.gc();
            }

            return bitmap;
        }
        return bitmap;
    }

    @Override
    public void handleSwtichToWhiteBoard() {
        mView.moveTaskToFront(false);
    }

    /**
     * Restarts the external-open flow only when a document was picked before.
     */
    @Override
    public void handleReturnDoc() {
        if (!StringUtils.isNullOrEmpty(mOpenFilePath)) {
            mView.checkOverlayPermission();
        }
    }

    /**
     * Unknown types show no dialog but are still stored, so handleConfirmResult then does nothing.
     */
    @Override
    public void handleConfirmDialog(int confirmType) {
        mConfirmType = confirmType;
        if (mConfirmType == CONFIRM_TYPE_EXIT_BOARD) {
            mView.showConfirmDialog(R.string.local_board_confirm_exit_board_prompt, R.string.local_board_confirm_exit_board_button_text);
        } else if (mConfirmType == CONFIRM_TYPE_CLEAR_PAGE) {
            mView.showConfirmDialog(R.string.local_board_confirm_clear_page_prompt, R.string.local_board_confirm_clear_page_button_text);
        } else if (mConfirmType == CONFIRM_TYPE_DELETE_PAGE) {
            mView.showConfirmDialog(R.string.local_board_confirm_delete_page_prompt, R.string.local_board_confirm_delete_page_button_text);
        }
    }

    @Override
    public void handleConfirmResult() {
        if (mConfirmType == CONFIRM_TYPE_EXIT_BOARD) {
            mView.exitLocalBoard(mIsExternalOpen);
        } else if (mConfirmType == CONFIRM_TYPE_CLEAR_PAGE) {
            mView.clearWhiteBoardPage();
        } else if (mConfirmType == CONFIRM_TYPE_DELETE_PAGE) {
            mView.deleteWhiteBoardPage();
        }
    }

    /**
     * Share captures go to the share folder and are uploaded. Other captures get a time-named file
     * in the local folder, plus a copy in the meeting image folder that is queued for the media
     * scanner. A failed save only shows a toast; otherwise the picture count is refreshed.
     */
    @Override
    public void handleViewCapture(Bitmap bitmap, boolean isShareCapture) {
        File saveFile;
        if (isShareCapture) {
            saveFile = FileUtils.saveBitmapToFile(mActivity, bitmap, CAPTURE_SHARE_DIR, CAPTURE_SHARE_DIR + ".jpg");
        } else {
            saveFile = FileUtils.saveBitmapToFile(mActivity, bitmap, CAPTURE_CREATE_DIR, System.currentTimeMillis() + ".jpg");
        }

        if (saveFile == null) {
            if (isShareCapture) {
                mView.showToastMessage(R.string.local_board_share_capture_file_failure_prompt);
            } else {
                mView.showToastMessage(R.string.local_board_view_capture_failure_prompt);
            }
        } else {

            //当不是分享时拷贝截屏图片文件到共享文件夹
            if (!isShareCapture) {
                File dstFile = new File(FileUtils.getMeetingImageSaveFullDirPath() + "hhyexport" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(saveFile.getPath()));
                if (FileUtils.copyFile(saveFile, dstFile, false)) {
                    //添加到媒体数据库
                    synchronized (mConnection) {
                        // The MIME type is left null, so the scanner infers it from the extension.
                        // The request stays in mPending either way, so when the scanner is not
                        // connected it runs from onMediaScannerConnected.
                        ScanRequest req = new ScanRequest(dstFile.getPath(), null);
                        mPending.put(req.path, req);
                        if (mConnection.isConnected()) {
                            req.exec(mConnection);
                        } else {
                            mConnection.connect();
                        }
                    }
                    // The toast shows the fixed folder text /tnso/image/, not the computed
                    // destination path.
                    mView.showToastMessage(String.format(((BaseFragment) mView).getString(R.string.local_board_view_capture_save_success_prompt_format), "/tnso/image/"));
                } else {
                    mView.showToastMessage(R.string.local_board_view_capture_save_failure_prompt);
                }
            }

            //刷新图片数量
            mView.updatePictureNumber(CAPTURE_CREATE_DIR);

            if (isShareCapture) {
                Set<File> captureFileSet = new LinkedHashSet<>();
                captureFileSet.add(saveFile);
                shareCaptureFileList(captureFileSet);
            }
        }
    }

    @Override
    public void openCaptureFileList(Set<File> captureFileSet) {
        for (File captureFile : captureFileSet) {
            mView.openFileByWhiteBoard(captureFile.getPath());
        }
    }

    /**
     * Opens the QR window, then uploads the files with meeting id 0 to the host chosen by the
     * pref_api_host_key preference. A successful response puts its QR code URL in the window; a
     * failed response or an error closes the window and shows a toast.
     */
    @Override
    public void shareCaptureFileList(Set<File> captureFileSet) {
        mView.showQrCodeWindow();

        ScreenCaptureShareRequest request = new ScreenCaptureShareRequest();
        request.setMeetingId(0);
        request.setPictures(captureFileSet);

        mObserverShare = new DisposableObserver<ScreenCaptureShareResponse>() {

            @Override
            public void onNext(ScreenCaptureShareResponse response) {
                if (response.isSuccess()) {
                    mView.updateQrcodeUrl(response.getData().getQrCodeUrl());
                } else {
                    mView.closeQrCodeWindow();
                    mView.showToastMessage(R.string.local_board_share_capture_file_failure_prompt);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeQrCodeWindow();
                mView.showToastMessage(R.string.local_board_share_capture_file_failure_prompt);

                mView.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                mView.closeProgressDialog();
            }
        };


        // Falls back to pref_api_host_value_mainland when the preference is unset.
        String apiHostType = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.shareScreenCapture(apiHostType, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(mObserverShare);
    }

    /**
     * Disposing stops the observer from updating a window that is already closed.
     */
    @Override
    public void handleCloseQrCodeWindow() {
        if (mObserverShare != null && !mObserverShare.isDisposed()) {
            mObserverShare.dispose();
        }
    }

    @Override
    public void handleShowPictureList() {
        mView.showPictureList(CAPTURE_CREATE_DIR);
    }

    @Override
    public void handleDeleteCaptureFile() {
        mView.updatePictureNumber(CAPTURE_CREATE_DIR);
    }

    /**
     * Copies run on the IO thread. The toast reports the boolean result, and an exception shows a
     * separate error toast.
     */
    @Override
    public void saveCaptureFileList(Set<File> captureFileSet) {
        mView.showProgressDialog(R.string.local_board_save_capture_file_prompt);

        Observable.create((ObservableEmitter<Boolean> emitter) -> {

            // Only the first storage path is used. Success means a storage root existed and every
            // file was copied.
            String[] storagePaths = FileUtils.getStoragePaths(mActivity);
            boolean isSucceed = false;
            if (storagePaths != null && storagePaths.length > 0) {
                //只读取第一个可用路径
                File localBoardDirPath = new File(storagePaths[0] + File.separator + CAPTURE_SAVE_DIR);
                if (!localBoardDirPath.exists()) {
                    localBoardDirPath.mkdirs();
                }

                String destDirPath = localBoardDirPath.getPath();

                boolean allCopied = true;
                for (File captureFile : captureFileSet) {
                    // The destination keeps the source file's name.
                    File destFile = new File(destDirPath + File.separator + captureFile.getName());
                    if (!FileUtils.copyFile(captureFile, destFile, false)) {
                        allCopied = false;
                    }
                }
                isSucceed = allCopied;
            }

            emitter.onNext(isSucceed);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean saveResult) {
                    if (saveResult) {
                        mView.showToastMessage(R.string.local_board_save_capture_file_success_prompt);
                    } else {
                        mView.showToastMessage(R.string.local_board_save_capture_file_failure_prompt);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.showToastMessage(R.string.local_board_save_capture_file_error_prompt);

                    mView.closeProgressDialog();
                }

                @Override
                public void onComplete() {
                    mView.closeProgressDialog();
                }
            });
    }

    /**
     * Runs every pending request, including ones started before a reconnect; each stays pending
     * until its scan completes.
     */
    @Override
    public void onMediaScannerConnected() {
        synchronized (mConnection) {
            for (ScanRequest req : mPending.values()) {
                req.exec(mConnection);
            }
        }
    }

    /**
     * Completion removes the entry by path, so the key must match the path passed to scanFile.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        synchronized (mConnection) {
            mPending.remove(path);
        }
    }

    /**
     * Path and MIME type for one scan, run through the shared connection.
     */
    private static class ScanRequest {

        public final String path;
        public final String mimeType;

        public ScanRequest(String path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }

        public void exec(MediaScannerConnection connection) {
            connection.scanFile(path, mimeType);
        }
    }
}
