/*
 * A two-button confirmation dialog built on CustomDialog. The setters store each text and also
 * push it to the view when the view is already bound. init reapplies the stored texts after
 * binding, so the setters work before or after show. Either button dismisses the dialog and then
 * tells the listener which button was pressed. In auto-close mode a Timer ticks once a second,
 * shows a countdown on the confirm button and dismisses the dialog when the count reaches zero.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

import java.util.Timer;
import java.util.TimerTask;

public class ConfirmDialog extends CustomDialog {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_message)
    TextView mTxtMessage;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Texts waiting to be applied. Null means the text defined in the layout is kept.
     */
    private String mTitle;
    private String mMessage;
    private String mCancelButtonText;
    private String mConfirmButtonText;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Runs from CustomDialog.onCreate right after binding, so text set before the views
        // existed is applied here.
        if(this.mTitle != null) {
            this.mTxtTitle.setText(this.mTitle);
        }
        if(this.mMessage != null) {
            this.mTxtMessage.setText(this.mMessage);
        }
        if(this.mCancelButtonText != null) {
            this.mBtnCancel.setText(this.mCancelButtonText);
        }
        if(this.mConfirmButtonText != null) {
            this.mBtnConfirm.setText(this.mConfirmButtonText);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void setSizeAndGravity(Window window) {
        window.setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The dialog is dismissed before the listener is notified, so the listener sees an
                // already closed dialog. The listener's boolean return value is ignored.
                this.dismiss();
                if(this.getOnDialogClickListener() != null) {
                    this.getOnDialogClickListener().onDialogClick(this, this.mBtnConfirm, OnDialogClickListener.TYPE_CONFRIM);
                }
                break;
            case R.id.btn_cancel:
                this.dismiss();
                if(this.getOnDialogClickListener() != null) {
                    this.getOnDialogClickListener().onDialogClick(this, this.mBtnCancel, OnDialogClickListener.TYPE_CANCEL);
                }
                break;
        }
    }

    /**
     * Overrides Dialog.setTitle so a resource title goes into the custom title view instead of the
     * window title.
     */
    @Override
    public void setTitle(int resId) {
        this.setTitle(this.getContext().getString(resId));
    }

    public void setTitle(String title) {
        this.mTitle = title;
        if(this.mTitle != null && this.mTxtTitle != null) {
            this.mTxtTitle.setText(this.mTitle);
        }
    }

    public void setMessage(int msgId) {
        this.mMessage = this.getContext().getString(msgId);
        if(this.mMessage != null && this.mTxtMessage != null) {
            this.mTxtMessage.setText(this.mMessage);
        }
    }

    public void setMessage(String message) {
        this.mMessage = message;
        if(this.mMessage != null && this.mTxtMessage != null) {
            this.mTxtMessage.setText(this.mMessage);
        }
    }

    public void setCancelButtonText(int resId) {
        this.mCancelButtonText = this.getContext().getString(resId);
        if(this.mCancelButtonText != null && this.mBtnCancel != null) {
            this.mBtnCancel.setText(this.mCancelButtonText);
        }
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.mCancelButtonText = cancelButtonText;
        if(this.mCancelButtonText != null && this.mBtnCancel != null) {
            this.mBtnCancel.setText(this.mCancelButtonText);
        }
    }

    public void setConfirmButtonText(int resId) {
        this.mConfirmButtonText = this.getContext().getString(resId);
        if(this.mConfirmButtonText != null && this.mBtnConfirm != null) {
            this.mBtnConfirm.setText(this.mConfirmButtonText);
        }
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.mConfirmButtonText = confirmButtonText;
        if(this.mConfirmButtonText != null && this.mBtnConfirm != null) {
            this.mBtnConfirm.setText(this.mConfirmButtonText);
        }
    }

    /**
     * The Timer runs on its own thread. Each tick posts its work to the confirm button so that
     * view changes happen on the UI thread.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Starting value of the countdown, in ticks of one second.
     */
    private final int WAIT_TIME = 8;
    private int mRemainingTime = WAIT_TIME;

    private boolean mIsAutoCloseMode = false;
    /**
     * Reads mTxtTitle and mTxtMessage directly, so call this only after the views are bound. The
     * title is visible and start-aligned only in auto-close mode.
     */
    public void setAutoCloseMode(boolean isAutoCloseMode) {
        this.mIsAutoCloseMode = isAutoCloseMode;
        if (mIsAutoCloseMode) {
            startAutoClose();
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtTitle.setGravity(Gravity.START);
            mTxtMessage.setGravity(Gravity.START);
        } else {
            stopAutoClose();
            mTxtTitle.setVisibility(View.GONE);
            mTxtTitle.setGravity(Gravity.CENTER);
            mTxtMessage.setGravity(Gravity.CENTER);
        }
    }

    public void setTxtTitleVisible(int visibility) {
        mTxtTitle.setVisibility(visibility);
    }

    private void startAutoClose() {
        // Resets the count and cancels any earlier timer, so starting from both setAutoCloseMode
        // and show restarts the countdown instead of running two.
        mRemainingTime = WAIT_TIME;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mBtnConfirm.post(() -> {
                    // The zero check comes before the mode check. Trace: the first tick shows 8
                    // and leaves 7, and so on down to the eighth tick, which shows 1 and leaves 0.
                    // The ninth tick, about 8 seconds in, finds 0 and closes the dialog.
                    if (mRemainingTime <= 0) {
                        dismiss();
                        stopAutoClose();
                        return;
                    }
                    // With auto-close off, a tick returns without decrementing, so the count
                    // pauses instead of running down.
                    if (!mIsAutoCloseMode) {
                        return;
                    }
                    String message = getContext().getResources().getString(R.string.white_board_meeting_reconnection_close_prompt,"" + mRemainingTime);
                    setConfirmButtonText(message);
                    mRemainingTime--;
                });
            }
        };
        // A zero delay shows the first label at once, then updates it every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    private void stopAutoClose() {
        // Only cancels the timer. mRemainingTime keeps its value until the next start resets it.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void show() {
        // Restarts the countdown from WAIT_TIME each time the dialog is shown.
        if (mIsAutoCloseMode) {
            startAutoClose();
        }
        super.show();
    }
}
