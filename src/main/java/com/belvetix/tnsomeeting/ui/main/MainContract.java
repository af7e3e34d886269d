/*
 * Defines both sides of the main screen's model-view-presenter pair. View lists what the presenter
 * can ask the screen to show, start or update. Presenter lists the user actions, results and
 * system callbacks the screen forwards to it. MainFragment implements View and forwards clicks,
 * activity results, permission results, dialog clicks and back presses, while MainActivity
 * forwards new intents, resume-time configuration requests and the open-meeting event.
 */
package com.belvetix.tnsomeeting.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface MainContract {

    interface View extends BaseView<Presenter> {

        void setLoginAccount(String accountName, String iconUrl);

        void setLogout();

        /**
         * The request code given here comes back through handleActivityResult, which lets the
         * presenter tell which child screen returned; the same holds for the next two methods.
         */
        void showLoginActivity(int requestCode);

        void showUserInfoActivity(int requestCode);

        void showSwitchLanguageActivity(int requestCode);

        void updateCompanyName(String companyName);

        void updateNewtworkState(boolean available);

        void showCreateMeetingActivity();

        void showJoinMeetingActivity();

        void showMeetingActivity(MeetingInfo meetingInfo);

        void showHistoryMeetingActivity();

        void showLocalBoardActivity();

        void showSettingActivity();

        void showToastMessage(int id);

        void showToastMessage(String message);

        void showPromptDialog(int messageId);

        void showProgressDialog(boolean show, int messageId);

        /**
         * All three arguments are resource ids. The button the user picks comes back through
         * handleDialogClick.
         */
        void showConfirmDialog(int titleId, int messageId, int buttonId);

        void closeConfirmDialog();
    }

    interface Presenter extends BasePresenter<View> {

        void loginOrLogout();

        void gotoHome(Activity activity);

        void gotoSetting();

        void switchLanguage();

        void createMeeting();

        /**
         * Takes the invitation code as typed on the main screen. The no-argument overload below
         * serves the separate join button.
         */
        void joinMeeting(String code);

        void handleOpenMeeting();

        void joinMeeting();

        void gotoHistoryMeeting();

        void gotoLocalBoard();

        void getChannelConfig(Context context);

        void handleNewIntent(Intent intent);

        void handleActivityResult(int requestCode, int resultCode, Intent data);

        void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void handleDialogClick(int which);

        /**
         * The value returned becomes the result of MainFragment.onBackPressed unchanged.
         */
        boolean handleBackPressed();

        void gotoWifiSetting(Activity activity);
    }
}
