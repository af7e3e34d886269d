/*
 * Pairs the area-selection view and presenter: the presenter reports the stored area to the view
 * through setSelectArea, and the view passes the chosen area back through saveArea.
 */
package com.belvetix.tnsomeeting.ui.area;

import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

/**
 * 区域切换契约类
 *
 */
public interface SwitchAreaContract {

    interface View extends BaseView<Presenter> {

        void setSelectArea(String area);

        void showMsg(String msg);

        void showMsg(int resId);

        void showProgressDialog(boolean show, int resId);
    }

    interface Presenter extends BasePresenter<View> {

        void saveArea(String area);
    }
}
