/*
 * Declares the two sides of the join-meeting screen. The View shows toasts, dialogs, the AM/PM
 * label and the network state; the Presenter takes time changes, permission results and the
 * submitted meeting code, and binds to a View through BasePresenter.
 */
package com.belvetix.tnsomeeting.ui.meeting.join;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface JoinMeetingContract {

    interface View extends BaseView<Presenter>{

        void showMsg(String msg);

        void showProgressDialog(boolean isShow,int resID);

        void showPromptDialog(int resId);

        /**
         * The fragment's implementation parses pm as an hour of day, so a non-numeric string fails
         * there.
         */
        void updateAmOrPm(String pm);

        void updateNewtworkState(boolean connected);
    }

    interface Presenter extends BasePresenter<View>{

        void handleTimeChanged(String pm);

        void handleRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults);

        /**
         * code is the raw text of the input field, untrimmed and unchecked.
         */
        void submitJoinMeeting(String code);
    }
}
