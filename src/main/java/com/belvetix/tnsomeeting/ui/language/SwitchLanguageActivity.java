/*
 * Hosts the language picker in a resized window: onCreate sets the window to fixed multiples of
 * one dp-resource unit, and init places one SwitchLanguageFragment into R.id.framelayout, creating
 * it from the injected Lazy only when no fragment is already there.
 */
package com.belvetix.tnsomeeting.ui.language;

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
 * 语言切换界面
 *
 */
public class SwitchLanguageActivity extends BaseActivity {

    @Inject
    Lazy<SwitchLanguageFragment> mUserInfoFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // getDimensionPixelSize rounds one unit to whole pixels before the multiplication; if it
        // yields 2, the window becomes 620*2 = 1240 by 360*2 = 720 pixels.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_1);
        params.width = 620 * width;
        params.height = 360 * width;
        dialogWindow.setAttributes(params);
    }

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SwitchLanguageFragment fragment = (SwitchLanguageFragment)
                fragmentManager.findFragmentById(R.id.framelayout);

        // A fragment the FragmentManager restored after recreation is reused here, so a second
        // copy is not stacked on top of it and the Lazy is not asked for one.
        if (fragment == null) {
            fragment = mUserInfoFragment.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout, fragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.switch_language_act;
    }
}
