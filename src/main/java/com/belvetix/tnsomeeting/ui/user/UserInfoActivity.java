/*
 * Hosts UserInfoFragment in a window whose size is derived from a dimension resource. The fragment
 * is added only when the container is empty. It comes from an injected Lazy, so it is built only
 * when it is first needed.
 */
package com.belvetix.tnsomeeting.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class UserInfoActivity extends BaseActivity {

    @Inject
    Lazy<UserInfoFragment> mUserInfoFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_info_act;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        // dp_1 gives the pixel size of one unit, and the window is set to 620 by 360 units; where
        // dp_1 is 2 px that is 1240 by 720 px. This runs after super.onCreate, once the window's
        // attributes can be read and applied.
        float smallValue = getResources().getDimensionPixelSize(R.dimen.dp_1);

        params.width = (int)(620 * smallValue);
        params.height = (int)(360 * smallValue);

        getWindow().setAttributes(params);
    }

    @Override
    protected void init() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        UserInfoFragment userInfoFragment = (UserInfoFragment) fragmentManager.findFragmentById(R.id.framelayout);
        // After a configuration change the fragment manager restores the existing fragment, so
        // checking first avoids adding a second copy to the container.
        if (userInfoFragment == null) {
            // Create the fragment
            userInfoFragment = mUserInfoFragment.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout, userInfoFragment);
            transaction.commit();
        }
    }
}
