/*
 * Base screen that applies the stored language to its context, runs dependency injection, inflates
 * the subclass layout, binds views and then calls init. It hands Dagger injectors to both
 * framework and support fragments. BaseFragment records the fragment the user currently sees
 * through setVisibleFragment, and this class offers key-up and back presses to that fragment
 * before handling them itself. Immersive status-bar mode is re-applied on every resume and on
 * every touch that reaches the activity.
 */
package com.belvetix.tnsomeeting.ui.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.belvetix.tnsomeeting.util.LanguageUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.belvetix.tnsomeeting.util.StatusBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public abstract class BaseActivity extends RxAppCompatActivity implements HasFragmentInjector, HasSupportFragmentInjector {
    /**
     * Filled during AndroidInjection.inject and returned by fragmentInjector, so framework
     * fragments can inject themselves from this activity.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> mFrameworkFragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.support.v4.app.Fragment> mSupportFragmentInjector;

    // 可视的Fragment
    private BaseFragment mVisibleFragment;
    /**
     * Bundle passed to the most recent onCreate; null on a first launch.
     */
    private Bundle mSavedInstanceState;
    private DisposableObserver mDisposableObserver;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before any resource lookup, so every string and layout this
        // activity loads uses the locale saved in preferences.
        super.attachBaseContext(LanguageUtils.setLocal(newBase, new PreferencesUtils(newBase)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate because that call can restore fragments, and their
        // onAttach asks this activity for the injectors it holds.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // 设置布局
        setContentView(getLayoutResId());
        // 绑定View
        ButterKnife.bind(this);
        // 初始化
        init();
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() { return mFrameworkFragmentInjector; }

    @Override
    public AndroidInjector<android.support.v4.app.Fragment> supportFragmentInjector() { return mSupportFragmentInjector; }

    public Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    /**
     * Set by BaseFragment.handleVisible to the deepest visible fragment in the chain, or null if
     * none has registered yet.
     */
    protected final BaseFragment getVisibleFragment() {
        return mVisibleFragment;
    }

    protected final void setVisibleFragment(BaseFragment visibleFragment) {
        mVisibleFragment = visibleFragment;
    }

    private void disposeObserver() {
        if (mDisposableObserver != null && !mDisposableObserver.isDisposed()) {
            mDisposableObserver.dispose();
            mDisposableObserver = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touch events arrive on the UI thread, so runOnUiThread runs the block at once rather
        // than posting it.
        runOnUiThread(() -> {
                StatusBarUtils.setImmersiveMode(this);
        });

        return super.onTouchEvent(motionEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        runOnUiThread(() -> {
                StatusBarUtils.setImmersiveMode(this);
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The visible fragment gets the first chance; only when it returns false, or none is set,
        // does the activity handle the key.
        return (mVisibleFragment != null && mVisibleFragment.onKeyUp(keyCode, event)) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the back press by returning true; otherwise the default back
        // handling runs and the activity finishes.
        if (mVisibleFragment == null || !mVisibleFragment.onBackPressed()) {
            super.onBackPressed();
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showDesktopToolOverlayWindow() {

    }

    public void hideDesktopToolOverlayWindow() {

    }

    /*
     * Abstract
     */

    protected abstract int getLayoutResId();

    /**
     * Called once per onCreate, after the layout is set and views are bound.
     */
    protected abstract void init();
}
