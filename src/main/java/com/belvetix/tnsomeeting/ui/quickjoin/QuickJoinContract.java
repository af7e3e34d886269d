/*
 * Pairs the quick-join screen with its presenter: the view shows toasts, a progress dialog and the
 * meeting screen, and the presenter is handed the invite code and nickname to join with.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface QuickJoinContract {
    interface View extends BaseView<Presenter> {
        /**
         * 纯文本toast
         */
        void showMsg(String message);

        void showMsg(int messageId);

        void showProgressDialog(boolean showOrhide, int messageId);

        /**
         * 显示对应的会议类型的activity
         */
        void showMeetingActivity(MeetingInfo meetingInfo);

    }

    interface Presenter  extends  BasePresenter<View> {
        void joinMeeting(String inviteCode,String nickName);
    }
}
