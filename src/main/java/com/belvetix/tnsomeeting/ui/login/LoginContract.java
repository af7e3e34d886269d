/*
 * Declares both sides of the login screen's presenter/view pair. View lists what the presenter may
 * ask the screen to show or open, and Presenter lists the actions the screen forwards. These cover
 * SMS code login, mobile binding, area and language switching, WeChat and Facebook login, and
 * opening a meeting.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.app.Activity;
import android.content.Context;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;
import com.belvetix.tnsomeeting.ui.base.BasePresenter;
import com.belvetix.tnsomeeting.ui.base.BaseView;

public interface LoginContract {
    /**
     * The methods that open other screens take the request code or country id from the presenter,
     * which decides what is started.
     */
    interface View extends BaseView<Presenter>{
        void showProgressDialog(int msgResId);
        void closeProgressDialog();
        void showToastMessage(String msg);
        void showToastMessage(int msgResId);
        void setBindMobState();
        void codeTimeReset();
        void showMeetingActivity(MeetingInfo meetingInfo);
        void showSwitchAreaActivity(int countryId);
        void showSwitchLanguageActivity(int requestCode);
        void updateSelMobileAreaCode(String pcode);
        void showMainActivity();
        void showQuickJoinActivity(int requestCode);
        void setMobileAreaCode(String areaCode);
        void setFbUserCode(String userCode);
        void setFbLoginError();
        void setFbLoginSuccess(String code,String token);
    }

    /**
     * LoginActivity calls updateSelMobileAreaCode after an area code is picked, and
     * handleOpenMeeting when an OpenMeetingEvent arrives.
     */
    interface Presenter extends BasePresenter<View>{
        //验证手机号是否合格
        boolean isMobile(String phone);
        //请求验证码
        void requestSmsCode(String phone);
        //验证码登陆
        void loginBySmsCode(Activity activity, String phone,String code);
        //登陆
        void login(Activity activity, String phone,String code);

        void switchArea();
        //请求绑定手机号码
        void requestBindMobSmsCode(String phone);
        //绑定手机号码
        void bindMobBySmsCode(Activity activity, String phone,String code);
        //切换语言界面
        void switchLanguage();
        //选择手机地区
        void showSelectAreaCodeActivity(int areaCode);
        //更新当前手机区号
        void updateSelMobileAreaCode(String areaCode);
        //跳转主界面
        void gotoHome(Activity activity);

        void handleOpenMeeting();

        void startWXlogin();

        void requestFbLoginCode();

        void checkWeixinLogin(Activity activity,String phone);

        /**
         * LoginActivity calls this in onCreate, before the first checkWeChatCallBackInfo and
         * getChannelConfig calls in onResume.
         */
        void createWeChatApi(Context context);

        void checkWeChatCallBackInfo();

        void getChannelConfig(Context context);
    }

}
