/*
 * Implements the splash view that the presenter drives from the time onResume binds it until
 * onDestroy drops it. The presenter fills in the company name and version text, may ask for an
 * update dialog, and otherwise picks Main or Login. Confirming an update opens a progress dialog
 * and calls downloadApk. Progress arrives from the download thread through updateDownloadProgress,
 * and installApk then hands the file to the system installer. Every way out of this screen
 * finishes the host activity, so Back cannot return to the splash.
 */
package com.belvetix.tnsomeeting.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.login.LoginActivity;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.util.ConstantUtils;
import com.belvetix.tnsomeeting.widget.ConfirmDialog;
import com.belvetix.tnsomeeting.widget.CustomDialog;
import com.belvetix.tnsomeeting.widget.ProgressDialog;

import java.io.File;

import javax.inject.Inject;

/**
 * View of the splash screen: shows the company name and version, offers an update when the server
 * has a newer one, then opens Main or Login as the presenter decides.
 */
public class SplashFragment extends BaseFragment implements SplashContract.View {
    private TextView mTxtCompanyName;
    private TextView mTxtAppVersion;
    private ConfirmDialog mUpdateDialog;
    private ProgressDialog mDownloadDialog;

    @Inject
    SplashContract.Presenter mPresenter;

    @Inject
    JumpPacket mJumpPacket;

    @Inject
    public SplashFragment() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.splash_frag;
    }

    @Override
    protected void init() {
        mTxtCompanyName = mView.findViewById(R.id.splash_company_name);
        mTxtAppVersion = mView.findViewById(R.id.splash_app_version);
    }

    @Override
    public void updateCompanyName(String companyName) {
        // The tail string is appended with no separator, and a null companyName shows as the text
        // null.
        mTxtCompanyName.setText(companyName + getString(R.string.app_can_changed_name_tail));
    }

    @Override
    public void showAppVersion(int formatResId) {
        try {
            // Reads this package's own versionName and formats it into formatResId; if the lookup
            // throws, the version text is left as it was.
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            mTxtAppVersion.setText(getString(formatResId, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateDialog(int upgradeType, String versionInfo, String versionLabel) {
        // Any upgradeType other than UPDATE_TYPE_FORCED is handled as a normal update that can be
        // skipped.
        boolean isForced = upgradeType == ConstantUtils.UPDATE_TYPE_FORCED;
        mUpdateDialog = new ConfirmDialog(getActivity());
        // Not cancelable, so Back or an outside tap cannot close the dialog and one of its two
        // buttons must be chosen.
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.setMessage(getString(R.string.splash_update_dialog_message_format, versionLabel, versionInfo));
        mUpdateDialog.setConfirmButtonText(R.string.splash_update_dialog_update_button_text);
        // A forced update cannot be skipped: its other button leaves the app.
        mUpdateDialog.setCancelButtonText(isForced ? R.string.splash_update_dialog_exit_button_text
                : R.string.splash_update_dialog_later_button_text);
        mUpdateDialog.setOnDialogClickListener((dialog, view, buttonType, args) -> {
            if (buttonType == CustomDialog.OnDialogClickListener.TYPE_CONFRIM) {
                // The download dialog exists only after the user confirms, which is why
                // updateDownloadProgress and installApk check it for null.
                mDownloadDialog = new ProgressDialog(getActivity());
                mDownloadDialog.setMessage(getString(R.string.splash_download_progress_format, 0));
                mDownloadDialog.show();
                mPresenter.downloadApk();
            } else if (isForced) {
                getActivity().finish();
            } else {
                // Main sends a user who is not logged in on to Login.
                showMainActivity();
            }
            return false;
        });
        mUpdateDialog.show();
    }

    @Override
    public void showMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Forwards, under the same extra key, the packet that SplashModule read from the launch
        // intent, or the empty one it made when none was there.
        intent.putExtra("com.belvetix.tnsomeeting.extra.JUMP_PACKET", mJumpPacket);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void updateDownloadProgress(int progress) {
        // Progress is reported from the download thread, so the dialog text is changed on the UI
        // thread.
        getActivity().runOnUiThread(() -> {
            if (mDownloadDialog != null) {
                mDownloadDialog.setMessage(getString(R.string.splash_download_progress_format, progress));
            }
        });
    }

    @Override
    public void installApk(String filePath, int versionCode, String versionName) {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }

        // The authority is the package name plus .fileprovider and must match a FileProvider
        // declared for this app; the installer receives a content URI rather than a raw file path.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider",
                new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts the
        // installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding here rather than in init hands the presenter this view again each time the
        // fragment resumes.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy, pairing with bindView in onResume.
        mPresenter.dropView();

        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
