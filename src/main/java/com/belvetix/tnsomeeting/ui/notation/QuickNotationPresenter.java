/*
 * Runs the quick-notation screen's screen capture, sharing and saving. A capture starts at
 * checkStoragePermission, which records the mode, and goes through the storage permission result
 * and the user's screen-capture consent to handleActivityResult, which builds the projection that
 * createCaptureFile reads on an IO thread. In share mode the JPEG is uploaded and a QR code URL is
 * shown. In exit mode it is copied into the meeting image directory, queued for the media scanner,
 * and the screen closes. mPending is filled on the IO thread and drained by scanner callbacks, so
 * every access locks on mConnection.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.Manifest;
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
import android.support.annotation.GuardedBy;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.api.meeting.MeetingApiService;
import com.belvetix.tnsomeeting.api.meeting.request.ScreenCaptureShareRequest;
import com.belvetix.tnsomeeting.api.meeting.response.ScreenCaptureShareResponse;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StatusBarUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public class QuickNotationPresenter implements QuickNotationContract.Presenter, MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * Sub-directory handed to FileUtils.saveBitmapToFile for the exit-mode JPEG before it is
     * copied to the meeting image directory.
     */
    private static final String CAPTURE_CREATE_DIR = "local";
    /**
     * Folder created under the first storage path by saveCaptureFileList.
     */
    private static final String CAPTURE_SAVE_DIR = "快速批注";
    /**
     * Value stored in mScreenCaptureType; in this mode the capture is uploaded by
     * shareCaptureFileList.
     */
    public static final int SCREEN_CAPTURE_TYPE_SHARE = 0;//屏幕截图分享
    /**
     * In this mode the success path and the denied-permission, refused-consent and failed-save
     * paths shown all end by calling exitQuickNotation.
     */
    public static final int SCREEN_CAPTURE_TYPE_EXIT = 1;//屏幕截图退出

    /**
     * Media scanner connection client class are used to notify the Android MediaStore that new
     * images have been created and are ready to be handled by the system.
     */
    @GuardedBy("mConnection")
    private HashMap<String, ScanRequest> mPending = new HashMap<>();

    private QuickNotationActivity mActivity;
    /**
     * Set by bindView and cleared by dropView; every callback below calls it without a null check.
     */
    @Nullable
    private QuickNotationContract.View mView;

    /**
     * Serves as both the scanner link and the lock for mPending. It is created once in bindView
     * and disconnected in dropView.
     */
    private MediaScannerConnection mConnection;
    private MediaProjectionManager mProjectionManager;
    /**
     * The reader, virtual display and projection are created together in handleActivityResult and
     * released together by closeScreenCapture.
     */
    private ImageReader mImageReader;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    /**
     * Set before any permission or consent request, then read by the later callbacks and the
     * IO-thread work; a new capture request overwrites it.
     */
    private int mScreenCaptureType;

    private PreferencesUtils mPreferencesUtils;
    private MeetingApiService mMeetingApiService;
    /**
     * The bound view cast to its concrete type, used for permission and activity requests and for
     * lifecycle binding of the Rx chains.
     */
    private QuickNotationFragment mFragment;
    /**
     * Kept so that a new capture or share can dispose the previous subscription first.
     */
    private DisposableObserver mObserverCreate;
    private DisposableObserver mObserverShare;

    /**
     * Makes the setup in bindView run once; later binds only replace mView.
     */
    private boolean mIsInited;
    /**
     * Written on the IO thread by createCaptureBitmap and recycled from either thread through
     * recycleCaptureBitmap.
     */
    private Bitmap mBitmapCapture;

    @Inject
    public QuickNotationPresenter(QuickNotationActivity activity, MeetingApiService meetingApiService, PreferencesUtils preferencesUtils) {
        mActivity = activity;
        mMeetingApiService = meetingApiService;
        mPreferencesUtils = preferencesUtils;
    }

    @Override
    public void bindView(QuickNotationContract.View view) {
        mView = view;
        if (!mIsInited) {
            mIsInited = true;
            mFragment = (QuickNotationFragment) mView;
            mConnection = new MediaScannerConnection(mActivity, this);
            mConnection.connect();
            mProjectionManager = (MediaProjectionManager) mActivity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mView.updateLayoutSize();
            mView.newWhiteBoardPage();
        }
    }

    @Override
    public void dropView() {
        recycleCaptureBitmap();
        closeScreenCapture();
        mConnection.disconnect();
        mView = null;
    }

    @Override
    public void handleConfirmDialog() {
        mView.showConfirmDialog(R.string.quick_notation_confirm_clear_page_prompt,
                R.string.quick_notation_confirm_clear_page_button_text);
    }

    @Override
    public void handleConfirmResult() {
        mView.clearWhiteBoardPage();
    }

    @Override
    public void checkStoragePermission(int captureType) {
        mScreenCaptureType = captureType;
        int checkResult = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkResult == PackageManager.PERMISSION_DENIED) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            mFragment.requestPermissions(permissions, 5);
        } else {
            openScreenCapture();
        }
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 5) {
            // Capture continues only when exactly one result came back and it is a grant.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openScreenCapture();
            } else {
                if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_SHARE) {
                    // No rationale after a denial usually means the user chose not to be asked
                    // again, so a dialog prompt replaces the plain toast.
                    if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                        mView.showPromptDialog(R.string.app_permission_storage_denied_prompt);
                    } else {
                        mView.showToastMessage(R.string.quick_notation_share_capture_file_failure_prompt);
                    }
                } else if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_EXIT) {
                    mView.showToastMessage(R.string.quick_notation_save_capture_file_failure_prompt);
                    mView.exitQuickNotation();//保存屏幕截图快速批注的文件失败,直接退出快速批注界面
                }
            }
        }
    }

    /**
     * The consent result comes back through the fragment with request code 11, which
     * handleActivityResult filters on.
     */
    private void openScreenCapture() {
        //屏幕截图没有权限，弹出屏幕截图许可对话框
        Intent intent = mProjectionManager.createScreenCaptureIntent();
        mFragment.startActivityForResult(intent, 11);
    }

    /**
     * Each field is nulled after release, so repeated calls do nothing and createCaptureBitmap
     * sees a closed reader as null.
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

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 11) {
            return;
        }

        // A null projection, for example when consent was refused, gets the same per-mode failure
        // handling as a denied permission.
        mMediaProjection = mProjectionManager.getMediaProjection(resultCode, data);
        if (mMediaProjection == null) {
            closeScreenCapture();
            if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_SHARE) {
                //屏幕截图无权限
                mView.showToastMessage(R.string.quick_notation_share_capture_file_failure_prompt);
            } else if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_EXIT) {
                mView.showToastMessage(R.string.quick_notation_save_capture_file_failure_prompt);
                mView.exitQuickNotation();//保存屏幕截图快速批注的文件失败,直接退出快速批注界面
            }
            return;
        }

        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        // Sized to the full screen with room for one image, because only the latest frame is read.
        mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 1);
        // Auto-mirroring the screen into the reader's surface is what puts frames into
        // mImageReader for createCaptureBitmap.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);

        createCaptureFile();
    }

    /**
     * The IO-thread work signals twice: a Boolean before grabbing the frame, which swaps the mask
     * for a progress dialog, then the finished File. The subscription ends when the fragment's
     * view is destroyed.
     */
    private void createCaptureFile() {
        mView.showMaskView();
        cancelCreateCapture();
        mObserverCreate = new DisposableObserver() {
            @Override
            public void onNext(Object object) {
                if (object instanceof Boolean) {
                    mView.hideMaskView();
                    mView.showProgressDialog(R.string.quick_notation_create_capture_file_prompt);
                } else if (object instanceof File) {
                    // The projection stays open until the file exists, and is closed only then.
                    closeScreenCapture();
                    mView.closeProgressDialog();

                    if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_SHARE) {
                        StatusBarUtils.setImmersiveMode(mActivity);

                        // The share request takes a set, so the single capture is wrapped in one.
                        Set<File> fileList = new LinkedHashSet<>();//插入有序
                        fileList.add((File) object);
                        shareCaptureFileList(fileList);
                    } else if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_EXIT) {
                        mView.showToastMessage(R.string.quick_notation_save_capture_file_success_prompt_format,
                                "/tnso/image/");
                        mView.exitQuickNotation();//保存屏幕截图快速批注的文件成功,直接退出快速批注界面
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                closeScreenCapture();
                mView.closeProgressDialog();

                if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_SHARE) {
                    StatusBarUtils.setImmersiveMode(mActivity);
                    mView.showToastMessage(R.string.quick_notation_share_capture_file_failure_prompt);
                } else if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_EXIT) {
                    mView.showToastMessage(R.string.quick_notation_save_capture_file_failure_prompt);
                    mView.exitQuickNotation();//保存屏幕截图快速批注的文件失败,直接退出快速批注界面
                }
            }

            @Override
            public void onComplete() {
            }
        };
        Observable.create(emitter -> {
            File file = null;
            try {
                Thread.sleep(400);//400ms延迟,防止截取浮层界面
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Signals the main thread to replace the mask with the progress dialog while the frame
            // is grabbed.
            emitter.onNext(true);
            createCaptureBitmap();

            // Stays null when the reader or display is closed or no frame has arrived yet.
            if (mBitmapCapture == null) {
                emitter.onError(new Throwable());
                return;
            }

            if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_SHARE) {
                file = FileUtils.saveBitmapToFile(mActivity, mBitmapCapture, "share", "share.jpg");
            } else if (mScreenCaptureType == SCREEN_CAPTURE_TYPE_EXIT) {
                // The temporary file and the copy both take the current time in their names. If
                // the copy fails, the temporary file is deleted and the error path exits the
                // screen.
                file = FileUtils.saveBitmapToFile(mActivity, mBitmapCapture, CAPTURE_CREATE_DIR,
                        System.currentTimeMillis() + ".jpg");
                File saveFile = new File(FileUtils.getMeetingImageSaveFullDirPath() + "hhyexport" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(file.getPath()));
                if (!FileUtils.copyFile(file, saveFile, false)) {
                    FileUtils.deleteFile(file);
                    emitter.onError(new Throwable());
                    return;
                }
                // The copy is queued under the lock. If the scanner is connected it is scanned
                // now; otherwise connecting triggers onMediaScannerConnected, which runs the
                // queue.
                synchronized (mConnection) {
                    ScanRequest request = new ScanRequest(saveFile.getPath(), null);
                    mPending.put(request.path, request);
                    if (mConnection.isConnected()) {
                        request.exec(mConnection);
                    } else {
                        mConnection.connect();
                    }
                }
            }

            //当前屏幕截图界面的Bitmap已经转换文件成功，退出批注后再点击屏幕截图：create a new bitmap
            recycleCaptureBitmap();

            // Reached with null when a mode matched neither constant.
            if (file == null) {
                emitter.onError(new Throwable());
                return;
            }
            emitter.onNext(file);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(mObserverCreate);
    }

    /**
     * The reference is dropped only when it was still live, so an already finished observer
     * remains stored.
     */
    private void cancelCreateCapture() {
        if (mObserverCreate != null && !mObserverCreate.isDisposed()) {
            mObserverCreate.dispose();
            mObserverCreate = null;
        }
    }

    /**
     * The Image is closed after copying, freeing the reader's single slot for later frames.
     */
    private void createCaptureBitmap() {
        recycleCaptureBitmap();
        if (mImageReader == null || mVirtualDisplay == null) {
            return;
        }
        Image image = mImageReader.acquireLatestImage();
        if (image == null) {
            return;
        }

        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // row padding in pixels
        int rowPadding = (rowStride - pixelStride * imageWidth) / pixelStride;

        // The bitmap includes row padding so copyPixelsFromBuffer maps buffer rows one to one. For
        // example, width 1080, pixelStride 4 and rowStride 4352 give (4352 - 4320) / 4 = 8 padding
        // pixels, so a 1088-wide bitmap is filled and then cropped back to 1080.
        mBitmapCapture = Bitmap.createBitmap(imageWidth + rowPadding, imageHeight, Bitmap.Config.ARGB_8888);
        mBitmapCapture.copyPixelsFromBuffer(buffer);

        image.close();
        // The cropped copy replaces the padded bitmap, which is recycled right away.
        if (rowPadding != 0) {
            //remove extra padding
            Bitmap bitmap = Bitmap.createBitmap(mBitmapCapture, 0, 0, imageWidth, imageHeight);
            recycleCaptureBitmap();
            mBitmapCapture = bitmap;
        }
    }

    private void recycleCaptureBitmap() {
        // Clearing the field after recycling lets later null checks treat the capture as gone.
        if (mBitmapCapture != null && !mBitmapCapture.isRecycled()) {
            mBitmapCapture.recycle();
            System.gc();
            mBitmapCapture = null;
        }
    }

    @Override
    public void shareCaptureFileList(Set<File> fileList) {
        cancelShareCapture();
        mView.showQrCodeWindow();
        ScreenCaptureShareRequest request = new ScreenCaptureShareRequest();
        request.setMeetingId(0);
        request.setPictures(fileList);
        mObserverShare = new DisposableObserver<ScreenCaptureShareResponse>() {
            @Override
            public void onNext(ScreenCaptureShareResponse response) {
                if (response.isSuccess()) {
                    mView.updateQrcodeUrl(response.getData().getQrCodeUrl());
                } else {
                    mView.closeQrCodeWindow();
                    mView.showToastMessage(R.string.quick_notation_share_capture_file_failure_prompt);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.closeQrCodeWindow();
                mView.showToastMessage(R.string.quick_notation_share_capture_file_failure_prompt);
            }

            @Override
            public void onComplete() {
            }
        };
        // The API host is read from preferences on each share, so a changed setting applies to the
        // next upload.
        String baseUrl = mPreferencesUtils.getString("pref_api_host_key", "pref_api_host_value_mainland");
        mMeetingApiService.shareScreenCapture(baseUrl, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(mObserverShare);
    }

    @Override
    public void handleDeleteCaptureFile() {
        mView.updatePictureNumber("local");
    }

    @Override
    public void saveCaptureFileList(Set<File> fileList) {
        mView.showProgressDialog(R.string.local_board_save_capture_file_prompt);
        Observable.<Boolean>create(emitter -> {
            String[] storagePaths = FileUtils.getStoragePaths(mActivity);
            // Only the first storage path is used. The result is true only when such a path exists
            // and every copy succeeds.
            if (storagePaths != null && storagePaths.length > 0) {
                File saveDir = new File(storagePaths[0] + File.separator + CAPTURE_SAVE_DIR);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }

                String savePath = saveDir.getPath();
                boolean copied = true;
                // The loop does not stop at the first failed copy, so every file is attempted and
                // one failure makes the result false.
                for (File f : fileList) {
                    File dstFile = new File(savePath + File.separator + f.getName());
                    if (!FileUtils.copyFile(f, dstFile, false)) {
                        copied = false;
                    }
                }
                emitter.onNext(copied);
            } else {
                emitter.onNext(false);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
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

    private void cancelShareCapture() {
        // Also called when the QR window closes, so a late response cannot update a window that is
        // gone.
        if (mObserverShare != null && !mObserverShare.isDisposed()) {
            mObserverShare.dispose();
            mObserverShare = null;
        }
    }

    @Override
    public void openCaptureFileList(Set<File> fileList) {
        // Files are opened in the set's iteration order, one whiteboard request each.
        for (File f : fileList) {
            //向本地批注进行发送
            mView.openFileByWhiteBoard(f.getPath());
        }
    }

    @Override
    public void handleCloseQrCodeWindow() {
        cancelShareCapture();
    }

    @Override
    public void onMediaScannerConnected() {
        // The lock is taken because the IO thread may add requests while this runs. Entries stay
        // queued until onScanCompleted removes them.
        synchronized (mConnection) {
            for (ScanRequest request : mPending.values()) {
                request.exec(mConnection);
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri u) {
        synchronized (mConnection) {
            mPending.remove(path);
        }
    }

    /**
     * Class which enqueues file names to scan by the MediaScanner.
     */
    private static class ScanRequest {
        /**
         * Used as the key in mPending and as the file passed to the scanner.
         */
        public final String path;
        /**
         * Always null for requests made in this class, so scanFile gets no MIME type.
         */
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
