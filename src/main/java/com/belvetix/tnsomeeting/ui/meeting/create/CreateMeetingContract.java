/*
 * Pairs the view and presenter interfaces of the meeting-creation screen. The presenter receives
 * user actions such as create, enter, copy and WeChat invite. It drives the view back through
 * messages, dialogs, the create/enter page switch and the share panel.
 */
package com.belvetix.tnsomeeting.ui.meeting.create;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface CreateMeetingContract {
    interface View extends BaseView<Presenter> {
        void defaultInputMeetingName(String defaultName);

        void showMsg(String componentName);

        /**
         * When showEnter is true, the view switches to the enter page and fills its four labels
         * from the string arguments. When false, it returns to the create form and leaves the
         * arguments unused.
         */
        void switchPage(boolean showEnter, String meetingTheme, String meetingInvitationCode, String meetingCreator, String meetingPeriod);

        void showProgressDialog(boolean isshow, int strid);

        void showPromptDialog(int resId);

        void showCopyLinkShareView(String inviteUrl);
    }

    interface Presenter extends BasePresenter<View> {
        void submitCreateMeeting(String meetingName);

        void enterMeeting(String meetingName);

        void copyInviteCode();

        void wechatInvite();

        void autoInputMeetingName();

        boolean isWXAppInstalled();

        void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
