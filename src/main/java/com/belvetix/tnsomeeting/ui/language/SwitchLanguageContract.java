/*
 * Pairs the view and presenter roles of the language screen: SwitchLanguageFragment implements
 * View, and SwitchLanguageMoudle binds Presenter to SwitchLanguagePresenter.
 */
package com.belvetix.tnsomeeting.ui.language;

import android.content.Context;
import android.support.annotation.StringRes;

import com.belvetix.tnsomeeting.greendao.TbMeetingUser;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface SwitchLanguageContract {

    interface View extends BaseView<Presenter> {

        void setUserInfo(TbMeetingUser userInfo);

        void showMsg(String msg);

        void showMsg(@StringRes int resId);

        void showProgressDialog(boolean show, int resid);

        /**
         * languageType uses the fragment's codes: 1 Chinese, 2 English, 3 Spanish.
         */
        void setSelectLanguage(int languageType);

    }

    interface Presenter extends BasePresenter<View> {
        void logout ();

        void saveLanguage (Context context, int LanguageType);

    }
}
