/*
 * Shows the area-switching screen in a fixed-size window. onCreate resizes the window. init then
 * places one SwitchAreaFragment into the layout's frame container, taking it from the injected
 * lazy holder only when the container is empty.
 */
package com.belvetix.tnsomeeting.ui.area;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class SwitchAreaActivity extends BaseActivity {

    @Inject
    Lazy<SwitchAreaFragment> mUserInfoFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are multiples of the one-unit dimension, 620 by 360 units; if dp_1
        // resolved to 2 px, the window would be 1240 by 720 px.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_1) * 620;
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_1) * 360;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void init() {
        SwitchAreaFragment userInfoFragment =
                (SwitchAreaFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is added only when none is found, which keeps two copies out of the container.
        if (userInfoFragment == null) {
            // The lazy holder builds the fragment on its first get and returns that same instance
            // afterwards, so nothing is built when a restored fragment exists.
            userInfoFragment = mUserInfoFragment.get();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.framelayout, userInfoFragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.switch_area_act;
    }

}
