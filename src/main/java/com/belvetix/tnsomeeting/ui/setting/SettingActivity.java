/*
 * Hosts the settings fragment in the framelayout container of the setting_act layout.
 */
package com.belvetix.tnsomeeting.ui.setting;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity {
    @Inject
    Lazy<SettingFragment> mSettingFragmentProvider;

    @Override
    protected void init() {
        FragmentManager fm = getSupportFragmentManager();
        SettingFragment fragment = (SettingFragment) fm.findFragmentById(R.id.framelayout);
        // After a recreate, such as the one the language option triggers, the fragment manager
        // restores the existing fragment, so a new one is added only when none is found.
        if (fragment == null) {
            fragment = mSettingFragmentProvider.get();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.framelayout, fragment);
            transaction.commit();
        }
    }

    @Override
    protected
    int getLayoutResId() {
        return R.layout.setting_act;
    }

}
