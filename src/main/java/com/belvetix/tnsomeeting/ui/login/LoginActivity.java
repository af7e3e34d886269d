/*
 * Hosts the login screen: it places a LoginFragment in R.id.framelayout and forwards lifecycle
 * moments to the injected login presenter. The WeChat API is created in onCreate, and WeChat
 * callback info and channel config are checked on every resume. An area code picked on another
 * screen comes back through onActivityResult. An OpenMeetingEvent posted on EventBus is handled on
 * the main thread. EventBus registration in init is paired with unregistration in onDestroy.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.AreaCodeModel;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;
import com.belvetix.tnsomeeting.ui.splash.OpenMeetingEvent;

import dagger.Lazy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity{

    @Inject
    LoginContract.Presenter mPresenter;

    @Inject
    Lazy<LoginFragment> mLoginFragmentProvider;

    @Override
    protected int getLayoutResId() {
        return R.layout.login_act;
    }

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        LoginFragment loginFragment = (LoginFragment) fragmentManager.findFragmentById(R.id.framelayout);
        // A restored fragment manager already holds the earlier fragment, so a new one is added
        // only when the container is empty; otherwise two would stack.
        if (loginFragment == null) {
            loginFragment = mLoginFragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout, loginFragment);
            transaction.commit();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.createWeChatApi(this);
    }

    @Override
    protected void onResume() {
        // Both checks run on every resume, not only when the activity is created.
        super.onResume();
        //微信登录
        mPresenter.checkWeChatCallBackInfo();
        mPresenter.getChannelConfig(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 15: request code of the area code selection screen
        if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            AreaCodeModel selectedAreaCode = (AreaCodeModel) data.getParcelableExtra("sel_AREA_CODE_DATA");
            // A missing extra is ignored, leaving the current area code unchanged.
            if (selectedAreaCode != null) {
                mPresenter.updateSelMobileAreaCode(selectedAreaCode.getPcode());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenMeetingEvent event) {
        mPresenter.handleOpenMeeting();
    }
}
