/*
 * Hosts a JumpFragment after asking the injected presenter whether the launching intent is valid.
 * An invalid intent finishes the activity before any fragment is added.
 */
package com.belvetix.tnsomeeting.ui.jump;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class JumpActivity extends BaseActivity {
    @Inject
    JumpContract.Presenter mPresenter;

    @Inject
    Lazy<JumpFragment> mJumpFragmentProvider;

    @Override
    protected int getLayoutResId() {
        return R.layout.jump_act;
    }

    @Override
    protected void init() {
        if (!mPresenter.checkIntentValid(getIntent())) {
            finish();
            return;
        }

        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is built through the Lazy only when the container is empty.
        FragmentManager fm = getSupportFragmentManager();
        JumpFragment fragment = (JumpFragment)fm.findFragmentById(R.id.framelayout);
        if (fragment == null) {
            fragment = mJumpFragmentProvider.get();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.framelayout, fragment);
            ft.commit();
        }
    }
}
