/*
 * Hosts a drawing surface for quick annotation and acts as the view half of a presenter pair. It
 * wires toolbar clicks, popups and dialogs to the whiteboard. It forwards user choices, activity
 * results and permission results to the injected presenter, which calls back through the display
 * methods here. init relies on the bound views and injected fields and builds every popup and
 * dialog the callbacks use. The presenter is attached in onResume and detached in onDestroy.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.DeviceUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.widget.AutoConstraintLayout;
import com.belvetix.tnsomeeting.widget.ConfirmDialog;
import com.belvetix.tnsomeeting.widget.EraserSizeSelectPopup;
import com.belvetix.tnsomeeting.widget.FontSizeColorSelectPopup;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;
import com.belvetix.tnsomeeting.widget.QrCodePopupView;
import com.belvetix.tnsomeeting.widget.ScreenCaptureShowPopupView;
import com.belvetix.tnsomeeting.widget.ToolBar;
import com.belvetix.tnsomeeting.widget.WhiteBoard;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

public class QuickNotationFragment extends BaseFragment implements QuickNotationContract.View{

    @BindView(R.id.cl_container)
    AutoConstraintLayout mClContainer;
    @BindView(R.id.whiteboard)
    WhiteBoard mWhiteBoard;
    @BindView(R.id.toolbar)
    ToolBar mToolBar;
    @BindView(R.id.view_mask)
    View mViewMask;

    private PromptDialog mPromptDialog;
    private ConfirmDialog mConfirmDialog;

    @Inject
    QuickNotationActivity mActivity;
    @Inject
    PreferencesUtils mPreferencesUtils;
    @Inject
    QuickNotationContract.Presenter mPresenter;

    private FontSizeColorSelectPopup mFontSizeColorSelect;
    private EraserSizeSelectPopup mEraserSizeSelect;
    private ScreenCaptureShowPopupView mScreenCaptureShow;
    private QrCodePopupView mQrCodePopup;
    private ProgressDialog mProgressDialog;

    /**
     * Public no-argument constructor lets Dagger create the fragment; the injected fields are
     * filled afterwards, not here.
     */
    @Inject
    public QuickNotationFragment(){}


    @Override
    protected int getLayoutResId() {
        return R.layout.quick_notation_frag;
    }


    @Override
    protected void init() {
        // The hand-back wipe setting is read from preferences once per init, defaulting to off
        // when the key is absent, so later preference changes are not seen until init runs again.
        mWhiteBoard.setHandBackWipeOn(mPreferencesUtils.getBoolean("other_is_hand_back_wipe_on",false));
        mToolBar.setQuickNotation(true);//设置为快速标注模式
        // The listener is set before the popups below are created; this works because it only
        // touches them when a toolbar button is clicked. Indexes other than 0, 1, 3 and 9 are
        // ignored here.
        mToolBar.setOnToolBarClickListener((index, view) -> {
            if (index == 0){
                float width = (float) mToolBar.getMoveButton().getWidth();
                float height = (float) mToolBar.getHeight();
                // Offsets place the popup relative to the toolbar: with a 40 px move button and an
                // 80 px toolbar it opens 60 px to the right of and 200 px above the anchor.
                mFontSizeColorSelect.showWithInit(mToolBar,(int)(width * 1.5), (int)(-height * 2.5));
                mWhiteBoard.setPaintType(0);
            }else if (index == 1){
                float width = (float) mToolBar.getMoveButton().getWidth();
                float height = (float) mToolBar.getHeight();
                // The eraser popup uses the same vertical offset but a wider horizontal one, so
                // with a 40 px move button it sits 100 px to the right instead of 60.
                mEraserSizeSelect.showWithInit(mToolBar, (int) (width * 2.5), (int) (-height * 2.5));
                mWhiteBoard.setPaintType(1);
            }else if (index == 3){
                // Both the index 3 and index 9 actions go through the presenter's storage
                // permission check, each passing its own code so the presenter can tell which
                // action was asked for.
                mPresenter.checkStoragePermission(0);
            }else if (index == 9){
                mPresenter.checkStoragePermission(1);
            }
        });
        mFontSizeColorSelect = new FontSizeColorSelectPopup(mActivity);
        mFontSizeColorSelect.setListener(new FontSizeColorSelectPopup.FontSizeColorChangeListener() {
            @Override
            public void fontColorChange(int color) {
                    // Colour is pushed to both the toolbar and the whiteboard, so the colour the
                    // toolbar shows and the colour that is drawn stay the same.
                    mToolBar.setBrushColor(color);
                    mWhiteBoard.setBrushColor(color);
            }

            @Override
            public void fontSizeChange(float fontSize) {
                mWhiteBoard.setBrushSize(fontSize);
            }

            @Override
            public void penTypeChange(boolean type) {

            }
        });

        mEraserSizeSelect = new EraserSizeSelectPopup(mActivity);
        mEraserSizeSelect.setListener(new EraserSizeSelectPopup.EraserPopupCallback() {
            @Override
            public void eraserChange(float eraserSize) {
                mWhiteBoard.setEraserSize(eraserSize);
                mEraserSizeSelect.dismiss();
            }

            @Override
            public void callClear() {
                // Clearing is not done here: the presenter runs the confirm step, and only a
                // confirm click in mConfirmDialog later reaches handleConfirmResult.
                mPresenter.handleConfirmDialog();
                mEraserSizeSelect.dismiss();
            }
        });

        mScreenCaptureShow = new ScreenCaptureShowPopupView(getActivity());
        mScreenCaptureShow.setProgressListener(new ScreenCaptureShowPopupView.ProgressSelectPicListener() {
            @Override
            public void selectPicHasDelete(List<File> deleteList) {
                // The files in deleteList are not passed on; the presenter is only told that a
                // deletion happened.
                mPresenter.handleDeleteCaptureFile();
            }

            @Override
            public void open(LinkedHashSet<File> selectPicSet) {
                mPresenter.openCaptureFileList(selectPicSet);
                // Opening closes the capture popup, whereas share and save leave it showing.
                mScreenCaptureShow.dismiss();
            }

            @Override
            public void share(LinkedHashSet<File> selectPicSet) {
                mPresenter.shareCaptureFileList(selectPicSet);
            }

            @Override
            public void saveToSDCard(LinkedHashSet<File> selectPicSet) {
                mPresenter.saveCaptureFileList(selectPicSet);
            }
        });

        mQrCodePopup = new QrCodePopupView(mActivity);
        // Dismissing the QR popup, including from onBackPressed or closeQrCodeWindow, notifies the
        // presenter.
        mQrCodePopup.setOnDismissListener(dialog -> mPresenter.handleCloseQrCodeWindow());

        mPromptDialog = new PromptDialog(mActivity);

        mConfirmDialog = new ConfirmDialog(mActivity);
        mConfirmDialog.setOnDialogClickListener((dialog, root, buttonType, message) -> {
            // Only button type 3 forwards to the presenter, and every click returns false whatever
            // the button.
            if (buttonType == 3){
                mPresenter.handleConfirmResult();
            }
            return false;
        });

        mProgressDialog = new ProgressDialog(mActivity);
    }

    /**
     * Returning false leaves key-up events unhandled by this fragment.
     */
    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void showToastMessage(int messageId, Object... args) {
        // messageId names a string resource that is formatted with args, so args must match the
        // resource's placeholders.
        Toast.makeText(mActivity, getString(messageId, args), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPromptDialog(int messageId) {
        mPromptDialog.setMessage(messageId);
        mPromptDialog.show();
    }

    @Override
    public void showConfirmDialog(int messageId,int confirmButtonText) {
        mConfirmDialog.setMessage(messageId);
        mConfirmDialog.setConfirmButtonText(confirmButtonText);
        mConfirmDialog.show();
    }

    @Override
    public void showProgressDialog(int messageId){
        mProgressDialog.setMessage(messageId);
        mProgressDialog.show();
    }

    @Override
    public void closeProgressDialog(){
        mProgressDialog.dismiss();
    }

    @Override
    public void updateLayoutSize() {
        // Screen size in pixels decides the container size; portrait screens, where height exceeds
        // width, leave the layout params untouched.
        float width = DeviceUtils.getScreenWidth(mActivity);
        float height = DeviceUtils.getScreenHeight(mActivity);
        // Fit the container to a 16:9 area in landscape
        if (width >= height){
            // A screen wider than 16:9 keeps its full height and narrows the width, so 2400x1080
            // gives 1920x1080. A narrower screen such as 1600x1200 keeps its full width and gives
            // 1600x900. A ratio equal to the constant matches neither branch.
            if (width / height > 1.7777778F){
                ViewGroup.LayoutParams layoutParams = mClContainer.getLayoutParams();
                layoutParams.width = (int) (1.7777778F * height);
                layoutParams.height = (int) height;
            }else if (width / height < 1.7777778F){
                ViewGroup.LayoutParams layoutParams = mClContainer.getLayoutParams();
                layoutParams.width = (int) width;
                layoutParams.height = (int) (width / 1.7777778F);
            }
        }
    }

    @Override
    public void newWhiteBoardPage() {
        mWhiteBoard.newPage();
    }

    @Override
    public void clearWhiteBoardPage() {
        mWhiteBoard.clearPage();
        // Clearing also resets both the whiteboard and the toolbar to paint type 0, the type the
        // brush button selects.
        mWhiteBoard.setPaintType(0);
        mToolBar.setPaintType(0);
    }

    @Override
    public void showMaskView() {
        // Mask and toolbar visibility are swapped together, so these two methods never leave both
        // the toolbar and the mask showing.
        mToolBar.setVisibility(View.GONE);
        mViewMask.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMaskView() {
        mToolBar.setVisibility(View.VISIBLE);
        mViewMask.setVisibility(View.GONE);
    }

    @Override
    public void showQrCodeWindow() {
        // This only closes an open capture popup; the QR popup itself is shown by updateQrcodeUrl
        // once its URL is set. The null check covers calls made before init.
        if(mScreenCaptureShow != null && mScreenCaptureShow.isShowing()){
            mScreenCaptureShow.dismiss();
        }
    }

    @Override
    public void updateQrcodeUrl(String qrCodeUrl) {
        mQrCodePopup.setUrl(qrCodeUrl);
        mQrCodePopup.show();
    }

    @Override
    public void closeQrCodeWindow() {
        mQrCodePopup.dismiss();
    }

    @Override
    public void exitQuickNotation() {
        mActivity.finish();
    }

    @Override
    public void updatePictureNumber(String father) {
        // The count comes from the capture popup's listing of files under father, so init must
        // have run first.
        int fileNum = mScreenCaptureShow.getPicListSize(false, father);
        mToolBar.setPictureNumber(fileNum);
    }

    @Override
    public void showPictureList(String father) {
        // Without the storage write permission it requests it with code 4, and the list is not
        // shown on this call. The result reaches the presenter through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        else {
            mScreenCaptureShow.showWithInit(father);
            mScreenCaptureShow.show();
        }
    }

    @Override
    public void openFileByWhiteBoard(String filePath) {
        // After the file is loaded, the toolbar is collapsed.
        mWhiteBoard.openFile(filePath, filePath);
        mToolBar.collapse();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume hands the presenter this view again after a pause. Because the
        // view is dropped only in onDestroy, it stays bound while paused.
        mPresenter.bindView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles the result before the superclass does.
        mPresenter.handleActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPresenter.handleRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the QR popup first and then the capture popup, one per press. With neither
        // open it starts the same permission-checked action as toolbar index 9. It always returns
        // true, so back is never passed on from here.
        if (mQrCodePopup.isShowing()){
            mQrCodePopup.dismiss();
            return true;
        }
        if (mScreenCaptureShow.isShowing()){
            mScreenCaptureShow.dismiss();
            return true;
        }
        mPresenter.checkStoragePermission(1);
        return true;
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the superclass teardown runs.
        mPresenter.dropView();
        super.onDestroy();
    }
}
