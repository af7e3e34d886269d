/*
 * Base fragment that decides when it is truly visible by combining added, view-exists, resumed,
 * not-hidden and user-visible-hint state. It calls onRealVisible once for each change to visible.
 * onHiddenChanged, setUserVisibleHint and onResume lead to handleVisible, which registers this
 * fragment, then its deepest visible descendants, as the host BaseActivity's visible fragment.
 * Hide and pause events clear the flags of the whole subtree. If visibility is reported before the
 * view exists, the callback waits until onCreateView finishes init. A connectivity receiver is
 * registered from onResume to onPause and forwards to onNetworkChanged.
 */
package com.belvetix.tnsomeeting.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseFragment extends RxFragment implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> mChildFragmentInjector;

    protected View mView;
    protected LayoutInflater mInflater;
    private Unbinder mUnbinder;
    /**
     * Becomes true after the first view build and is never reset, even when onDestroyView clears
     * mView.
     */
    private boolean mIsInited;
    /**
     * True while onRealVisible has already fired for the current visible stretch; it stops repeat
     * calls.
     */
    private boolean mIsRealVisible;
    /**
     * Set when visibility was reported before init ran; onCreateView then fires the deferred
     * onRealVisible.
     */
    private boolean mIsCallBackRealVisible;
    private NetworkChangedReceiver mReceiver;
    private IntentFilter mFilter;

    @Override
    public void onAttach(Activity activity) {
        // Injection comes before super.onAttach and uses the nearest parent fragment or activity
        // that supplies a support-fragment injector.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is reused across onCreateView calls and rebuilt, with init run again, only when
        // it is null: on first creation or after onDestroyView.
        if (mView == null) {
            mInflater = inflater;
            // View
            mView = mInflater.inflate(getLayoutResId(), container, false);
            // ButterKnife
            mUnbinder = ButterKnife.bind(this, mView);
            // 初始化控件
            init();
            mIsInited = true;
            // 真正对用户可见
            if (mIsCallBackRealVisible) {
                mIsCallBackRealVisible = false;

                if (!mIsRealVisible) {
                    mIsRealVisible = true;
                    // 真正对用户可见
                    onRealVisible();
                }
            }
        }

        return mView;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() { return mChildFragmentInjector; }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            handleVisible();
        } else {
            handleInvisible();
        }

        super.onHiddenChanged(hidden);
    }

    private void handleVisible() {
        // Without a BaseActivity host nothing happens, so onRealVisible is not called and no
        // pending flag is set.
        BaseActivity baseActivity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (baseActivity == null) {
            return;
        }

        baseActivity.setVisibleFragment(this);
        if (mIsInited) {
            if (!mIsRealVisible) {
                mIsRealVisible = true;
                // 真正对用户可见
                onRealVisible();
            }
        } else {
            mIsCallBackRealVisible = true;
        }

        // Walks down one level at a time. At each level the first child whose isRealVisible is
        // true becomes the visible fragment, so for activity > A > B with B showing, B ends up
        // registered.
        BaseFragment visibleChildFragment = findVisibleChildFragment(this);
        while (visibleChildFragment != null) {
            baseActivity.setVisibleFragment(visibleChildFragment);

            if (visibleChildFragment.mIsInited) {
                if (!visibleChildFragment.mIsRealVisible) {
                    visibleChildFragment.mIsRealVisible = true;
                    // 真正对用户可见
                    visibleChildFragment.onRealVisible();
                }
            } else {
                visibleChildFragment.mIsCallBackRealVisible = true;
            }

            visibleChildFragment = findVisibleChildFragment(visibleChildFragment);
        }
    }

    private BaseFragment findVisibleChildFragment(BaseFragment fragment) {
        if (fragment.isAdded()) {
            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
            // An empty or null list ends the walk with null.
            if (fragments != null && fragments.size() > 0) {
                for (Fragment childFragment : fragments) {
                    if (childFragment instanceof BaseFragment) {
                        BaseFragment visibleChildFragment = (BaseFragment) childFragment;
                        if (visibleChildFragment.isRealVisible()) {
                            return visibleChildFragment;
                        }
                    }
                }
            }
        }

        return null;
    }

    private void handleInvisible() {
        // Acts only on a change from visible; no callback fires on becoming invisible.
        if (mIsRealVisible) {
            mIsRealVisible = false;
            mIsCallBackRealVisible = false;

            updateChildFragmentInvisible(this);
        }
    }

    private void updateChildFragmentInvisible(BaseFragment fragment) {
        if (fragment.isAdded()) {
            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment childFragment : fragments) {
                    if (childFragment instanceof BaseFragment) {
                        BaseFragment visibleChildFragment = (BaseFragment) childFragment;
                        if (visibleChildFragment.mIsRealVisible) {
                            visibleChildFragment.mIsRealVisible = false;
                            visibleChildFragment.mIsCallBackRealVisible = false;
                        }

                        // Recurses into every BaseFragment child, visible or not, so the whole
                        // subtree is reset.
                        updateChildFragmentInvisible(visibleChildFragment);
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            handleVisible();
        } else {
            handleInvisible();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // Checks ancestors as well, so a child resumed inside a hidden parent stays silent.
        if (isCurrentVisible()) {
            handleVisible();
        }
        registerReceiver();
        super.onResume();
    }

    private boolean isCurrentVisible() {
        if (!isRealVisible()) {
            return false;
        }

        // Every ancestor must be a BaseFragment; any other fragment type as parent makes this cast
        // throw.
        BaseFragment parentFragment = (BaseFragment) getParentFragment();
        while (parentFragment != null) {
            if (!parentFragment.isRealVisible()) {
                return false;
            }

            parentFragment = (BaseFragment) parentFragment.getParentFragment();
        }

        return true;
    }

    public boolean isRealVisible() {
        // All five conditions must hold; for example, a resumed, shown fragment whose hint is
        // false counts as not visible.
        return isAdded() && mView != null && isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onPause() {
        handleInvisible();
        unregisterReceiver();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because mView is cleared, the next onCreateView inflates, binds and inits again.
        mUnbinder.unbind();
        mView = null;
    }

    protected void onNetworkChanged() {

    }

    /**
     * Hook called once each time the fragment becomes truly visible, after init.
     */
    protected void onRealVisible() {

    }

    private void registerReceiver() {
        if (mReceiver == null) {
            mReceiver = new NetworkChangedReceiver();
        }
        if (mFilter == null) {
            mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }

        // Registered on each resume and unregistered on each pause, so the two calls stay paired.
        getActivity().registerReceiver(mReceiver, mFilter);
    }

    private void unregisterReceiver() {
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    /*
     * Abstract
     */

    protected abstract int getLayoutResId();

    protected abstract void init();

    /**
     * Called by BaseActivity while this is the visible fragment; returning true consumes the key.
     */
    protected abstract boolean onKeyUp(int keyCode, KeyEvent event);

    /**
     * 返回false，会向上传递
     */
    public abstract boolean onBackPressed();

    /*
     * Inner
     */

    private class NetworkChangedReceiver extends BroadcastReceiver {
        /**
         * Any connectivity broadcast triggers the hook; the intent's contents are not read.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged();
        }
    }
}
