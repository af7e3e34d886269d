/*
 * Runs the local (offline) whiteboard screen: it draws on a WhiteBoard, opens files into it or
 * into other apps, and takes and manages screen captures. Action bar and toolbar clicks either
 * change the board directly or are handed to the injected presenter. The presenter calls back
 * through the LocalBoardContract.View methods to show dialogs, toasts, pickers and the QR popup.
 * All popups and dialogs are built once in init(), and the window is dimmed to alpha 0.5 while a
 * file picker is open and restored to 1.0 when it closes. The presenter is bound in onResume and
 * dropped in onDestroy, and the application's local-meeting flag is set in init() and cleared in
 * onDestroyView().
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.mqtt.BasePacket;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.FileUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.ScreenCaptureUtils;
import com.belvetix.tnsomeeting.util.StringUtils;
import com.belvetix.tnsomeeting.widget.ActionBar;
import com.belvetix.tnsomeeting.widget.AddScreenCapturePrompt;
import com.belvetix.tnsomeeting.widget.ConfirmDialog;
import com.belvetix.tnsomeeting.widget.EraserSizeSelectPopup;
import com.belvetix.tnsomeeting.widget.FilePickerPopup;
import com.belvetix.tnsomeeting.widget.FilePickerView;
import com.belvetix.tnsomeeting.widget.FontSizeColorSelectPopup;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;
import com.belvetix.tnsomeeting.widget.QrCodePopupView;
import com.belvetix.tnsomeeting.widget.ScreenCaptureResultPopupView;
import com.belvetix.tnsomeeting.widget.ScreenCaptureShowPopupView;
import com.belvetix.tnsomeeting.widget.TSRecentFilePickerPopup;
import com.belvetix.tnsomeeting.widget.TSRecentFilePickerView;
import com.belvetix.tnsomeeting.widget.ToolBar;
import com.belvetix.tnsomeeting.widget.WhiteBoard;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

/** 本地白板Fragment */
public class LocalBoardFragment extends BaseFragment implements LocalBoardContract.View {

    /**
     * Application singleton, used only to set and clear its local-meeting flag over this view's
     * lifetime.
     */
    @Inject
    MeetingApplication mApplication;

    @BindView(R.id.actionbar)
    ActionBar mActionBar;

    @BindView(R.id.toolbar)
    ToolBar mToolBar;

    @BindView(R.id.whiteboard)
    WhiteBoard mWhiteBoard;

    @BindView(R.id.cl_container)
    RelativeLayout mClContainer;

    @Inject
    PreferencesUtils mPreferencesUtils;

    /**
     * Popups and dialogs below are created in init(); until then they are null, and onBackPressed
     * and the click listeners rely on init() having run.
     */
    private FontSizeColorSelectPopup mFontSizeColorSelect;
    private EraserSizeSelectPopup mEraserSizeSelect;
    private ScreenCaptureShowPopupView mScreenCaptureShow;
    private ScreenCaptureResultPopupView mResultShow;
    private QrCodePopupView mQrCodePopup;
    private AddScreenCapturePrompt mAddPicShow;

    private PromptDialog mPromptDialog;
    private ConfirmDialog mConfirmDialog;
    private ProgressDialog mProgressDialog;

    @Inject
    LocalBoardContract.Presenter mPresenter;

    /**
     * Popup listing recently opened files; records come from the presenter each time it is shown.
     */
    TSRecentFilePickerPopup mRecentFilePickerPopup;

    /**
     * Popup for browsing storage; it dims the window itself through onStartShowFilePickView.
     */
    FilePickerPopup mFilePickerPopup;

