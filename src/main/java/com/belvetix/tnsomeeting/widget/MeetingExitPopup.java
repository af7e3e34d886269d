/*
 * Shows a small popup with pause and end choices for a meeting and reports the chosen one to an
 * OnExitClickListener as an int code. The constructor inflates and measures the layout and binds
 * its click handlers. showAtLocation then picks the arrow background and matching padding for the
 * side the popup points from before showing it.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class MeetingExitPopup extends PopupWindow {

    private OnExitClickListener mListener;
    private int mPadding;

    public MeetingExitPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent, non-null background together with outside touchability lets taps outside
        // the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        setOutsideTouchable(true);
        View content = LayoutInflater.from(context).inflate(R.layout.popup_meeting_exit, null);
        // Measuring with zero specs (unspecified) gives the content a measured size before it is
        // shown, which callers can use to place the popup.
        content.measure(0, 0);
        ButterKnife.bind(this, content);
        setContentView(content);
        // Padding applied later on the arrow side, so content does not sit under the arrow.
        mPadding = context.getResources().getDimensionPixelOffset(R.dimen.popup_meeting_exit_padding);

    }

    @OnClick({R.id.ly_pause_meeting, R.id.ly_end_meeting})
    public void handleClick(View v) {

        // With no listener set, both clicks do nothing; the popup is not dismissed here.
        switch (v.getId()) {
            case R.id.ly_end_meeting:
                if (mListener != null) {
                    mListener.onExitClick(OnExitClickListener.TYPE_END);
                }
                break;
            case R.id.ly_pause_meeting:
                if (mListener != null) {
                    mListener.onExitClick(OnExitClickListener.TYPE_PAUSE);
                }
                break;
        }

    }

    public void setOnExitClickListener(OnExitClickListener listener) {
        this.mListener = listener;
    }

    // Draws the arrow background on the right or left side and pads that side.
    public void showAtLocation(View parent, int gravity, int x, int y, boolean arrowOnRight) {
        if(arrowOnRight) {
            getContentView().setBackgroundResource(R.drawable.bg_popup_arrow_right);
            // setPadding replaces every side, so the side away from the arrow gets zero padding,
            // whatever the layout declared.
            getContentView().setPadding(0, 0, mPadding, 0);
        } else {
            getContentView().setBackgroundResource(R.drawable.bg_popup_arrow_left);
            getContentView().setPadding(mPadding, 0, 0, 0);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnExitClickListener {
        /**
         * Codes passed to onExitClick: 0 for the pause item, 1 for the end item.
         */
        int TYPE_PAUSE = 0;
        int TYPE_END = 1;

        void onExitClick(int type);
    }
}
