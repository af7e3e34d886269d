/*
 * Declares the view and presenter pair for the country-code screen. The view shows messages, a
 * progress dialog and the meeting screen. The presenter, bound to the view through BasePresenter,
 * joins a meeting by number and user ID.
 */
package com.belvetix.tnsomeeting.ui.countrycode;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface CountryCodeContract {
    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        void showMsg(int id);

        void showProgressDialog(boolean flag, int id);

        void showMeetingActivity(MeetingInfo meetingInfo);
    }

    interface Presenter extends BasePresenter<View> {

        void joinMeeting(String meetingNumber, String userID);
    }


}
