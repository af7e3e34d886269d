/*
 * Shows the user agreement in a fixed-size window. onCreate resizes the activity window to 620 by
 * 360 multiples of R.dimen.dp_1. init places one UserAgreementFragment into R.id.framelayout. The
 * fragment comes from an injected Lazy, so it is only built when no fragment is already attached
 * to that container.
 */
package com.belvetix.tnsomeeting.ui.agreement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class UserAgreementActivity extends BaseActivity {
    /**
     * Lazy defers building the fragment until init needs one, and repeated get calls on it return
     * the same fragment.
     */
    @Inject
    Lazy<UserAgreementFragment> mUserInfoFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // Example: if dp_1 resolves to 2 px, the window becomes 1240 by 720 px.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_1);
        layoutParams.width = 620 * width;
        layoutParams.height = 360 * width;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        UserAgreementFragment userAgreementFragment = (UserAgreementFragment) fragmentManager.findFragmentById(R.id.framelayout);
        // After recreation the FragmentManager restores the fragment itself, so adding another
        // here would stack a duplicate in the container.
        if (userAgreementFragment == null) {
            userAgreementFragment = mUserInfoFragment.get();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.add(R.id.framelayout, userAgreementFragment);
            beginTransaction.commit();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.user_agreement_act;
    }
}
