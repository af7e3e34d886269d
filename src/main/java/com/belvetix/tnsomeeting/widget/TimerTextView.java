package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvetix.tnsomeeting.R;

/**
 * The login screen's get-code button. startTimer disables it and counts down the seconds until a
 * new code may be asked for, then enables it again with its own text back; stopTimer ends it early.
 */
public class TimerTextView extends TextView {

    private static final int COUNT_DOWN_SECONDS = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSecondsLeft;
    private CharSequence mText;
    /**
     * The enabled state the screen asked for last; it applies once the countdown ends.
     */
    private boolean mEnabledAfterCount;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft > 0) {
                showSecondsLeft();
                mHandler.postDelayed(this, 1000);
            } else {
                setText(mText);
                setEnabled(mEnabledAfterCount);
            }
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        // A second start while counting would take the countdown text for the button's own.
        if (mSecondsLeft > 0) return;
        mText = getText();
        mEnabledAfterCount = isEnabled();
        mSecondsLeft = COUNT_DOWN_SECONDS;
        super.setEnabled(false);
        showSecondsLeft();
        mHandler.postDelayed(mTick, 1000);
    }

    /** Ends a countdown at once: the button shows its own text and takes clicks again. */
    public void stopTimer() {
        if (mSecondsLeft == 0) return;
        mHandler.removeCallbacks(mTick);
        mSecondsLeft = 1;
        mTick.run();
    }

    /**
     * The login screen enables the button as the number is typed; during the countdown that only
     * takes effect when it ends.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnabledAfterCount = enabled;
        super.setEnabled(enabled && mSecondsLeft == 0);
    }

    private void showSecondsLeft() {
        setText(getContext().getString(R.string.timer_text_view_count_down, mSecondsLeft));
    }
}
