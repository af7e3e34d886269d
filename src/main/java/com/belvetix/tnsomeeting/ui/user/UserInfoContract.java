/*
 * Defines the user-info screen contract: the view shows messages, a progress dialog and the user's
 * name and avatar. The presenter adds logout to the bindView and dropView calls the fragment
 * makes.
 */
package com.belvetix.tnsomeeting.ui.user;

import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface UserInfoContract {

    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        void showMsg(int msg);

        void showProgressDialog(boolean isShow, int message);

        void setUserInfo(TbMeetingUser userInfo);
    }

    interface Presenter extends BasePresenter<View> {

        void logout();
    }
}