    /**
     * Dagger builds the fragment through this constructor, and LocalBoardFragment_Factory then
     * fills the injected fields.
     */
    @Inject
    public LocalBoardFragment() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.local_board_frag;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void init() {
        // Hand-back wipe follows the stored preference and is off when the key has never been
        // saved; three-finger scroll and two-finger zoom are always on.
        mWhiteBoard.setHandBackWipeOn(mPreferencesUtils.getBoolean("other_is_hand_back_wipe_on", false));
        mWhiteBoard.setThreeFingerScrollOn(true);
        mWhiteBoard.setTwoFingerScaleOn(true);
        // Paths are used as given, and every page change refreshes the toolbar's page counter;
        // generated packets are not forwarded anywhere from this screen.
        mWhiteBoard.setOnWhiteBoardChangedListener(new WhiteBoard.OnWhiteBoardChangedListener() {
            @Override
            public String onGetFilePath(String srcPath) {
                return srcPath;
            }

            @Override
            public void onPageChanged(int status1, int status2) {
                mToolBar.setPageNumber(mWhiteBoard.getPageIndex(), mWhiteBoard.getPageNumber());
            }

            @Override
            public void onPacketGenerated(int pageIndex, BasePacket packet) {

            }
        });

        // 设置为本地白板
        mActionBar.setLocalBoard(true);
        // Action bar indices: 2 returns to the document, 10 opens recent files, 3 opens the file
        // browser, 5 asks the presenter for confirm dialog 0 (the same request a plain back press
        // makes); other indices do nothing.
        mActionBar.setOnActionBarClickListener((index, value) -> {
            if (index == 2) {
                mPresenter.handleReturnDoc();

            } else if (index == 10) {
                showRecentFilePicker();
            } else if (index == 3) {
                showFilePicker();

            } else if (index == 5) {
                mPresenter.handleConfirmDialog(0);
            }
        });
        // Toolbar indices: 0 pen, 10 highlighter, 1 eraser, 2 capture with preview, 3 capture
        // without preview, 4 capture list, 5 and 6 page back and forward, 7 delete page, 8 new
        // page.
        mToolBar.setOnToolBarClickListener((index, value) -> {
            if (index == 0) {
                // The popup is offset from the toolbar by 1.5 move-button widths across and 2.5
                // toolbar heights upward; with a 40 px button and a 60 px toolbar that is (60,
                // -150).
                mFontSizeColorSelect.showWithInit(mToolBar,
                        (int) (mToolBar.getMoveButton().getWidth() * 1.5),
                        -(int) (mToolBar.getHeight() * 2.5));
                // Paint type 0 without highlight is the normal pen; index 10 keeps type 0 but
                // turns highlight on.
                mWhiteBoard.setPaintType(0);
                mWhiteBoard.setHighLight(false);

            } else if (index == 10) {

                mWhiteBoard.setPaintType(0);
                mWhiteBoard.setHighLight(true);

            } else if (index == 1) {

                mEraserSizeSelect.showWithInit(mToolBar,
                        (int) (mToolBar.getMoveButton().getWidth() * 2.5),
                        -(int) (mToolBar.getHeight() * 2.5));
                // Paint type 1 is the eraser; the popup sits one button width further right than
                // the pen popup.
                mWhiteBoard.setPaintType(1);

            } else if (index == 2) {

                // The board is captured now, but the bitmap goes to the presenter only when the
                // preview popup (shown after 400 ms) is dismissed. The recycle then runs after
                // handleViewCapture, so the presenter must finish with the bitmap before
                // returning.
                Bitmap bitMap = ScreenCaptureUtils.viewPicCapture2(mWhiteBoard);
                mResultShow.setDismissListener(() -> {
                    mPresenter.handleViewCapture(bitMap, false);
                    mAddPicShow.showWithAutoDismiss(mToolBar.getPicutreView());
                    bitMap.recycle();
                });
                mResultShow.showWithSetImgDelayed(mWhiteBoard, bitMap, 400);
            } else if (index == 3) {
                // Same capture without a preview; the bitmap is recycled right after
                // handleViewCapture, so the presenter must not keep it.
                Bitmap bitMap = ScreenCaptureUtils.viewPicCapture2(mWhiteBoard);
                mPresenter.handleViewCapture(bitMap, true);
                bitMap.recycle();
            } else if (index == 4) {
                mPresenter.handleShowPictureList();
            } else if (index == 5) {
                mWhiteBoard.prevPage();
            } else if (index == 6) {
                mWhiteBoard.nextPage();
            } else if (index == 7) {
                // A single remaining page is never deleted; with two or more, confirm dialog 2 is
                // requested first.
                if (mWhiteBoard.getPageNumber() > 1) {
                    mPresenter.handleConfirmDialog(2);
                }
            } else if (index == 8) {
                mWhiteBoard.newPage();
            }
        });

        mRecentFilePickerPopup = new TSRecentFilePickerPopup(getActivity());
        mRecentFilePickerPopup.setOnDismissListener(new TSRecentFilePickerPopup.OnTSDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming that showRecentFilePicker applies before showing this
                // popup.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0F;
                getActivity().getWindow().setAttributes(params);
            }
        });
        mRecentFilePickerPopup.setOnFilePickerListener(new TSRecentFilePickerView.OnTSFilePickerListener() {
            @Override
            public void onTSRecentFilePick(String filePath) {
                // Supported and unsupported picks both go to the presenter before the popup
                // closes.
                mPresenter.handleFilePick(filePath);
                mRecentFilePickerPopup.dismiss();
            }

            @Override
            public void onTSRecentUnSupportFilePick(String filePath) {
                mPresenter.handleUnSuportFilePick(filePath);
                mRecentFilePickerPopup.dismiss();
            }
        });

        mFilePickerPopup = new FilePickerPopup(getActivity());
        mFilePickerPopup.setOnFilePickerListener(new FilePickerView.OnFilePickerListener() {
            @Override
            public void onFilePick(String filePath) {
                mPresenter.handleFilePick(filePath);
                mFilePickerPopup.dismiss();
            }


            @Override
            public void onUnSupportFilePick(String filePath) {
                mPresenter.handleUnSuportFilePick(filePath);
                mFilePickerPopup.dismiss();
            }

            @Override
            public void onStartShowFilePickView() {
                // This picker reports when its view appears, so the dimming happens here rather
                // than in showFilePicker.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 0.5F;
                getActivity().getWindow().setAttributes(params);
            }

            @Override
            public void onShowLoadingView() {
                // Progress dialog shown while the picker does slow work, closed again by
                // onHideLoadingView.
                showProgressDialog(R.string.local_board_save_capture_file_prompt);
            }

            @Override
            public void onHideLoadingView() {
                closeProgressDialog();
            }
        });
        mFilePickerPopup.setOnFileViewDismissListener(new FilePickerPopup.OnFileViewDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0F;
                getActivity().getWindow().setAttributes(params);
            }
        });

        mFontSizeColorSelect = new FontSizeColorSelectPopup(getActivity());
        mFontSizeColorSelect.setListener(new FontSizeColorSelectPopup.FontSizeColorChangeListener() {
            @Override
            public void fontSizeChange(float size) {
                mWhiteBoard.setBrushSize(size);
            }

            @Override
            public void fontColorChange(int color) {
                // 更新toolbar笔刷颜色
                mToolBar.setBrushColor(color);
                // The toolbar icon and the board stroke color are kept in step.
                mWhiteBoard.setBrushColor(color);
            }

            @Override
            public void penTypeChange(boolean isKeep) {
            }
        });

        mEraserSizeSelect = new EraserSizeSelectPopup(getActivity());
        mEraserSizeSelect.setListener(new EraserSizeSelectPopup.EraserPopupCallback() {
            @Override
            public void eraserChange(float size) {
                mWhiteBoard.setEraserSize(size);
                // Each size choice closes the popup; clearing the page instead goes through
                // confirm dialog 1.
                mEraserSizeSelect.dismiss();
            }

            @Override
            public void callClear() {
                mPresenter.handleConfirmDialog(1);
                mEraserSizeSelect.dismiss();
            }
        });

        // 截屏列表
        mScreenCaptureShow = new ScreenCaptureShowPopupView(getActivity());
        // Capture list actions go to the presenter; only "open" also closes the list.
        mScreenCaptureShow.setProgressListener(new ScreenCaptureShowPopupView.ProgressSelectPicListener() {
            @Override
            public void open(LinkedHashSet<File> list) {
                mPresenter.openCaptureFileList(list);
                mScreenCaptureShow.dismiss();
            }

            @Override
            public void share(LinkedHashSet<File> selectList) {
                mPresenter.shareCaptureFileList(selectList);
            }

            @Override
            public void selectPicHasDelete(List<File> list) {
                mPresenter.handleDeleteCaptureFile();
            }

            @Override
            public void saveToSDCard(LinkedHashSet<File> selectList) {
                mPresenter.saveCaptureFileList(selectList);
            }
        });

        mQrCodePopup = new QrCodePopupView(getActivity());
        // Closing the QR popup by any route is reported to the presenter.
        mQrCodePopup.setOnDismissListener(dialog -> mPresenter.handleCloseQrCodeWindow());

        mResultShow = new ScreenCaptureResultPopupView(getActivity());
        mAddPicShow = new AddScreenCapturePrompt(getActivity());

        mPromptDialog = new PromptDialog(getActivity());
        mConfirmDialog = new ConfirmDialog(getActivity());
        mConfirmDialog.setOnDialogClickListener((dialog, title, which, cb) -> {
            if (which == 3) {
                // Only button 3 of the confirm dialog is treated as confirmation; any other button
                // is ignored.
                mPresenter.handleConfirmResult();
            }
            return false;
        });
        mProgressDialog = new ProgressDialog(getActivity());
        // Set once setup is done, and cleared in onDestroyView.
        mApplication.setLocalMeeting(true);
    }

    @Override
    public void showToastMessage(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPromptDialog(int resId) {
        mPromptDialog.setMessage(resId);
        mPromptDialog.show();
    }

    @Override
    public void showConfirmDialog(int messageResId, int confirmResId) {
        mConfirmDialog.setMessage(messageResId);
        mConfirmDialog.setConfirmButtonText(confirmResId);
        mConfirmDialog.show();
    }

    @Override
    public void showProgressDialog(int resId) {
        mProgressDialog.setMessage(resId);
        mProgressDialog.show();
    }

    @Override
    public void closeProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Fits the container to 16:9 (1.7777778) inside the screen by editing its existing
     * LayoutParams. On a 2400x1080 screen (ratio 2.22) it becomes 1920x1080, and on 1920x1200
     * (ratio 1.6) it becomes 1920x1080. A screen whose ratio equals 1.7777778 leaves the params
     * unchanged.
     */
    @Override
    public void updateLayoutSize() {
        // 调整容器横纵比为16:9
        float width = DeviceUtils.getScreenWidth(getActivity());
        float height = DeviceUtils.getScreenHeight(getActivity());
        float http_content_ratio = width / height;
        if (http_content_ratio > 1.7777778F) {
            ViewGroup.LayoutParams layout = mClContainer.getLayoutParams();
            layout.width = (int) (1.7777778F * height);
            layout.height = (int) height;
        } else if (http_content_ratio < 1.7777778F) {
            ViewGroup.LayoutParams layout = mClContainer.getLayoutParams();
            layout.width = (int) width;
            layout.height = (int) (width / 1.7777778F);
        }
    }

    @Override
    public void updatePictureNumber(String filePath) {
        // The capture count for the given file is read from the capture list popup and shown on
        // the toolbar badge.
        int size = mScreenCaptureShow.getPicListSize(false, filePath);
        mToolBar.setPictureNumber(size);
    }

    @Override
    public void newWhiteBoardPage(String fileName) {
        // No file name means a blank page; otherwise the file opens once the board has a size.
        if (StringUtils.isNullOrEmpty(fileName)) {
            mWhiteBoard.newPage();
        } else {
            // 等待白板宽高大于0后再打开文件
            Observable.create(emitter -> {
                // The board measures 0x0 until its first layout. This polls every 50 ms on an io
                // thread, and the open step then runs in doOnComplete on the main thread.
                while (!emitter.isDisposed() && (mWhiteBoard.getWidth() <= 0 || mWhiteBoard.getHeight() <= 0)) {
                    try {
                        // A failed or interrupted sleep is only logged, and polling goes on.
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When the view is destroyed, bindUntilEvent(DESTROY_VIEW) disposes the stream, so
                // the loop stops and this completion is not delivered. openFile therefore never
                // runs on a torn-down view.
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        // The same name is passed as both openFile arguments, matching
                        // openFileByWhiteBoard.
                        mWhiteBoard.openFile(fileName, fileName);
                        mToolBar.collapse();
                    })
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe();
        }
    }

    public void showRecentFilePicker() {
        // Without storage permission only a request is made, with code 3 (shared with
        // showFilePicker); the result goes to the presenter through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    3);
        } else {
            // The window is dimmed before the popup shows; its dismiss listener restores alpha
            // 1.0.
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 0.5F;
            getActivity().getWindow().setAttributes(params);
            mRecentFilePickerPopup.showWithInit(getView(), mPresenter.getAllRecentOpenFileRecords());
        }
    }

    @Override
    public void showFilePicker() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else {
            mFilePickerPopup.showWithInit(getView());
        }
    }

    @Override
    public void openFileByWhiteBoard(String fileName) {
        mWhiteBoard.openFile(fileName, fileName);
        mToolBar.collapse();
    }

    @Override
    public void checkOverlayPermission() {
        // The overlay permission is checked at runtime only from API 23 (M) on. Earlier versions
        // go straight to screen capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getActivity())) {
                showToastMessage(R.string.local_board_request_overlay_permission_prompt);
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                Intent api = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                // Request code 10; the settings screen's result is handed to the presenter in
                // onActivityResult.
                startActivityForResult(api, 10);
            } else {
                mPresenter.openScreenCapture();
            }
        } else {
            mPresenter.openScreenCapture();
        }
    }

    @Override
    public void openFileByOtherApp(String fileName) {
        try {
            // The action bar is marked as having a file open before the external viewer is
            // launched.
            mActionBar.setOpenFile(true);
            File file = new File(fileName);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.content.Intent.ACTION_VIEW);
            String type = FileUtils.getMIMEType(file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri content = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider",
                        file);
                intent.setDataAndType(content, type);
            } else {
                intent.setDataAndType(Uri.fromFile(file), type);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToastMessage(R.string.local_board_open_file_by_oher_app_failure_prompt);
        }
    }

    @Override
    public void moveTaskToFront(boolean openOtherFileList) {
        // The open-file flag on the action bar is set from the caller's argument before the task
        // is brought forward.
        mActionBar.setOpenFile(openOtherFileList);
        MeetingApplication app = (MeetingApplication) getActivity().getApplicationContext();
        app.moveTaskToFront(getActivity());
    }

    @Override
    public void exitLocalBoard(boolean moveTaskToBack) {
        // The activity is finished first; when asked, its task is also sent to the back.
        getActivity().finish();
        if (moveTaskToBack) {
            getActivity().moveTaskToBack(true);
        }
    }

    /**
     * 清空白板页
     */
    @Override
    public void clearWhiteBoardPage() {
        // 清空白板
        mWhiteBoard.clearPage();
        // 更新白板笔触类型
        mWhiteBoard.setPaintType(0);
        // 更新toolbar笔触类型
        mToolBar.setPaintType(0);
    }

    /**
     * 关闭正在显示的截屏列表窗口
     */
    @Override
    public void showQrCodeWindow() {
        // Only closes the screen-capture list if it is on screen; the QR popup itself is shown by
        // updateQrcodeUrl.
        if (mScreenCaptureShow != null && mScreenCaptureShow.isShowing()) {
            mScreenCaptureShow.dismiss();
        }
    }

    @Override
    public void updateQrcodeUrl(String qrCode) {
        // The URL is set before showing, so the popup never appears with the previous code.
        mQrCodePopup.setUrl(qrCode);
        mQrCodePopup.show();
    }

    @Override
    public void closeQrCodeWindow() {
        mQrCodePopup.dismiss();
    }

    /**
     * 显示截屏列表
     * @param fileName 当前文件名
     */
    @Override
    public void showPictureList(String fileName) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Request code 4 lets the presenter tell this request apart from the file-picker
            // requests (code 3).
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            // The list is loaded for the current file before the popup is shown.
            mScreenCaptureShow.showWithInit(fileName);
            mScreenCaptureShow.show();
        }
    }

    /**
     * 删除当前页
     */
    @Override
    public void deleteWhiteBoardPage() {
        mWhiteBoard.deletePage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is told each time the screen becomes visible.
        mPresenter.handleStartVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // bindView runs on every resume, while dropView runs only once, in onDestroy.
        mPresenter.bindView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPresenter.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the first popup found showing, in this order. The file picker decides itself
        // whether it consumed the press, and every other branch returns true. With nothing open,
        // back asks for confirm dialog 0, just like action bar index 5.
        if (mFilePickerPopup.isShowing()) {
            return mFilePickerPopup.onBackPressed();
        } else if (mFontSizeColorSelect.isShowing()) {
            mFontSizeColorSelect.dismiss();
            return true;
        } else if (mEraserSizeSelect.isShowing()) {
            mEraserSizeSelect.dismiss();
            return true;
        } else if (mScreenCaptureShow.isShowing()) {
            mScreenCaptureShow.dismiss();
            return true;
        } else if (mQrCodePopup.isShowing()) {
            mQrCodePopup.dismiss();
            return true;
        } else if (mResultShow.isShowing()) {
            mResultShow.dismiss();
            return true;
        } else if (mAddPicShow.isShowing()) {
            mAddPicShow.dismiss();
            return true;
        }
        mPresenter.handleConfirmDialog(0);
        return true;
    }

    @Override
    public void onDestroyView() {
        // Clears the flag set in init() before the base class tears the view down.
        mApplication.setLocalMeeting(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unbinds the presenter from this view once the fragment is finally destroyed.
        mPresenter.dropView();
        super.onDestroy();
    }
}
