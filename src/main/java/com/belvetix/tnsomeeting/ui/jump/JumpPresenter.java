/*
 * Decides where an incoming launch intent should lead and carries that out. checkIntentValid sorts
 * the intent into one of four modes held in boolean flags, and jumpActivity reads those flags
 * together with the application's meeting state to open an activity, show a prompt or toast, or
 * finish. bindView routes directly only on a first bind; a new intent that arrives later is routed
 * when the current dialog is dismissed. When the image path is "screenshot", the flow asks for
 * screen capture, mirrors the display into a one-image ImageReader, saves one frame to a JPEG on
 * an IO thread, then re-enters jumpActivity with the saved path. Permission and dialog callbacks
 * from the view also lead back into jumpActivity.
 */
package com.belvetix.tnsomeeting.ui.jump;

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
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;

import javax.inject.Inject;

public class JumpPresenter implements JumpContract.Presenter {
    /**
     * Request codes that tell apart the screen-capture result and the storage-permission result,
     * both delivered back through the fragment.
     */
    private static final int REQUEST_OPEN_SCREEN_CAPTURE = 11;
    private static final int REQUEST_PERMISSION_EXTERNAL_STORAGE = 2;

    private MeetingApplication mApplication;

    @Nullable
    private JumpContract.View mView;
    private JumpActivity mActivity;
    private JumpFragment mFragment;

    /**
     * Set when a valid new intent arrives; bindView then skips direct routing, and
     * handleDialogDismiss clears the flag and routes instead.
     */
    private boolean mIsNewIntent;
    /**
     * Makes bindView look up the fragment, activity and projection manager only on the first bind
     * or while a new intent is pending.
     */
    private boolean mIsInited;

    /**
     * Mode flags written by checkIntentValid; at most one is true afterwards, because each match
     * returns at once.
     */
    private boolean mIsOpenLocal;
    private boolean mIsQucikNotation;
    private boolean mIsLocalBoard;
    private boolean mIsWhiteBoard;
    /**
     * Marks that dismissing the white-board confirm dialog should exit the activity.
     */
    private boolean mIsExitActivity;

    /**
     * Query value from the open-local URI; "screenshot" asks for a capture, after which the field
     * holds the saved file's path.
     */
    private String mImagePath;

    /**
     * Capture resources are created in checkOpenResult and released together in
     * closeScreenCapture.
     */
    private MediaProjectionManager mProjectionManager;
    private MediaProjection mMediaProjection;
    private ImageReader mImageReader;
    private VirtualDisplay mVirtualDisplay;

    @Inject
    public JumpPresenter(MeetingApplication application) {
        mApplication = application;
    }

