package com.belvetix.tnsomeeting.ui.splash;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.app.MeetingApplication;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The launcher activity: hosts SplashFragment, which checks for an update and then opens Main or
 * Login.
 */
public class SplashActivity extends BaseActivity {
    @Inject
    SplashContract.Presenter mPresenter;

    @Inject
    Lazy<SplashFragment> mSplashFragmentProvider;

    @Override
    protected int getLayoutResId() {
        return R.layout.splash_act;
    }

    @Override
    protected void init() {
        // Opened again while Main or Login is up (an invite link, or a relaunch from the jump
        // screen or the overlay notification): the open screens take over and the splash closes.
        if (((MeetingApplication) getApplication()).isAppStarted()) {
            mPresenter.handlePullUp(getIntent(), true);
            finish();
            return;
        }
        mPresenter.handlePullUp(getIntent(), false);

        FragmentManager fm = getSupportFragmentManager();
        SplashFragment fragment = (SplashFragment) fm.findFragmentById(R.id.framelayout);
        if (fragment == null) {
            fragment = mSplashFragmentProvider.get();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.framelayout, fragment);
            ft.commit();
        }
    }
}
