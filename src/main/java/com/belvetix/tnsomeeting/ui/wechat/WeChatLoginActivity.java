/*
 * Hosts WeChatLoginFragment in the framelayout container of its layout. init first looks for a
 * fragment already attached to that container and creates and adds one only when none is found. A
 * recreated activity therefore keeps the fragment the framework restored instead of stacking a
 * second one on top.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class WeChatLoginActivity extends BaseActivity {

  /**
   * Lazy, so the fragment is built only when init needs a new one.
   */
  @Inject
  Lazy<WeChatLoginFragment> weChatLoginFragmentLazy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        WeChatLoginFragment weChatLoginFragment =
                (WeChatLoginFragment) fragmentManager.findFragmentById(R.id.framelayout);
        if (weChatLoginFragment == null) {
          // Create the fragment
          weChatLoginFragment = weChatLoginFragmentLazy.get();

          FragmentTransaction transaction = fragmentManager.beginTransaction();
          transaction.add(R.id.framelayout, weChatLoginFragment);
          transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_chat_login;
    }
}