    @Override
    public boolean checkIntentValid(Intent intent) {
        // All flags are reset first so the mode of an earlier intent cannot carry over into this
        // one.
        mIsOpenLocal = false;
        mIsQucikNotation = false;
        mIsLocalBoard = false;
        mIsWhiteBoard = false;
        mIsExitActivity = false;
        if (StringUtils.isEquals(intent.getAction(), Intent.ACTION_VIEW)) {
            Uri uri = intent.getData();
            if (uri != null
                    && StringUtils.isEquals(uri.getScheme(), "hhy")
                    && StringUtils.isEquals(uri.getHost(), "open")
                    && StringUtils.isEquals(uri.getPath(), "/local")) {
                mIsOpenLocal = true;
                mImagePath = uri.getQueryParameter("image_path");
                return true;
            }
        }

        // Categories are tested in this order, so an intent with several categories selects only
        // the first that matches.
        if (StringUtils.isEquals(intent.getAction(), "com.belvetix.tnsomeeting.action.DESKTOP_TOOL")) {
            if (intent.hasCategory("com.belvetix.tnsomeeting.category.QUCIK_NOTATION")) {
                mIsQucikNotation = true;
                return true;
            } else if (intent.hasCategory("com.belvetix.tnsomeeting.category.LOCAL_BOARD")) {
                mIsLocalBoard = true;
                return true;
            } else if (intent.hasCategory("com.belvetix.tnsomeeting.category.WHITE_BOARD")) {
                mIsWhiteBoard = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public void handleNewIntent(Intent intent) {
        // A valid intent only sets the pending flag here; handleDialogDismiss does the routing.
        if (!checkIntentValid(intent)) {
            mView.exitActivity();
        } else {
            mIsNewIntent = true;
        }
    }

    @Override
    public void bindView(JumpContract.View view) {
        mView = view;

        if (!mIsInited || mIsNewIntent) {
            mIsInited = true;

            // The view must be a JumpFragment, otherwise this cast throws ClassCastException.
            mFragment = (JumpFragment) mView;
            mActivity = (JumpActivity) mFragment.getActivity();
            mProjectionManager = (MediaProjectionManager) mActivity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);

            // Routing runs here only when no new intent is pending.
            if (!mIsNewIntent) {
                mIsNewIntent = false;
                jumpActivity();
            }
        }
    }

    @Override
    public void dropView() {
        // Capture resources are released before the view is dropped so they do not stay open
        // without a view.
        closeScreenCapture();
        mView = null;
    }

    private void jumpActivity() {
        if (mIsQucikNotation) {
            // Quick notation is refused only in a started app that is in a network meeting; in
            // every other state it opens.
            if (mApplication.isAppStarted() && mApplication.isNetworkMeeting()) {
                mView.showPromptDialog(R.string.jump_unsupported_qucik_notation_prompt,
                        R.string.jump_prompt_dialog_ok_button_text);
                return;
            } else {
                mView.showQucikNotationActivity();
            }
        } else if (mIsLocalBoard) {
            // Local board: a stopped app is opened with a packet, a network meeting gets a prompt,
            // a local meeting invokes the application, and otherwise all activities but
            // MainActivity are closed and it is shown.
            if (mApplication.isAppStarted()) {
                if (mApplication.isNetworkMeeting()) {
                    mView.showPromptDialog(R.string.jump_unsupported_local_board_prompt,
                            R.string.jump_prompt_dialog_ok_button_text);
                } else if (mApplication.isLocalMeeting()) {
                    mView.invokeApplication();
                } else {
                    mApplication.closeActivityExcept(null, MainActivity.class);
                    mView.showMainActivity(new JumpPacket(mIsLocalBoard));
                }
            } else {
                mView.openApplication(new JumpPacket(mIsLocalBoard));
            }
        } else if (mIsWhiteBoard) {
            // White board follows the local-board branch with the two meeting kinds swapped, but a
            // local meeting asks for confirmation; the packet here is built from mIsLocalBoard,
            // which is false in this branch.
            if (mApplication.isAppStarted()) {
                if (mApplication.isLocalMeeting()) {
                    mIsExitActivity = true;
                    mView.showConfirmDialog(R.string.jump_confrim_open_white_board_prompt);
                } else if (mApplication.isNetworkMeeting()) {
                    mView.invokeApplication();
                } else {
                    mApplication.closeActivityExcept(null, MainActivity.class);
                    mView.showMainActivity(new JumpPacket(mIsLocalBoard));
                }
            } else {
                mView.openApplication(new JumpPacket(mIsLocalBoard));
            }
        }

        // Tested separately, yet because the flags are exclusive this runs only when none of the
        // branches above did.
        if (mIsOpenLocal) {
            if (mApplication.isAppStarted()) {
                if (mApplication.isNetworkMeeting()) {
                    mView.showToastMessage(R.string.jump_open_local_network_meeting_prompt);
                    mView.finishActivity();
                } else if (mApplication.isLocalMeeting()) {
                    mView.showToastMessage(R.string.jump_open_local_local_meeting_prompt);
                    mView.finishActivity();
                } else {
                    mApplication.closeActivityExcept(null, MainActivity.class);
                    mView.showMainActivity(new JumpPacket(mIsOpenLocal));
                }
            } else {
                // The image path is inspected only while the app is not started.
                if (StringUtils.isEquals(mImagePath, "screenshot")) {
                    openScreenCapture();
                } else {
                    if (StringUtils.isNullOrEmpty(mImagePath)) {
                        mView.showToastMessage(R.string.jump_open_local_image_path_error_prompt);
                        mView.finishActivity();
                    } else {
                        File file = new File(mImagePath);
                        if (file.exists() && file.isFile()) {
                            // The extension is lowercased, so "A.JPG" passes; only jpg, jpeg and
                            // png are accepted.
                            String ext = FileUtils.getFileExtension(mImagePath).toLowerCase();
                            if (StringUtils.isEquals(ext, "jpg") || StringUtils.isEquals(ext, "jpeg") ||
                                    StringUtils.isEquals(ext, "png")) {
                                // When permission is missing a request is made, and
                                // handleRequestPermissionsResult reruns this method once it is
                                // granted.
                                if (checkLocalMeetingPermission()) {
                                    mView.showLocalBoardActivity(mImagePath);
                                }
                            } else {
                                mView.showToastMessage(R.string.jump_open_local_image_format_error_prompt);
                                mView.finishActivity();
                            }
                        } else {
                            mView.showToastMessage(R.string.jump_open_local_image_path_error_prompt);
                            mView.finishActivity();
                        }
                    }
                }
            }
        }
    }

    private void openScreenCapture() {
        Intent intent = mProjectionManager.createScreenCaptureIntent();
        // The user's answer comes back through handleActivityResult.
        mFragment.startActivityForResult(intent, REQUEST_OPEN_SCREEN_CAPTURE);
    }

    /**
     * Each resource is released at most once and nulled, so repeated calls do nothing.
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
        // Other request codes are ignored here.
        if (requestCode == REQUEST_OPEN_SCREEN_CAPTURE) {
            if (checkOpenResult(resultCode, data)) {
                screenshot();
            } else {
                mView.finishActivity();
            }
        }
    }

    private boolean checkOpenResult(int resultCode, Intent data) {
        // On a null projection whatever was created is released and false is returned, so the
        // caller finishes the activity.
        mMediaProjection = mProjectionManager.getMediaProjection(resultCode, data);
        if (mMediaProjection == null) {
            closeScreenCapture();
            return false;
        }

        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        // One RGBA_8888 image the size of the display; the auto-mirror virtual display draws into
        // its surface so acquireLatestImage can read a frame.
        mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels,
                PixelFormat.RGBA_8888, 1);
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture", metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, null);

        return true;
    }

    private void screenshot() {
        try {
            // Blocks the calling thread 200 ms so the virtual display can produce a frame before
            // it is read; without a frame getCaptureBitmap returns null and capture fails.
            Thread.sleep(200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The frame is read on the calling thread; only saving to a file runs on the IO scheduler.
        final Bitmap bitmap = getCaptureBitmap();
        mView.showProgressDialog(R.string.jump_open_local_screenshot_prompt);
        // A null bitmap or a failed save both emit an error, which closes the progress dialog,
        // shows a toast and finishes.
        Observable.<File>create((ObservableEmitter<File> observableEmitter) -> {
            if (bitmap == null) {
                observableEmitter.onError(new Throwable());
                return;
            }

            // Named by the current time in milliseconds plus ".jpg".
            File file = FileUtils.saveBitmapToFile(mActivity, bitmap, "externalOpen",
                    System.currentTimeMillis() + ".jpg");

            // Recycled before the save result is checked, so the bitmap is freed on success and on
            // failure.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }

            if (file == null) {
                observableEmitter.onError(new Throwable());
                return;
            }

            observableEmitter.onNext(file);
            observableEmitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        mView.closeProgressDialog();
                        // The saved ".jpg" path makes the second jumpActivity pass take the file
                        // branch, leading to the permission check and the local board.
                        mImagePath = file.getPath();
                        jumpActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeProgressDialog();
                        mView.showToastMessage(R.string.jump_open_local_screenshot_failure_prompt);
                        mView.finishActivity();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Bitmap getCaptureBitmap() {
        // Returns null when capture was never set up or no frame is ready.
        if (mImageReader == null || mVirtualDisplay == null) {
            return null;
        }

        Image image = mImageReader.acquireLatestImage();
        if (image == null) {
            return null;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        Image.Plane plane = planes[0];
        ByteBuffer buffer = plane.getBuffer();

        int pixelStride = plane.getPixelStride();
        int rowPadding = pixelStride * width;
        // Example: width 1080 and pixelStride 4 give 4320 bytes of pixels per row; with rowStride
        // 4352, paddingWidth is (4352 - 4320) / 4 = 8, so a 1088-wide bitmap takes the buffer row
        // for row and is then cropped to 1080.
        int paddingWidth = (plane.getRowStride() - rowPadding) / pixelStride;

        Bitmap bitmap = Bitmap.createBitmap(width + paddingWidth, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);

        // Closed as soon as pixels are copied, since the reader holds only one image.
        image.close();

        if (paddingWidth == 0) {
            return bitmap;
        }

        Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        bitmap.recycle();
        System.gc();
        return tempBitmap;
    }

    private boolean checkLocalMeetingPermission() {
        // -1 is the value of PackageManager.PERMISSION_DENIED.
        if (ContextCompat.checkSelfPermission(mFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            mFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_EXTERNAL_STORAGE);
            return false;
        }

        return true;
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_EXTERNAL_STORAGE) {
            BaseFragment fragment = (BaseFragment) mView;
            // On grant, jumpActivity runs again and now passes the permission check.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                jumpActivity();
            } else {
                // No rationale after a denial means the system will not show the request again, so
                // the user is told to enable storage access elsewhere.
                if (permissions.length > 0
                        && !ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permissions[0])) {
                    mView.showPromptDialog(R.string.app_permission_storage_denied_prompt,
                            R.string.jump_prompt_dialog_ok_button_text);
                }
                mView.finishActivity();
            }
        }
    }

    @Override
    public void handleDialogClick(int which) {
        // Cleared first so the dismiss that follows a click exits only if it was manual.
        mIsExitActivity = false;
        // Value 3 shows MainActivity with a packet, 2 exits; any other value only clears the flag.
        if (which == 3) {
            mApplication.closeActivityExcept(null, MainActivity.class);
            mView.showMainActivity(new JumpPacket(mIsLocalBoard));
        } else if (which == 2) {
            mView.exitActivity();
        }
    }

    @Override
    public void handleDialogDismiss(boolean manual) {
        // A pending new intent is routed here instead of exiting the activity.
        if (mIsNewIntent) {
            mIsNewIntent = false;
            jumpActivity();
        } else {
            if (manual || mIsExitActivity) {
                mView.exitActivity();
            }
        }
    }
}
