/*
 * Pairs the agreement screen's View and Presenter types so each side refers to the other through
 * BaseView and BasePresenter; neither adds methods of its own.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface UserAgreementContract {
    interface View extends BaseView<UserAgreementContract.Presenter> {
    }

    interface Presenter extends BasePresenter<UserAgreementContract.View> {

    }

}
