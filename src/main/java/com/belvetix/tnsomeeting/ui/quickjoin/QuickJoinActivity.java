/*
 * Shows the quick-join screen as a fixed-size window and hosts one QuickJoinFragment in the
 * layout's frame container. onCreate sizes the window, and init adds the fragment only when the
 * container is empty, so a fragment the FragmentManager already holds is reused.
 */
package com.belvetix.tnsomeeting.ui.quickjoin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * 快捷加入会议
 */
public class QuickJoinActivity extends BaseActivity {

    @Inject
    Lazy<QuickJoinFragment> mQuickJoinFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Sizes are multiples of one dp in pixels, so the window stays 620 by 360 dp on any
        // screen; with dp_1 at 2 px it becomes 1240 by 720 px.
        int dp1 = getResources().getDimensionPixelSize(R.dimen.dp_1);
        int width = 620 * dp1;
        int height = 360 * dp1;
        params.width = width;
        params.height = height;
        win.setAttributes(params);
    }

    @Override
    protected void init() {
        FragmentManager fragmentManger = getSupportFragmentManager();
        QuickJoinFragment quickJoinFragment = (QuickJoinFragment) fragmentManger.findFragmentById(R.id.framelayout);
        if (quickJoinFragment == null) {
            quickJoinFragment = mQuickJoinFragment.get();
            FragmentTransaction transaction = fragmentManger.beginTransaction();
            transaction.add(R.id.framelayout, quickJoinFragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.quick_join_meeting_act;
    }
}
