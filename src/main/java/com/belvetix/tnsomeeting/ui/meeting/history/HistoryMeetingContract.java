/*
 * Pairs the history screen's presenter and view. The fragment forwards clicks, load-more requests,
 * activity results and permission results to the Presenter. The Presenter answers through the View
 * with list data, dialogs, toasts, the history/recent toggle and the meeting to open.
 */
package com.belvetix.tnsomeeting.ui.meeting.history;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

import java.util.List;

public interface HistoryMeetingContract {

    interface Presenter extends BasePresenter<View> {

        void refreshMeetings();

        void loadmoreMeetings();

        void handleItemClick(int position);

        /**
         * Receives the request code that the fragment passed to startActivityForResult (7, 8 or 9)
         * and the result code; the returned Intent is not forwarded.
         */
        void handleActivityResult(int requestCode, int resultCode);

        void switchToHistoryList(boolean isHistory);

        void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    }

    interface View extends BaseView<Presenter> {

        void switchToHistoryList(boolean isHistory);

        void refreshNewestAdapter(List<MeetingInfo> meetings);

        void refreshHistoryAdapyer(List<MeetingInfo> meetings);

        void showProgressDialog(int resId);

        void closeProgressDialog();

        void showPromptDialog(int resId);

        void showToastMessage(int resId);

        void showToastMessage(String errorMsg);

        void showMeetingActivity(MeetingInfo data);

    }
}
