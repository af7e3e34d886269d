/*
 * Shows a QuickNotationFragment inside the R.id.framelayout container and keeps the display awake
 * while the activity is in front.
 */
package com.belvetix.tnsomeeting.ui.notation;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class QuickNotationActivity extends BaseActivity {

    @Inject
    Lazy<QuickNotationFragment> mFragmentProvider;

    @Override
    protected int getLayoutResId() {
        return R.layout.quick_notation_act;
    }

    @Override
    protected void init() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        QuickNotationFragment fragment = (QuickNotationFragment)
                fragmentManager.findFragmentById(R.id.framelayout);
        // A fragment already in the container, such as one the FragmentManager restored after a
        // configuration change, is reused. Only when none is found is the injected fragment added,
        // so two copies never stack.
        if(fragment == null) {
            // The Lazy builds the fragment on its first get() and returns that same instance on
            // later calls.
            fragment = mFragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout, fragment);
            transaction.commit();
        }
        // FLAG_KEEP_SCREEN_ON holds only while this window is visible; it is released when the
        // window goes away.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
