/*
 * Pairs the join screen's view and presenter. The view shows toasts, toggles a progress dialog and
 * opens the meeting, and the presenter takes the typed invite code.
 */
package com.belvetix.tnsomeeting.ui.join;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface JoinContract {
    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        void showMsg(int id);

        /**
         * text is a string resource id; JoinFragment uses it only when show is true.
         */
        void showProgressDialog(boolean show, int text);

        void showMeetingActivity(MeetingInfo meetingInfo);
    }

    interface Presenter extends BasePresenter<View> {
        void joinMeeting(String inviteCode);
    }
}
