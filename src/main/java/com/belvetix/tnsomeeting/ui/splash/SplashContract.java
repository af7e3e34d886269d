package com.belvetix.tnsomeeting.ui.splash;

import android.content.Intent;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

/**
 * Contract between the splash screen's presenter and its fragment view.
 */
public interface SplashContract {
    interface Presenter extends BasePresenter<View> {
        void checkUpdate();
        void downloadApk();
        /**
         * Stores the invite code of a teensoo:// link; isFire also posts OpenMeetingEvent to the
         * screens already open.
         */
        void handlePullUp(Intent intent, boolean isFire);
    }

    interface View extends BaseView<Presenter> {
        void updateCompanyName(String companyName);
        void showAppVersion(int formatResId);
        /**
         * upgradeType is ConstantUtils.UPDATE_TYPE_NORMAL or UPDATE_TYPE_FORCED.
         */
        void showUpdateDialog(int upgradeType, String versionInfo, String versionLabel);
        void showMainActivity();
        void showLoginActivity();
        /**
         * Called from the download thread.
         */
        void updateDownloadProgress(int progress);
        void installApk(String filePath, int versionCode, String versionName);
    }
}
