/*
 * Hosts the local board fragment and keeps the screen on while shown. It binds to OverlayService
 * for its whole lifetime so the floating overlay window can be shown or hidden. Clicks on the
 * overlay are routed to the presenter. init binds the service and adds the fragment only if the
 * container is empty; onDestroy unbinds before the base class tears down.
 */
package com.belvetix.tnsomeeting.ui.meeting.localboard;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.greendao.DaoSession;
import com.belvetix.tnsomeeting.service.OverlayService;
import com.belvetix.tnsomeeting.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class LocalBoardActivity extends BaseActivity implements OverlayService.OnOverlayWindowClickListener {

    @Inject
    LocalBoardContract.Presenter mLocalBoardPresenter;

    @Inject
    Lazy<LocalBoardFragment> mLocalBoardFragmentProvider;

    @Inject
    DaoSession mDaoSession;

    /**
     * Created in init; its service reference is only available after the connection is
     * established, which is why the show and hide methods check isServiceConnected first.
     */
    private OverlayService.OverlayConnection mConnection;

    @Override
    protected int getLayoutResId() {
        return R.layout.local_board_act;
    }

    @Override
    protected void init() {
        //绑定悬浮窗服务
        mConnection = new OverlayService.OverlayConnection(this);
        Intent intent = new Intent(this, OverlayService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        LocalBoardFragment boardFragment = (LocalBoardFragment) fragmentManager
                .findFragmentById(R.id.framelayout);
        // Null only on first creation; after recreation the fragment manager restores the
        // fragment, and adding another would stack two boards in the same container.
        if (boardFragment == null) {
            // The Lazy builds the fragment only on this path, when no restored fragment exists.
            boardFragment = mLocalBoardFragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.framelayout, boardFragment);
            transaction.commit();
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // 解绑悬浮窗服务
        unbindService(mConnection);
        super.onDestroy();
    }

    /**
     * False until the service connection has delivered the service, so showOverlayWindow and
     * hideOverlayWindow do nothing before that.
     */
    public boolean isServiceConnected() {
        return mConnection != null && mConnection.getService() != null;
    }

    public void showOverlayWindow() {
        if (isServiceConnected()) {
            mConnection.getService().showOverlayWindow(true);
        }
    }

    public void hideOverlayWindow() {
        if (isServiceConnected()) {
            mConnection.getService().hideOverlayWindow();
        }
    }

    /**
     * Called by OverlayService with a view id; values other than 0 and 1 are ignored.
     */
    @Override
    public void onClick(int viewId, View view) {
        // 0: notation button, 1: whiteboard button
        if (viewId == 0) {
            mLocalBoardPresenter.handleSwtichToNotation();
        } else if (viewId == 1) {
            mLocalBoardPresenter.handleSwtichToWhiteBoard();
        }
    }
}
