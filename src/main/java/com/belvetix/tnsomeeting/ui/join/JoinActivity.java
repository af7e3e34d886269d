/*
 * Shows the join screen as a fixed-size window and adds a JoinFragment to its frame container. The
 * fragment is built lazily through Dagger, and only when the fragment manager has not restored
 * one. This way a recreated activity keeps its existing fragment instead of adding a second one.
 */
package com.belvetix.tnsomeeting.ui.join;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class JoinActivity extends BaseActivity {

    @Inject
    Lazy<JoinFragment> mJoinFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int dp_1 = getResources().getDimensionPixelSize(R.dimen.dp_1);
        // The window size is given in multiples of the dp_1 dimension, so 620 by 360 dp. For
        // example, it is 1240 by 720 pixels when dp_1 resolves to 2 pixels.
        params.width = dp_1 * 620;
        params.height = dp_1 * 360;
        getWindow().setAttributes(params);
    }

    @Override
    protected void init() {
        FragmentManager fm = getSupportFragmentManager();

        // After a configuration change the fragment manager restores the previous fragment; this
        // lookup finds it and skips the add.
        JoinFragment joinFragment = (JoinFragment) fm.findFragmentById(R.id.framelayout);
        if (joinFragment == null) {
            // Lazy.get creates the fragment on its first call and returns that same instance on
            // later calls.
            joinFragment = mJoinFragment.get();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.framelayout, joinFragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.join_meeting_ext_act;
    }

}
